/*
 * Routes live-room state from the activity to a portrait control holder and a landscape control
 * holder, and owns the quality picker. reloadViews and releaseControls decide which of the two
 * holders is attached to the container, and most setters forward only to the landscape holder.
 * currentQuality is assigned only in setQualityOptions, so onQualityChanged relies on that call
 * having run with at least two options. startVirCountTimer polls the viewer count on IO threads
 * and feeds each result into setViewerCount.
 */
package com.valmetix.live.ui.views;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.event.LiveQualityToggleEvent;
import com.valmetix.live.chat.NumberParser;
import com.valmetix.live.http.LiveApi;
import com.valmetix.live.ui.activity.XQLiveActivity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ActivityControlDispatcher implements QualityChangeListener {

    private XQLiveActivity activity;
    private ViewGroup container;
    private XQControlVerticalViewHolder verticalHolder;
    private XQControlHorizonViewHolder horizonHolder;

    //直播间信息
    private LiveRoomBean roomInfo;
    //清晰度相关
    private ArrayList<String> qualityList;
    private String currentQuality;
    private LiveQualitySelectViewHolder qualityHolder;

    public ActivityControlDispatcher(XQLiveActivity activity, ViewGroup container, LiveRoomBean bean, GuardInfo2 liveInfo) {
        this.activity = activity;
        this.container = container;
        this.roomInfo = bean;
        verticalHolder = new XQControlVerticalViewHolder(activity, container, roomInfo);
        horizonHolder = new XQControlHorizonViewHolder(activity, container, roomInfo, liveInfo);
    }

    /**
     * Detaches both holders and then re-attaches only the landscape one, leaving a single control
     * layer in the container.
     */
    public void reloadViews() {
        verticalHolder.removeFromParent();
        horizonHolder.removeFromParent();
        horizonHolder.attachToParent();
    }


    /**
     * Mirror of reloadViews: after this call only the portrait holder is attached.
     */
    public void releaseControls() {
        horizonHolder.removeFromParent();
        verticalHolder.removeFromParent();
        verticalHolder.attachToParent();
    }

    /**
     * Passes newState unchanged to the landscape holder's follow state; the portrait holder is not
     * told.
     */
    public void setPlayIndex(int newState) {
        horizonHolder.setFollowState(newState);
    }

    /**
     * Only the landscape holder is updated, through its red-pack visibility.
     */
    public void setMuted(boolean isMute) {
        horizonHolder.setRedPackVisible(isMute);
    }


    /**
     * The flag goes straight to the landscape holder's draw-box state.
     */
    public void setBannerVisible(boolean isHapplay) {
        horizonHolder.setDrawBoxState(isHapplay);
    }

    public void setLiveInfo(GuardInfo2 liveInfo) {
        horizonHolder.setGuardInfo(liveInfo);
    }

    /**
     * Both holders receive the same flag so their danmu buttons stay in step.
     */
    public void setPaused(boolean isPaused) {
        verticalHolder.setDanmuSelected(isPaused);
        horizonHolder.setDanmuSelected(isPaused);
    }

    /**
     * The value is stored on roomInfo first, so a later addViewerCount adds to it, and then both
     * holders display it.
     */
    public void setViewerCount(String numString) {
        roomInfo.setNums(numString);
        verticalHolder.setViewerCount(numString);
        horizonHolder.setAudienceCount(numString);
    }


    /**
     * 清晰度改变,需要通知 选择视图 更新
     */
    @Override
    public void onQualityIndexChanged(int index) {
        // qualityHolder exists only after setQualityOptions saw two or more options; before that,
        // a request to open the picker does nothing.
        if (qualityHolder == null) {
            return;
        }
        // Users who still need to log in never see the picker.
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        //显示选择框
        qualityHolder.attachToParent();
        //显示匹配
        qualityHolder.setCurrentQuality(currentQuality);
    }

    /**
     * 增加观众人数
     */
    public void addViewerCount(int startIndex) {
        // Adds startIndex to the stored count parsed with NumberParser.parseIntOrZero; for
        // example, a stored "120" with startIndex 5 becomes "125".
        roomInfo.setNums(startIndex + NumberParser.parseIntOrZero(roomInfo.getNums()) + "");
        setViewerCount(roomInfo.getNums());
    }

    public void startVirCountTimer(long period) {
        // Polls right away and then every max(period, 5000) ms, so a period of 2000 still polls
        // every 5000 ms. Each tick becomes a getVirNums request, and the chain is disposed with
        // the activity's lifecycle. An error shows a toast and ends the stream.
        Observable
                .interval(0, Math.max(period, 5000), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(aLong -> LiveApi.getVirNums(roomInfo.getUid(), roomInfo.getStream()))
                .as(AutoDisposeUtils.autoDisposeLifecycle(activity))
                .subscribe(responseInfo -> {
                    // The first element of the response is parsed as JSON, and its "vir_nums"
                    // string becomes the new count.
                    JSONObject json = JSON.parseObject(responseInfo[0]);
                    setViewerCount(json.getString("vir_nums"));
                }, throwable -> {
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    /**
     * 更新按钮上的清晰度文字
     */
    @Override
    public void onQualityChanged(final String quality) {
        // Re-selecting the current quality returns early, so no labels change and no event is
        // posted.
        if (currentQuality.equals(quality)) {
            return;
        }
        currentQuality = quality;
        verticalHolder.showQuality(currentQuality);
        horizonHolder.setQuality(currentQuality);
        // The toggle event carries the new quality to whatever switches the stream.
        EventBus.getDefault().post(new LiveQualityToggleEvent(currentQuality));
    }

    public void setAnchorInfo(StarStatus info) {
        horizonHolder.setLoginStarStatus(info);
    }

    public void setLinkEnabled(boolean isLink) {
        horizonHolder.setDrawBoxVisible(isLink);
    }

    /**
     * Fewer than two options leaves the picker and the callbacks unset. Options are the map's
     * keys, in HashMap iteration order.
     */
    public void setQualityOptions(HashMap<String, String> map) {
        if (map != null && map.size() >= 2) {
            Set<String> keySet = map.keySet();
            qualityList = new ArrayList<>(keySet);
            currentQuality = activity.getQuality();
            qualityHolder = new LiveQualitySelectViewHolder(activity, container);
            qualityHolder.setQualityList(qualityList);
            // Registers this dispatcher with the picker and with both holders, so their quality
            // actions come back to onQualityIndexChanged and onQualityChanged.
            qualityHolder.setQualityChangeListener(this);
            verticalHolder.setQualityCallback(this);
            horizonHolder.setPanelCallback(this);
            //同步文案
            verticalHolder.showQuality(currentQuality);
            horizonHolder.setQuality(currentQuality);
        }
    }

}
