/*
 * Shows one shop's page: a header with the shop's name, description, thumbnail, blurred background
 * and goods count, above a two-column paged grid of its goods. The shop uid arrives in the "uid"
 * extra set by start(). CommonRefreshView asks the data helper's loadData for each page, and
 * processData parses each response: it binds the header from "shopinfo" and "nums" and returns the
 * "list" goods for the grid. The grid reloads on every onStart, and tapping an item opens the
 * goods page along with this shop's uid.
 */
package com.valmetix.main.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.custom.GridSpaceDecoration;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.main.R;
import com.valmetix.main.adapter.ShopGoodsAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.model.ShopInfo;
import com.valmetix.network.callback.BaseCallback;

import java.util.List;

/**
 * 商铺
 */
public class ShopActivity extends AbsActivity implements OnItemClickListener<GoodsBean> {

    private TextView titleView;
    private ImageView thumbView;
    private TextView desView;
    private CommonRefreshView refreshView;
    private ShopGoodsAdapter adapter;
    private String uid;
    private View addButton;
    private ImageView bgImage;
    private TextView goodsCountView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title);
        thumbView = findViewById(R.id.thumb);
        desView = findViewById(R.id.des);
        refreshView = findViewById(R.id.refreshView);
        addButton = findViewById(R.id.btn_add);
        bgImage = findViewById(R.id.img_bg);

        goodsCountView = findViewById(R.id.goods_count);

        // Two vertical columns; the decoration also spaces the outer edges of the grid.
        refreshView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        GridSpaceDecoration decoration = new GridSpaceDecoration(context, 0, 10, 0);
        decoration.setIncludeEdge(true);
        refreshView.setItemDecoration(decoration);
        // Read before the data helper is set, since loadData sends this uid with every page
        // request.
        uid = getIntent().getStringExtra("uid");

        refreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>() {

            @Override
            public RecyclerView.Adapter getAdapter(List<GoodsBean> data) {
                // The adapter is built once around the first list handed in, and every later call
                // returns that same instance.
                if (adapter == null) {
                    adapter = new ShopGoodsAdapter(context, data);
                    adapter.setItemClickListener(ShopActivity.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                MainApi.loadGoodsPage(p, uid, callback);
            }

            @Override
            public List<GoodsBean> processData(String[] data) {
                // Only the first response element is read, and it must hold "shopinfo" (a JSON
                // object string), "nums" and "list". The header is rebound on every page parsed,
                // load-more pages included. A missing or empty response yields null rather than a
                // list.
                if (data != null && data.length > 0) {
                    ShopInfo shopInfo = JsonUtils.fromJson(JsonUtils.getStringField(data[0], "shopinfo"), ShopInfo.class);
                    shopInfo.setNums(JsonUtils.getIntField(data[0], "nums"));
                    bindShopInfo(shopInfo);
                    return JsonUtils.parseList(JsonUtils.getStringField(data[0], "list"), GoodsBean.class);
                }
                return null;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> data, int currentPage) {

            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> data, int currentPage) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    /**
     * Opens the goods-adding screen; the View parameter is the form Android expects for a layout
     * onClick handler. Because onStart refreshes, returning from that screen reloads the grid.
     */
    public void addGoods(View view) {
        startActivity(new Intent(this, GoodsAddActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending MainApi requests under the "Shop.GetShop" tag once the activity is gone.
        MainApi.cancel("Shop.GetShop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not only the first start, so the header and grid
        // are reloaded each time.
        refreshView.refresh();
    }

    private void bindShopInfo(ShopInfo shopInfo) {
        titleView.setText(shopInfo.getName());
        desView.setText(shopInfo.getDes());
        String thumb = shopInfo.getThumb();
        ImageLoader.load(thumb, thumbView);
        ImageLoader.loadBlurred(thumb, bgImage);
        // The count is appended straight after the label text, with no separator.
        goodsCountView.setText(ResourceUtils.getString(R.string.goods_tip_20) + shopInfo.getNums());
        String uid = shopInfo.getUid();
        // The add button shows only when the shop's uid equals the logged-in user's uid. INVISIBLE
        // rather than GONE keeps its space in the layout.
        if (!TextUtils.isEmpty(uid) && uid.equals(UserManager.getInstance().getUid())) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The uid given here becomes the shop whose header and goods are loaded.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(GoodsBean bean, int position) {
        // Passes this shop's uid with the tapped goods, whereas ShopGoodsActivity passes null.
        LoginHelper.openGoods(this, bean, uid);
    }
}
