/*
 * Routes live-room state from the activity to a portrait control holder and a landscape control
 * holder, and owns the quality picker. It reads the current quality from the activity's pull
 * quality. reloadViews and releaseControls decide which holder is attached. Here setViewerCount
 * only stores the count on roomInfo; the portrait title is set separately through setVerticalNums.
 * onQualityChanged needs currentQuality, which is set by setQualityOptions or
 * syncQualityFromActivity.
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
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.event.LiveQualityToggleEvent;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.activity.XQLiveActivity1;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LiveControlDispatcher implements QualityChangeListener {

    private XQLiveActivity1 activity;
    private ViewGroup container;
    private XQControlVerticalViewHolder1 verticalHolder;
    private XQControlHorizonViewHolder1 horizonHolder;

    private LiveRoomBean roomInfo;
    //清晰度相关
    private ArrayList<String> qualityList;
    private String currentQuality;
    private LiveQualitySelectViewHolder qualityHolder;

    public LiveControlDispatcher(XQLiveActivity1 activity, ViewGroup container, LiveRoomBean bean, GuardInfo2 liveInfo) {
        this.activity = activity;
        this.container = container;
        this.roomInfo = bean;
        verticalHolder = new XQControlVerticalViewHolder1(activity, container, roomInfo);
        horizonHolder = new XQControlHorizonViewHolder1(activity, container, roomInfo, liveInfo);
    }

    /**
     * Leaves only the landscape holder attached, after detaching both.
     */
    public void reloadViews() {
        verticalHolder.removeFromParent();
        horizonHolder.removeFromParent();
        horizonHolder.attachToParent();
    }


    public void setPaused(boolean isPaused) {
        verticalHolder.setDanmuSelected(isPaused);
        horizonHolder.setDanmuSelected(isPaused);
    }

    /**
     * Leaves only the portrait holder attached.
     */
    public void releaseControls() {
        horizonHolder.removeFromParent();
        verticalHolder.removeFromParent();
        verticalHolder.attachToParent();
    }

    /**
     * The flag goes to the landscape holder as its controls-locked state.
     */
    public void setMuted(boolean isMute) {
        horizonHolder.setControlsLocked(isMute);
    }

    public void setGiftList(List<StarActivity> list) {
        // A null list is ignored rather than passed on to setActivityList.
        if (horizonHolder != null && list != null) {
            horizonHolder.setActivityList(list);
        }
    }

    /**
     * newState is passed unchanged as the landscape holder's attention visibility.
     */
    public void setPlayIndex(int newState) {
        horizonHolder.setAttentionVisible(newState);
    }

    /**
     * Only roomInfo changes here, so polled counts from startVirCountTimer are stored without
     * redrawing either holder.
     */
    public void setViewerCount(String numString) {
        roomInfo.setNums(numString);
    }

    public void setLiveInfo(GuardInfo2 liveInfo) {
        horizonHolder.setLiveAnchor(liveInfo);
    }

    /**
     * 清晰度改变,需要通知 选择视图 更新
     */
    @Override
    public void onQualityIndexChanged(int index) {
        // There is no picker until setQualityOptions has created one from at least two options.
        if (qualityHolder == null) {
            return;
        }
        // Users who still need to log in get no picker.
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        //显示选择框
        qualityHolder.attachToParent();
        //显示匹配
        qualityHolder.setCurrentQuality(currentQuality);
    }

    public void setBannerVisible(boolean isHapplay) {
        horizonHolder.setHdPlaying(isHapplay);
    }

    public void startVirCountTimer(long period) {
        // First poll fires at once, then every max(period, 5000) ms. The chain is disposed with
        // the activity, and an error ends it after a toast.
        Observable
                .interval(0, Math.max(period, 5000), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(aLong -> LiveApi.getVirNums(roomInfo.getUid(), roomInfo.getStream()))
                .as(AutoDisposeUtils.autoDisposeLifecycle(activity))
                .subscribe(responseInfo -> {
                    // The first element of the response is parsed as JSON and its "vir_nums" field
                    // is stored.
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
        // Returns early on the current quality, so labels are not refreshed and no event is posted
        // again.
        if (currentQuality.equals(quality)) {
            return;
        }
        currentQuality = quality;
        verticalHolder.showQuality(currentQuality);
        horizonHolder.showQuality(currentQuality);
        // Other components pick up this event to act on the new quality.
        EventBus.getDefault().post(new LiveQualityToggleEvent(currentQuality));
    }

    public void setAnchorInfo(StarStatus info) {
        horizonHolder.setHdInfo(info);
    }

    /**
     * Re-reads the activity's pull quality and refreshes both labels without creating the picker.
     */
    public void syncQualityFromActivity() {
        currentQuality = activity.getPullQuality();
        if (verticalHolder != null) {
            verticalHolder.showQuality(currentQuality);
        }
        if (horizonHolder != null) {
            horizonHolder.showQuality(currentQuality);
        }
    }

    public void setLinkEnabled(boolean isLink) {
        horizonHolder.setHdVisible(isLink);
    }

    /**
     * isLiving and reason both go to the landscape holder's input state.
     */
    public void setLinkStatus(boolean isLiving, String reason) {
        if (horizonHolder != null) {
            horizonHolder.setInputEnabled(isLiving, reason);
        }
    }

    /**
     * Reaches the landscape holder through setActivities, while setGiftList uses setActivityList.
     */
    public void setUserList(List<StarActivity> list) {
        if (horizonHolder != null && list != null) {
            horizonHolder.setActivities(list);
        }
    }

    /**
     * Needs at least two options. The keys become the picker list, and the current quality is
     * taken from the activity.
     */
    public void setQualityOptions(HashMap<String, String> map) {
        if (map != null && map.size() >= 2) {
            Set<String> keySet = map.keySet();
            qualityList = new ArrayList<>(keySet);
            currentQuality = activity.getPullQuality();
            qualityHolder = new LiveQualitySelectViewHolder(activity, container);
            qualityHolder.setQualityList(qualityList);
            qualityHolder.setQualityChangeListener(this);
            // Only the portrait holder is registered as a quality caller here; the landscape
            // holder just receives the label.
            verticalHolder.setQualityCallback(this);
            if (verticalHolder != null) {
                verticalHolder.showQuality(currentQuality);
            }
            if (horizonHolder != null) {
                horizonHolder.showQuality(currentQuality);
            }
        }
    }

    /**
     * The string is shown as the portrait holder's title.
     */
    public void setVerticalNums(String string) {
        if (verticalHolder != null) {
            verticalHolder.setTitle(string);
        }
    }
}
