/*
 * Two Robolectric tests of the goods button. The anchor, on air through goLive, marks as on sale a
 * goods row it seeds in the fake server's goods table, using the goods page. A viewer, after
 * Shop.SetSale by user 1001 on goods 2, opens that user's room from the home list and sees only
 * the goods on sale in the sheet.
 */
package com.valmetix.live.ui.activity;

import static com.valmetix.live.ui.activity.LiveRoomTestSupport.call;
import static com.valmetix.live.ui.activity.LiveRoomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Goods in a live: on air, the room's goods button shows the anchor their goods on a page over the
 * room, where one is put on sale in the room; in a room, the same button shows the viewer the goods
 * on sale there.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorGoodsTest {

    private final ProgramStart program = AnchorTestSupport.anchor();

    @Test
    public void theAnchorPutsGoodsOnSaleInTheRoom() throws Exception {
        // The row is seeded with no issale field; the assertion after the add tap reads issale
        // back from this same object.
        JSONObject scarf = new JSONObject().fluentPut("id", "31").fluentPut("uid", "1007").fluentPut("name", "Red scarf")
                .fluentPut("price", "20").fluentPut("old_price", "30").fluentPut("status", 1);
        program.server.state().table("goods").add(scarf);
        LiveAnchorActivity anchor = AnchorTestSupport.goLive(program);
        ScreenTaps.tap(program, anchor.findViewById(R.id.btn_goods));
        View page = anchor.findViewById(R.id.titleView).getRootView();
        // The goods list arrives from the server after the page opens, so the test waits for the
        // add button before reading it.
        waitUntil("the anchor's goods", () -> page.findViewById(R.id.btn_add) != null);
        TextView add = page.findViewById(R.id.btn_add);
        assertEquals("添加", add.getText().toString());
        ScreenTaps.tap(program, add);
        assertEquals(1, scarf.getIntValue("issale"));
        assertEquals("已添加", ((TextView) page.findViewById(R.id.btn_add)).getText().toString());
        ScreenTaps.tap(program, page.findViewById(R.id.btn_back));
        // Leaving the goods page by its back button must not end the live, so the pusher is still
        // pushing.
        assertTrue("the live went on", anchor.pusher.isPushing());
    }

    @Test
    public void aViewerSeesTheGoodsOnSale() throws Exception {
        call(program.server, "Shop.SetSale", "uid", "1001", "token", "token-1001", "goodsid", "2", "issale", "1");
        Activity room = LiveRoomTestSupport.openFromHomeList(program, "Evening songs");
        ScreenTaps.tap(program, room.findViewById(R.id.btn_goods));
        View sheet = AnchorTestSupport.dialog(room, "LiveGoodsDialogFragment").getDialog().getWindow().getDecorView();
        waitUntil("the goods on sale", () -> ProgramStart.texts(sheet).contains("Tour T-shirt"));
        // The sheet title counts the goods on sale, here one, and goods not set on sale stay out
        // of the list.
        assertEquals("在售商品1", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        assertFalse(ProgramStart.texts(sheet).contains("Vinyl: Evening songs"));
    }
}
