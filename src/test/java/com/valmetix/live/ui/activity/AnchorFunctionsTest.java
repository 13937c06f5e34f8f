/*
 * Robolectric tests that tap through the anchor's function dialog and beauty panel, then check
 * what lands in the activity's renderer, the toast text, a RoomMember chat client and the fragment
 * manager. menuBeautyTorchAndPrivacy runs as one sequence on a room started with goLive: first the
 * menu's labels in order, then the beauty filter, level and sticker, then the torch toast, and
 * last the privacy broadcast and tip. It taps btn_function again before each later function. The
 * second test opens the panel from the ready screen's btn_beauty and checks one seek bar step from
 * whatever level was kept.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The anchor's function menu on air: its functions; the beauty panel, whose filter and level reach
 * the FaceUnity renderer; the torch, which the front camera has not; privacy, which the room hears
 * and the anchor is reminded of.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorFunctionsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own program and
     * fake server state.
     */
    private final ProgramStart program = AnchorTestSupport.anchor();

    @Test
    public void menuBeautyTorchAndPrivacy() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        // The viewer joins room 1007 as user 1005 before the menu is used, so that it receives the
        // PrivacySetting broadcast; try-with-resources closes it even when an assertion fails.
        try (RoomMember viewer = new RoomMember(program.server, "1005", "1007")) {
            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_function));
            List<String> menu = ProgramStart.texts(AnchorTestSupport.dialog(anchor, "LiveFunctionDialog").getDialog().getWindow().getDecorView());
            // Comparing the list's toString checks all eight labels and their order at once.
            assertEquals("[美颜, 翻转, 闪光灯, 伴奏, 分享, 镜像, 连麦, 隐私]", menu.toString());
            assertEquals(View.INVISIBLE, anchor.findViewById(R.id.group_live).getVisibility());

            ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "LiveFunctionDialog", "美颜"));
            assertEquals(View.VISIBLE, anchor.findViewById(R.id.group_live).getVisibility());
            assertEquals(View.VISIBLE, anchor.findViewById(R.id.beautyControl).getVisibility());
            assertEquals("ziran_1", anchor.renderer.getFilterName());
            assertEquals(0.4f, anchor.renderer.getFilterLevel(), 0.001);
            ScreenTaps.tap(program, anchor, "粉嫩1");
            assertEquals("fennen_1", anchor.renderer.getFilterName());
            SeekBar level = anchor.findViewById(R.id.beauty_seek_bar);
            // One DPAD_RIGHT key press moves the seek bar one step, which the renderer sees as a
            // filter level rise of 0.05: 0.4 becomes 0.45.
            level.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            assertEquals(0.45f, anchor.renderer.getFilterLevel(), 0.001);
            ScreenTaps.tap(program, anchor.findViewById(R.id.beauty_radio_sticker));
            RecyclerView stickers = anchor.findViewById(R.id.control_sticker);
            // Stickers load from the server after the sticker tab opens, so the list is polled
            // until it holds two rows, none and the server's one; row 1 is tapped next.
            LiveRoomTestSupport.waitUntil("the server's sticker beside none", () -> stickers.getChildCount() == 2);
            ScreenTaps.tap(program, stickers.getChildAt(1).findViewById(com.faceunity.beauty.R.id.effect_recycler_img));
            assertEquals("bunny", anchor.renderer.getEffect().getKey());
            anchor.onBackPressed();
            assertEquals(View.GONE, anchor.findViewById(R.id.beautyControl).getVisibility());

            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_function));
            ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "LiveFunctionDialog", "闪光灯"));
            assertEquals("前置摄像头不能打开闪光灯", toastText());

            ScreenTaps.tap(program, anchor.findViewById(R.id.btn_function));
            ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "LiveFunctionDialog", "隐私"));
            assertEquals("1", viewer.next("PrivacySetting").getString("privacy_status"));
            // The tip appears after the broadcast, so the test waits for it by fragment tag rather
            // than checking at once.
            LiveRoomTestSupport.waitUntil("the privacy tip", () ->
                    anchor.getSupportFragmentManager().findFragmentByTag("LiveAnchorPrivacyTipDialogFragment") != null);
            assertTrue(anchor.privacyOpen);
        }
    }

    @Test
    public void theBeautyPanelOpensAtTheKeptFilterLevel() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.openAnchor(program);
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_beauty));
        float kept = anchor.renderer.getFilterLevel();
        SeekBar level = anchor.findViewById(R.id.beauty_seek_bar);
        assertEquals(View.VISIBLE, level.getVisibility());
        level.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(kept + 0.05f, anchor.renderer.getFilterLevel(), 0.001);
    }
}
