/*
 * Hosts a ranked user list with day, week, month and total tabs, and leaves the data source to
 * subclasses through createListGroup. initView registers for events, builds the list group with a
 * retry page and the subclass provider, starts the first load and wires the four tab buttons. A
 * tab click stores the new period in dateType and restarts the list group, whose provider reads
 * dateType on each load. Follow events update the shared adapter, and onDestroyView undoes the
 * event registration.
 */
package com.valmetix.main.ui.views;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.main.R;
import com.valmetix.main.adapter.RankListAdapter;
import com.valmetix.main.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DateTabListFragment extends AbsFragment implements OnItemClickListener<UserInfo>, View.OnClickListener {


    protected SmartListGroup<UserInfo> listGroup;
    /**
     * Created lazily by the subclass provider's createAdapter and then reused; it is null until
     * the first load builds it, so handlers check it before use.
     */
    protected RankListAdapter adapter;
    /**
     * Period sent with each page request; it starts at "day" and changes only through onClick.
     */
    protected String dateType = "day";


    @Override
    protected int getLayoutId() {
        return R.layout.view_main_list_page;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        RefreshListView refreshListView = (RefreshListView) findViewById(R.id.refreshListView);
        SmartListGroup<UserInfo> listGroup = new SmartListGroup<>();
        listGroup.bindListView(refreshListView);
        listGroup.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        listGroup.setLoadingPage(new RetryLoadingView(R.layout.view_no_data_list) {
            @Override
            public void onReload(TextView retryButton) {
                // Uses the field rather than the setup local, since the field is assigned when
                // setup finishes and this handler only runs later from the retry page.
                DateTabListFragment.this.listGroup.start();
            }
        });
        listGroup.setDataProvider(createListGroup());
        listGroup.start();
        this.listGroup = listGroup;

        findViewById(R.id.btn_day).setOnClickListener(this);
        findViewById(R.id.btn_week).setOnClickListener(this);
        findViewById(R.id.btn_month).setOnClickListener(this);
        findViewById(R.id.btn_total).setOnClickListener(this);
    }

    protected abstract ListDataProvider<UserInfo> createListGroup();

    @Override
    public void onClick(View view) {
        String type = null;
        int id = view.getId();
        if (id == R.id.btn_day) {
            type = "day";
        } else if (id == R.id.btn_week) {
            type = "week";
        } else if (id == R.id.btn_month) {
            type = "month";
        } else if (id == R.id.btn_total) {
            type = "total";
        }
        // An unknown view leaves type null, and a click on the current tab matches dateType, so in
        // both cases no reload happens.
        if (!TextUtils.isEmpty(type) && !type.equals(this.dateType)) {
            this.dateType = type;
            if (listGroup != null) {
                listGroup.start();
            }
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
        Analytics.cancel("setAttention");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (adapter != null) {
            adapter.updateAttention(e.getToUid(), e.getIsAttention());
        }
    }

    @Override
    public void onItemClick(UserInfo bean, int position) {
        LoginHelper.openUserHome(requireContext(), bean.getUid());
    }


}
