/*
 * Lays out the live room's activity entry icons in a ViewPager, three per page, with a radio
 * button indicator when there is more than one page. setActivities creates an entry view for each
 * "tease" or "star" activity and then layoutActivityPages places the open ones. updateTease flips
 * the tease flag and lays the pages out again, while updateStar only changes the star entry's
 * countdown. Both entries turn a landscape screen to portrait on click and open their dialog
 * unless the user is a guest. updateStar, updateTease and postDrawState post an event on the
 * default EventBus whether or not the views exist.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import me.jessyan.autosize.utils.AutoSizeUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.UserManager;
import com.valmetix.common.adapter.ViewPagerAdapter;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.event.DrawStateEvent;
import com.valmetix.live.bean.event.TeaseStateEvent;
import com.valmetix.live.ui.dialog.LiveUserDrawBoxDialog;
import com.valmetix.live.ui.dialog.LoginStarDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间活动入口分页
 */

public class LiveHDViewPageHolder extends AbsViewHolder {

    private ViewPager mViewPager;
    /**
     * Page containers rebuilt on every layoutActivityPages call; the entry views inside them are
     * reused.
     */
    private List<LinearLayout> mPageLayouts;
    private RadioGroup mRadioGroup;
    private LoginStarEntryView starEntryView;
    private LiveDrawBoxEntryView drawBoxEntryView;
    /**
     * List passed to setActivities, kept by reference; updateTease changes its isopen flags in
     * place.
     */
    private List<StarActivity> activities;
    /**
     * Star state handed to the star dialog; built from the star activity in setActivities and
     * replaced by updateStar.
     */
    private StarStatus starInfo;
    private LiveRoomBean liveBean;

    public LiveHDViewPageHolder(Context context, ViewGroup parentView, LiveRoomBean bean) {
        super(context, parentView);
        this.liveBean = bean;

    }

    private void buildIndicators(int count) {
        // With one page or none, no indicator is built and the group is left as it is.
        if (count <= 1) {
            return;
        }
        mRadioGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext)
                    .inflate(R.layout.view_hd_indicator, mRadioGroup, false);
            // Gives each button a distinct id so the RadioGroup keeps only one checked; the first
            // page starts checked.
            radioButton.setId(10000 + i);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            mRadioGroup.addView(radioButton);
        }
    }

    /**
     * 把已开启的活动入口按每页3个添加到ViewPager
     */
    private void layoutActivityPages() {
        // Only open activities take a slot, so a closed tease activity disappears from the pager.
        List<StarActivity> activitiesTemp=new ArrayList<>();
        for (int i=0;i<activities.size();i++){
            if(activities.get(i).isIsopen()){
                activitiesTemp.add(activities.get(i));
            }
        }
        int childCount = activitiesTemp.size();
        mPageLayouts = new ArrayList<>();
        // Example: 5 open entries give ceil(5/3) = 2 pages; the first holds entries 0 to 2, and
        // for the second index is 3 and 3 + 3 exceeds 5, so position is cut to 5 and it holds
        // entries 3 and 4.
        int pagerCount = (int) Math.ceil(childCount / 3.0f);
        for (int i = 0, index = 0; i < pagerCount; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(150));
            params.gravity= Gravity.CENTER;
            linearLayout.setLayoutParams(params);
            linearLayout.setPadding(10,0,0,0);
            int position = 3;
            if (index + position > childCount) {
                position = childCount;
            } else {
                position += index;
            }

            for (int j = index; j < position; j++) {
                View view;
                if("tease".equals(activitiesTemp.get(j).getAct_name())){
                    view=drawBoxEntryView;
                }else if("star".equals(activitiesTemp.get(j).getAct_name())){
                    view=starEntryView;
                }else {
                    // An activity with any other name still takes a slot, as an empty View.
                    view=new View(mContext);
                }

                // The tease and star views are reused across rebuilds and a View can have only one
                // parent, so each is detached from its previous page before being added; addView
                // would throw otherwise.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(view);
                }
                linearLayout.addView(view);
            }
            index = position;
            mPageLayouts.add(linearLayout);
        }
        //把子View全部添加到ViewPager
        mViewPager.setOffscreenPageLimit(pagerCount);
        mViewPager.setAdapter(new ViewPagerAdapter(mPageLayouts));
        // Needs initView to have run first, since mViewPager and mRadioGroup are set there.
        buildIndicators(pagerCount);
    }
    private void createDrawBoxEntry() {
        drawBoxEntryView =new LiveDrawBoxEntryView(mContext);
        // Width is 45 dp through AutoSizeUtils; the top margin of 20 is in raw pixels.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(AutoSizeUtils.dp2px(mContext, 45), ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(0,20,0,0);
        drawBoxEntryView.setLayoutParams(params);
        drawBoxEntryView.setOnClickListener(v -> {
            // Casts mContext to AbsActivity, so the holder must be created with such an activity
            // as context; a landscape screen is turned to portrait before the dialog opens.
            if (((AbsActivity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                ((AbsActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            onDrawBoxClick();
        });
    }
    /**
     * Posts the draw state to subscribers even before the entry exists, then mirrors it on the
     * entry view.
     */
    public void postDrawState(boolean state){
        EventBus.getDefault().post(new DrawStateEvent(state));
        if(drawBoxEntryView==null){
            return;
        }
        drawBoxEntryView.setDrawState(state);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.view_live_active_container;
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mRadioGroup != null) {
                    RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(position);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                    }
                }
            }
        });
    }
    public void onDrawBoxClick() {
        if (UserManager.getInstance().isGuest()) {
            return;
        }
        // ClickGuard throttles repeated taps; a blocked tap neither opens the dialog nor clears
        // the draw state.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        LiveUserDrawBoxDialog.newInstance(((AppCompatActivity) mContext).getSupportFragmentManager(),liveBean.getStartTime(),liveBean.getUid());
        // Opening the draw box dialog sets the state false both on the event bus and on the entry.
        postDrawState(false);
    }
    public void onStarClick() {
        if (UserManager.getInstance().isGuest()) {
            return;
        }
        // Without star data from setActivities or updateStar, a tap does nothing.
        if (starInfo != null) {
            LoginStarDialog.newInstance(((AppCompatActivity) mContext).getSupportFragmentManager(),liveBean.getUid(),liveBean.getStream(), starInfo);
        }
    }
    /**
     * 更新明星活动入口状态
     */
    public void updateStar(StarStatus starInfo) {
        EventBus.getDefault().post(starInfo);
        // The new state is stored only once both the star entry and activities exist; before that
        // only the event is posted.
        if (starEntryView == null) return;
        if (activities == null) return;
        this.starInfo = starInfo;
        //根据信息修改界面
        if (starInfo.getStarStatus() == 0) {
            // Status 0 resets the entry; any other value starts a countdown from the star time.
            starEntryView.reset();
        } else {
            starEntryView.startCountDown(starInfo.getStarTime());
        }
    }

    private void createStarEntry(StarStatus starInfo) {
        starEntryView = new LoginStarEntryView(mContext);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(AutoSizeUtils.dp2px(mContext, 45), AutoSizeUtils.dp2px(mContext, 45));
        params.setMargins(0,20,0,0);
        starEntryView.setLayoutParams(params);
        // Same status rule as updateStar, applied once when the entry is built.
        if (starInfo.getStarStatus() == 0) {
            starEntryView.reset();
        } else {
            starEntryView.startCountDown(starInfo.getStarTime());
        }

        starEntryView.setOnClickListener(v -> {
            if (((AbsActivity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                ((AbsActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
                        onStarClick();

        });
    }
    /**
     * 更新抽奖活动开关并重新排列页面
     */
    public void updateTease(boolean isOpen) {
        EventBus.getDefault().post(new TeaseStateEvent(isOpen));
        if (activities == null) return;
        // Every activity named "tease" gets the new flag, then the pages are rebuilt so the draw
        // box entry appears or disappears.
        for (int i = 0; i < activities.size(); i++) {
            if("tease".equals(activities.get(i).getAct_name())) {
                activities.get(i).setIsopen(isOpen);
            }
        }
        layoutActivityPages();
    }
    /**
     * Expects a non-null list and initView to have run. Each "tease" activity creates a new draw
     * box entry, so with two of them the later one is the one laid out; a "star" activity gets its
     * StarStatus from the activity's own fields.
     */
    public void setActivities(List<StarActivity> activities) {
        this.activities = activities;
        for (int i = 0; i < activities.size(); i++) {
            //判断活动类型
            if("tease".equals(activities.get(i).getAct_name())) {
                createDrawBoxEntry();
                activities.get(i).setActivityView(drawBoxEntryView);
            }else if("star".equals(activities.get(i).getAct_name())){
                starInfo = new StarStatus();
                starInfo.setLiveId(activities.get(i).getStar_liveid());
                starInfo.setStar(activities.get(i).isIsopen());
                starInfo.setStarStatus(activities.get(i).getStarstatus());
                starInfo.setStarTime(activities.get(i).getStarseconds());
                createStarEntry(starInfo);
                activities.get(i).setActivityView(starEntryView);
            }
        }
        layoutActivityPages();
    }
}
