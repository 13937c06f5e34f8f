/*
 * Shows a bottom sheet that pages through the live room's open activity entries, ten per page in a
 * five-column grid, with one radio-button indicator per page. In onViewCreated it registers with
 * EventBus, reads the room and activity list from the arguments, and calls setupActivities.
 * setupActivities builds entry views for the "tease" draw box and the "star" entry, then
 * refreshPages filters open entries and rebuilds every page. Later EventBus pushes can toggle the
 * tease entry (which rebuilds the pages), change the draw box state or update the star countdown,
 * all on the main thread.
 */
package com.valmetix.live.ui.dialog;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import me.jessyan.autosize.utils.AutoSizeUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.adapter.ViewPagerAdapter;
import com.valmetix.live.R;
import com.valmetix.live.adapter.ActivityAdapter;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.event.DrawStateEvent;
import com.valmetix.live.bean.event.TeaseStateEvent;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;
import com.valmetix.live.ui.views.LiveDrawBoxEntryView;
import com.valmetix.live.ui.views.LoginStarEntryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityListDialog extends AbsDialogFragment {

    private ViewPager viewPager;
    private RadioGroup radioGroup;

    private LiveRoomBean liveBean;
    /**
     * Full list from the arguments, closed entries included; refreshPages filters it by isIsopen
     * on each rebuild, and setupActivities attaches entry views to its tease and star items.
     */
    private List<StarActivity> activityList;
    /**
     * One RecyclerView per page, replaced with a new list on every rebuild.
     */
    private List<RecyclerView> recyclerViews;

    private LoginStarEntryView starEntryView;
    private LiveDrawBoxEntryView drawBoxEntryView;
    /**
     * Built from the star entry in setupActivities and replaced by each pushed StarStatus; stays
     * null when the list has no star entry, which showStarDialog checks.
     */
    private StarStatus starInfo;

    /**
     * Clears the group and inflates one indicator per page, with ids offset by 10000, so three
     * pages get ids 10000 to 10002; the first one starts checked. Page sync selects indicators by
     * child position, not by id.
     */
    private void addIndicators(int count) {
        radioGroup.removeAllViews();
        RadioButton radioButton;
        for (int i = 0; i < count; i++) {
            radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.view_hd_indicator, radioGroup, false);
            radioButton.setId(i + 10000);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioGroup.addView(radioButton);
        }
    }

    private void addDrawBoxEntry() {
        drawBoxEntryView = new LiveDrawBoxEntryView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                AutoSizeUtils.dp2px(mContext, 50.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        drawBoxEntryView.setLayoutParams(params);
        // In landscape, this requests portrait and dismisses the list before opening the draw box
        // dialog; in any other orientation the list is not dismissed.
        drawBoxEntryView.setOnClickListener(v -> {
            if (((AbsActivity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ((AbsActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                dismiss();
            }
            showDrawBoxDialog();
        });
    }

    /**
     * 创建星星入口View
     */
    private void addStarEntry() {
        starEntryView = new LoginStarEntryView(mContext);
        ViewGroup.LayoutParams starParams = new ViewGroup.LayoutParams(
                AutoSizeUtils.dp2px(mContext, 50.0F),
                AutoSizeUtils.dp2px(mContext, 45.0F));
        starEntryView.setLayoutParams(starParams);
        // Status 0 shows the reset entry; any other status starts a countdown from starTime.
        if (starInfo.getStarStatus() == 0) {
            //未开始
            starEntryView.reset();
        } else {
            starEntryView.startCountDown(starInfo.getStarTime());
        }
        // Same orientation handling as the draw box entry, then opens the star dialog.
        starEntryView.setOnClickListener(v -> {
            if (((AbsActivity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ((AbsActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                dismiss();
            }
            showStarDialog();
        });
    }

    /**
     * Rebuilds all pages from scratch: it keeps only open entries, prepends the link-mic entry for
     * audience hosts, cuts the result into slices of ten, and gives each slice its own grid and
     * adapter.
     */
    private void refreshPages() {
        List<StarActivity> finalActivities = new ArrayList<>();
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).isIsopen()) {
                finalActivities.add(activityList.get(i));
            }
        }
        // The link-mic entry counts toward paging: ten open entries plus this one make eleven
        // items, which gives two pages.
        if (mContext instanceof LiveAudienceActivity1) {
            addCloseEntry(finalActivities);
        }
        int activityNum = finalActivities.size();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        recyclerViews = new ArrayList<>();
        // Rounds up, so 23 items give 3 pages; 0 items give 0 pages, which leaves an empty pager
        // and no indicators.
        int pageNo = (int) Math.ceil((double) activityNum / 10);//页数
        int pageItemStart = 0;
        int pageItemEnd;
        for (int i = 0; i < pageNo; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            // Five columns, so a full page of ten items shows as two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            // Clamps the last slice: with 23 items the third page starts at 20 and ends at 23
            // rather than 30.
            if ((pageItemStart + 10) > activityNum) {
                pageItemEnd = activityNum;
            } else {
                pageItemEnd = pageItemStart + 10;
            }
            List<StarActivity> starActivities = new ArrayList<>();
            for (int j = pageItemStart; j < pageItemEnd; j++) {
                starActivities.add(finalActivities.get(j));
            }
            ActivityAdapter adapter = new ActivityAdapter(mContext, starActivities, inflater);
            recyclerView.setAdapter(adapter);
            pageItemStart = pageItemEnd;
            recyclerViews.add(recyclerView);
        }
        // A limit equal to the page count keeps every page's RecyclerView alive while swiping.
        viewPager.setOffscreenPageLimit(pageNo);
        viewPager.setAdapter(new ViewPagerAdapter(recyclerViews));
        addIndicators(pageNo);
    }

    /**
     * 设置红包盒子
     * true:开启
     * false:关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void drawBoxAnchorOpenState(DrawStateEvent event) {
        setDrawBoxState(event.isOpen());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_activity_layout;
    }

    /**
     * 接收红包盒子入口推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowDrawBox(TeaseStateEvent event) {
        // A push that arrives before the arguments are read is ignored.
        if (activityList == null) {
            return;
        }
        for (int i = 0; i < activityList.size(); i++) {
            if ("tease".equals(activityList.get(i).getAct_name())) {
                activityList.get(i).setIsopen(event.isShow());
            }
        }
        // Rebuilds every page so the tease entry appears or disappears with its new open flag.
        refreshPages();
    }

    /**
     * 显示红包盒子Dialog
     */
    public void showDrawBoxDialog() {
        UserManager userManager = UserManager.getInstance();
        // Without a login the list is dismissed and no dialog opens; the same check guards
        // showStarDialog.
        if (userManager.needLogin()) {
            dismiss();
            return;
        }
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        LiveUserDrawBoxDialog.newInstance(((AppCompatActivity) mContext).
                        getSupportFragmentManager(),
                liveBean.getStartTime(),
                liveBean.getUid());
        // Once the draw box dialog is opened, the entry view is set to its closed state.
        setDrawBoxState(false);
    }

    /**
     * 显示明星Dialog
     */
    public void showStarDialog() {
        UserManager userManager = UserManager.getInstance();
        if (userManager.needLogin()) {
            dismiss();
            return;
        }
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        if (starInfo != null) {
            LoginStarDialog.newInstance(((AppCompatActivity) mContext).
                            getSupportFragmentManager(),
                    liveBean.getUid(),
                    liveBean.getStream(),
                    starInfo);
        }
    }

    /**
     * Creates the special entry views, then builds the pages; the views must exist before
     * refreshPages hands the items to the adapters.
     */
    public void setupActivities() {
        for (int i = 0; i < activityList.size(); i++) {
            if ("tease".equals(activityList.get(i).getAct_name())) {
                //红包盒子
                addDrawBoxEntry();
                activityList.get(i).setActivityView(drawBoxEntryView);
            } else if ("star".equals(activityList.get(i).getAct_name())) {
                //创建
                starInfo = new StarStatus();
                starInfo.setLiveId(activityList.get(i).getStar_liveid());
                starInfo.setStar(activityList.get(i).isIsopen());//是否显示明星
                starInfo.setStarStatus(activityList.get(i).getStarstatus());
                starInfo.setStarTime(activityList.get(i).getStarseconds());
                // addStarEntry reads starInfo, so it runs only after the fields above have been
                // copied from this entry.
                addStarEntry();
                activityList.get(i).setActivityView(starEntryView);
            }
        }
        refreshPages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated so no event reaches a destroyed dialog.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the arguments are read; the subscribers guard against activityList or
        // the entry views still being null.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveBean = bundle.getParcelable("LiveBean");
            activityList = (List<StarActivity>) bundle.getSerializable("ActivityList");
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checks the indicator at the same position as the selected page.
                if (radioGroup == null) return;
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
                if (radioButton != null) {
                    radioButton.setChecked(true);
                }
            }
        });
        // Runs last because refreshPages needs viewPager and radioGroup and the arguments already
        // loaded.
        setupActivities();
    }

    /**
     * 明星推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLoginStarBegin(StarStatus starInfo) {
        // Stored even when there is no entry view yet, so showStarDialog can use the latest
        // status.
        this.starInfo = starInfo;
        if (starEntryView == null) {
            return;
        }
        if (starInfo.getStarStatus() == 0) {
            //未开始
            starEntryView.reset();
        } else {
            //开始
            starEntryView.startCountDown(this.starInfo.getStarTime());
        }
    }

    public static ActivityListDialog newInstance(FragmentManager fragmentManager,
                                                 LiveRoomBean liveRoomBean,
                                                 List<StarActivity> starActivities) {
        ActivityListDialog dialog = new ActivityListDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("LiveBean", liveRoomBean);
        // The cast needs a Serializable list such as ArrayList; any other list type throws
        // ClassCastException here. The dialog is shown right away.
        bundle.putSerializable("ActivityList", (Serializable) starActivities);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, ActivityListDialog.class.getSimpleName());
        return dialog;
    }

    /**
     * 设置红包盒子
     * true:开启
     * false:关闭
     */
    public void setDrawBoxState(boolean isOpen) {
        // Null when the activity list has no tease entry, in which case the state change is
        // dropped.
        if (drawBoxEntryView == null) {
            return;
        }
        drawBoxEntryView.setDrawState(isOpen);
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop400);
        // Full-width bottom sheet with a fixed height of 250dp.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//全屏
        params.height = DpUtil.dp2px(250.0F);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * 在列表首位添加连麦入口
     */
    private void addCloseEntry(List<StarActivity> finalActivities) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(mContext, 50.0F), AutoSizeUtils.dp2px(mContext, 45.0F));
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.icon_link_mic);
        imageView.setLayoutParams(params);
        StarActivity starActivity = new StarActivity();
        starActivity.setActivityView(imageView);
        starActivity.setAct_name("linkMic");
        // Inserted at index 0 so the link-mic entry is always the first cell of the first page.
        finalActivities.add(0, starActivity);
        imageView.setOnClickListener(v -> {
            // Hands the click to the audience host and then closes the list.
            if (mContext instanceof LiveAudienceActivity1) {
                ((LiveAudienceActivity1) mContext).onLinkMicClick();
                dismiss();
            }
        });
    }
}
