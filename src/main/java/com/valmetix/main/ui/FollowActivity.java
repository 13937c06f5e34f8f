/*
 * Shows a paged list of the users a given uid follows, with the same structure as the fans screen.
 * The uid comes from the "toUid" extra, and the title and empty layout depend on whether it is the
 * logged-in user. Pages load via MainApi.getFollowList and are parsed from string arrays into
 * AttentionBean items shown by one lazily created SearchUserAdapter. FollowEvent broadcasts on the
 * main thread refresh follow state in that adapter, and onDestroy unregisters and cancels the list
 * request.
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
import com.valmetix.common.recycleview.SimpleRecyclerDataHelper;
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

public class FollowActivity extends AbsActivity implements OnItemClickListener<AttentionBean> {

    private String targetUid;
    private SearchUserAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initViews() {
        targetUid = getIntent().getStringExtra("toUid");
        // With no uid the method ends before any view is configured or EventBus is registered.
        if (TextUtils.isEmpty(targetUid)) {
            return;
        }
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        CommonRefreshView refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        // Your own follow list and another user's list get different titles and empty layouts.
        if (targetUid.equals(UserManager.getInstance().getUid())) {
            titleBar.setTitleText(ResourceUtils.getString(R.string.follow_my_follow));
            refreshView.setEmptyLayoutId(R.layout.view_no_data_follow);
        } else {
            titleBar.setTitleText(ResourceUtils.getString(R.string.follow_ta_follow));
            refreshView.setEmptyLayoutId(R.layout.view_no_data_follow_2);
        }
        refreshView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // SimpleRecyclerDataHelper lets this screen override only adapter creation, loading and
        // parsing, whereas the fans screen implements every callback as an empty method.
        refreshView.setDataHelper(new SimpleRecyclerDataHelper<AttentionBean>() {

            @Override
            public RecyclerView.Adapter getAdapter(List<AttentionBean> list) {
                // The first call builds the adapter and attaches the click listener; later calls
                // return the same instance.
                if (adapter == null) {
                    adapter = new SearchUserAdapter(context, list);
                    adapter.setItemClickListener(FollowActivity.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                MainApi.getFollowList(targetUid, p, callback);
            }

            @Override
            public List<AttentionBean> processData(String[] info) {
                // Arrays.toString wraps the element strings in brackets separated by ", ", which
                // is parsed as a JSON array of AttentionBean.
                return JSON.parseArray(Arrays.toString(info), AttentionBean.class);
            }
        });
        // Subscribing before initData ensures follow changes made during the first load are not
        // missed.
        EventBus.getDefault().register(this);
        refreshView.initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The tag passed here is the name of the list call used in loadData.
        MainApi.cancel("getFollowList");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        // Null until the first page arrives; earlier events are ignored.
        if (adapter != null) {
            adapter.updateAttention(e.getToUid(), e.getIsAttention());
        }
    }

    @Override
    public void onItemClick(AttentionBean bean, int p) {
        // Navigates to the tapped user's home page.
        LoginHelper.forwardUserHome(context, bean.getId());
    }

    /**
     * Passes the uid under the same "toUid" key that initViews reads.
     */
    public static void start(Context context, String toUid) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }
}
