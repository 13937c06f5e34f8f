/*
 * Lists the users muted in a room, or its black list when a subclass's blackList() returns true,
 * and lets a row be taken off the list. CommonRefreshView loads through the data helper: loadData
 * fetches page p from the list that blackList() picks, processData parses the reply into UidBean
 * rows, and getAdapter builds the matching adapter once. A click on a row sends the matching
 * cancel request and, on success, removes that user's row.
 */
package com.valmetix.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.SimpleRecyclerDataHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.BlackListAdapter;
import com.valmetix.live.adapter.ShutUpAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.UidBean;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

/**
 * The users muted in a room (for its anchor or admins); a row's delete button lifts the mute.
 * LiveBlackActivity is the same page for the room's black list.
 */
public class LiveShutUpActivity extends AbsActivity implements OnItemClickListener<UidBean> {

    /**
     * The room owner's uid from the "liveUid" extra; every list request and cancel request names
     * it.
     */
    private String liveUid;
    private BaseListAdapter<UidBean> adapter;

    /** The black list (the users kicked out of the room's lives) in place of the mutes. */
    protected boolean blackList() {
        // This is read at each choice (title, empty view, adapter, list request, cancel request),
        // so one override switches all of them together.
        return false;
    }

    public static void start(Context context, String liveUid) {
        context.startActivity(new Intent(context, LiveShutUpActivity.class).putExtra("liveUid", liveUid));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shut_up;
    }

    @Override
    protected void initViews() {
        liveUid = getIntent().getStringExtra("liveUid");
        ((SimpleTitleBar) findViewById(R.id.titleBar)).setTitleText(blackList() ? R.string.live_user_black_list : R.string.live_user_shut_up_list);
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(blackList() ? R.layout.view_no_data_black : R.layout.view_no_data_shut_up);
        refreshView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new SimpleRecyclerDataHelper<UidBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<UidBean> list) {
                // The adapter is built on the first call only; later calls return the same
                // adapter, so the rows of every loaded page stay in one adapter.
                if (adapter == null) {
                    adapter = blackList() ? new BlackListAdapter(context, list) : new ShutUpAdapter(context, list);
                    adapter.setItemClickListener(LiveShutUpActivity.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                if (blackList()) {
                    LiveApi.getBlackList(liveUid, p, callback);
                } else {
                    LiveApi.getShutUpList(liveUid, p, callback);
                }
            }

            @Override
            public List<UidBean> processData(String[] info) {
                // The reply's strings are joined into one JSON array text, [a, b], and each
                // element is parsed as a UidBean; an empty reply gives an empty list.
                return JSON.parseArray(Arrays.toString(info), UidBean.class);
            }
        });
        refreshView.initData();
    }

    @Override
    public void onItemClick(UidBean bean, int position) {
        BaseCallback callback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // On failure the server's message is shown and the row stays; on success the row
                // is removed by uid from whichever adapter type was built.
                if (code != 0) {
                    ToastUtil.showToast(msg);
                } else if (adapter instanceof BlackListAdapter) {
                    ((BlackListAdapter) adapter).removeByUid(bean.getUid());
                } else {
                    ((ShutUpAdapter) adapter).removeUser(bean.getUid());
                }
            }
        };
        if (blackList()) {
            LiveApi.cancelBlack(liveUid, bean.getUid(), callback);
        } else {
            LiveApi.cancelShutUp(liveUid, bean.getUid(), callback);
        }
    }
}
