/*
 * Runs the viewer screen of a live room. It reads the room bean from the intent, lays out the
 * player and an info fragment, and asks the server to enter the room. The reply opens the chat
 * socket, fills in guard, star and attention state, and starts a stream. Socket callbacks then
 * send chat, gift, enter and status messages to the fragment, the danmu, the control dispatcher
 * and the animation controller. For liveType 3, handler message 2 repeats a timed charge about
 * once a minute until a charge fails.
 */
package com.valmetix.live.ui.activity;

import android.annotation.SuppressLint;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FragmentUtils;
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
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.model.event.ChargeSuccessEvent;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.GuardInfo;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.LiveGuardBean;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.RoomNoticeBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.UserChatBean;
import com.valmetix.live.bean.event.JPushLiveRoomJumpEvent;
import com.valmetix.live.bean.event.LiveQualityToggleEvent;
import com.valmetix.live.bean.event.StreamSwitchSuccessEvent;
import com.valmetix.live.bean.event.UserSendDrawBoxEvent;
import com.valmetix.live.liveroom.LiveRoomInfoFragment;
import com.valmetix.live.socket.ChatClient;
import com.valmetix.live.socket.LiveMessageSender;
import com.valmetix.live.ui.dialog.LiveUserDrawBoxDialog;
import com.valmetix.live.ui.dialog.LoginStarDialog;
import com.valmetix.live.ui.views.ActivityControlDispatcher;
import com.valmetix.live.ui.views.LiveAnimController;
import com.valmetix.live.ui.views.LiveEndViewHolder;
import com.valmetix.live.ui.views.VideoViewGroup;
import com.valmetix.network.callback.BaseCallback;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SourceLockedOrientationActivity")
public class XQLiveActivity extends XQLiveBaseActivity {
    /**
     * playContainer is resized by applyOrientationLayout. infoContainer holds the info fragment
     * and is hidden in landscape.
     */
    private FrameLayout playContainer, infoContainer;
    private LiveRoomInfoFragment infoFragment;
    /**
     * Hosts the animation layer in landscape and the end-of-live view attached by onWait.
     */
    private FrameLayout frameContainer;
    private VideoViewGroup videoGroup;
    /**
     * Control dispatcher built over playContainer; most room state from the enterRoom reply and
     * from socket events is pushed into it.
     */
    private ActivityControlDispatcher userListView;
    /**
     * Animation controller whose target view is bound by handler message 1 and rebound on each
     * portrait or landscape change.
     */
    private LiveAnimController chatView;
    private GuardViewModel guardViewModel;
    /**
     * Key into the room's quality map, set by enterRoom, selectQuality and quality toggle events,
     * and read by showQualityToast.
     */
    private String quality = "pull_ld";//"pull_sd"，"pull_hd"
    /**
     * Handles what 1 (wait for the fragment's chat view) and what 2 (one timed charge tick).
     */
    private ActivityHandler handler;
    private BaseCallback chargeCallback;
    /**
     * Set when a charge is refused with code 1008. A later successful top-up event retries the
     * room charge only while it is true.
     */
    private boolean coinShortage;
    /**
     * Comes from the enterRoom reply or from onCountChange; showStarDialog does nothing while it
     * is null.
     */
    private StarStatus starInfo;
    /**
     * Completion text prepared by showQualityToast and shown once the stream switch is reported
     * successful.
     */
    private String qualityTip;
    private View statusView;
    /**
     * User id returned by enterRoom, used to connect the chat socket.
     */
    private String myUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pc;
    }

    /**
     * Intent extras are read first because liveId, streamUrl and the info fragment all come from
     * the liveBean extra. The dispatcher and handler must exist before applyOrientationLayout and
     * the network callbacks use them.
     */
    @Override
    protected void initViews() {
        super.initViews();
        guardViewModel = ViewModelProviders.of(this).get(GuardViewModel.class);
        EventBus.getDefault().register(this);
        KeyboardUtils.fixAndroidBug5497(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Intent i = getIntent();
        liveType = i.getIntExtra("liveType", 0);
        seatPosition = i.getIntExtra("liveTypeVal", 0);
        userInfo = i.getParcelableExtra("liveBean");
        liveId = userInfo.getUid();
        streamUrl = userInfo.getStream();
        playContainer = findViewById(R.id.playContainer);
        infoContainer = findViewById(R.id.infoContainer);
        statusView = findViewById(R.id.viewStatus);
        frameContainer = findViewById(R.id.flContainer);
        videoGroup = findViewById(R.id.videoGroup);
        getLifecycle().addObserver(videoGroup);
        infoFragment = LiveRoomInfoFragment.newInstance(userInfo);
        FragmentUtils.add(
                getSupportFragmentManager(),
                infoFragment,
                R.id.infoContainer
        );
        userListView = new ActivityControlDispatcher(this, playContainer, userInfo, myInfo);
        chatView = new LiveAnimController(this);
        handler = new ActivityHandler(this);

        // Shared result handler for every timed charge. Code 0 re-sends the mic status. Any other
        // code removes the pending tick, which ends the per-minute loop, and pauses the player.
        // Code 1008 also marks the coin shortage and shows a dialog: confirm starts login, cancel
        // closes the room.
        chargeCallback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0) {
                    reenterRoom();
                } else {
                    if (handler != null) {
                        handler.removeMessages(2);
                    }
                    pausePlayer();
                    if (code == 1008) {//余额不足
                        coinShortage = true;
                        DialogUtil.showDialog(context, StringUtils.getString(R.string.live_coin_not_enough), false, new DialogUtil.DialogCallback() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                LoginHelper.startLogin(context);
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
        setDanmuEnabled(true);
        enterRoom();
        // Starts in the portrait layout; this needs userListView, created above.
        applyOrientationLayout(Configuration.ORIENTATION_PORTRAIT);
        // The fragment's chat view is bound by message 1, which retries every 100 ms until that
        // view exists.
        handler.sendEmptyMessage(1);
        // Every 5 seconds reports a PlayTime event with a value of 5 on the io scheduler. The
        // subscription is disposed with the activity lifecycle, and an error shows its message as
        // a toast.
        Observable.interval(5L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(aLong -> Analytics.reportEventWithParams("PlayTime", null, 5)
                        , throwable -> ToastUtil.showToast(throwable.getMessage()));
    }

    public String getQuality() {
        return quality;
    }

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
     * Re-sends the mic status for the seat position taken from the liveTypeVal extra; it runs
     * after each successful charge.
     */
    public void reenterRoom() {
        sendMicStatus(seatPosition);
    }

    /**
     * Forces portrait and switches the info fragment to its contribute tab.
     */
    public void restorePortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (infoFragment != null) {
            infoFragment.showContributeTab();
        }
    }

    /**
     * Posted 500 ms later on the shared main handler. onDestroy clears that handler, so a pending
     * post does not run after the activity is gone.
     */
    public void showStartDialog() {
        com.blankj.utilcode.util.ThreadUtils.getMainHandler().postDelayed(() ->
                LiveUserDrawBoxDialog.newInstance(getSupportFragmentManager(), userInfo.getStartTime(), userInfo.getUid()), 500L);
    }

    /**
     * Does nothing until starInfo has been set by enterRoom or onCountChange.
     */
    public void showStarDialog() {
        if (starInfo != null) {
            com.blankj.utilcode.util.ThreadUtils.getMainHandler().postDelayed(() ->
                    LoginStarDialog.newInstance(getSupportFragmentManager(), userInfo.getUid(), userInfo.getStream(), starInfo), 500L);
        }
    }

    /**
     * When landscape is requested, back only returns to portrait and consumes the press; otherwise
     * the activity closes normally.
     */
    @Override
    public void onBackPressed() {
        int orientation = getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Acts only in liveType 3 rooms that were stopped for lack of coins. It retries the room
     * charge once and clears coinShortage first, so repeated events send no duplicate request. On
     * success it re-sends the mic status, resumes the player and restarts the per-minute tick.
     * Code 1008 sets the shortage again and shows the same dialog as chargeCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChangeEvent(ChargeSuccessEvent event) {
        if (event.isChargeSuccess() && liveType == 3) {
            if (coinShortage) {
                coinShortage = false;
                LiveApi.roomCharge(liveId, streamUrl, new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        if (code == 0) {
                            reenterRoom();
                            resumePlayer();
                            scheduleChargeTick();
                        } else if (code == 1008) {//余额不足
                            coinShortage = true;
                            DialogUtil.showDialog(context, ResourceUtils.getString(R.string.live_coin_not_enough), false, new DialogUtil.DialogCallback() {
                                @Override
                                public void onConfirm(Dialog dialog, String content) {
                                    LoginHelper.startLogin(context);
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
    }

    /**
     * Only portrait and landscape reapply the layout. chatView is then pointed at the fragment's
     * chat view in portrait or at frameContainer in landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyOrientationLayout(newConfig.orientation);
            if (chatView != null) {
                chatView.setupViews(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                        ? infoFragment.getChatView() : frameContainer);
            }
        }
    }

    /**
     * Cancels the tagged requests and pending handler messages, so no callback or charge tick
     * fires after destroy. The view fields are set to null, and the null checks in the socket
     * callbacks then skip them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.blankj.utilcode.util.ThreadUtils.getMainHandler().removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        LiveApi.cancelRequest("checkLive");
        LiveApi.cancelRequest("enterRoom");
        LiveApi.cancelRequest("roomCharge");
        LiveApi.cancelRequest("timeCharge");
        CommonApi.cancelRequest("getBalance");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        videoGroup = null;
        infoFragment = null;
        chatView = null;
        userListView = null;
    }

    /**
     * Applies only follow events aimed at this room's anchor uid. The attention flag goes to both
     * the fragment and the dispatcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (!TextUtils.isEmpty(liveId) && liveId.equals(e.getToUid())) {
            if (infoFragment != null) {
                infoFragment.updateAttentionState(e.getIsAttention());
            }
            if (userListView != null) {
                userListView.setPlayIndex(e.getIsAttention());
            }

        }

    }

    /**
     * A push-driven room jump closes this activity if it is still alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJPushLiveRoomJump(JPushLiveRoomJumpEvent event) {
        if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(this)) {
            com.blankj.utilcode.util.ActivityUtils.finishActivity(this);
        }

    }

    /**
     * Ignores a toggle to the current quality. Otherwise it looks the new key up in the room's
     * quality map, hands that URL to the player and shows the switching toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveQualityToggleEvent(LiveQualityToggleEvent e) {
        if (quality.equals(e.getQuality())) return;
        //切换画质
        quality = e.getQuality();
        String url = (String) userInfo.getQualityList().get(quality);
        videoGroup.setUrl(url);
        showQualityToast();
    }

    /**
     * With at least two qualities and a logged-in user, plays pull_hd if present, else pull_sd. If
     * neither key exists, nothing is played here and quality keeps its value. A null map, fewer
     * than two entries or a logged-out user plays the single pull URL as pull_sd. For example, a
     * logged-in map of {pull_ld, pull_sd} picks pull_sd. The map is passed to the dispatcher in
     * every case.
     */
    private void selectQuality() {
        if (userInfo.getQualityList() != null && userInfo.getQualityList().size() >= 2
                && UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isLogin()) {
                Set<String> keys = userInfo.getQualityList().keySet();
                List<String> qualities = new ArrayList<>(keys);
                if (UserManager.getInstance().isLogin()) {

                    if (qualities.contains("pull_hd")) {
                        quality = "pull_hd";
                        videoGroup.play((String) userInfo.getQualityList().get("pull_hd"));

                    } else if (qualities.contains("pull_sd")) {
                        quality = "pull_sd";
                        videoGroup.play((String) userInfo.getQualityList().get("pull_sd"));

                    }

                }
            }
        } else {
            quality = "pull_sd";
            videoGroup.play(userInfo.getPull());
        }
        userListView.setQualityOptions(userInfo.getQualityList());
    }

    /**
     * Sends a notice for this room over the chat socket when a draw box is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSendDrawBox(UserSendDrawBoxEvent e) {
        LiveMessageSender.sendActivityNotice(liveSocket, liveId);
    }

    /**
     * Shows the tip prepared by showQualityToast; it stays empty until a quality has been toggled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void streamSwitchSuccess(StreamSwitchSuccessEvent event) {
        //切换画质成功
        if (TextUtils.isEmpty(qualityTip)) return;
        ToastUtil.showToast(qualityTip);
    }

    /**
     * Portrait shows the status-bar spacer and sizes the player to the screen width at 16:9. For
     * example, 1080 px wide gives 1080 * 9 / 16 = 607 px high after integer division. Landscape
     * goes full screen, zeroes the spacer, fills the parent and hides the info panel. Each branch
     * also switches the dispatcher's controls.
     */
    private void applyOrientationLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            statusView.getLayoutParams().height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
            ViewGroup.LayoutParams params = playContainer.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenWidth() * 9 / 16;
            infoContainer.setVisibility(View.VISIBLE);
            userListView.releaseControls();
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            statusView.getLayoutParams().height = 0;
            ViewGroup.LayoutParams params = playContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            infoContainer.setVisibility(View.GONE);
            userListView.reloadViews();
        }
    }

    /**
     * Maps the flag to 1 or 0 for the fragment; both infoFragment and userListView must be
     * non-null here.
     */
    public void refreshAttention(boolean isAttention) {
        userListView.setBannerVisible(isAttention);
        infoFragment.updateAttentionState(isAttention ? 1 : 0);

    }

    /**
     * Adds the message to the fragment chat, shows the red pack, calls setMuted(true) on the
     * dispatcher and echoes the message as danmu. Each target is skipped once it has been
     * released.
     */
    @Override
    public void onAnchorUpdate(ChatMessage msg) {
        if (infoFragment != null) {
            infoFragment.setRedPackVisible(true);
            infoFragment.addMessage(msg);
        }
        if (userListView != null) {
            userListView.setMuted(true);
        }
        if (videoGroup != null) {
            videoGroup.sendDanmu(msg);
        }
    }

    /**
     * Hands the notice to the animation controller for a gift animation.
     */
    @Override
    public void onUserList(RoomNoticeBean bean) {
        if (chatView != null) {
            chatView.showGiftAnim(bean);
        }
    }

    /**
     * Builds a star status marked active from the uid and time, replacing any earlier one. It
     * pushes the status to the fragment and dispatcher, and showStarDialog then has data to show.
     */
    @Override
    public void onCountChange(int uid, int time) {
        starInfo = new StarStatus();
        starInfo.setStar(true);
        starInfo.setLiveId(String.valueOf(uid));
        starInfo.setStarTime(time);
        starInfo.setStarStatus(1);
        if (starInfo.isStar()) {
            if (infoFragment != null) {
                infoFragment.setLoginStarBegin(starInfo);
            }
            if (userListView != null) {
                userListView.setAnchorInfo(starInfo);
            }
        }


    }

    /**
     * Shows the content in a dialog only when status equals the current user's id.
     */
    @Override
    public void onPairResult(String status, String content) {
        if (!TextUtils.isEmpty(status) && status.equals(UserManager.getInstance().getUserId())) {
            DialogUtil.showMessageDialog(context, content);

        }

    }

    /**
     * Type 1 enables the link control and shows the draw box; type 0 reverses both. Other values
     * are ignored.
     */
    @Override
    public void onMessage(String type) {
        if ("1".equals(type)) {
            if (userListView != null) {
                userListView.setLinkEnabled(true);
            }
            if (infoFragment != null) {
                infoFragment.setDrawBoxVisible(true);
            }

        } else if ("0".equals(type)) {
            if (userListView != null) {
                userListView.setLinkEnabled(false);
            }
            if (infoFragment != null) {
                infoFragment.setDrawBoxVisible(false);
            }

        }
    }

    /**
     * When the fragment exists, a type 1 message whose content is exactly Box is rewritten to name
     * the anchor. It is then sent as danmu and turns attention on. Every message is added to the
     * fragment chat. Type 0 messages are also sent as danmu below, so a rewritten Box message
     * reaches the danmu once.
     */
    @Override
    public void onAnchorInfo(ChatMessage msg) {
        if (infoFragment != null) {
            if (msg.getType() == 1) {
                if ("Box".equals(msg.getContent()) && userInfo != null) {
                    msg.setContent(userInfo.getUserNiceName() + "开启了你的盒子快去看看吧");
                    if (videoGroup != null) {
                        videoGroup.sendDanmu(msg);
                    }
                    refreshAttention(true);
                }
            }
            infoFragment.addMessage(msg);
        }
        if (videoGroup != null) {
            if (msg.getType() == 0) {
                videoGroup.sendDanmu(msg);
            }

        }

    }


    /**
     * Leaves the room and shows the kicked toast when the kicked id is the current user's.
     */
    @Override
    public void onTipShown(String type) {
        //观众被踢出
        if (!TextUtils.isEmpty(type) && type.equals(UserManager.getInstance().getUserId())) {
            finish();
            ToastUtil.showToast(ResourceUtils.getString(R.string.live_kicked_2));
        }

    }

    @Override
    public void onNameChange(String type) {
    }


    /**
     * Adds the entry message to the chat and plays an enter animation.
     */
    @Override
    public void onRoomInfo(UserChatBean b) {
        if (infoFragment != null) {
            infoFragment.addMessage(b.getLiveChatBean());
        }
        if (chatView != null) {
            chatView.showEnterAnim(b);

        }
    }

    @Override
    public void onRankInfo(BannerGiftMessage msg) {
    }


    /**
     * Adds the gift's chat line and plays the combo animation; the combo count is not used here.
     */
    @Override
    public void onRankUpdate(BannerGiftMessage bean, int combo) {
        if (infoFragment != null) {
            infoFragment.addMessage(bean.getLiveChatBean());
        }
        if (chatView != null) {
            chatView.showGiftComboAnim(bean);
        }
    }

    /**
     * For the current user, status 1 sets chatType to 40 and any other status sets it to 30.
     */
    @Override
    public void onStatusChange(String uid, int status) {
        if (!TextUtils.isEmpty(uid) && uid.equals(UserManager.getInstance().getUserId())) {
            chatType = status == 1 ? 40 : 30;
        }

    }

    @Override
    public void onUserInfo(UserBean u) {
    }

    @Override
    public void onGiftInfo(ScreenGiftMessage giftInfo) {
    }


    /**
     * Adds the list size to the viewer count; the list must not be null.
     */
    @Override
    public void onItemList(List<GuardInfo> list) {
        //更新观众数
        if (userListView != null) {
            userListView.addViewerCount(list.size());
        }

    }

    /**
     * Handles a guard purchase. It copies the new guard count into myInfo, republishes it through
     * the view model and posts a type 1 chat line naming the buyer. Nothing changes while the
     * fragment is gone.
     */
    @Override
    public void onLiveInfo(LiveGuardBean bean) {
        if (infoFragment != null) {
            myInfo.setGuardNum(bean.getGuardNum());
            guardViewModel.setGuardData(myInfo);
            ChatMessage msg = new ChatMessage();
            msg.setContent(bean.getUserName() + ResourceUtils.getString(R.string.guard_buy_msg));
            msg.setType(1);
            infoFragment.addMessage(msg);
        }
    }

    /**
     * Handles the end of the live. Every fragment is detached with state loss allowed, so the
     * commit does not throw if state is already saved. The socket is then closed and dropped, the
     * screen returns to portrait and an end view is attached to frameContainer.
     */
    @Override
    public void onWait() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            getSupportFragmentManager().beginTransaction()
                    .detach(f)
                    .commitAllowingStateLoss();
        }
        if (liveSocket != null) {
            liveSocket.close();
        }
        liveSocket = null;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LiveEndViewHolder holder = new LiveEndViewHolder(context, frameContainer);
        holder.attachToParent();
        holder.showEndInfo(userInfo, streamUrl);

    }

    /**
     * The same flag goes to the player's danmu switch and to the dispatcher's setPaused.
     */
    public void setDanmuEnabled(boolean enabled) {
        if (videoGroup != null) {
            videoGroup.setDanMuEnable(enabled);
        }
        if (userListView != null) {
            userListView.setPaused(enabled);
        }
    }

    /**
     * Handles only code 0 with at least one info entry, and parses info[0] as the room JSON. The
     * reply sets chat permissions, opens the socket, fills guard and star data, and updates the
     * fragment and dispatcher. It also starts charging for liveType 3 and picks the stream. Other
     * codes are ignored.
     */
    private void enterRoom() {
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
                    myUid = obj.getString("uid");
                    String chatServer = obj.getString("chatserver");
                    // The socket reports back to this activity, whose room callbacks above handle
                    // the messages.
                    liveSocket = new ChatClient(chatServer, XQLiveActivity.this);
                    liveSocket.connect(chatToken, myUid, liveId, streamUrl);
                    int guardNum = obj.getIntValue("guard_nums");
                    myInfo.setGuardNum(guardNum);
                    JSONObject guardObj = obj.getJSONObject("guard");
                    if (guardObj != null) {
                        int myGuardType = guardObj.getIntValue("type");
                        String myGuardEndTime = guardObj.getString("endtime");
                        myInfo.setMyGuardType(myGuardType);
                        myInfo.setMyGuardEndTime(myGuardEndTime);
                    }
                    starInfo = JsonUtils.fromJson(obj.getString("star")
                            , StarStatus.class);
                    guardViewModel.setGuardData(myInfo);
                    if (infoFragment != null) {
                        infoFragment.updateAttentionState(obj.getIntValue("isattention"));
                        infoFragment.setRedPackVisible(obj.getIntValue("isred") == 1);
                        if (starInfo != null && starInfo.isStar()) {
                            infoFragment.setLoginStarBegin(starInfo);
                        }
                        JSONObject drawBox = obj.getJSONObject("tease");
                        if (drawBox != null) {
                            String str = drawBox.getString("istease");
                            // Only the literal string true shows the draw box and enables the
                            // link.
                            if ("true".equals(str)) {
                                infoFragment.setDrawBoxVisible(true);
                                userListView.setLinkEnabled(true);
                            }
                        }
                    }
                    if (userListView != null) {
                        userListView.setPlayIndex(obj.getIntValue("isattention"));
                        userListView.setLiveInfo(myInfo);
                        userListView.setMuted(obj.getIntValue("isred") == 1);
                        userListView.setViewerCount(obj.getString("nums"));
                        // userlist_time is in seconds, so 30 becomes 30000 ms.
                        userListView.startVirCountTimer((long) (obj.getIntValue("userlist_time") * 1000));
                        if (starInfo != null && starInfo.isStar()) {
                            userListView.setAnchorInfo(starInfo);
                        }
                    }
                    // The first timed charge runs one tick after entering, not at once.
                    if (liveType == 3) {
                        scheduleChargeTick();
                    }

                    userInfo.setStartTime(obj.getString("showid"));

                    // When isvideo is 1, the single pull URL is played as pull_sd. Otherwise the
                    // pulls map becomes the quality list and selectQuality chooses the stream.
                    String isVideo = obj.getString("isvideo");
                    if ("1".equals(isVideo)) {
                        quality = "pull_sd";
                        userInfo.setPull(obj.getString("pull"));
                        videoGroup.play(userInfo.getPull());
                    } else {
                        HashMap pulls = JsonUtils.fromJson(obj.getString("pulls"), HashMap.class);
                        userInfo.setQualityList(pulls);
                        selectQuality();
                    }
                }
            }
        });
    }

    /**
     * Runs on each what 2 message. It cancels any in-flight timed charge, so only one is pending,
     * sends a new one and schedules the next tick at once. A failed result removes that tick,
     * which ends the loop.
     */
    private void startRoomCharge() {
        if (TextUtils.isEmpty(liveId) || chargeCallback == null) {
            return;
        }
        LiveApi.cancelRequest("timeCharge");
        LiveApi.timeCharge(liveId, streamUrl, chargeCallback);
        scheduleChargeTick();

    }

    private void scheduleChargeTick() {
        if (handler != null) {
            // next charge one minute ahead, aligned to a whole second
            long timeBase = SystemClock.uptimeMillis();
            // Unary minus binds before %, so for a positive uptime this subtracts the millisecond
            // remainder: an uptime of 12345 gives 12345 + 60000 - 345 = 72000.
            long timeLeft = timeBase + 60000 + -timeBase % 1000;
            handler.sendEmptyMessageAtTime(2, timeLeft);
        }
    }

    /**
     * Toasts the switching message for the current quality and treats any key other than pull_sd
     * and pull_hd as low. It also stores the matching completion tip for streamSwitchSuccess.
     */
    private void showQualityToast() {
        if (quality.equals("pull_sd")) {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_standard_toast_tip));
            qualityTip = getResources().getString(R.string.live_quality_standard_toast_tip_complete);
        } else if (quality.equals("pull_hd")) {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_high_toast_tip));
            qualityTip = getResources().getString(R.string.live_quality_high_toast_tip_complete);
        } else {
            ToastUtil.showToast(getResources().getString(R.string.live_quality_low_toast_tip));
            qualityTip = getResources().getString(R.string.live_quality_low_toast_tip_complete);
        }
    }

    /**
     * Packs the launch extras. initViews reads liveBean, liveType and liveTypeVal, and liveTypeVal
     * becomes the seat position.
     */
    public static void start(Context context, LiveRoomBean bean, int liveType, int liveTypeVal, String liveKey, int liveScreenType) {
        Intent i = new Intent(context, XQLiveActivity.class);
        i.putExtra("liveBean", bean);
        i.putExtra("liveType", liveType);
        i.putExtra("liveTypeVal", liveTypeVal);
        i.putExtra("liveKey", liveKey);
        i.putExtra("livePosition", liveScreenType);
        context.startActivity(i);

    }

    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity alive.
     * Messages that arrive after it has been collected are dropped.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<XQLiveActivity> activityRef;

        ActivityHandler(XQLiveActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XQLiveActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Until the fragment and its chat view exist, this retries every 100 ms; it
                    // then binds the animation controller to that view once.
                    if (activity.infoFragment == null || activity.infoFragment.getChatView() == null) {
                        sendEmptyMessageDelayed(1, 100);
                        break;
                    }
                    if (activity.chatView != null) {
                        activity.chatView.setupViews(activity.infoFragment.getChatView());

                    }
                    break;
                case 2:
                    // Each tick runs a charge, and the charge queues the next tick.
                    activity.startRoomCharge();
                    break;
            }
        }
    }
}
