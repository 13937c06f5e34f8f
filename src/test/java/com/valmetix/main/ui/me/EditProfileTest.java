/*
 * Edits user 1007's name, sex and avatar from the me tab's header against the shared StubServer,
 * checking each change in the server's user row and on screen. Robolectric does not start the
 * screens the app asks for. forResult builds each screen from the intent the profile screen
 * started for a result, and returnResult hands the finished screen's result back to the profile
 * screen. The avatar path writes a file, answers the album pick with its URI, and runs the crop
 * screen until it finishes. The test then checks that the same bytes were uploaded. Last, the me
 * tab is resumed and shows the new name, sex icon and avatar.
 */
package com.valmetix.main.ui.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Editing the profile from the me tab's header: the name (an empty one refused with the screen's
 * message), the sex, and the avatar (an album image through the crop screen, uploaded); the server
 * keeps them and the me tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void nameSexAndAvatar() throws Exception {
        ProgramStart program = new ProgramStart();
        // Signs in as 1007, launches the main screen and shows the me tab.
        Activity main = MeScreens.meTab(program, "1007");
        MeScreens.tap(main.findViewById(R.id.view_icon_area));
        EditProfileActivity profile = MeScreens.next(main, EditProfileActivity.class, program);
        List<String> shown = ProgramStart.texts(profile.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Gus") && shown.contains("男"));
        // user is the server's own row, so later reads of it show what the server saved.
        JSONObject user = program.server.state().find("users", "id", "1007");

        // the name: empty is refused on the spot, then a new one is saved and comes back
        MeScreens.tap(profile.findViewById(R.id.btn_name));
        Activity name = forResult(profile, EditNameActivity.class, program);
        EditText input = name.findViewById(R.id.edit);
        assertEquals("Gus", input.getText().toString());
        // A name of spaces alone is refused the same as an empty one.
        input.setText("  ");
        MeScreens.tap(name.findViewById(R.id.tvRight));
        program.settle();
        assertEquals("昵称不能为空", MeScreens.toast());
        // The refused name leaves the edit screen open.
        assertFalse(name.isFinishing());
        input.setText("Gustav");
        MeScreens.tap(name.findViewById(R.id.tvRight));
        program.settle();
        // The finished name screen's result goes back to the profile screen, as the system would
        // deliver it.
        returnResult(profile, name, program);
        assertEquals("Gustav", user.getString("user_nicename"));

        // the sex
        MeScreens.tap(profile.findViewById(R.id.btn_sex));
        Activity sex = forResult(profile, EditSexActivity.class, program);
        MeScreens.tap(sex.findViewById(R.id.btn_female));
        program.settle();
        returnResult(profile, sex, program);
        // The server stores female as 2, and the profile then shows the female label.
        assertEquals(2, user.getIntValue("sex"));
        shown = ProgramStart.texts(profile.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Gustav") && shown.contains("女"));

        // the avatar: an album image, through the crop screen, uploaded
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The storage and camera permissions are granted first, so the album choice is not held up
        // by a permission request; the file gives the picked URI real bytes.
        File photo = new File(program.app.getCacheDir(), "album.png");
        // These bytes are compared with the stored upload at the end.
        byte[] bytes = "an album image".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        MeScreens.tap(profile.findViewById(R.id.btn_avatar));
        // text searches the topmost window first, so it finds the album option in the dialog.
        MeScreens.tap(MeScreens.text("相册"));
        program.settle();
        ShadowActivity shadow = shadowOf(profile);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The album pick is an ACTION_OPEN_DOCUMENT request, answered with the file's URI.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        program.settle();
        // After the pick, the profile screen starts the crop screen for a result.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop runs asynchronously, so settle is repeated until the crop screen has finished.
        while (!cropper.isFinishing()) {
            program.settle();
        }
        // The crop screen's result code and intent go back to the profile screen, which then
        // uploads the image.
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        program.settle();
        String avatar = user.getString("avatar");
        assertTrue(avatar, avatar.startsWith(program.server.baseUrl() + "/upload/"));
        // The avatar URL's last path segment is the key of the stored file, whose bytes must match
        // the ones written.
        assertArrayEquals(bytes, program.server.state().files().get(avatar.substring(avatar.lastIndexOf('/') + 1)));

        // back on the me tab, which asks the server again
        profile.finish();
        // Pausing and resuming the main screen makes the me tab ask the server for the user again.
        program.controller.pause().resume();
        program.settle();
        assertTrue(ProgramStart.texts(main.getWindow().getDecorView()).contains("Gustav"));
        assertEquals(R.drawable.icon_sex_female,
                shadowOf(((ImageView) main.findViewById(R.id.sex)).getDrawable()).getCreatedFromResId());
        // The signed-in user held by UserManager carries the new avatar URL.
        assertEquals(avatar, UserManager.getInstance().getUserBean().getAvatar());
    }

    private static Activity forResult(Activity from, Class<? extends Activity> expected, ProgramStart program) {
        // Takes the next intent started for a result, checks its target class, then builds and
        // sets up that screen from the same intent.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        program.settle();
        return screen;
    }

    /** The screen finished with a result: the caller gets it, as the system hands it back. */
    private static void returnResult(Activity caller, Activity done, ProgramStart program) {
        assertTrue(done.isFinishing());
        // The finished screen's own intent is passed as the request, and its result code and data
        // as the reply.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        program.settle();
    }
}
