package com.valmetix.live.ui.views;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.event.LiveQualityToggleEvent;
import com.valmetix.live.ui.activity.LiveActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The portrait room's viewer controls over the room overlay: the bottom bar (chat input,
 * messages, gifts, activities, more), the room's guards and red packs (the list, and sending one),
 * and the quality picker of the room's qualities.
 */
public class LiveAudienceViewHolder extends AbsViewHolder<Context> {

    private LiveRoomBean room;
    private LiveQualitySelectViewHolder qualityHolder;
    private LivePcBottomViewHolder bottomHolder;

    public LiveAudienceViewHolder(Context context, ViewGroup parentView, LiveRoomBean room) {
        super(context, parentView, room);
    }

    @Override
    protected void setArguments(Object... args) {
        room = (LiveRoomBean) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_audience;
    }

    @Override
    protected void initView() {
        bottomHolder = new LivePcBottomViewHolder(context, (ViewGroup) findViewById(R.id.bottom_container), room, room.getStream(), null);
        bottomHolder.attachToParent();
        LiveActivity liveRoom = (LiveActivity) context;
        findViewById(R.id.btn_guard).setOnClickListener(v -> liveRoom.showGuardList());
        findViewById(R.id.btn_red_pack).setOnClickListener(v -> liveRoom.showRedPackList());
        findViewById(R.id.ivSendRedPack).setOnClickListener(v -> liveRoom.showSendRedPack());
    }

    /** The room's activities, which the bottom bar's activities sheet shows. */
    public void setActivities(List<StarActivity> activities) {
        bottomHolder.setActivities(activities);
    }

    /** A star activity the room was told of: the activities sheet opened from now on shows it running. */
    public void onStarBegun(StarStatus star) {
        bottomHolder.onStarBegun(star);
    }

    /** Two or more qualities make the picker; a pick switches the stream (LiveQualityToggleEvent). */
    public void setQualityList(HashMap<String, String> qualities) {
        if (qualities == null || qualities.size() < 2) {
            return;
        }
        qualityHolder = new LiveQualitySelectViewHolder((Activity) context, (ViewGroup) rootView);
        qualityHolder.setQualityList(new ArrayList<>(qualities.keySet()));
        qualityHolder.setQualityChangeListener(new QualityChangeListener() {
            @Override
            public void onQualityIndexChanged(int index) {
            }

            @Override
            public void onQualityChanged(String quality) {
                EventBus.getDefault().post(new LiveQualityToggleEvent(quality));
            }
        });
    }

    /** Shows the picker with the current quality checked; nothing with a single quality. */
    public void showQualitySelect(String current) {
        if (qualityHolder != null) {
            qualityHolder.attachToParent();
            qualityHolder.setCurrentQuality(current);
        }
    }
}
