/*
 * Shows the contribution leaderboard for an anchor together with the viewer's own rank. The day,
 * week and month buttons pick a dateType. Each pick sends two requests: the rank list, which fills
 * the RecyclerView or shows the empty view, and the viewer's own entry, which fills the my-rank
 * row. The guard data comes from an activity-scoped view model and is passed on to the gift
 * dialog.
 */
package com.valmetix.live.ui.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.live.R;
import com.valmetix.live.adapter.ContributeAdapter;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.UserProfile;
import com.valmetix.live.bean.UserProfile2;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContributeInfoDialog extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Starts as "" and is sent as-is with every request; the week button also maps to "".
     */
    protected String dateType = "";

    private View emptyView;
    private RoundedImageView headImage;
    private TextView myRankText;
    private TextView userNameText;
    private ContributeAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Both callbacks are created in initRequestCallbacks and reused for every request.
     */
    private BaseCallback rankCallback;
    private BaseCallback infoCallback;
    private List<UserProfile> rankList = new ArrayList<>();
    private LinearLayout myRankLayout;
    private String liveUid;
    private String stream;
    private int orientation;
    private boolean isSelf = false;
    private GuardInfo2 guardInfo;

    private void initRequestCallbacks() {
        rankCallback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (info != null) {
                    rankList = JSON.parseArray(Arrays.toString(info), UserProfile.class);
                } else {
                    rankList.clear();
                }
                // An empty or null result hides the list and shows the empty view.
                if (rankList.size() <= 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
                adapter.setData(rankList);
            }
        };
        infoCallback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Fills the row only when code is 0 and at least one element was returned.
                if (code == 0 && info.length > 0) {
                    UserProfile2 userProfile = JsonUtils.fromJson(JSON.parseObject(info[0]).toJSONString(), UserProfile2.class);
                    // Only ranks 1 to 20 are shown; 21 or 0, for example, shows "--".
                    if ((userProfile.getNo() > 0 && userProfile.getNo() <= 20)) {
                        myRankText.setText(userProfile.getNo() + "");
                    } else {
                        myRankText.setText("--");
                    }
                    userNameText.setText(userProfile.getUser_nicename());
                    ImageLoader.load((Object) userProfile.getAvatar_thumb(), (ImageView) headImage);
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contribute_info;
    }

    @Override
    public void onClick(View v) {
        // A click that sets no type leaves dateType as it was.
        String type = null;
        int i = v.getId();
        if (i == R.id.btn_day) {
            type = "day";

        } else if (i == R.id.btn_week) {
            type = "";

        } else if (i == R.id.btn_month) {
            type = "month";
        } else if (i == R.id.tv_want_to_the_list) {
            dismiss();
            LiveGiftDialog2.newInstance(getFragmentManager(), guardInfo, liveUid, stream);
        }
        if (type != null) {
            if (!type.equals(dateType)) {
                dateType = type;
            }
        }
        // Every click sends both requests again with the current dateType.
        LiveApi.getAnchorConsumeList(liveUid, dateType, rankCallback);
        LiveApi.getUserConsumeInfo(liveUid, dateType, infoCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending requests by their endpoint names.
        LiveApi.cancel("Leaderboard.anchorConsumeList");
        LiveApi.cancel("Leaderboard.getUserConsumeInfo");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveUid = bundle.getString("liveUid");
            stream = bundle.getString("stream");
            orientation = bundle.getInt("orientation");
        }
        // When the viewer is the anchor, the my-rank row is hidden below.
        if (liveUid != null && UserManager.getInstance().getUid() != null) {
            isSelf = UserManager.getInstance().getUid().equals(liveUid);
        }
        emptyView = findViewById(R.id.layout_no_data);
        myRankText = (TextView) findViewById(R.id.tv_my_ranking);
        headImage = (RoundedImageView) findViewById(R.id.iv_headImage);
        userNameText = (TextView) findViewById(R.id.tv_userName);
        myRankLayout = (LinearLayout) findViewById(R.id.ll_my_rank);
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(com.valmetix.im.R.id.titleBar);
        titleBar.setOnBackClickListener(view1 -> dismiss());
        findViewById(R.id.btn_day).setOnClickListener(this);
        findViewById(R.id.btn_week).setOnClickListener(this);
        findViewById(R.id.btn_month).setOnClickListener(this);
        findViewById(R.id.tv_want_to_the_list).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter starts with the empty rankList; later results are passed in through setData.
        adapter = new ContributeAdapter(requireContext(), rankList);
        recyclerView.setAdapter(adapter);
        // guardInfo stays null until the view model delivers a value, and whatever value is held
        // at click time is what goes to LiveGiftDialog2.
        ViewModelProviders.of(requireActivity()).get(GuardViewModel.class).getGuardData()
                .observe(this, guardInfo2 -> ContributeInfoDialog.this.guardInfo = guardInfo2);
        // Callbacks are created after the views and the adapter they touch, and before the first
        // requests that use them.
        initRequestCallbacks();
        LiveApi.getAnchorConsumeList(liveUid, dateType, rankCallback);
        LiveApi.getUserConsumeInfo(liveUid, dateType, infoCallback);
        if (isSelf) {
            myRankLayout.setVisibility(View.GONE);
        }
    }

    public static ContributeInfoDialog newInstance(FragmentManager fragmentManager, String liveUid, String stream, int orientation) {
        ContributeInfoDialog dialog = new ContributeInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", liveUid);
        bundle.putString("stream", stream);
        bundle.putInt("orientation", orientation);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "AnchorInfoDialog");
        return dialog;
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(com.valmetix.im.R.style.Anim_bottomToTop400);
        WindowManager.LayoutParams params = window.getAttributes();
        // When orientation is 2 this is a full-width bottom sheet 350dp high; otherwise it is a
        // full-height right-side panel 350dp wide.
        if (orientation == 2) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;//全屏
            params.height = DpUtil.dp2px(350.0F);
            params.gravity = Gravity.BOTTOM;
        } else {
            params.width = DpUtil.dp2px(350.0F);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.RIGHT;
        }
        window.setAttributes(params);
    }
}
