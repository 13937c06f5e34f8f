/*
 * Pages through the guard list of the user named by the "toUid" extra via LiveApi.getGuardList and
 * parses each page into ContributionInfo items for a GuardListAdapter. The empty-state layout
 * depends on whether that uid belongs to the current user. The static start method builds the
 * launching intent, and the pending request is cancelled when the activity is destroyed.
 */
package com.valmetix.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.SimpleRecyclerDataHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.GuardListAdapter;
import com.valmetix.live.bean.ContributionInfo;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 主播的守护列表
 */
public class LiveGuardListActivity extends AbsActivity {

    /**
     * Set from the intent before any load; loadData reads it for every page.
     */
    private String toUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guard_list;
    }

    @Override
    protected void initViews() {
        toUid = getIntent().getStringExtra("toUid");
        if (TextUtils.isEmpty(toUid)) {
            return;
        }
        CommonRefreshView commonRefreshView = findViewById(R.id.refreshView);
        // Matching the current user's uid picks the anchor-side empty view for one's own list, and
        // the audience-side view otherwise.
        commonRefreshView.setEmptyLayoutId(toUid.equals(UserManager.getInstance().getUid()) ?
                R.layout.view_no_data_guard_anc_2 :
                R.layout.view_no_data_guard_aud_2);
        commonRefreshView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        commonRefreshView.setDataHelper(new SimpleRecyclerDataHelper<ContributionInfo>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<ContributionInfo> list) {
                // Builds a fresh adapter from the given list on each call.
                return new GuardListAdapter(context, list);
            }

            @Override
            public void loadData(int i, BaseCallback callback) {
                LiveApi.getGuardList(toUid, i, callback);
            }

            @Override
            public List<ContributionInfo> processData(String[] strings) {
                // Arrays.toString joins the strings as "[a, b]", which fastjson parses as a JSON
                // array of ContributionInfo.
                return JSON.parseArray(Arrays.toString(strings), ContributionInfo.class);
            }
        });
        commonRefreshView.initData();
    }

    @Override
    protected void onDestroy() {
        LiveApi.cancel("getGuardList");
        super.onDestroy();
    }

    public static void start(Context context, String toUid) {
        Intent intent = new Intent(context, LiveGuardListActivity.class);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }
}
