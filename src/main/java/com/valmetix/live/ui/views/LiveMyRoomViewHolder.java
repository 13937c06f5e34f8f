/*
 * Shows a paged, pull-to-refresh list of the rooms in which the current user is an admin.
 * CommonRefreshView drives the list through the RecyclerDataHelper: loadData asks LiveApi for page
 * p, processData turns the returned strings into AdminRoomBean objects, and getAdapter supplies
 * the adapter that displays them. onRefresh starts a load only when consumeFirstLoad allows it,
 * tapping an item opens its management detail page, and onDestroy cancels the request by name.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.AdminRoomAdapter;
import com.valmetix.live.bean.AdminRoomBean;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.activity.RoomManageDetailActivity;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 我的房管直播间页面
 */

public class LiveMyRoomViewHolder extends AbsCommonViewHolder implements OnItemClickListener<AdminRoomBean> {

    private CommonRefreshView refreshView;
    private AdminRoomAdapter adminRoomAdapter;

    public LiveMyRoomViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_my_room;
    }



    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancels any pending admin-room list request before the base teardown runs.
        LiveApi.cancel("getMyAdminRoomList");
        super.onDestroy(owner);
    }

    @Override
    public void initView() {
        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        // This layout is shown in place of the list when there is no data.
        refreshView.setEmptyLayoutId(R.layout.view_no_data_admin_room);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new RecyclerDataHelper<AdminRoomBean>() {
            @Override
            public void onRefreshFailure() {

            }

            @Override
            public RecyclerView.Adapter getAdapter(List<AdminRoomBean> list) {
                // The adapter is built once from the first list and then reused; on later calls
                // the list argument is not passed to it.
                if (adminRoomAdapter == null) {
                    adminRoomAdapter = new AdminRoomAdapter(mContext, list);
                    adminRoomAdapter.setItemClickListener(LiveMyRoomViewHolder.this);
                }
                return adminRoomAdapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                LiveApi.getMyAdminRoomList(p, callback);
            }

            @Override
            public List<AdminRoomBean> processData(String[] data) {
                // Arrays.toString joins the strings as "[a, b]", so JSON object strings such as
                // {"id":1} and {"id":2} become the array text [{"id":1}, {"id":2}] for fastjson to
                // parse.
                return JSON.parseArray(Arrays.toString(data), AdminRoomBean.class);
            }

            @Override
            public void onRefreshSuccess(List<AdminRoomBean> list, int i) {

            }

            @Override
            public void onLoadMoreSuccess(List<AdminRoomBean> list, int i) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // The list is refreshed only when consumeFirstLoad returns true and the view has been set
        // up.
        if (consumeFirstLoad()) {
            if (refreshView != null) {
                refreshView.refresh();
            }
        }
    }


    @Override
    public void onItemClick(AdminRoomBean bean, int position) {
        RoomManageDetailActivity.start(mContext, bean);
    }
}
