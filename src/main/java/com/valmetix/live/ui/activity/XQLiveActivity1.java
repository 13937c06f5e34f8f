/*
 * Runs a live-room viewer screen. It reads the room bean from the launch intent, builds the view
 * holders, and asks the server to enter the room. The enter-room reply connects the chat socket,
 * fills the holders and starts the video at a chosen quality. Socket callbacks and EventBus events
 * then route each message to the chat list, the animation layer or the on-video danmu. For
 * liveType 3, a Handler message repeats a per-minute time charge until the balance runs out, and a
 * successful recharge event restarts it.
 */
package com.valmetix.live.ui.activity;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.Analytics;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.http.CommonApi;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.model.event.ChargeSuccessEvent;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.GuardInfo;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.LiveGuardBean;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.RoomNoticeBean;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.UserChatBean;
import com.valmetix.live.bean.SteedBanner;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.event.FinishLiveEvent;
import com.valmetix.live.bean.event.JPushLiveRoomJumpEvent;
import com.valmetix.live.bean.event.StreamSwitchSuccessEvent;
import com.valmetix.live.bean.event.UserSendDrawBoxEvent;
import com.valmetix.live.bean.event.LiveQualityToggleEvent;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.socket.ChatClient;
import com.valmetix.live.socket.LiveMessageSender;
import com.valmetix.live.chat.LiveManager;
import com.valmetix.live.ui.dialog.ContributeInfoDialog;
import com.valmetix.live.ui.dialog.RelatedLiveDialog;
import com.valmetix.live.ui.views.LiveChatActiveViewHolder;
import com.valmetix.live.ui.views.LiveEndViewHolder;
import com.valmetix.live.ui.views.LivePcBottomViewHolder;
import com.valmetix.live.ui.views.LivePcTopInfoViewHolder;
import com.valmetix.live.ui.views.VideoViewGroup;
import com.valmetix.live.ui.views.LiveControlDispatcher;
import com.valmetix.live.ui.views.LiveAnimController;
import com.valmetix.network.callback.BaseCallback;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XQLiveActivity1 extends XQLiveBaseActivity implements CancelAdapt {
    private FrameLayout playContainer;
    private View statusView;
    private FrameLayout contentContainer;
    private VideoViewGroup videoGroup;
    private LiveControlDispatcher screenHolder;
    private GuardViewModel guardViewModel;

    private TextView privacyTag;

    private String uid;

    /**
     * Set from the enter-room reply and passed to onNameChange; it stays 0 (video shown) if the
     * reply is not a success.
     */
    private int privacyStatus = 0;

    public String getPullQuality() {
        return pullQuality;
    }

    /**
     * Key of the current stream in the room's quality map. Quality toggle events compare against
     * it, and showQualityToast picks its text from it.
     */
    private String pullQuality = "pull_ld";

    public ArrayList<String> getQualityList() {
        return qualityList;
    }

    /**
     * Keys of the quality map, filled only when selectQuality takes its multi-quality branch.
     */
    private ArrayList<String> qualityList;

    public void stopPlayer() {
        if (videoGroup != null) {
            videoGroup.reload();
        }
    }

    public void showRankDialog() {
        RelatedLiveDialog.showDialog(getSupportFragmentManager(), userInfo);
    }

    /**
     * Picks the stream to play. With at least two qualities and a user allowed high quality, it
     * prefers "pull_hd", then "pull_sd", and plays that map entry. Otherwise it plays the single
     * pull address labelled as "pull_sd". In every case the whole map goes to the control layer so
     * its quality menu matches.
     */
    private void selectQuality() {
        if (userInfo.getQualityList() != null && userInfo.getQualityList().size() >= 2 && UserManager.getInstance().canPlayHighQuality()) {
            if (UserManager.getInstance().canPlayHighQuality()) {
                Set<String> pulls = userInfo.getQualityList().keySet();
                qualityList = new ArrayList<>(pulls);
                if (UserManager.getInstance().canPlayHighQuality()) {
                    if (qualityList.contains("pull_hd")) {
                        //默认高清
                        pullQuality = "pull_hd";
                        videoGroup.play(userInfo.getQualityList().get("pull_hd"));
                    } else if (qualityList.contains("pull_sd")) {//普清
                        pullQuality = "pull_sd";
                        videoGroup.play(userInfo.getQualityList().get("pull_sd"));

                    }
                }
            }
        } else {
            pullQuality = "pull_sd";
            videoGroup.play(userInfo.getPull());
        }
        screenHolder.setQualityOptions(userInfo.getQualityList());
    }

    private FrameLayout topInfoContainer;
    private LivePcTopInfoViewHolder topInfoHolder;
    private LiveChatActiveViewHolder chatHolder;
    private LivePcBottomViewHolder bottomHolder;
    private LiveAnimController extraHolder;

    @Override
    protected void initViews() {
        super.initViews();
        // The ViewModel carries the guard data that requestRoomInfo and onLiveInfo publish.
        guardViewModel = ViewModelProviders.of(this).get(GuardViewModel.class);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below run only
        // while the activity lives.
        EventBus.getDefault().register(this);
        KeyboardUtils.fixAndroidBug5497(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The intent must carry "liveBean"; launch puts it there. liveId and streamUrl are read
        // from it before initRoomHolders, because the holders built there take them.
        Intent intent = getIntent();
        liveType = intent.getIntExtra("liveType", 0);
        seatPosition = intent.getIntExtra("liveTypeVal", 0);
        userInfo = intent.getParcelableExtra("liveBean");
        liveId = userInfo.getUid();
        streamUrl = userInfo.getStream();

        initRoomHolders();
        // Created after initRoomHolders because it needs playContainer. setOrientation and
        // setDanmuEnabled below rely on it.
        screenHolder = new LiveControlDispatcher(this, playContainer, userInfo, myInfo);
        extraHolder = new LiveAnimController(this);
        // Message 1 attaches the animation layer; message 2 runs one time charge. See
        // ActivityHandler.
        messageHandler = new ActivityHandler(this);
        // Shared by every time-charge request. On any non-zero code it removes the pending message
        // 2, which stops the per-minute cycle, and pauses the video. Code 1008 also sets
        // coinNotEnough, which lets onCoinChangeEvent resume after a recharge. Cancelling the
        // dialog closes the room.
        coinCallback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0) {
                    retryEnterRoom();
                } else {
                    if (messageHandler != null) {
                        messageHandler.removeMessages(2);
                    }
                    pausePlayer();
                    if (code == 1008) {//余额不足
                        coinNotEnough = true;
                        DialogUtil.showConfirmDialog(context, StringUtils.getString(R.string.live_coin_not_enough), false, new DialogUtil.DialogCallback() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String str) {
                                LoginHelper.openRecharge(context);
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                    }
                }
            }
        };
        videoGroup.setCover(userInfo.getThumb());
        // Must run after screenHolder exists, because it forwards the flag to both the video group
        // and the control layer.
        setDanmuEnabled(true);
        requestRoomInfo();
        observeSpeakLimit();
        setOrientation(Configuration.ORIENTATION_PORTRAIT);
        // Deferred through the handler, so the animation layer is attached to the chat holder's
        // parent on a later loop pass rather than during this method.
        messageHandler.sendEmptyMessage(1);
        // Reports 5 seconds of play time every 5 seconds. The subscription is bound to this
        // activity's lifecycle, so it stops with the screen.
        Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(aLong -> Analytics.reportEventWithParams("PlayTime", null, 5), throwable -> ToastUtil.showToast(throwable.getMessage()));

    }

    private void initRoomHolders() {
        playContainer = findViewById(R.id.playContainer);
        statusView = findViewById(R.id.viewStatus);
        contentContainer = findViewById(R.id.flContainer);
        videoGroup = findViewById(R.id.videoGroup);

        topInfoContainer = findViewById(R.id.top_info_container);
        privacyTag = findViewById(R.id.tv_privacyTag);

        topInfoHolder = new LivePcTopInfoViewHolder(this, topInfoContainer, userInfo);

        ViewGroup centerContent = findViewById(R.id.center_content_container);
        chatHolder = new LiveChatActiveViewHolder(this, centerContent, userInfo);

        ViewGroup bottomContainer = findViewById(R.id.bottom_container);
        bottomHolder = new LivePcBottomViewHolder(this, bottomContainer, userInfo, streamUrl, myInfo);

        // The holders are built first and then attached, so each one gets its container before the
        // enter-room reply tries to fill it.
        topInfoHolder.attachToParent();
        chatHolder.attachToParent();
        bottomHolder.attachToParent();

        // Lets the video group follow this activity's lifecycle events on its own.
        getLifecycle().addObserver(videoGroup);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pc_1;
    }

    private void requestRoomInfo() {
        // Enter-room request. Only a code 0 reply that carries an info[0] JSON object fills state.
        // Every reply ends in onNameChange.
        LiveApi.enterRoom(liveId, streamUrl, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    liveMode = obj.getIntValue("isinner_tester");
                    liveSubMode = obj.getIntValue("issuper");
                    chatType = obj.getIntValue("usertype");
                    minLevel = obj.getIntValue("speak_limit");
                    String chatToken = obj.getString("token");
                    uid = obj.getString("uid");
                    privacyStatus = obj.getIntValue("privacy_status");
                    String server = obj.getString("chatserver");
                    // The chat socket exists only after this reply, so the socket callbacks and
                    // the sends that use liveSocket depend on it.
                    liveSocket = new ChatClient(server, XQLiveActivity1.this);
                    liveSocket.connect(chatToken, uid, liveId, streamUrl);
                    //守护数量
                    int guardNums = obj.getIntValue("guard_nums");
                    myInfo.setGuardNum(guardNums);
                    JSONObject guard = obj.getJSONObject("guard");
                    if (guard != null) {
                        myInfo.setMyGuardType(guard.getIntValue("type"));
                        myInfo.setMyGuardEndTime(guard.getString("endtime"));
                        // A guard thumb replaces the user's thumb only when the guard type is
                        // non-zero.
                        if (myInfo.getMyGuardType() != 0) {
                            myInfo.setThumb(guard.getString("thumb"));
                        }
                    }
                    screenHolder.setVerticalNums(obj.getString("live_title"));
                    guardViewModel.setGuardData(myInfo);

                    JSONObject vipJson = obj.getJSONObject("vip");
                    if (vipJson != null) {
                        vipThumb = vipJson.getString("thumb");
                    }
                    String liveOperational = obj.getString("activity_limittime");
                    List<StarActivity> operationalItems = JSON.parseArray(liveOperational, StarActivity.class);
                    if (chatHolder != null && operationalItems != null) {
                        chatHolder.setActiveItems(operationalItems);
                    }
                    String dailyOperational = obj.getString("activity_daily");
                    List<StarActivity> dailyOperationalItems = JSON.parseArray(dailyOperational, StarActivity.class);
                    if (bottomHolder != null && dailyOperationalItems != null) {
                        bottomHolder.setActivities(dailyOperationalItems);
                    }
                    if (topInfoHolder != null) {
                        //是否关注主播
                        int isAttention = obj.getIntValue("isattention");
                        topInfoHolder.setFollowVisible(isAttention);

                        // The user-list interval from the reply is multiplied by 1000; for
                        // example, 30 becomes 30000.
                        topInfoHolder.setLiveInfo(liveId, streamUrl, obj.getIntValue("userlist_time") * 1000);

                    }
                    if (screenHolder != null) {
                        screenHolder.setGiftList(operationalItems);
                        screenHolder.setUserList(dailyOperationalItems);
                        screenHolder.setPlayIndex(obj.getIntValue("isattention"));
                        screenHolder.setLiveInfo(myInfo);
                        screenHolder.setMuted(obj.getIntValue("isred") == 1);
                        screenHolder.setViewerCount(obj.getString("nums"));
                        screenHolder.startVirCountTimer(obj.getIntValue("userlist_time") * 1000);
                    }
                    // Only liveType 3 rooms start the per-minute charge cycle.
                    if (liveType == 3) {
                        scheduleChargeTick();
                    }
                    // 开播时间
                    userInfo.setStartTime(obj.getString("showid"));
                    String isVideo = obj.getString("isvideo");
                    // "1" means the reply carries a single pull address. Any other value means a
                    // map of quality keys to URLs, which selectQuality then chooses from.
                    if ("1".equals(isVideo)) {//单画质地址
                        pullQuality = "pull_sd";
                        userInfo.setPull(obj.getString("pull"));
                        videoGroup.play(userInfo.getPull());
                    } else {
                        HashMap<String, String> pulls = JsonUtils.fromJson(obj.getString("pulls"), HashMap.class);
                        userInfo.setQualityList(pulls);
                        selectQuality();
                    }
                }
                onNameChange(privacyStatus + "");
            }
        });
    }

    /**
     * 获取用户的禁言状态
     */
    private void observeSpeakLimit() {
        // Asks for the current user's mute state and enables or disables chat input on both the
        // bottom bar and the control layer.
        LiveApi.getShutStatus(liveId)
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(response -> {
                    // A data field of "[]" means no mute record, so the input state is left as it
                    // was.
                    if ("[]".equals(JSON.parseObject(response).getString("data"))) {
                        return;
                    }

                    int code = JSON.parseObject(JSON.parseObject(response).getString("data")).getInteger("code");
                    String msg = ResourceUtils.getString(R.string.live_say_something2);
                    boolean ret = true;
                    // Codes 0 and 1001 to 1005 each map to an input state and a message. Any other
                    // code keeps the input enabled with the default hint.
                    if (code == 0) {
                        ret = true;
                        msg = ResourceUtils.getString(R.string.live_say_something2);
                    } else if (code == 1001) {
                        ret = false;
                        msg = ResourceUtils.getString(R.string.live_shut);
                    } else if (code == 1002) {
                        ret = false;
                        msg = ResourceUtils.getString(R.string.live_shut_2);
                    } else if (code == 1003) {
                        ret = false;
                        msg = ResourceUtils.getString(R.string.live_shut_1);
                    } else if (code == 1004) {
                        ret = false;
                        msg = ResourceUtils.getString(R.string.live_shut_7);
                    } else if (code == 1005) {
                        ret = false;
                        msg = ResourceUtils.getString(R.string.live_shut_30);
                    }
                    if (bottomHolder != null) {
                        bottomHolder.setInputEnabled(ret, msg);
                    }
                    if (screenHolder != null) {
                        screenHolder.setLinkStatus(ret, msg);
                    }
                }, throwable -> ToastUtil.showToast(throwable.getMessage()));
    }

    /**
     * Runs one time-charge request and books the next one. An earlier timeCharge still in flight
     * is cancelled first, so two charges never overlap. Its result lands in coinCallback.
     */
    private void startTimeCharge() {
        if (!TextUtils.isEmpty(liveId) && coinCallback != null) {
            LiveApi.cancel("timeCharge");
            LiveApi.timeCharge(liveId, streamUrl, coinCallback);
            scheduleChargeTick();
        }
    }

    /**
     * Schedules message 2 about a minute ahead, at a whole second of uptime. Because (-realTime) %
     * 1000 is zero or negative in Java, realTime 12345 gives 12345 + 60000 - 345 = 72000.
     */
    private void scheduleChargeTick() {
        if (messageHandler != null) {
            long realTime = SystemClock.uptimeMillis();
            long sendTime = realTime + 60000L + (-realTime) % 1000L;
            messageHandler.sendEmptyMessageAtTime(2, sendTime);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending task on the shared main handler, including tasks that other code
        // posted there.
        com.blankj.utilcode.util.ThreadUtils.getMainHandler().removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Cancels the tagged requests by name, so their callbacks do not reach this activity after
        // it is destroyed.
        LiveApi.cancel("checkLive");
        LiveApi.cancel("enterRoom");
        LiveApi.cancel("roomCharge");
        LiveApi.cancel("timeCharge");
        CommonApi.cancelRequest("getBalance");
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        // Once these are null, the null checks in later callbacks skip the work instead of
        // touching released views.
        videoGroup = null;
        extraHolder = null;
        screenHolder = null;
    }

    /**
     * Set when a charge fails with code 1008. A recharge event acts only while it is true.
     */
    private boolean coinNotEnough;

    public void pausePlayer() {
        if (videoGroup != null) {
            videoGroup.pausePlay();
        }
    }

    public void resumePlayer() {
        if (videoGroup != null) {
            videoGroup.resumePlay();
        }
    }

    /**
     * Sends the seat position from the launch intent over sendMicStatus.
     */
    public void retryEnterRoom() {
        sendMicStatus(seatPosition);
    }

    public void showConsumeDialog() {
        ContributeInfoDialog.newInstance(getSupportFragmentManager(), liveId, streamUrl, 1);
    }

    /**
     * Holds the activity through a WeakReference, so a queued charge message does not keep a
     * finished activity alive. Messages that arrive after it is collected are dropped.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<XQLiveActivity1> activityRef;

        ActivityHandler(XQLiveActivity1 context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XQLiveActivity1 activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // 更新动画所在的容器
                case 1:
                    if (activity.extraHolder != null) {
                        // Uses the chat holder's parent, which is the portrait container.
                        // onConfigurationChanged moves the layer when the orientation changes.
                        activity.extraHolder.setupViews(activity.chatHolder.getParent());
                    }
                    break;
                // 按时扣费
                case 2:
                    activity.startTimeCharge();
                    break;
            }
        }
    }

    private ActivityHandler messageHandler;
    private BaseCallback coinCallback;

    @Override
    public void onBackPressed() {
        // In landscape, Back first returns to portrait. Only a second press in portrait releases
        // the live manager and leaves.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            LiveManager.getInstance().release();
            super.onBackPressed();
        }
    }

    private String vipThumb;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChangeEvent(ChargeSuccessEvent event) {
        // Resumes only for a charge-mode room that was stopped for lack of balance. The flag is
        // cleared at once, so repeated recharge events send one room charge.
        if (event.isChargeSuccess() && liveType == 3 && coinNotEnough) {
            coinNotEnough = false;
            LiveApi.roomCharge(liveId, streamUrl, new BaseCallback() {
                @Override
                public void handleBusinessError(int code, String msg, String[] info) {
                    if (code == 0) {
                        retryEnterRoom();
                        resumePlayer();
                        // A successful room charge restarts the per-minute cycle that coinCallback
                        // stopped.
                        scheduleChargeTick();
                    } else if (code == 1008) {//余额不足
                        coinNotEnough = true;
                        DialogUtil.showConfirmDialog(context, ResourceUtils.getString(R.string.live_coin_not_enough), false, new DialogUtil.DialogCallback() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String str) {
                                LoginHelper.openRecharge(context);
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                    }
                }
            });
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ||
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setOrientation(newConfig.orientation);
            if (extraHolder != null) {
                // The animation layer sits over the chat area in portrait and over the full
                // content container in landscape.
                ViewGroup parent = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? chatHolder.getParent() : contentContainer;
                extraHolder.setupViews(parent);
            }
        }
    }

    /**
     * Portrait shows the status-bar spacer and sizes the player to 16:9 of the screen width; for
     * example, 1080 px wide gives 1080 * 9 / 16 = 607 px high. Landscape goes fullscreen, zeroes
     * the spacer, makes the player fill its parent and hides the top info.
     */
    private void setOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            statusView.getLayoutParams().height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = playContainer.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenWidth() * 9 / 16;
            screenHolder.releaseControls();
            topInfoContainer.setVisibility(View.VISIBLE);

        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            statusView.getLayoutParams().height = 0;
            ViewGroup.LayoutParams layoutParams = playContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            screenHolder.reloadViews();
            topInfoContainer.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishLiveEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        // Follow events for other anchors are ignored, as is any event that arrives while the room
        // id is empty.
        if (TextUtils.isEmpty(liveId) || !liveId.equals(followEvent.getToUid())) {
            return;
        }
        if (topInfoHolder != null) {
            topInfoHolder.setFollowVisible(followEvent.getIsAttention());
        }
        if (screenHolder != null) {
            screenHolder.setPlayIndex(followEvent.getIsAttention());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJPushLiveRoomJump(JPushLiveRoomJumpEvent jumpEvent) {
        if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(this)) {
            com.blankj.utilcode.util.ActivityUtils.finishActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveQualityToggleEvent(LiveQualityToggleEvent event) {
        // Choosing the quality already playing does nothing. Otherwise the map URL for the new key
        // replaces the stream, and the completion text waits in qualityTip.
        if (pullQuality.equals(event.getQuality())) {
            return;
        }
        pullQuality = event.getQuality();
        String url = userInfo.getQualityList().get(pullQuality);
        videoGroup.setUrl(url);
        screenHolder.syncQualityFromActivity();
        showQualityToast();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSendDrawBox(UserSendDrawBoxEvent drawBoxEvent) {
        LiveMessageSender.sendActivityNotice(liveSocket, liveId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void streamSwitchSuccess(StreamSwitchSuccessEvent switchEvent) {
        // Shows the completion text that showQualityToast stored, once the stream switch reports
        // success.
        if (TextUtils.isEmpty(qualityTip)) {
            return;
        }
        ToastUtil.showToast(qualityTip);
    }

    /**
     * Any key other than "pull_sd" or "pull_hd", including the default "pull_ld", gets the
     * low-quality texts.
     */
    private void showQualityToast() {
        if (pullQuality.equals("pull_sd")) {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_standard_toast_tip));
            qualityTip = getResources().getString(R.string.live_quality_standard_toast_tip_complete);
        } else if (pullQuality.equals("pull_hd")) {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_high_toast_tip));
            qualityTip = getResources().getString(R.string.live_quality_high_toast_tip_complete);
        } else {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_low_toast_tip));
            qualityTip = getResources().getString(R.string.live_quality_low_toast_tip_complete);
        }
    }

    private String qualityTip;

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (videoGroup != null) {
            videoGroup.pausePlay();
        }
        onWait();
    }

    @Override
    public void onWait() {
        // Ends the room view. It detaches every fragment, drops the socket, forces portrait and
        // overlays the end screen on the content container. commitAllowingStateLoss lets this run
        // even after the state has been saved.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
        }
        if (liveSocket != null) {
            liveSocket.disconnect();
        }
        liveSocket = null;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LiveEndViewHolder endViewHolder = new LiveEndViewHolder(context, contentContainer);
        endViewHolder.attachToParent();
        endViewHolder.showEndInfo(userInfo, streamUrl);
    }

    @Override
    public void onTipShown(String uid) {
        // 如果被踢就退出这个直播间
        if (!TextUtils.isEmpty(uid) && uid.equals(UserManager.getInstance().getUid())) {
            finish();
            ToastUtil.showToast(ResourceUtils.getString(R.string.live_kicked_2));
        }
    }

    @Override
    public void onNameChange(String privacyStatus) {
        // Only "0" shows the video. Any other value hides it behind the privacy tag.
        if ("0".equals(privacyStatus)) {
            privacyTag.setVisibility(View.GONE);
            videoGroup.setVisibility(View.VISIBLE);
        } else {
            privacyTag.setVisibility(View.VISIBLE);
            videoGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The same flag goes to both targets; each one is skipped if it is null.
     */
    public void setDanmuEnabled(boolean on) {
        if (videoGroup != null) {
            videoGroup.setDanMuEnable(on);
        }
        if (screenHolder != null) {
            screenHolder.setPaused(on);
        }
    }

    public void setSpeakEnabled(boolean on) {
        screenHolder.setBannerVisible(on);
        chatHolder.setPageEnabled(on);
    }

    public static void launch(Context context, LiveRoomBean bean, int type, int typeVal, String key, int livePosition) {
        // Posted before the start, so any live activity already subscribed, including an earlier
        // instance of this one, finishes through onFinishActivity.
        EventBus.getDefault().post(new FinishLiveEvent());
        Intent intent = new Intent(context, XQLiveActivity1.class);
        intent.putExtra("liveBean", bean);
        intent.putExtra("liveType", type);
        intent.putExtra("liveTypeVal", typeVal);
        intent.putExtra("liveKey", key);
        intent.putExtra("livePosition", livePosition);
        context.startActivity(intent);
    }

    @Override
    public void onAnchorUpdate(ChatMessage user) {
        if (chatHolder != null) {
            chatHolder.addChatMessage(user);
        }
        if (videoGroup != null) {
            videoGroup.sendDanmu(user);
        }
    }

    @Override
    public void onUserInfo(UserBean bean) {
    }

    @Override
    public void onCountChange(int typeId, int surplusTime) {
        // A new status object is built on each call with the star flag set, then handed to the
        // chat holder, control layer and bottom bar.
        starBean = new StarStatus();
        starBean.setStar(true);
        starBean.setLiveId(String.valueOf(typeId));
        starBean.setStarTime(surplusTime);
        starBean.setStarStatus(1);

        if (starBean.isStar()) {
            if (chatHolder != null) {
                chatHolder.setActiveEvent(starBean);
            }
            if (screenHolder != null) {
                screenHolder.setAnchorInfo(starBean);
            }
            if (bottomHolder != null) {
                bottomHolder.onStarBegun(starBean);
            }
        }
    }

    @Override
    public void onUserList(RoomNoticeBean latestUser) {
        if (extraHolder != null) {
            extraHolder.showGiftAnim(latestUser);
        }
    }

    @Override
    public void onAnchorInfo(ChatMessage msg) {
        if (chatHolder != null) {
            // A type 1 message whose content is "Box" gets its text rewritten with the anchor's
            // nickname, goes to the danmu and turns the speak controls on before it is added to
            // chat.
            if (msg.getType() == 1 && "Box".equals(msg.getContent()) && userInfo != null) {
                msg.setContent(userInfo.getUserNiceName() + "开启了你的盒子快去看看吧");
                if (videoGroup != null) {
                    videoGroup.sendDanmu(msg);
                }
                setSpeakEnabled(true);
            }
            chatHolder.addChatMessage(msg);
        }
        // Plain type 0 messages also appear as danmu over the video.
        if (videoGroup != null && msg.getType() == 0) {
            videoGroup.sendDanmu(msg);
        }

    }

    /**
     * Addresses the gift message to this room's anchor before sending it over the socket.
     */
    public void sendTargetedMessage(ScreenGiftMessage bean) {
        bean.setReceiveUserName(userInfo.getUserNiceName());
        bean.setReceiveUid(liveId);
        LiveMessageSender.sendGiftSystem(liveSocket, bean);
    }

    @Override
    public void onRoomInfo(UserChatBean user) {
        if (chatHolder != null) {
            chatHolder.addChatMessage(user.getLiveChatBean());
        }
        if (extraHolder != null) {
            extraHolder.showEnterAnim(user);
        }

        // Only users whose car id is non-zero get a mount banner. In portrait it plays as an
        // animation and the method returns. In landscape, or without the animation layer, it goes
        // to the danmu.
        if (videoGroup != null && user.getUserBean().getCar().getId() != 0) {
            SteedBanner steedBanner = new SteedBanner();
            steedBanner.setSteedName(user.getUserBean().getCar().getWords());
            steedBanner.setUserName(user.getUserBean().getUserNiceName());
            steedBanner.setBgUrl(user.getUserBean().getCar().getBg());
            steedBanner.setSteedUrl(user.getUserBean().getCar().getImgUrl());
            if (ScreenUtils.isPortrait()) {
                if (extraHolder != null) {
                    extraHolder.showSteedAnim(steedBanner);
                    return;
                }
            }
            videoGroup.sendDanmu(steedBanner);
        }
    }

    @Override
    public void onRankUpdate(BannerGiftMessage user, int type) {
        // A combo gift reaches chat only when its countdown is "0", when giftFrom is 1, or when
        // the type is 2. This keeps each running combo step out of chat.
        if (chatHolder != null && ("0".equals(user.getComboCountDown()) || user.getGiftFrom() == 1 || type == 2)) {
            chatHolder.addChatMessage(user.getLiveChatBean());
        }
        if (extraHolder != null) {
            extraHolder.showGiftComboAnim(user);
        } else {
            if ("0".equals(user.getComboCountDown()) || user.getGiftFrom() == 1 || type == 2) {
                videoGroup.sendDanmu(user);
            }
        }
    }

    @Override
    public void onRankInfo(BannerGiftMessage user) {
        // Two thresholds apply. The gift count must reach comboshowNum for a chat line, and
        // comboscreenNum for a landscape danmu. With comboshowNum 10, a count of 9 adds nothing.
        if (chatHolder != null && user.getGiftCount() >= user.getComboshowNum()) {//显示留言
            chatHolder.addChatMessage(user.getLiveChatBean());
        }
        if (!ScreenUtils.isPortrait()) {
            if (user.getGiftCount() >= user.getComboscreenNum()) {
                videoGroup.sendDanmu(user);
            }
        }
    }

    private StarStatus starBean;

    @Override
    public void onStatusChange(String userChange, int seat) {
        // Changes the chat type only for the signed-in user: seat 1 gives 40, and any other seat
        // gives 30.
        if (!TextUtils.isEmpty(userChange) && userChange.equals(UserManager.getInstance().getUid())) {
            if (seat == 1) {
                chatType = 40;
            } else {
                chatType = 30;
            }
        }
    }

    @Override
    public void onItemList(List<GuardInfo> guardInfoList) {
        if (topInfoHolder != null) {
            topInfoHolder.increaseNums(guardInfoList.size());
        }
    }

    @Override
    public void onLiveInfo(LiveGuardBean guardBean) {
        // Only portrait updates the guard count and adds a chat line. A non-empty duration makes a
        // type 7 guard line; otherwise a type 1 text line is used.
        if (chatHolder != null && ScreenUtils.isPortrait()) {
            myInfo.setGuardNum(guardBean.getGuardNum());
            guardViewModel.setGuardData(myInfo);

            ChatMessage msg = new ChatMessage();
            if (!TextUtils.isEmpty(guardBean.getDuration())) {
                msg.setType(7);
                msg.setUserNiceName(guardBean.getUserName());
                msg.setGuardType(guardBean.getGuardType());
                msg.setGuardTime(guardBean.getDuration());
            } else {
                msg.setContent(guardBean.getUserName() + ResourceUtils.getString(R.string.guard_buy_msg));
                msg.setType(1);
            }
            chatHolder.addChatMessage(msg);
        }
        // In landscape, only guard purchases that carry a duration go to the danmu, tagged with
        // the anchor name.
        if (videoGroup != null && ScreenUtils.isLandscape() && !TextUtils.isEmpty(guardBean.getDuration())) {
            guardBean.setAnchorName(userInfo.getUserNiceName());
            videoGroup.sendDanmu(guardBean);
        }
    }

    @Override
    public void onPairResult(String pairUid, String result) {

        // When the result is for the signed-in user, the dialog is shown and the mute state is
        // fetched again, since the result may change it.
        if (!TextUtils.isEmpty(pairUid) && pairUid.equals(UserManager.getInstance().getUid())) {
            DialogUtil.showTipDialog(context, result);
            observeSpeakLimit();
        }
    }

    @Override
    public void onMessage(String containMic) {
        // "1" turns the link control and the chat activity area on, and "0" turns them off. Any
        // other value leaves both as they were.
        if ("1".equals(containMic)) {
            if (screenHolder != null) {
                screenHolder.setLinkEnabled(true);
            }
            if (chatHolder != null) {
                chatHolder.setActiveVisible(true);
            }
        } else if ("0".equals(containMic)) {
            if (screenHolder != null) {
                screenHolder.setLinkEnabled(false);
            }
            if (chatHolder != null) {
                chatHolder.setActiveVisible(false);
            }
        }
    }

    @Override
    public void onGiftInfo(ScreenGiftMessage message) {
        if (extraHolder != null && message != null) {
            extraHolder.showNoticeAnim(message);
        }
    }
}
