/*
 * Drives the shop screens under Robolectric against one shared stub server, checking both what the
 * views show and what the server's tables hold after each action. Before every test, reset() is
 * called on the server and the user is logged out. Each test then signs in through ProgramStart
 * and reaches ShopActivity from the me menu or from a goods page, acting only through clicks and
 * typed text. Every action that reaches the server is followed by program.settle() before anything
 * is read. The helpers openAddGoods and pickAlbumPhoto hold the shared steps: opening the add
 * screen as user 1007, and answering the album picker with a small PNG written to the app's cache
 * directory.
 */
package com.valmetix.main.ui;

import static com.valmetix.main.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The shop from the program's start: the me tab's "Shop" opens the signed-in user's shop, where
 * goods are added with a link and a photo from the album (uploaded first), taken off the shelf and
 * deleted; a visitor's goods page offers the buy action and leads to the shop's goods on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own ProgramStart and
     * nothing started in one test is reused by the next.
     */
    private final ProgramStart program = new ProgramStart();
    private StubServer server;

    @Before
    public void setUp() {
        // The server comes from shared() rather than being built here, so reset() runs before each
        // test; the tests rely on the tables it leaves, such as user 1007 shown as Gus.
        server = StubServer.shared();
        server.reset();
        // Logging out first means each test's signIn starts with no user signed in.
        UserManager.getInstance().logout();
    }

    @Test
    public void ownerAddsGoodsWithLinkAndPhotoTakesThemOffAndDeletesThem() throws Exception {
        program.signIn("1007");
        ActivityController<? extends Activity> shopScreen = meMenu(program, "Shop");
        Activity shop = shopScreen.get();
        assertTrue(shop instanceof ShopActivity);
        // The add button is VISIBLE on the signed-in user's own shop; the visitor test expects
        // INVISIBLE on another user's shop.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.btn_add).getVisibility());
        assertTrue(screen(shop).contains("Gus"));

        shop.findViewById(R.id.btn_add).performClick();
        Activity add = next(shop);
        type(add, R.id.name, "Lamp");
        type(add, R.id.price_origin, "30");
        type(add, R.id.price_now, "25");
        type(add, R.id.des, "Warm light");
        // The photo, and every field except the link, is filled first, so the disabled confirm
        // below can only be due to the empty link.
        pickAlbumPhoto(add);
        View confirm = add.findViewById(R.id.btn_confirm);
        assertFalse("no link, no confirm", confirm.isEnabled());
        type(add, R.id.link, "https://shop.example/lamp");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Lets the upload and the add request finish before the add screen's finishing state and
        // the server record are read.
        program.settle();
        assertTrue(add.isFinishing());
        JSONObject goods = server.state().find("goods", "name", "Lamp");
        assertEquals("1007", goods.getString("uid"));
        assertTrue(goods.getString("thumb"), goods.getString("thumb").startsWith(server.baseUrl() + "/upload/"));
        assertNotNull(server.state().files().get(goods.getString("thumb").substring(server.baseUrl().length() + 8)));

        // back in the shop, the new goods is listed; it opens its page, with the owner's buttons
        shopScreen.pause().stop().restart().start().resume();
        program.settle();
        assertTrue(screen(shop).contains("Lamp"));
        click(shop.getWindow().getDecorView(), "Lamp");
        Activity page = next(shop);
        assertTrue(page instanceof ShopGoodsActivity);
        program.settle();
        TextView off = page.findViewById(R.id.btn_off);
        assertEquals("下架", off.getText().toString());
        off.performClick();
        confirmDialog(program, "确定下架该商品？");
        // status is read from the object find returned before the clicks, so this relies on find
        // handing back the server's record itself; the off-shelf request must leave it at -1 and
        // switch the button's label.
        assertEquals(-1, goods.getIntValue("status"));
        assertEquals("上架", off.getText().toString());

        page.findViewById(R.id.btn_delete).performClick();
        confirmDialog(program, "确定删除该商品？");
        assertTrue(page.isFinishing());
        // The delete confirmed above closes the goods page, and find then returns null for the
        // name.
        assertEquals(null, server.state().find("goods", "name", "Lamp"));
    }

    @Test
    public void visitorSeesTheGoodsOnSaleWithTheBuyActionAndTheShop() throws Exception {
        // Goods 2 is set to status -1 before sign-in, so the shop list at the end is expected to
        // hold only goods still on sale.
        server.state().find("goods", "id", "2").put("status", -1); // taken off by its owner
        program.signIn("1007");
        Activity main = program.launch();
        // The server record is serialized and parsed into a GoodsBean, the type openGoods takes.
        GoodsBean goods = JSON.parseObject(server.state().find("goods", "id", "1").toJSONString(), GoodsBean.class);
        LoginHelper.openGoods(main, goods, null); // as a live room's or a video's goods open it
        Activity page = next(main);
        assertTrue(page instanceof ShopGoodsActivity);
        // A visitor gets no delete button, and btn_off carries the buy label in place of the
        // off-shelf one.
        assertEquals(View.GONE, page.findViewById(R.id.btn_delete).getVisibility());
        assertEquals("¥99", text(page, R.id.price));
        assertEquals("Ava", text(page, R.id.shop_name));
        assertEquals("在售商品 1", text(page, R.id.shop_goods_count));

        TextView buy = page.findViewById(R.id.btn_off);
        assertEquals("去购买", buy.getText().toString());
        buy.performClick();
        // Buying starts an ACTION_VIEW intent on the goods' link, read back from the shadow's
        // started intents.
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.example/item/1", link.getDataString());

        page.findViewById(R.id.btn_to_shop).performClick();
        Activity shop = next(page);
        assertTrue(shop instanceof ShopActivity);
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.btn_add).getVisibility());
        List<String> shown = screen(shop);
        assertTrue(shown.toString(), shown.contains("Vinyl: Evening songs") && !shown.contains("Tour T-shirt"));
    }

    @Test
    public void miniProgramGoodsAreLookedUpByIdWhenTheServerEnablesThem() throws Exception {
        // Setting xcx_switch to 1 in the served config is what makes the second page of the add
        // screen, used below, reachable.
        server.state().settings().getJSONObject("config").put("xcx_switch", 1);
        program.signIn("1007");
        Activity shop = meMenu(program, "Shop").get();
        shop.findViewById(R.id.btn_add).performClick();
        Activity add = next(shop);
        click(add.getWindow().getDecorView(), "小程序商品");
        ViewPager pager = add.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        View xcx = pager.getChildAt(1); // the pages are built in order
        xcx.findViewById(R.id.btn_goods_info).performClick();
        // With the id field empty, the lookup is refused with a toast.
        assertEquals("请输入商品ID", toast());

        ((TextView) xcx.findViewById(R.id.id_val)).setText("X100");
        xcx.findViewById(R.id.btn_goods_info).performClick();
        program.settle();
        // The lookup fills the name field from the server's record for id X100.
        assertEquals("Tea sampler", ((TextView) xcx.findViewById(R.id.name)).getText().toString());
        xcx.findViewById(R.id.btn_confirm).performClick();
        program.settle();
        assertTrue(add.isFinishing());
        assertEquals("1007", server.state().find("goods", "name", "Tea sampler").getString("uid"));
    }

    @Test
    public void aPhotoChosenAgainAfterItsRemovalCanBeRemoved() throws Exception {
        // The helper signs in, so this test needs no signIn of its own.
        Activity add = openAddGoods();
        pickAlbumPhoto(add);
        add.findViewById(R.id.btn_img_del).performClick();
        pickAlbumPhoto(add);
        // The photo is removed and then picked again; the delete button must reappear for the
        // second photo.
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_img_del).getVisibility());
    }

    @Test
    public void miniProgramGoodsRefusedByTheServerCanBeSentAgain() throws Exception {
        server.state().settings().getJSONObject("config").put("xcx_switch", 1);
        Activity add = openAddGoods();
        click(add.getWindow().getDecorView(), "小程序商品");
        View xcx = ((ViewPager) add.findViewById(R.id.viewPager)).getChildAt(1);
        ((TextView) xcx.findViewById(R.id.id_val)).setText("X100");
        xcx.findViewById(R.id.btn_goods_info).performClick();
        program.settle();
        server.state().table("xcxGoods").clear(); // withdrawn before it is added
        View confirm = xcx.findViewById(R.id.btn_confirm);
        confirm.performClick();
        program.settle();
        // The add is refused because the looked-up record was cleared; the screen stays open and
        // confirm is enabled again, so the same goods can be sent once more.
        assertEquals("商品不存在", toast());
        assertFalse(add.isFinishing());
        assertTrue(confirm.isEnabled());
    }

    // ---- helpers ----

    /** Signed in as 1007: the me page's Shop, then its add button. */
    private Activity openAddGoods() throws Exception {
        // Signed in as 1007, whose shop is the user's own, so the add button is shown.
        program.signIn("1007");
        Activity shop = meMenu(program, "Shop").get();
        shop.findViewById(R.id.btn_add).performClick();
        return next(shop);
    }

    /** Image button, "album", and the picker answers with a photo file. */
    private void pickAlbumPhoto(Activity add) throws Exception {
        // All three permissions are granted ahead, so no permission request stands between the
        // image button and the source choice.
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        add.findViewById(R.id.btn_img_add).performClick();
        click(top(program), "相册");
        program.settle();
        // The album choice starts a document picker for a result; the shadow hands that request
        // back so the result can be delivered to it.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        File photo = new File(program.app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4x4 ARGB_8888 bitmap compressed to PNG gives a real image file for the add screen
            // to read.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker's request with RESULT_OK and the file's URI as data, as a picker
        // would.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        program.settle();
    }
}
