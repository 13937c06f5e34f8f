/*
 * Exercises DialogUtil's dialogs under BaseApplication, each shown over a plain activity. Each
 * test shows a dialog, reads its texts by view id through text, taps a button and checks the
 * callback and whether the dialog stays open. Dialogs the static helpers show are fetched with
 * ShadowDialog.getLatestDialog. The update check goes through VersionUpdater, whose confirm opens
 * the download link.
 */
package com.valmetix.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.common.BaseApplication;
import com.valmetix.common.R;
import com.valmetix.common.model.AdInfoResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** DialogUtil's dialogs show the texts they were given and report the buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DialogUtilTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void builderShowsItsTextsAndCallsBackOnConfirm() {
        List<Dialog> confirmed = new ArrayList<>();
        Dialog dialog = new DialogUtil.Builder(activity)
                .setTitle("Update")
                .setMessage("Version 2 is out")
                .setPositiveButton("Now")
                .setNegativeButton("Later")
                .setOnConfirmListener((d, content) -> confirmed.add(d))
                .build();
        dialog.show();

        assertEquals("Update", text(dialog, R.id.title));
        assertEquals("Version 2 is out", text(dialog, R.id.content));
        assertEquals("Now", text(dialog, R.id.btn_confirm));
        assertEquals("Later", text(dialog, R.id.btn_cancel));

        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, confirmed.size());
        assertSame(dialog, confirmed.get(0));
        // Confirming closes a Builder dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelReachesADialogCallbackButNotConfirm() {
        // Slot 0 records a confirm, slot 1 a cancel; an array lets the anonymous callback set
        // them.
        boolean[] calls = new boolean[2];
        DialogUtil.showConfirmDialog(activity, "Not enough coins", false, new DialogUtil.DialogCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                calls[0] = true;
            }

            @Override
            public void onCancel() {
                calls[1] = true;
            }
        });
        // The shown dialog is taken from Robolectric's record of the last dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Not enough coins", text(dialog, R.id.content));
        // With no label given, the confirm button shows the confirm string resource.
        assertEquals(activity.getString(R.string.confirm), text(dialog, R.id.btn_confirm));

        dialog.findViewById(R.id.btn_cancel).performClick();
        // Runs any work the cancel posted to the main Looper before the flags are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(calls[0]);
        assertTrue(calls[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputDialogHandsOverTheTextAndStaysOpen() {
        List<String> entered = new ArrayList<>();
        DialogUtil.showInputDialog(activity, "Invitation code", DialogUtil.INPUT_TYPE_NUMBER, (d, content) -> entered.add(content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Invitation code", text(dialog, R.id.title));

        ((TextView) dialog.findViewById(R.id.input)).setText("4711");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("4711", entered.get(0));
        // Unlike the Builder dialog, confirming here leaves the dialog showing, so closing it is
        // up to the caller.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void stringArrayDialogReportsTheTappedString() {
        List<Integer> tapped = new ArrayList<>();
        // The entries are string resource ids; the callback gets the resolved text and the id as
        // its tag, which the check inside ties together.
        DialogUtil.showStringArrayDialog(activity, new Integer[]{R.string.confirm, R.string.cancel},
                (text, tag) -> {
                    assertEquals(activity.getString(tag), text);
                    tapped.add(tag);
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup container = (ViewGroup) dialog.findViewById(R.id.container);
        // One child per id, in the given order, so child 1 is the cancel string.
        assertEquals(2, container.getChildCount());

        container.getChildAt(1).performClick();
        assertEquals(Integer.valueOf(R.string.cancel), tapped.get(0));
        assertFalse(dialog.isShowing());
        // This layout has no input field.
        assertNull(dialog.findViewById(R.id.input));
    }

    @Test
    public void theFirstCommitsVersionUpdaterAsksThroughTheBuilderDialog() {
        FragmentActivity fragmentActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdInfoResponse config = new AdInfoResponse();
        config.setForceUpdate(0);
        config.setUpdateDes("Faster gifts");

        // With forceUpdate 0 the dialog offers the not-update button checked below.
        VersionUpdater.showUpdateDialog(fragmentActivity, config, "http://127.0.0.1/download");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(fragmentActivity.getString(R.string.version_update), text(dialog, R.id.title));
        assertEquals("Faster gifts", text(dialog, R.id.content));
        assertEquals(fragmentActivity.getString(R.string.version_not_update), text(dialog, R.id.btn_cancel));

        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming starts a view intent for the download URL, which Robolectric records instead
        // of opening.
        Intent opened = shadowOf(fragmentActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/download", opened.getDataString());
    }

    /**
     * Fails with a cast or null error if the id is missing or is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
