/*
 * Bottom sheet that pages through the goods of one live user. showDialog stores the uid, and
 * onActivityCreated wires a CommonRefreshView whose data helper loads each page through
 * LiveApi.getGoodsList, parses it and reuses one GoodsAdapter. initData starts the first load, and
 * tapping an item opens it through LoginHelper.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.GoodsAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsDialog extends AbsDialogFragment implements OnItemClickListener<GoodsBean> {
    private TextView titleView;
    private String liveUid;
    /**
     * Created on the first getAdapter call and returned on every later call, so all pages feed one
     * adapter, with this dialog as its click listener.
     */
    private GoodsAdapter adapter;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_goods;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveUid = bundle.getString("liveUid");
        }
        titleView = (TextView)findViewById(R.id.title);
        CommonRefreshView refreshView = (CommonRefreshView)findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_goods);
        refreshView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>() {

            @Override
            public RecyclerView.Adapter getAdapter(List<GoodsBean> list) {
                if (adapter == null) {
                    adapter = new GoodsAdapter( context,list);
                    adapter.setItemClickListener(LiveGoodsDialog.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int page, BaseCallback callback) {
                // The page number comes from the refresh view and is passed through unchanged with
                // the uid.
                LiveApi.getGoodsList( page,liveUid,  callback);
            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                // info[0] is JSON with "nums" and "list". The count rewrites the title on every
                // page load, and null or empty info yields an empty list rather than null.
                if (info != null && info.length > 0) {
                    String data = info[0];
                    String nums = JsonUtils.getString(data, "nums");
                    titleView.setText( ResourceUtils.getString(R.string.goods_tip_17) + nums);
                    return JsonUtils.parseArray(JsonUtils.getString(data, "list"), GoodsBean.class);
                }
                return new ArrayList<>();
            }


            // This dialog adds nothing on refresh or load-more failures or successes.
            @Override
            public void onRefreshFailure() {

            }


            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int lastIndex) {

            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int lastIndex) {

            }
        });
        refreshView.initData();
    }

    @Override
    public void onDestroy() {
        // context is cleared before the request cancel and the base teardown, so nothing run
        // afterwards here may rely on it.
        context = null;
        LiveApi.cancel("Shop.GetSale");
        super.onDestroy();
    }

    public static void showDialog(FragmentManager fm, String liveUid) {
        LiveGoodsDialog fragment = new LiveGoodsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", liveUid);
        fragment.setArguments(bundle);
        fragment.show(fm, "LiveGoodsDialogFragment");

    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width with a fixed 320dp height at the bottom of the screen.
        params.height = DpUtil.dp2px( 320);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onItemClick(GoodsBean bean, int position) {
        // The position is ignored; only the bean is passed on, with null as the third argument.
        LoginHelper.openGoods(context, bean, null);
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }
}
