package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.RoomMember;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A viewer's gift on the anchor's screen: the viewer pays for it (Live.sendGift) and sends its
 * token to the room as the gift sheet does (SendGift); the anchor's room shows the gift. Waits on
 * the room's gift messages (ChatClient's SendGift and the chat server's gift in place of its token).
 * A viewer's guard bought (BuyGuard) shows on the anchor's screen too.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorGiftTest {

    private final ProgramStart program = AnchorTestSupport.anchor();

    @Test
    public void theAnchorSeesAViewersGift() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        String stream = program.server.state().find("lives", "uid", "1007").getString("stream");
        try (RoomMember viewer = new RoomMember(program.server, "1005", "1007")) {
            JSONObject paid = call(program.server, "Live.sendGift", "uid", "1005", "token", "token-1005",
                    "liveuid", "1007", "stream", stream, "giftid", "2", "giftcount", "1");
            viewer.send(new JSONObject().fluentPut("_method_", "SendGift").fluentPut("action", 0).fluentPut("msgtype", 1)
                    .fluentPut("uid", "1005").fluentPut("uname", "Emi").fluentPut("ct", paid.getString("gifttoken"))
                    .fluentPut("roomnum", "1007").fluentPut("giftNum", 1));
            View screen = anchor.getWindow().getDecorView();
            waitUntil("the gift on the anchor's screen", () -> AnchorTestSupport.shows(screen, "送Heart"));
        }
    }

    @Test
    public void theAnchorSeesAViewersGuard() throws Exception {
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        try (RoomMember viewer = new RoomMember(program.server, "1005", "1007")) {
            viewer.send(new JSONObject().fluentPut("_method_", "BuyGuard").fluentPut("action", 0).fluentPut("msgtype", 0)
                    .fluentPut("uid", "1005").fluentPut("uname", "Emi").fluentPut("votestotal", "8100")
                    .fluentPut("guard_nums", 1).fluentPut("guard_type", 1).fluentPut("guard_time", "2592000"));
            View screen = anchor.getWindow().getDecorView();
            waitUntil("the guard on the anchor's screen", () -> AnchorTestSupport.shows(screen, "守护30天x1"));
        }
    }
}
