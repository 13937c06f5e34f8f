/*
 * Lists the admins of a room in a view holder placed into a parent view. initView builds an empty
 * AdminListAdapter, fills it from getAdminList and shows the count. The holder listens for the
 * adapter's item clicks. Each click sends checkAdmin for that user and, on success, drops the row
 * and updates the count.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.adapter.AdminListAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The admins of an anchor's room, with their count; a row's delete button takes that admin's
 * rights away.
 */
public class LiveAdminListViewHolder extends AbsViewHolder implements OnItemClickListener<UserBean> {

    private String liveUid;
    private TextView countView;
    private AdminListAdapter adapter;

    public LiveAdminListViewHolder(Context context, ViewGroup parentView, String liveUid) {
        // The uid goes through the base class's argument list and comes back in setArguments as
        // its first item. initView needs it to be set before it runs.
        super(context, parentView, liveUid);
    }

    @Override
    protected void setArguments(Object... args) {
        liveUid = (String) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_admin_list;
    }

    @Override
    protected void initView() {
        countView = (TextView) findViewById(R.id.tip);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Starts empty, so the list shows nothing until the reply arrives.
        adapter = new AdminListAdapter(mContext, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        LiveApi.getAdminList(liveUid, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // Arrays.toString wraps the reply items as [a, b, ...], which parses as a JSON
                // array of users.
                adapter.setItems(JSON.parseArray(Arrays.toString(info), UserBean.class));
                showCount();
            }
        });
    }

    private void showCount() {
        // The count is the adapter's row count. For example, with three admins and one removed, it
        // shows 2.
        countView.setText(String.format(mContext.getString(R.string.live_admin_count), adapter.getItemCount()));
    }

    @Override
    public void onItemClick(UserBean bean, int position) {
        LiveApi.checkAdmin(liveUid, bean.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // The row is removed by the user's id rather than by its position.
                adapter.removeItemById(bean.getId());
                showCount();
            }
        });
    }
}
