package com.valmetix.live.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.live.R;

/**
 * What the anchor tests share: the program signed in as 1007 (Gus) with the camera and microphone
 * granted, the anchor's screen reached from the start button as a user does, and the views of the
 * dialogs it shows.
 */
final class AnchorTestSupport {

    private AnchorTestSupport() {
    }

    static ProgramStart anchor() {
        ProgramStart program = new ProgramStart();
        program.server.reset();
        UserManager.getInstance().logout();
        program.signIn("1007");
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return program;
    }

    /** The start button, the live choice of the start dialog: the anchor's screen. */
    static LiveAnchorActivity openAnchor(ProgramStart program) throws Exception {
        Activity main = program.launch();
        Thread.sleep(500); // the start button lets one tap through each half second
        ScreenTaps.tap(program, main.findViewById(com.valmetix.main.R.id.btn_start));
        Thread.sleep(500);
        ScreenTaps.tap(program, dialogView(main, "StartChoiceDialog", com.valmetix.main.R.id.btn_live));
        return (LiveAnchorActivity) LiveRoomTestSupport.startedScreen(program, main);
    }

    /** The anchor's screen, on air in an open room. */
    static LiveAnchorActivity goLive(ProgramStart program) throws Exception {
        LiveAnchorActivity anchor = openAnchor(program);
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_start_live));
        return anchor;
    }

    /** The view with this id in the dialog fragment shown under tag. */
    static View dialogView(Activity activity, String tag, int id) {
        return dialog(activity, tag).getDialog().findViewById(id);
    }

    /** The view showing this text in the dialog fragment shown under tag. */
    static View inDialog(Activity activity, String tag, String text) {
        View view = ScreenTaps.find(dialog(activity, tag).getDialog().getWindow().getDecorView(), text);
        assertNotNull(text + " in " + tag, view);
        return view;
    }

    static DialogFragment dialog(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("shown: " + tag, dialog);
        return dialog;
    }

    /** A text on screen holds this (a chat line's badges come first). */
    static boolean shows(View root, String text) {
        for (String shown : ProgramStart.texts(root)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
