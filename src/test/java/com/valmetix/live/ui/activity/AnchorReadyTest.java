/*
 * Robolectric tests of the ready panel's cover and class pickers, and of the me page's entry to
 * the anchor screen. Each picker leaves the anchor activity through startActivityForResult. The
 * test takes the started intent from the activity's shadow, runs or answers that screen itself,
 * and hands its result back with receiveResult. Each result must therefore be fed back before the
 * next intent is read. Starting the live then shows both choices in the room's server row.
 */
package com.valmetix.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;
import com.valmetix.main.ui.me.MeScreens;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The ready panel's cover (an album image, cropped and uploaded) and live class (picked on the
 * class screen), which the room then has on the server; the me page's anchor button opens it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorReadyTest {

    private final ProgramStart program = AnchorTestSupport.anchor();

    @Test
    public void coverAndClassGoWithTheRoom() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.openAnchor(program);
        File photo = new File(program.app.getCacheDir(), "cover.png");
        Files.write(photo.toPath(), "a cover".getBytes(StandardCharsets.UTF_8));
        ScreenTaps.tap(program, anchor.findViewById(R.id.cover));
        // The album choice is in the most recently opened window, the picker sheet that the cover
        // tap shows.
        ScreenTaps.tap(program, ScreenTaps.find(ProgramStart.windows().get(ProgramStart.windows().size() - 1), "相册"));
        ShadowActivity shadow = shadowOf(anchor);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The album pick is answered with the file's Uri; settling then lets the screen start the
        // crop activity.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        program.settle();
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop activity runs for real on the crop intent and finishes by itself; settling
        // repeats until it does, and then its result code and intent go back to the anchor.
        while (!cropper.isFinishing()) {
            program.settle();
        }
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        program.settle();

        ScreenTaps.tap(program, anchor.findViewById(R.id.live_class));
        Intent choose = shadow.getNextStartedActivityForResult().intent;
        Activity classes = Robolectric.buildActivity(LiveChooseClassActivity.class, choose).setup().get();
        program.settle();
        ScreenTaps.tap(program, classes, "Games");
        // Picking a class finishes the class screen, and its result puts the class name on the
        // live_class label.
        assertTrue(classes.isFinishing());
        shadow.receiveResult(choose, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertEquals("Games", ((TextView) anchor.findViewById(R.id.live_class)).getText().toString());

        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_start_live));
        JSONObject live = program.server.state().find("lives", "uid", "1007");
        // Games is class 2, and the uploaded cover is stored as a URL under the fake server's
        // /upload/ path.
        assertEquals("2", live.getString("liveclassid"));
        String cover = live.getString("thumb");
        assertTrue(cover, cover.startsWith(program.server.baseUrl() + "/upload/"));
    }

    @Test
    public void theMePageOpensTheAnchorScreenToo() throws Exception {
        Activity main = MeScreens.meTab(program, "1007");
        Thread.sleep(500); // the button lets one tap through each half second
        ScreenTaps.tap(program, main.findViewById(com.valmetix.main.R.id.iv_open_anchor));
        // startedScreen returns the activity the tap started, which must be the anchor screen.
        assertTrue(LiveRoomTestSupport.startedScreen(program, main) instanceof LiveAnchorActivity);
    }
}
