package com.valmetix.main.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rankings, opened from the home feed's rank strip: the anchors' profit and the viewers'
 * contribution, by day, week and in total, summed from the gifts the stand-in recorded; following an
 * anchor from a row changes the follow tab and the anchor's fans on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class RankingActivityTest {

    private final ProgramStart program = new ProgramStart();

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void profitAndContributionByPeriodAndFollowFromARow() throws Exception {
        program.signIn("1007");
        Activity main = program.launch();
        ScreenTaps.tap(program, main, "排行榜");
        Activity ranking = ScreenTaps.open(program, main);

        // today's profit: Ava's 500 (a rocket), then Dev's two hearts; this week Ben's castle leads
        assertEquals(R.id.name_1, place(ranking, "Ava"));
        assertEquals(R.id.name_2, place(ranking, "Dev"));
        assertTrue(ScreenTaps.texts(ranking).contains("500 Stars"));
        ScreenTaps.tap(program, ranking, "周榜");
        assertEquals(R.id.name_1, place(ranking, "Ben"));
        ScreenTaps.tap(program, ranking, "总榜");
        assertEquals(R.id.name_1, place(ranking, "Ava"));
        List<String> total = ScreenTaps.texts(ranking);
        assertEquals(total.toString(), total.indexOf("4"), total.indexOf("Dev") - 1);   // fourth, in a row
        ScreenTaps.tap(program, ranking, "贡献榜");
        assertEquals(R.id.name_1, place(ranking, "Gus"));
        assertTrue(ScreenTaps.texts(ranking).contains("510 Diamonds"));

        // follow Dev from today's profit row
        ScreenTaps.tap(program, ranking, "收益榜");
        ScreenTaps.tap(program, ranking, "日榜");
        ScreenTaps.tap(program, ranking.findViewById(R.id.btn_follow_2));
        List<String> rows = ScreenTaps.texts(ranking);
        assertTrue(rows.toString(), rows.contains("已关注 *") && !rows.contains("+ 关注"));
        assertEquals(1, program.server.state().where("follows", "touid", "1004").size());

        ScreenTaps.tap(program, main, "关注");
        List<String> followTab = ScreenTaps.texts(main);
        assertTrue(followTab.toString(), followTab.indexOf("Guitar requests") < followTab.indexOf("猜你喜欢"));
    }

    /** The id of the view on screen that shows a name. */
    private static int place(Activity ranking, String name) {
        View view = ScreenTaps.find(ranking.getWindow().getDecorView(), name);
        return view == null ? View.NO_ID : view.getId();
    }
}
