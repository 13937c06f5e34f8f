/*
 * Shows nearby live rooms as a two-column grid inside a pull-to-refresh list hosted by
 * MainActivity. CommonRefreshView pages through the RecyclerDataHelper set up in initView:
 * loadData requests page p, processData turns the returned string array into LiveRoomBean items,
 * and getAdapter hands them to one shared NearbyAdapter. The list reloads on every resume once
 * initView has run, and a tapped room is opened by the activity.
 */
package com.valmetix.main.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.custom.GridSpaceDecoration;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.R;
import com.valmetix.main.adapter.NearbyAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.ui.MainActivity;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 首页 - 附近
 */
public class MainNearNearViewHolder extends AbsViewHolder<MainActivity> implements OnItemClickListener<LiveRoomBean> {

    private CommonRefreshView refreshView;
    /**
     * Created on the first getAdapter call and reused afterwards, so the click listener is
     * attached only once.
     */
    private NearbyAdapter adapter;

    public MainNearNearViewHolder(MainActivity context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_near;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        loadNearData();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        // refreshView stays null until initView has run, so a resume before that skips the reload.
        if (refreshView != null) {
            refreshView.refresh();
        }
    }

    @Override
    public void initView() {

        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(context, 0, 5.0F, 0.0F);
        gridSpaceDecoration.setIncludeEdge(true);
        refreshView.setItemDecoration(gridSpaceDecoration);
        refreshView.setDataHelper(new RecyclerDataHelper<LiveRoomBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<LiveRoomBean> list) {
                // Later calls return the same instance and ignore the list passed in, so one
                // adapter stays bound to the grid.
                if (adapter == null) {
                    adapter = new NearbyAdapter(context, list);
                    adapter.setItemClickListener(MainNearNearViewHolder.this);
                }
                return adapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<LiveRoomBean> list, int i) {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveRoomBean> list, int i) {

            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                // The page number is passed on unchanged, and the callback carries the response
                // back to the refresh view.
                MainApi.requestPage(p, callback);
            }

            @Override
            public List<LiveRoomBean> processData(String[] list) {
                // Arrays.toString joins the elements as "[a, b]", so JSON object texts
                // {"{\"id\":1}", "{\"id\":2}"} become "[{"id":1}, {"id":2}]", which parses into
                // two beans.
                return  JSON.parseArray(Arrays.toString(list), LiveRoomBean.class);
            }
        });
    }

    public void loadNearData() {
        MainApi.request("getNear");
    }

    @Override
    public void onItemClick(LiveRoomBean bean, int position) {
        // Passes the room, the source tag "liveNear" and its grid position to the activity.
        context.openLiveRoom(bean, "liveNear", position);
    }
}
