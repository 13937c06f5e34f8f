/*
 * Seeds the server's tables with room admins, mutes and kicks, then walks the me tab's room-manage
 * screens as user 1002 and checks that each list shows the matching user. A second test opens an
 * anchor's recordings, plays one and follows the share tap to the system chooser. Each test resets
 * the server and the sign-in first, so the seeded rows and the session come only from that test.
 * Each screen is reached through next() from the one before it, and program.settle() lets pending
 * requests finish before server state or texts are read.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.main.ui.me.MeScreens.next;
import static com.valmetix.main.ui.me.MeScreens.tap;
import static com.valmetix.main.ui.me.MeScreens.tapRow;
import static com.valmetix.main.ui.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.model.UserBean;
import com.valmetix.main.ui.me.MeScreens;
import com.valmetix.stubserver.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The me tab's room manage, from the program's start, as the anchor Ben: his room's admins, muted
 * users (a mute lifted) and black list; the room he is an admin of, and its muted users. An
 * anchor's recordings list, play, and share the anchor's page.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomManageTest {

    private final ProgramStart program = new ProgramStart();

    @Test
    public void roomManageListsWhatTheServerHolds() throws Exception {
        program.server.reset();
        UserManager.getInstance().logout();
        State state = program.server.state();
        // liveuid is the room's owner and uid or touid the affected user. 1007 is an admin of
        // 1002's room, and 1002 is an admin of 1001's room, which the 我的房管 list later offers.
        row(state, "roomAdmins", "liveuid", "1002", "uid", "1007");
        row(state, "roomAdmins", "liveuid", "1001", "uid", "1002");
        // The day mute on 1005 gets an endtime one hour after the server's now setting, which puts
        // it ahead of that clock.
        row(state, "shutUps", "liveuid", "1002", "touid", "1005", "type", "day").put("endtime", state.settings().getLongValue("now") + 3600);
        row(state, "shutUps", "liveuid", "1001", "touid", "1003", "type", "week");
        row(state, "roomKicks", "liveuid", "1002", "touid", "1006", "stream", "1002_1700000300");

        Activity main = MeScreens.meTab(program, "1002");
        tapRow("Room manage");
        RoomManageActivity manageScreen = next(main, RoomManageActivity.class, program);
        tap(text("管理员"));
        next(manageScreen, LiveAdminListActivity.class, program);
        // The count in the title is 1 because one admin row has liveuid 1002; the row for 1001
        // belongs to another room.
        assertEquals("当前管理员（1）", text("当前管理员（1）").getText().toString());
        text("Gus");

        tap(text("禁言用户"));
        next(manageScreen, LiveShutUpActivity.class, program);
        text("Emi");
        // Lifting the mute is a server request, so settle() must run before shutUps is searched,
        // and a null result means the row for 1005 is gone.
        tap(text("解除禁言"));
        program.settle();
        assertNull("the mute is lifted", state.find("shutUps", "touid", "1005"));

        tap(text("拉黑"));
        next(manageScreen, LiveBlackActivity.class, program);
        text("Finn");

        tap(text("我的房管"));
        program.settle();
        tapRow("Ava的直播间");
        RoomManageDetailActivity detail = next(manageScreen, RoomManageDetailActivity.class, program);
        tap(text("禁言用户"));
        next(detail, LiveShutUpActivity.class, program);
        text("Chloe");
    }

    @Test
    public void anAnchorsRecordingsListAndPlay() throws Exception {
        program.server.reset();
        program.signIn("1007");
        program.launch(); // the config (share targets)
        UserBean ben = new UserBean();
        ben.setId("1002");
        ben.setUserNiceName("Ben");
        // The recordings screen is built directly with a UserBean extra for 1002 instead of
        // through the UI, while the signed-in user is 1007.
        Activity records = Robolectric.buildActivity(LiveRecordActivity.class,
                new Intent().putExtra("userBean", ben)).setup().get();
        program.settle();
        assertTrue(ProgramStart.texts(records.getWindow().getDecorView()).containsAll(
                java.util.List.of("Glitch hunting", "Speedrun practice", "1.3", "430")));
        tapRow("Speedrun practice");
        next(records, LiveRecordPlayActivity.class, program);
        assertEquals("Ben", text("Ben").getText().toString());
        tap(text("分享"));
        program.settle();
        tapRow(records.getString(com.valmetix.social.R.string.share_type_wx));
        Intent chooser;
        // Activities started during launch sit ahead in the queue, so started intents are taken
        // one by one until the chooser appears.
        while (!Intent.ACTION_CHOOSER.equals((chooser = shadowOf(program.app).getNextStartedActivity()).getAction())) {
            // the screens the start opened
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text must end with the configured share URL followed by the anchor's id, here
        // SHARE_URL + "1002".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppUrls.SHARE_URL + "1002"));
    }

    /**
     * Reads fields as name, value pairs; a trailing name without a value is skipped because the
     * loop requires i + 1 to be inside the array. The row is returned so a caller can add typed
     * values such as the long endtime.
     */
    private static JSONObject row(State state, String table, String... fields) {
        JSONObject row = new JSONObject();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            row.put(fields[i], fields[i + 1]);
        }
        state.table(table).add(row);
        return row;
    }
}
