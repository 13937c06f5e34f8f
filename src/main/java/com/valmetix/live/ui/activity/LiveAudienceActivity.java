/*
 * Runs the viewer side of a live room. It reads the room bean from the launching intent, starts
 * playback at a chosen quality and asks the server to enter the room. The enterRoom reply fills
 * the permission fields, creates and connects the ChatClient, and feeds guard, star, PK and
 * activity data into the view holders and controllers. A two-page ViewPager holds a blank page and
 * the room overlay frame, and opens on the overlay. EventBus events drive quality switches,
 * link-mic mode and room jumps, while onWait and onDestroy disconnect the chat client and release
 * the player.
 */
package com.valmetix.live.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.Analytics;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.custom.MyViewPager;
import com.valmetix.common.http.CommonApi;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.event.JPushLiveRoomJumpEvent;
import com.valmetix.live.bean.event.StreamSwitchSuccessEvent;
import com.valmetix.live.bean.event.UserSendDrawBoxEvent;
import com.valmetix.live.bean.event.LinkMicState;
import com.valmetix.live.bean.event.LiveQualityToggleEvent;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.share.LiveAuxController;
import com.valmetix.live.share.PkController;
import com.valmetix.live.share.RoomMessageController;
import com.valmetix.live.socket.ChatClient;
import com.valmetix.live.socket.LiveCallback;
import com.valmetix.live.socket.LiveMessageSender;
import com.valmetix.live.chat.RandomUtil;
import com.valmetix.live.ui.dialog.LiveGiftDialog2;
import com.valmetix.live.ui.dialog.LiveUserDrawBoxDialog;
import com.valmetix.live.ui.dialog.LoginStarDialog;
import com.valmetix.live.ui.views.LiveAudienceViewHolder;
import com.valmetix.live.ui.views.LiveEndViewHolder;
import com.valmetix.live.ui.views.LiveRoomViewHolder1;
import com.valmetix.live.ui.views.VideoPlayerGroup;
import com.valmetix.network.callback.BaseCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAudienceActivity extends LiveActivity {

    private MyViewPager viewPager;
    protected LiveAudienceViewHolder audienceViewHolder;
    /**
     * Set on the first click by a logged-in user in onRootViewClick, so the light message goes out
     * at most once per activity instance.
     */
    private boolean hasReportedEnter;
    /**
     * Completion text stored by showQualityToast and shown by streamSwitchSuccess. It stays empty
     * until the first quality switch, so earlier switch-success events show nothing.
     */
    private String qualityToastTip;
    private StarStatus starInfo;
    /**
     * setupQuality overwrites this with pull_hd or pull_sd. It keeps pull_ld only when the quality
     * list has two or more entries, the user is logged in, and the list has neither of those keys.
     */
    private String currentQuality = "pull_ld";
    private VideoPlayerGroup videoPlayerGroup;
    /** From the intent and enterRoom; LiveActivity has no fields for them. */
    private int liveTypeVal;
    private String stream;
    /**
     * Filled only by the enterRoom reply in loadRoomInfo, where each value is also copied into an
     * inherited field.
     */
    private int isInnerTester, isSuper, userType, speakLimit, barrageLimit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_audience;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Intent intent = getIntent();
        liveType = intent.getIntExtra("liveType", 0);
        liveTypeVal = intent.getIntExtra("liveTypeVal", 0);
        liveRoomBean = intent.getParcelableExtra("liveBean");
        videoPlayerGroup = findViewById(R.id.videoPlayer);
        // Registers the player with the activity lifecycle so it receives the lifecycle callbacks.
        getLifecycle().addObserver(videoPlayerGroup);
        viewPager = findViewById(R.id.viewPager);
        // This one frame holds both view holders and is reused as the pager's second page.
        final FrameLayout frame = new FrameLayout(this);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        roomViewHolder = new LiveRoomViewHolder1(this, frame, liveRoomBean);
        roomViewHolder.attachToParent();
        audienceViewHolder = new LiveAudienceViewHolder(this, frame, liveRoomBean);
        audienceViewHolder.attachToParent();
        //第一页为空白页，第二页为直播间界面
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Page 0 is a fresh empty view; every other position returns the shared overlay
                // frame.
                if (position == 0) {
                    View view = new View(container.getContext());
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(view);
                    return view;
                } else {
                    container.addView(frame);
                    return frame;
                }
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Opens on the overlay page; swiping back to page 0 shows the empty view instead of the
        // room overlay.
        viewPager.setCurrentItem(1);
        // The controllers must exist before applyRoomBean, which calls setLiveUid on pkController
        // and liveManager.
        liveManager = new RoomMessageController(mContext, videoPlayerGroup, false, audienceViewHolder.getRootView());
        audienceManager = new LiveAuxController(mContext, videoPlayerGroup, false, null);
        pkController = new PkController(mContext, videoPlayerGroup, false, null);
        // applyRoomBean sets liveUid and stream, which loadRoomInfo sends with enterRoom, so it
        // must run first.
        applyRoomBean(liveRoomBean);
        loadRoomInfo();
        //每隔5秒上报打点
        Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(aLong -> Analytics.reportEventWithParams("PlayTime", null, 5),
                        e -> ToastUtil.showToast(e.getMessage()));
    }

    //当前清晰度
    public String getCurrentQuality() {
        return currentQuality;
    }

    public void onRootViewClick() {
        if (!hasReportedEnter && UserManager.getInstance().isLogin()) {
            hasReportedEnter = true;
            // Before the enterRoom reply guardInfo can be null, so the message then carries guard
            // type 0 and an empty icon.
            int guardType = guardInfo != null ? guardInfo.getMyGuardType() : 0;
            String guardNobleIcon = guardInfo != null ? guardInfo.getThumb() : "";
            LiveMessageSender.sendLightMsg(chatClient,
                    RandomUtil.randomBelow(6) + 1, guardType, guardNobleIcon);
        }

        // Runs on every click, whether or not the user is logged in.
        if (roomViewHolder != null) {
            roomViewHolder.stopGiftQueue();
        }

    }

    public void showDrawBoxDialog() {
        if (UserManager.getInstance().checkNotLogin()) {
            return;
        }
        // The start time comes from the bean, which loadRoomInfo overwrites with the server's
        // showid.
        LiveUserDrawBoxDialog.newInstance(getSupportFragmentManager(), liveRoomBean.getStartTime(), liveUid);
    }

    public void showStarInfoDialog() {
        // Both values come from applyRoomBean; the dialog is skipped if either is missing.
        if (TextUtils.isEmpty(liveUid) || TextUtils.isEmpty(stream)) {
            return;
        }
        LiveGiftDialog2.newInstance(getSupportFragmentManager(), guardInfo, liveUid, stream);
    }

    public void showLoginStarDialog() {
        if (UserManager.getInstance().checkNotLogin()) {
            return;
        }
        // starInfo stays null until an enterRoom reply carries star data or onCountChange builds
        // one.
        if (starInfo == null) {
            return;
        }
        LoginStarDialog.newInstance(getSupportFragmentManager(), liveUid, stream, starInfo);
    }

    public void pauseVideo() {
        if (videoPlayerGroup != null) {
            videoPlayerGroup.pause();
        }
    }

    public void resumePlayer() {
        if (videoPlayerGroup != null) {
            videoPlayerGroup.resume();
        }
    }

    public void checkKicked() {
        setAudienceCount(liveTypeVal);
    }

    @Override
    public void onTipShown(String type) {
        // The tip type carries a uid. When it matches the current user, that user leaves the room
        // and sees the kicked message.
        if (!TextUtils.isEmpty(type) && type.equals(UserManager.getInstance().getUid())) {
            onBackPressed();
            ToastUtil.showToast(ResourceUtils.getString(R.string.live_kicked_2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tagged requests started for this room.
        LiveApi.cancel("enterRoom");
        CommonApi.cancelRequest("getBalance");
        LiveApi.cancel("roomCharge");
        if (chatClient != null) {
            chatClient.disconnect();
            chatClient = null;
        }
        if (this.videoPlayerGroup != null) {
            this.videoPlayerGroup.release();
            this.videoPlayerGroup = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJPushLiveRoomJump(JPushLiveRoomJumpEvent bean) {
        // A push-driven room jump finishes this room, but only while the activity is still alive.
        if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(this)) {
            com.blankj.utilcode.util.ActivityUtils.finishActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkMicTxAccEvent(LinkMicState event) {
        if (this.videoPlayerGroup != null && this.videoPlayerGroup instanceof VideoPlayerGroup) {
            this.videoPlayerGroup.onLinkMicTxAccEvent(event.isLinkMic());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveQualityToggleEvent(LiveQualityToggleEvent event) {
        // Ignores the event once the player is released by onWait or onDestroy, or when the
        // quality is unchanged. Example: from pull_sd, an event for pull_hd looks up that key's
        // URL, switches the stream and shows the high-quality toast.
        if (videoPlayerGroup == null || currentQuality.equals(event.getQuality())) {
            return;
        }
        //进行清晰度切换
        currentQuality = event.getQuality();
        String pullUrl = liveRoomBean.getQualityList().get(currentQuality);
        videoPlayerGroup.switchStream(pullUrl);
        showQualityToast();
    }

    private void showQualityToast() {
        // pull_sd uses the standard texts and pull_hd the high texts; any other key, pull_ld
        // included, falls through to the low texts. The first text is shown now and the second is
        // kept for streamSwitchSuccess.
        if (currentQuality.equals("pull_sd")) {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_standard_toast_tip));
            qualityToastTip = getResources().getString(R.string.live_quality_standard_toast_tip_complete);
        } else if (currentQuality.equals("pull_hd")) {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_high_toast_tip));
            qualityToastTip = getResources().getString(R.string.live_quality_high_toast_tip_complete);
        } else {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_low_toast_tip));
            qualityToastTip = getResources().getString(R.string.live_quality_low_toast_tip_complete);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSendDrawBox(UserSendDrawBoxEvent bean) {
        // Sends an activity notice for this anchor over the chat connection.
        LiveMessageSender.sendActivityNotice(chatClient, liveUid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void streamSwitchSuccess(StreamSwitchSuccessEvent event) {
        if (TextUtils.isEmpty(qualityToastTip)) {
            return;
        }
        ToastUtil.showToast(qualityToastTip);
    }

    /**
     * When the live ends, the pager is locked on the overlay page, chat and playback are shut
     * down, and an end screen is shown.
     */
    @Override
    public void onWait() {
        super.onWait();
        LiveApi.cancel("roomCharge");
        if (viewPager != null) {
            if (viewPager.getCurrentItem() != 1) {
                // Jumps without animation to the overlay page before scrolling is turned off, so
                // the viewer cannot swipe away from the end screen.
                viewPager.setCurrentItem(1, false);
            }
            viewPager.setCanScroll(false);
        }
        if (chatClient != null) {
            chatClient.disconnect();
            chatClient = null;
        }
        if (this.videoPlayerGroup != null) {
            this.videoPlayerGroup.release();
        }
        // Nulled after release so quality events, pauseVideo, resumePlayer and setPlayerVisible
        // all skip the player from here on.
        this.videoPlayerGroup = null;
        // Attached to the activity's content view so the end screen sits over the whole room
        // layout.
        LiveEndViewHolder liveEndViewHolder = new LiveEndViewHolder(mContext, (ViewGroup) findViewById(android.R.id.content));
        liveEndViewHolder.attachToParent();
        liveEndViewHolder.showEndInfo(liveRoomBean, stream);
    }

    /**
     * Needs videoPlayerGroup, pkController and liveManager to be set already. The anchor uid is
     * the same as the room's liveUid.
     */
    private void applyRoomBean(LiveRoomBean bean) {
        liveUid = bean.getUid();
        anchorUid = liveUid;
        stream = bean.getStream();
        videoPlayerGroup.setCover(bean.getThumb());
        setupQuality(bean);
        pkController.setLiveUid(liveUid);
        liveManager.setLiveUid(liveUid);
    }

    private void loadRoomInfo() {
        // Only the handleBusinessError path is handled. The room data is read only when the code
        // is 0 and info has an entry, and info[0] is parsed as JSON.
        LiveApi.enterRoom(liveUid, stream, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    // Each chained assignment stores the server value in both a local field and an
                    // inherited one.
                    sortType = isInnerTester = obj.getIntValue("isinner_tester");
                    pageNo = isSuper = obj.getIntValue("issuper");
                    chatLevel = userType = obj.getIntValue("usertype");
                    //禁言
                    minLevel = speakLimit = obj.getIntValue("speak_limit");
                    //弹幕
                    barrageLimit = obj.getIntValue("barrage_limit");
                    // The activity is registered as the chat, gift and room-event callback, and
                    // the client is handed to liveManager, before connect is called, so messages
                    // from the new connection reach these handlers.
                    chatClient = new ChatClient(obj.getString("chatserver"), LiveAudienceActivity.this);
                    chatClient.setChatCallback((LiveCallback.ChatCallback) LiveAudienceActivity.this);
                    chatClient.setGiftCallback((LiveCallback.GiftCallback) LiveAudienceActivity.this);
                    chatClient.setRoomEventCallback((LiveCallback.RoomEventCallback) LiveAudienceActivity.this);
                    if (liveManager != null) {
                        liveManager.setChatClient(chatClient);
                    }
                    chatClient.connect(obj.getString("token"), obj.getString("uid"), liveUid, stream);
                    if (roomViewHolder != null) {
                        // userlist_time arrives in seconds and is passed in milliseconds, so 30
                        // becomes 30000.
                        roomViewHolder.updateRoomInfo(liveUid, stream, obj.getIntValue("userlist_time") * 1000);
                        roomViewHolder.setAttention(obj.getIntValue("isattention"));
                        // Only rooms with live type 3 schedule the charge check.
                        if (liveType == 3) {
                            roomViewHolder.scheduleChargeCheck();
                        }
                        //彩池
                        obj.getIntValue("jackpot_level");
                        // The chat hint is shown only when the star data says isStar with status
                        // 1.
                        starInfo = JsonUtils.fromJson(obj.getString("star"), StarStatus.class);
                        if (starInfo != null && starInfo.isStar() && starInfo.getStarStatus() == 1){
                            roomViewHolder.onChatHint(starInfo);
                        }
                        JSONObject teaseInfo = obj.getJSONObject("tease");
                        // Chat is made visible only when the tease object's istease value is the
                        // string "true".
                        if (teaseInfo != null && "true".equals(teaseInfo.getString("istease"))) {
                            roomViewHolder.setChatVisible(true);
                        }
                    }
                    //解析Pk信息
                    JSONObject pkData = JSON.parseObject(obj.getString("pkinfo"));
                    if (pkData != null) {
                        String pkPKUid = pkData.getString("pkuid");
                        if (!TextUtils.isEmpty(pkPKUid) && !"0".equals(pkPKUid) && videoPlayerGroup instanceof VideoPlayerGroup) {
                            videoPlayerGroup.setPkMode(true, 0);
                        }
                        boolean isPk = pkData.getIntValue("ifpk") == 1;
                        if (isPk && pkController != null) {
                            pkController.restorePk(pkPKUid, pkData.getLongValue("pk_gift_liveuid"),
                                    pkData.getLongValue("pk_gift_pkuid"), pkData.getIntValue("pk_time"));
                        }
                    }
                    // A fresh GuardInfo2 is built for each reply. The thumb is read only for a
                    // nonzero guard type, and the result is published through GuardViewModel for
                    // the other screens that observe it.
                    guardInfo = new GuardInfo2();
                    int guardNums = obj.getIntValue("guard_nums");
                    guardInfo.setGuardNum(guardNums);
                    JSONObject guard = obj.getJSONObject("guard");
                    if (guard != null) {
                        guardInfo.setMyGuardType(guard.getIntValue("type"));
                        guardInfo.setMyGuardEndTime(guard.getString("endtime"));
                        if (guardInfo.getMyGuardType() != 0) {
                            guardInfo.setThumb(guard.getString("thumb"));
                        }
                    }
                    ViewModelProviders.of(LiveAudienceActivity.this).get(GuardViewModel.class).setGuardData(guardInfo);
                    // The daily activity list is passed on only when it parses to a non-null list.
                    List<StarActivity> activities = JSON.parseArray(obj.getString("activity_daily"), StarActivity.class);
                    if (activities != null) {
                        audienceViewHolder.setActivities(activities);
                    }
                    // showid is kept as the start time that showDrawBoxDialog later passes to
                    // LiveUserDrawBoxDialog.
                    liveRoomBean.setStartTime(obj.getString("showid"));
                }
            }
        });
    }

    @Override
    public void onCountChange(int pk_time, int count) {
        super.onCountChange(pk_time, count);
        // Each count change replaces starInfo with status 1, so the chat hint is always shown and
        // showLoginStarDialog can open LoginStarDialog afterwards.
        starInfo = new StarStatus();
        starInfo.setStar(true);
        // pk_time becomes the live id text and count becomes the star time, so (12, 300) gives
        // live id "12" and star time 300.
        starInfo.setLiveId(String.valueOf(pk_time));
        starInfo.setStarTime(count);
        starInfo.setStarStatus(1);
        if (starInfo != null && starInfo.isStar() && starInfo.getStarStatus() == 1) {
            roomViewHolder.onChatHint(starInfo);
        }
        // The audience holder is told the star round has begun with the same object.
        audienceViewHolder.onStarBegun(starInfo);
    }

    @Override
    public void onPairResult(String tocid,String msg) {
        // The pairing result is shown only to the user whose uid matches tocid.
        if (!TextUtils.isEmpty(tocid)&&tocid.equals(UserManager.getInstance().getUid())){
            DialogUtil.showSimpleDialog(mContext, msg);
        }
    }

    @Override
    public void onMessage(String msg) {
        if (roomViewHolder == null){
            return;
        }
        // "1" shows the chat and "0" hides it; any other message leaves it unchanged.
        if ("1".equals(msg)){
            roomViewHolder.setChatVisible(true);
        }else if ("0".equals(msg)){
            roomViewHolder.setChatVisible(false);
        }
    }

    /**
     * 解析清晰度
     */
    private void setupQuality(LiveRoomBean bean) {
        // With two or more quality entries and a logged-in user, pull_hd is preferred, then
        // pull_sd, and with neither no play call is made. Otherwise the default pull URL plays and
        // is labelled pull_sd. Example: a logged-in user with {pull_sd, pull_ld} plays the pull_sd
        // URL.
        if (bean.getQualityList() != null && bean.getQualityList().size() >= 2 && UserManager.getInstance().isLogin()) {
            //清晰度至少两种
            if (UserManager.getInstance().isLogin()) {
                Set<String> qualityInfoSet = bean.getQualityList().keySet();
                List<String> qualityKeyList = new ArrayList<>(qualityInfoSet);
                if (UserManager.getInstance().isLogin()) {
                    if (qualityKeyList.contains("pull_hd")) {
                        currentQuality = "pull_hd";
                        videoPlayerGroup.play(bean.getQualityList().get("pull_hd"));
                    } else if (qualityKeyList.contains("pull_sd")) {
                        currentQuality = "pull_sd";
                        videoPlayerGroup.play(bean.getQualityList().get("pull_sd"));
                    }
                }
            }
        } else {
            currentQuality = "pull_sd";
            videoPlayerGroup.play(bean.getPull());
        }
        // The holder gets the quality list in every case, including when it is null or has a
        // single entry.
        audienceViewHolder.setQualityList(bean.getQualityList());
    }

    /**
     * Does nothing once the player has been released.
     */
    public void setPlayerVisible(boolean visible) {
        if (videoPlayerGroup != null) {
            videoPlayerGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


}
