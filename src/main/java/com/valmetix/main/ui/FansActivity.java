/*
 * Shows a paged list of the users who follow a given uid, taken from the "toUid" intent extra.
 * initViews picks the title and empty view by comparing that uid with the logged-in user, then
 * hands CommonRefreshView a data helper that loads pages through MainApi.getFansList and parses
 * them into AttentionBean items. The helper lazily builds one SearchUserAdapter, which FollowEvent
 * broadcasts later update in place. Tapping a row opens that user's home page, and onDestroy
 * unregisters from EventBus and cancels the list request.
 */
package com.valmetix.main.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.bean.AttentionBean;
import com.valmetix.main.R;
import com.valmetix.main.adapter.SearchUserAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansActivity extends AbsActivity implements OnItemClickListener<AttentionBean> {

    private String targetUid;
    private SearchUserAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initViews() {
        // The key must match the one written by start, or the list never loads.
        targetUid = getIntent().getStringExtra("toUid");
        if (TextUtils.isEmpty(targetUid)) {
            // Returning here skips the title, the list setup and EventBus registration, so the
            // screen stays blank.
            return;
        }
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        CommonRefreshView refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        // Viewing your own fans and someone else's uses different title strings and empty-state
        // layouts.
        if (targetUid.equals(UserManager.getInstance().getUid())) {
            titleBar.setTitleText(ResourceUtils.getString(R.string.fans_my_fans));
            refreshView.setEmptyLayoutId(R.layout.view_no_data_fans);
        } else {
            titleBar.setTitleText(ResourceUtils.getString(R.string.fans_ta_fans));
            refreshView.setEmptyLayoutId(R.layout.view_no_data_fans_2);
        }
        refreshView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new RecyclerDataHelper<AttentionBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<AttentionBean> list) {
                // The adapter is created only on the first call and reused afterwards, so the list
                // passed on later calls is ignored here.
                if (adapter == null) {
                    adapter = new SearchUserAdapter(context, list);
                    // Clicks route to this activity's onItemClick.
                    adapter.setItemClickListener(FansActivity.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                // p is the page number chosen by CommonRefreshView; the callback delivers the
                // response back to it.
                MainApi.getFansList(targetUid, p, callback);
            }

            @Override
            public List<AttentionBean> processData(String[] info) {
                // Arrays.toString joins the elements as "[a, b]", so element strings {"id":"1"}
                // and {"id":"2"} become the JSON array [{"id":"1"}, {"id":"2"}]; an empty array
                // becomes "[]" and an empty list.
                return JSON.parseArray(Arrays.toString(info), AttentionBean.class);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<AttentionBean> list, int p) {

            }

            @Override
            public void onLoadMoreSuccess(List<AttentionBean> list, int p) {

            }
        });
        // Registration happens before the first load, so follow changes made while loading still
        // reach onFollowEvent.
        EventBus.getDefault().register(this);
        refreshView.initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        MainApi.cancel("getFansList");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        // Events can arrive before the first page has created the adapter, so they are dropped
        // until then.
        if (adapter != null) {
            // Updates the follow state of the row whose user matches the event's uid.
            adapter.updateAttention(e.getToUid(), e.getIsAttention());
        }
    }

    @Override
    public void onItemClick(AttentionBean bean, int p) {
        // Opens the profile of the tapped user, not of targetUid.
        LoginHelper.forwardUserHome(context, bean.getId());
    }

    /**
     * Launch helper; an empty toUid opens a blank screen because initViews returns early.
     */
    public static void start(Context context, String toUid) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }

}
