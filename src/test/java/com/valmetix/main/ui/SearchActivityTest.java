/*
 * Exercises SearchActivity, reached from MainActivity through ScreenTaps, against the reset
 * StubServer. The first test types twice in a row and steps the main looper to show the debounce.
 * At 499 ms after the last keystroke no Home.search call has been made; one more millisecond sends
 * exactly one. It then follows a result, checks the follows table and the follow tab, searches by
 * id and opens a user home. The second test, run as a guest, checks the empty page, and checks
 * that a blank query is refused without a server call.
 */
package com.valmetix.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The user search, opened from the home tab's search button: users are asked for 500 ms after
 * typing stops, by name or id; following one changes the follow tab and the user's fans on the
 * server; a row opens the user's home; no match shows the empty page, an empty field a notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SearchActivityTest {

    private final ProgramStart program = new ProgramStart();

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void searchAfterTypingStopsAndFollow() throws Exception {
        program.signIn("1007");
        Activity main = program.launch();
        ScreenTaps.tap(program, main.findViewById(R.id.btn_search));
        SearchActivity search = ScreenTaps.open(program, main);
        EditText field = search.findViewById(R.id.edit);

        // The second edit restarts the delay, so only "be" is searched and Home.search is called
        // once, not twice.
        field.setText("b");
        field.setText("be");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        program.settle();
        assertFalse(program.server.calls().contains("Home.search"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        program.settle();
        assertEquals(1, program.server.calls().stream().filter("Home.search"::equals).count());
        List<String> rows = ScreenTaps.texts(search);
        assertTrue(rows.toString(), rows.contains("Ben") && rows.contains("+ 关注"));

        ScreenTaps.tap(program, search, "+ 关注");
        assertTrue(ScreenTaps.texts(search).contains("已关注 *"));
        // The follow is written on the server: user 1002 must have exactly one fan row afterwards.
        assertEquals(1, program.server.state().where("follows", "touid", "1002").size());
        ScreenTaps.tap(program, main, "关注");
        List<String> followTab = ScreenTaps.texts(main);
        // After the follow, the follow tab must list the item titled "Any% tonight" above the 猜你喜欢
        // section.
        assertTrue(followTab.toString(), followTab.indexOf("Any% tonight") < followTab.indexOf("猜你喜欢"));

        // by id
        field.setText("1005");
        // A full 500 ms idle after the last edit is enough for one debounced search by id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        program.settle();
        rows = ScreenTaps.texts(search);
        assertTrue(rows.toString(), rows.contains("Emi") && !rows.contains("Ben"));

        // a row opens the user's home
        ScreenTaps.tap(program, search, "Emi");
        UserHomeActivity home = ScreenTaps.open(program, search);
        assertTrue(ScreenTaps.texts(home).contains("Cooking live"));
    }

    @Test
    public void noMatchAndEmptyField() throws Exception {
        Activity main = program.launch();
        ScreenTaps.tap(program, main.findViewById(R.id.btn_search));
        SearchActivity search = ScreenTaps.open(program, main);
        EditText field = search.findViewById(R.id.edit);

        field.setText("nobody here");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        program.settle();
        assertTrue(ScreenTaps.texts(search).toString(), ScreenTaps.find(search.getWindow().getDecorView(), "没有找到相关内容") != null);

        field.setText("  ");
        // The call count is taken before the search action, so an unchanged count proves that the
        // blank query of two spaces never reached the server.
        int calls = program.server.calls().size();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        program.settle();
        TextView notice = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("内容不能为空", notice.getText().toString());
        assertEquals(calls, program.server.calls().size());
    }
}
