/*
 * Lists the anchor's guards with paging through a CommonListGroup and, for viewers, shows a tip
 * and buy button for their own guard status. The list is configured in initView but loaded only
 * when the activity-scoped GuardViewModel emits: each emission re-runs guardList.init() and
 * refreshes the tip. Pages come from LiveApi.requestGuardList and are parsed into ContributionInfo
 * items. The isAnchor argument hides the bottom bar and picks the empty-state layout.
 */
package com.valmetix.live.liveroom;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.recycleview.SimpleRecyclerDataHelper;
import com.valmetix.common.recycleview.listgroup.CommonListGroup;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.live.R;
import com.valmetix.live.adapter.GuardListAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.ContributionInfo;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.ui.dialog.GuardBuyDialog;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

public class LiveGuardFragment extends AbsFragment {
   /**
    * Assigned at the end of initView; the retry view's onReload and the guard observer both reach
    * the list through this field.
    */
   private CommonListGroup<ContributionInfo> guardList;
    private LiveRoomBean liveBean;
    private boolean isAnchor;

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_guard_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            liveBean = bundle.getParcelable("liveBean");
            isAnchor = bundle.getBoolean("isAnchor");
        }
        findViewById(R.id.bottom).setVisibility(isAnchor ? View.GONE : View.VISIBLE);
        RefreshListView refreshView =   findViewById(R.id.refreshView);
        CommonListGroup<ContributionInfo> new_guardList = new CommonListGroup<>();
        new_guardList.initListView(refreshView);
        CommonListGroup<ContributionInfo> configuredList = new_guardList.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false))
                .setLoadingPage(new RetryLoadingView(isAnchor ? R.layout.view_no_data_guard_anc : R.layout.view_no_data_guard_aud) {
                    @Override
                    public void onReload(TextView textView) {
                        guardList.init();
                    }
                });
        configuredList.setAdapterHelper(new SimpleRecyclerDataHelper<ContributionInfo>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<ContributionInfo> list) {
                return new GuardListAdapter(requireContext(), list);
            }

            @Override
            public void loadData(int p, BaseCallback baseCallback) {
                // Reads the uid from liveBean on every page request, so the liveBean argument must
                // be set through newInstance.
                LiveApi.requestGuardList(liveBean.getUid(), p, baseCallback);
            }

            @Override
            public List<ContributionInfo> processData(String[] response) {
                // Arrays.toString joins the response strings as "[a, b]", which is a JSON array
                // when each element is a JSON object: {"{\"uid\":1}", "{\"uid\":2}"} becomes
                // [{"uid":1}, {"uid":2}]; an empty response gives "[]" and an empty list.
                return JSON.parseArray(Arrays.toString(response), ContributionInfo.class);
            }
        });
        guardList = configuredList;
        // Loading starts here rather than in initView, so the list is fetched again each time the
        // guard data changes.
        ViewModelProviders.of(requireActivity()).get(GuardViewModel.class).getGuardData().observe(this, info -> {
            guardList.init();
            showGuardTip(info);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request under the tag getGuardList when the fragment goes away.
        LiveApi.cancelRequest("getGuardList");
    }

    public static LiveGuardFragment newInstance(LiveRoomBean liveRoomBean, boolean isAnchor){
        LiveGuardFragment fragment = new LiveGuardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveBean", liveRoomBean);
        bundle.putBoolean("isAnchor", isAnchor);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Anchors have no bottom bar, so nothing is bound for them. The click listener is set again on
     * each emission, so it always captures the latest guard info.
     */
    private void showGuardTip(GuardInfo2 guardInfo) {
        if(isAnchor){
            return;
        }
        TextView tip =   findViewById(R.id.tip);
        TextView button =   findViewById(R.id.btn_buy);
        button.setOnClickListener(v->{
            if(UserManager.getInstance().isLoginRequired()){
                return;
            }
            if(liveBean == null || TextUtils.isEmpty(liveBean.getUid()) || TextUtils.isEmpty(liveBean.getStream())){
                return;
            }
            GuardBuyDialog.show(getChildFragmentManager(), guardInfo, liveBean);
        });
        if(guardInfo != null){
            int myGuardType = guardInfo.getMyGuardType();
            // Type 0 shows only the no-guard tip. Types 1 and 2 append the end time to their tip
            // and change the button text. Any other value, or null info, leaves both texts as they
            // were.
            if(myGuardType == 0){
                tip.setText(R.string.guard_tip_0);
            }else if(myGuardType == 1){
                tip.setText(String.format("%s%s", ResourceUtils.getString(R.string.guard_tip_1), guardInfo.getMyGuardEndTime()));
                button.setText(R.string.guard_buy_3);
            }else if(myGuardType == 2){
                tip.setText(String.format("%s%s", ResourceUtils.getString(R.string.guard_tip_2), guardInfo.getMyGuardEndTime()));
                button.setText(R.string.guard_buy_3);
            }
        }
    }
}
