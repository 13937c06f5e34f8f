/*
 * Lists a user's recordings through CommonRefreshView. SimpleRecyclerDataHelper asks
 * LiveApi.getLiveRecord for page p of uid, turns the answer's info strings into LiveRecordBean
 * rows and hands them to one RecordAdapter, and onPageReady starts the first load. Tapping a row
 * opens LiveRecordPlayActivity with the row's url and the user from the provider.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.SimpleRecyclerDataHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.RecordAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.LiveRecordBean;
import com.valmetix.live.ui.activity.LiveRecordPlayActivity;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

/**
 * An anchor's recorded lives, a page at a time; a tap plays one (LiveRecordPlayActivity) with the
 * anchor the provider gives.
 */
public class LiveRecordViewHolder extends AbsViewHolder implements OnItemClickListener<LiveRecordBean> {

    public interface UserBeanProvider {
        UserBean getUserBean();
    }

    private String uid;
    private UserBeanProvider userBeanProvider;
    private CommonRefreshView refreshView;
    private RecordAdapter adapter;

    public LiveRecordViewHolder(Context context, ViewGroup parentView, String uid) {
        super(context, parentView, uid);
    }

    @Override
    protected void setArguments(Object... args) {
        // uid is only assigned here, from the first argument, and every page load reads it.
        uid = (String) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_record;
    }

    @Override
    protected void initView() {
        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_live_record);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new SimpleRecyclerDataHelper<LiveRecordBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<LiveRecordBean> list) {
                // The adapter is built once, with the first list given, and the same one is
                // returned on every later call. The item click listener is set only at that time.
                if (adapter == null) {
                    adapter = new RecordAdapter(mContext, list);
                    adapter.setItemClickListener(LiveRecordViewHolder.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                LiveApi.getLiveRecord(uid, p, callback);
            }

            @Override
            public List<LiveRecordBean> processData(String[] info) {
                // Arrays.toString joins the JSON strings into one array text, so {"a":1} and
                // {"a":2} become [{"a":1}, {"a":2}], which fastjson parses as a list. An empty
                // info gives [].
                return JSON.parseArray(Arrays.toString(info), LiveRecordBean.class);
            }
        });
    }

    public void setUserBeanProvider(UserBeanProvider userBeanProvider) {
        this.userBeanProvider = userBeanProvider;
    }

    /** The page is shown: its first page of recordings loads. */
    public void onPageReady() {
        refreshView.initData();
    }

    @Override
    public void onItemClick(LiveRecordBean bean, int position) {
        // Without a provider the activity gets a null user.
        LiveRecordPlayActivity.start(mContext, bean.getUrl(), userBeanProvider == null ? null : userBeanProvider.getUserBean());
    }
}
