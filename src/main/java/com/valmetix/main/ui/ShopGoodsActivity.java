/*
 * Shows one goods item, passed as the "goods" Parcelable extra, together with the header of the
 * shop that owns it and a two-column paged grid of that shop's goods. initViews binds the views
 * and the data helper first, then reads the goods. Without goods the activity finishes. Otherwise
 * it works out ownership, sets the status buttons, requests the shop header and starts the grid's
 * first load, which needs goods because loadData sends its uid. The owner sees list, unlist and
 * delete actions whose server responses feed back into the goods status and updateStatusButtons;
 * anyone else gets a share button. Collapsing the app bar fades in the title bar through
 * onOffsetChanged.
 */
package com.valmetix.main.ui;

import android.app.Dialog;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AppLauncher;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/main/ShopGoodsActivity")
public class ShopGoodsActivity extends AbsActivity implements OnItemClickListener<GoodsBean>, AppBarLayout.OnOffsetChangedListener {

    private AppBarLayout appBarLayout;
    private View titleLayout;
    /**
     * Last alpha applied to the title bar, kept so the view is touched only when the value
     * changes.
     */
    private float scrollOffset;
    private ImageView thumbView;
    private TextView titleView;
    private TextView titleView2;
    private TextView priceView;
    private TextView desView;
    private ImageView shopThumbView;
    private TextView shopNameView;
    private TextView shopGoodsCountView;
    private TextView offButton;
    private CommonRefreshView refreshView;
    private ShopGoodsAdapter adapter;
    /**
     * Uid this page was opened with, from the "uid" extra; toStore compares it with the goods
     * owner.
     */
    private String shopUid;
    private GoodsBean goods;
    private TextView deleteButton;
    /**
     * Set once in initViews by comparing the logged-in uid with the goods uid; it decides which
     * actions updateStatusButtons offers.
     */
    private boolean isOwner;

    private void shareGoods() {
        if (goods != null) {
            AppLauncher.openLink(context, goods);
        }
    }

    /**
     * Reworks the main action button and the delete button from isOwner and the goods status. It
     * runs after the initial load and after each status change, and each call replaces the click
     * listener set by the previous one.
     */
    private void updateStatusButtons() {
        GoodsBean goods = this.goods;
        if (goods == null) {
            return;
        }
        // For anyone but the owner, the button shares the goods and delete is hidden.
        if (!isOwner) {// 不是商品所有者
            offButton.setText(ResourceUtils.getString(R.string.goods_tip_29));
            offButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareGoods();
                }
            });
            deleteButton.setVisibility(View.GONE);
            offButton.setEnabled(true);
        } else if (isOwner && goods.getStatus() == -1) {
            offButton.setText(ResourceUtils.getString(R.string.goods_tip_33));
            offButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeStatus(true, view);
                }
            });
            deleteButton.setVisibility(View.VISIBLE);
            offButton.setEnabled(true);
        } else if (isOwner && goods.getStatus() == -2) {
            offButton.setText(ResourceUtils.getString(R.string.goods_tip_33));
            offButton.setEnabled(false);
            deleteButton.setVisibility(View.VISIBLE);
        } else {// 商品所有者
            offButton.setText(ResourceUtils.getString(R.string.goods_tip_30));
            offButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOffDialog();
                }
            });
            offButton.setEnabled(true);
            deleteButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示下架确认框
     */
    private void showOffDialog() {
        DialogUtil.Builder builder = new DialogUtil.Builder(context);
        builder.setTitle(" ");
        builder.setMessage(ResourceUtils.getString(R.string.goods_tip_35));
        builder.setCancelable(true);
        builder.setNegativeButton(ResourceUtils.getString(R.string.cancel));
        builder.setPositiveButton(ResourceUtils.getString(R.string.goods_tip_30));
        builder.setOnConfirmListener(new DialogUtil.OnConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, String content) {
                // Passes no view, so no button is disabled while this request runs.
                changeStatus(false, null);
            }
        });
        builder.build().show();
    }

    /**
     * 获取商铺信息
     */
    private void loadShopInfo() {
        GoodsBean goods = this.goods;
        // Skipped when the goods has no owner uid, which leaves the shop header unfilled.
        if (goods != null && !TextUtils.isEmpty(goods.getUid())) {
            MainApi.loadShop(goods.getUid(), new BaseCallback() {
                @Override
                public void handleBusinessError(int code, String message, String[] data) {
                    // The header is bound whenever data is present, whatever the code. It comes
                    // from the first element, which holds the shop fields plus "nums".
                    if (data != null && data.length > 0) {
                        ShopInfo shopInfo = JsonUtils.fromJson(data[0], ShopInfo.class);
                        shopInfo.setNums(JsonUtils.getIntField(data[0], "nums"));
                        bindShopInfo(shopInfo);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_goods;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        appBarLayout = findViewById(R.id.appBarLayout);
        // Looked up a second time only to attach the offset listener; both references point to the
        // same view.
        AppBarLayout layout = findViewById(R.id.appBarLayout);
        layout.addOnOffsetChangedListener(this);
        titleLayout = findViewById(R.id.title_view);

        thumbView = findViewById(R.id.thumb);
        titleView = findViewById(R.id.title);
        titleView2 = findViewById(R.id.title_2);
        priceView = findViewById(R.id.price);
        desView = findViewById(R.id.des);
        shopThumbView = findViewById(R.id.shop_thumb);
        shopNameView = findViewById(R.id.shop_name);
        shopGoodsCountView = findViewById(R.id.shop_goods_count);
        offButton = findViewById(R.id.btn_off);
        deleteButton = findViewById(R.id.btn_delete);

        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);

        refreshView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        GridSpaceDecoration decoration = new GridSpaceDecoration(context, 0, 10, 0);
        decoration.setIncludeEdge(true);
        refreshView.setItemDecoration(decoration);

        refreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>() {

            @Override
            public RecyclerView.Adapter getAdapter(List<GoodsBean> data) {
                if (adapter == null) {
                    adapter = new ShopGoodsAdapter(context, data);
                    adapter.setItemClickListener(ShopGoodsActivity.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                // loadData does nothing while goods is null, which is why initData runs only after
                // goods is read.
                if (goods != null) {
                    MainApi.loadShopGoods(goods.getUid(), p, callback);
                }
            }

            @Override
            public List<GoodsBean> processData(String[] data) {
                if (data != null && data.length > 0) {
                    // Arrays.toString joins the elements as "[a, b]", so each element must itself
                    // be a JSON object for the result to parse as a list. For example, two object
                    // strings become a two-item list.
                    return JsonUtils.parseList(Arrays.toString(data), GoodsBean.class);
                }
                // Empty input yields an empty list, never null.
                return new ArrayList<>(1);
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

        // Read after the data helper is set but before initData, so the first page request already
        // has the goods.
        goods = getIntent().getParcelableExtra("goods");
        shopUid = getIntent().getStringExtra("uid");
        if (goods == null) {
            // Without goods nothing can be shown, so the page closes before any view is filled.
            finish();
            return;
        }
        isOwner = UserManager.getInstance().getUid().equals(goods.getUid());
        updateStatusButtons();
        ImageLoader.load(goods.getThumb(), thumbView);
        titleView.setText(goods.getName());
        titleView2.setText(goods.getName());
        desView.setText(goods.getDes());
        priceView.setText(goods.getHaveUnitPrice());
        loadShopInfo();
        // Starts the grid's first load, which runs independently of the shop header request from
        // loadShopInfo.
        refreshView.initData();
    }

    @Override
    public void onItemClick(GoodsBean bean, int position) {
        // Passes no shop uid, whereas ShopActivity passes the uid of the shop it shows.
        LoginHelper.openGoods(this, bean, null);
    }

    public void deleteGoods() {
        if (goods != null) {
            MainApi.delGoods(goods.getId(), new BaseCallback() {
                @Override
                public void handleBusinessError(int code, String message, String[] data) {
                    // The server message is shown for every result, and only code 0 closes the
                    // page.
                    ToastUtil.showToast(message);
                    if (code == 0) {
                        finish();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests under these three tags when the page is destroyed.
        MainApi.cancel("Shop.GetRecomment");
        MainApi.cancel("Shop.GetShop_info");
        MainApi.cancel("Shop.DelGoods");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses. The
        // ratio is tripled, so the title bar turns fully opaque after one third of the scroll
        // range. For example, with a range of 600 and an offset of -100, 100 / 600 × 3 gives an
        // alpha of 0.5, and at -200 the alpha reaches 1.
        float offset = (float) (verticalOffset * -1) / appBarLayout.getTotalScrollRange() * 3;
        if (offset >= 1) {
            offset = 1f;
        }
        // Skips setAlpha when the value has not changed.
        if (scrollOffset != offset) {
            scrollOffset = offset;
            titleLayout.setAlpha(offset);
        }
    }

    /**
     * Confirmation dialog for deletion; deleteGoods runs only on confirm.
     */
    public void openDelGoodsWindow(View v) {
        DialogUtil.Builder builder = new DialogUtil.Builder(context);
        builder.setTitle(" ");
        builder.setMessage(ResourceUtils.getString(R.string.goods_tip_34));
        builder.setCancelable(true);
        builder.setNegativeButton(ResourceUtils.getString(R.string.cancel));
        builder.setPositiveButton(ResourceUtils.getString(R.string.delete));
        builder.setOnConfirmListener(new DialogUtil.OnConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, String content) {
                deleteGoods();
            }
        });
        builder.build().show();
    }

    public void toStore(View view) {
        GoodsBean goods = this.goods;
        if (goods != null) {
            // When this page was opened from the owner's shop page (shopUid equals the goods
            // owner), finishing returns to that page instead of stacking another one; otherwise a
            // new ShopActivity opens for the owner.
            if (TextFormatUtils.equalsNullSafe(shopUid, goods.getUid())) {
                finish();
            } else {
                ShopActivity.start(this, this.goods.getUid());
            }
        }

    }

    private void bindShopInfo(ShopInfo shopInfo) {
        shopNameView.setText(shopInfo.getName());
        // The label and the count are separated by a space.
        shopGoodsCountView.setText(ResourceUtils.getString(R.string.goods_tip_17) + " " + shopInfo.getNums());
        ImageLoader.load(shopInfo.getThumb(), shopThumbView);
    }

    /**
     * A true value asks for status 1 and false asks for -1. When a button is given, it is disabled
     * until onFinish, so the request is not sent twice.
     */
    private void changeStatus(boolean on, final View b) {
        if (goods == null) {
            return;
        }
        int status = on ? 1 : -1;
        if (b != null) {
            b.setEnabled(false);
        }
        MainApi.updateGoodsStatus(goods.getId(), status, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String message, String[] data) {
                // On code 0, the status the server returns in the first data element is stored in
                // goods, and the buttons are redrawn from it rather than from the requested value.
                if (code == 0 && data.length > 0) {
                    int status = JsonUtils.getIntField(data[0], "status");
                    goods.setStatus(status);
                    updateStatusButtons();

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Re-enables the button whatever the outcome.
                if (b != null) {
                    b.setEnabled(true);
                }

            }
        });
    }

}
