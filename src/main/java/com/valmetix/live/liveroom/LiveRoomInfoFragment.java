/*
 * Builds the live room's lower panel: a four-tab pager (chat, anchor, contribution list, guards)
 * under a MagicIndicator title bar, plus a follow button and a fan count. initView creates the tab
 * fragments from the LiveRoomBean argument and keeps references to the chat and anchor tabs. The
 * host then forwards messages, red pack and draw box visibility, draw state and login-star status
 * through this fragment to the chat tab. The activity-scoped GuardViewModel adds the guard count
 * to the guard tab's title. updateAttentionState applies a follow state, refreshes the anchor tab
 * and shows the fan count returned by LiveApi.setAttention.
 */
package com.valmetix.live.liveroom;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SpanUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.custom.BordPagerTitleView;
import com.valmetix.common.custom.LinearGradientIndicator;
import com.valmetix.common.util.Analytics;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.network.callback.BaseCallback;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveRoomInfoFragment extends AbsFragment {
    private LiveRoomBean liveBean;
    private ViewPager viewPager;
    private View attentionView;
    private TextView attentionText;
    private TextView fansNumText;
    private LiveRoomListener listener;
    private CommonNavigator navigator;
    private LiveChatFragment chatFragment;
    private AnchorFragment anchorFragment;

    private void followAnchor() {
        if(liveBean == null || TextUtils.isEmpty(liveBean.getUid())){
            return;
        }
        // Only a result of 1 posts a notice to the host listener, built from the current user's
        // nickname and the follow string; other results do nothing here.
        Analytics.checkFollow(liveBean.getUid(), new FileCallback2<Integer>() {
            @Override
            public void onResult(Integer result) {
                if (result == 1) {
                    if (listener != null) {
                        listener.onNotice(UserManager.getInstance().getUserBean().getUserNiceName() + ResourceUtils.getString(R.string.live_follow_anchor));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room_info;
    }

    /**
     * This switches the chat tab's red pack entry. The draw box entry is handled by
     * setDrawBoxVisible.
     */
    public void setRedPackVisible(boolean isApplyCash) {
        if (chatFragment != null) {
            chatFragment.setRedPackVisible(isApplyCash);
        }
    }



    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            liveBean = bundle.getParcelable("liveBean");
        }
        MagicIndicator indicator =   findViewById(R.id.indicator);
        viewPager =   findViewById(R.id.viewPager);
        attentionView = findViewById(R.id.viewAttention);
        attentionText = findViewById(R.id.tvAttentionText);
        fansNumText = findViewById(R.id.tvAttentionNum);
        attentionView.setOnClickListener(v -> followAnchor());
        // A limit of 4 keeps all four pages alive once they are created, so the chat tab's view
        // still exists while another tab is shown and the forwarding methods below can reach it.
        viewPager.setOffscreenPageLimit(4);
        chatFragment = LiveChatFragment.newInstance(liveBean);
        // Requires the liveBean argument from newInstance, since its uid and stream are read
        // directly here.
        anchorFragment = AnchorFragment.newInstance(liveBean.getUid(), liveBean.getUid(), liveBean.getStream());
        // The titles array, index 3 in the guard observer and index 2 in showContributeTab all
        // follow the order of this array.
        Fragment[] fragments = new Fragment[]{
                chatFragment,
                anchorFragment,
                LiveContributeFragment.newInstance(liveBean),
                LiveGuardFragment.newInstance(liveBean, false)
        };
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });
        final String[] titles = new String[]{ "聊天", "主播", "贡献榜", "守护"};
        navigator = new CommonNavigator(requireContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BordPagerTitleView pagerTitleView = new BordPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#1C4866"));
                pagerTitleView.setSelectedColor(Color.parseColor("#0E2433"));
                pagerTitleView.setText(titles[index]);
                pagerTitleView.setTextSize(16);
                // Tapping a title switches the pager, and ViewPagerHelper.bind makes the indicator
                // follow swipes.
                pagerTitleView.setOnClickListener(v -> {
                    if(viewPager != null){
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinearGradientIndicator indicator = new LinearGradientIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(DpUtil.dp2px(2));
                indicator.setGradientColors(0xffffffff,Color.parseColor("#47B1FD"));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
        GuardViewModel viewModel = ViewModelProviders.of(requireActivity()).get(GuardViewModel.class);
        viewModel.getGuardData().observe(this, guardInfo -> {
            // With 12 guards, the guard tab's title becomes the guard label followed by (12) in
            // font size 9, and create() writes the spans into that title view. A count of 0 or
            // null info leaves the title unchanged.
            if(navigator != null && guardInfo != null && guardInfo.getGuardNum() > 0){
                SpanUtils builder = SpanUtils.with((BordPagerTitleView) navigator.getPagerTitleView(3));
                builder.append("守护");
                builder.append(String.format("(%s)", guardInfo.getGuardNum()));
                builder.setFontSize(9, true);
                builder.create();
            }
        });
    }

    /**
     * Returns the chat tab's root view, or null before the chat fragment is created or while it
     * has no view.
     */
    public ViewGroup getChatView(){
        return chatFragment != null ? (ViewGroup)chatFragment.getView() : null;
    }

    public void showContributeTab() {
        // Index 2 is the contribution tab in the fragments array; the jump is skipped while the
        // pager has fewer than two child views.
        if ( viewPager != null && viewPager.getChildCount() >= 2) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof LiveRoomListener){
            listener = (LiveRoomListener) context;
        }
    }


    public void setLoginStarBegin(StarStatus loginStarBean){
        if(chatFragment!=null){
            chatFragment.setLoginStarBegin(loginStarBean);
        }
    }



    /**
     * Stores the room under the liveBean key that initView reads back.
     */
    public static LiveRoomInfoFragment newInstance(LiveRoomBean liveRoomBean){
        LiveRoomInfoFragment fragment = new LiveRoomInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveBean", liveRoomBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDrawState(boolean isApplyAnswerEnough) {
        if(chatFragment == null){
            return;
        }
        chatFragment.setDrawState(isApplyAnswerEnough);

    }

    public void setDrawBoxVisible(boolean isApplyCash){
        if(chatFragment == null){
            return;
        }
        if(isApplyCash){
            chatFragment.setDrawBoxVisible(true);
        }else{
            chatFragment.setDrawBoxVisible(false);
        }
    }


    /**
     * Any non-zero state counts as followed: the button is selected, its text switches to the
     * followed label and the add icon is removed. State 0 restores the plain follow label and the
     * icon.
     */
    public void updateAttentionState(int state) {
        if(liveBean == null || TextUtils.isEmpty(liveBean.getUid())){
            return;
        }
        if(attentionView != null){
            attentionView.setSelected(state != 0);
            attentionText.setText(state != 0 ? "已关注" : "关注");
            attentionText.setCompoundDrawablesRelativeWithIntrinsicBounds(state != 0 ? 0 : R.drawable.ic_attention_add, 0, 0, 0);
        }
        // The anchor tab is refreshed and the attention call is sent even when the attention views
        // are not bound yet.
        if(anchorFragment != null){
            anchorFragment.refresh();
        }
        LiveApi.setAttention(liveBean.getUid(), liveBean.getUid(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // The fan count is read from the fans field of the first info entry, and only when
                // the callback reports code 0 with at least one entry.
                if(code == 0 && info.length > 0){
                    JSONObject object = JSON.parseObject(info[0]);
                    String fansNum = object.getString("fans");
                    fansNumText.setText(fansNum);
                }
            }
        });
    }


    /**
     * Messages that arrive before the chat fragment exists are dropped here.
     */
    public void addMessage(ChatMessage message){
        if(chatFragment != null){
            chatFragment.addMessage(message);
        }
    }
}
