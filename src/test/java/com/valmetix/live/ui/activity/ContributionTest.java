package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.find;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.openFromHomeList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The anchor's contribution ranking from the room's top bar: the givers of the period, most coins
 * first, with the viewer's own place; "want to be listed" opens the gift panel, and a gift sent
 * there puts the viewer first. The week, the default, and the day count from the server's clock.
 * The room's prize pool shows its share of the coins given in the live, and its level.
 */
@RunWith(RobolectricTestRunner.class)
public class ContributionTest {

    private final ProgramStart program = LiveRoomTestSupport.viewer();

    @Test
    public void aGiftPutsTheSenderFirst() throws Exception {
        JSONObject ben = new JSONObject();
        ben.put("uid", "1002");
        ben.put("touid", "1001");
        ben.put("giftid", "3");
        ben.put("coins", 600);
        ben.put("time", 1700395000L);
        program.server.state().table("giftRecords").add(ben);
        Activity room = openFromHomeList(program, "Evening songs");

        View ranking = openRanking(room);
        assertEquals("Ben", name(ranking, 0));
        assertEquals("Gus", name(ranking, 1));
        assertEquals("2", ((TextView) ranking.findViewById(R.id.tv_my_ranking)).getText().toString());

        ranking.findViewById(R.id.tv_want_to_the_list).performClick();
        program.settle();
        DialogFragment gifts = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("LiveGiftDialog2");
        View sheet = gifts.getDialog().getWindow().getDecorView();
        ((ViewGroup) find(sheet, "Rocket").getParent()).findViewById(R.id.radioButton).performClick();
        sheet.findViewById(R.id.btn_send).performClick();
        program.settle();
        gifts.dismiss();
        program.settle();

        Thread.sleep(500); // the top bar takes one tap in 500 ms
        ranking = openRanking(room);
        assertEquals("Gus", name(ranking, 0));
        assertEquals("1", ((TextView) ranking.findViewById(R.id.tv_my_ranking)).getText().toString());
        ranking.findViewById(R.id.btn_month).performClick();
        program.settle();
        assertEquals("Gus", name(ranking, 0));
        assertEquals(2, ((RecyclerView) ranking.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void prizePool() throws Exception {
        Activity room = openFromHomeList(program, "Evening songs");
        room.findViewById(R.id.btn_prize_pool_level).performClick();
        program.settle();
        View pool = ((DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("GiftPrizePoolDialog")).getDialog().getWindow().getDecorView();
        assertEquals("50", ((TextView) pool.findViewById(R.id.coin)).getText().toString());
        assertEquals("奖池等级 Lv.1", ((TextView) pool.findViewById(R.id.level)).getText().toString());
    }

    private View openRanking(Activity room) {
        room.findViewById(R.id.btn_contribution).performClick();
        program.settle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("AnchorInfoDialog");
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static String name(View ranking, int row) {
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }
}
