package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Music on air from the function menu: a song found on the server is downloaded with its lyrics
 * and saved, then plays in the room (the pusher's background music) while the music panel shows
 * its time and the line being sung; at its end it starts again. Saved, it is listed the next time
 * without a search.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorMusicTest {

    private final ProgramStart program = AnchorTestSupport.anchor();

    @Test
    public void aSongWithItsLyrics() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        openMusic(anchor);
        assertEquals("还没有下载的歌曲，搜索一首吧", text(AnchorTestSupport.dialogView(anchor, "LiveMusicDialog", R.id.no_local_music)));
        EditText search = (EditText) AnchorTestSupport.dialogView(anchor, "LiveMusicDialog", R.id.edit);
        search.setText("summer");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        program.settle();
        ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "LiveMusicDialog", "Summer Run"));
        waitUntil("the music panel", () -> anchor.findViewById(R.id.lrc) != null);
        TextView line = anchor.findViewById(R.id.lrc);
        waitUntil("its first line", () -> "Summer Run".equals(text(line)));
        assertTrue(anchor.pusher.getBGMPath().endsWith("liveMusic_1"));

        later(4100);
        assertEquals("Running through the light", text(line));
        assertTrue(text(anchor.findViewById(R.id.time)).matches("00:0[45]"));
        later(11000);
        assertEquals("the song starts again", "Summer Run", text(line));

        openMusic(anchor); // the saved song, without a search
        ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "LiveMusicDialog", "Summer Run"));
        assertNull(anchor.getSupportFragmentManager().findFragmentByTag("LiveMusicDialog"));
        assertTrue(anchor.pusher.getBGMPath().endsWith("liveMusic_1"));
    }

    private void openMusic(LiveAnchorActivity anchor) {
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_function));
        ScreenTaps.tap(program, AnchorTestSupport.inDialog(anchor, "LiveFunctionDialog", "伴奏"));
    }

    private void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
