/*
 * Builds the live-room overlay shared by anchor and audience activities: a top info bar, a
 * chat/activity list, marquee animations, a danmaku layer and gift playback, and its public
 * methods pass room data to them. A WeakHandler turns message codes into timed work: 1 binds the
 * marquee views to the chat container, 2 repeats the per-minute time-charge request, 3 advances
 * the anchor's elapsed-time label each second, 4 stops the anchor's stream and 5 repeatedly ends
 * the anchor's live. updateRoomInfo must supply the room id before charging does anything, and
 * onDestroy clears the handler and callback so pending and later schedules do nothing.
 */
package com.valmetix.live.ui.views;

import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.GuardInfo;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.RoomNoticeBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.SteedBanner;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.bean.UserChatBean;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.share.GiftController;
import com.valmetix.live.ui.activity.LiveActivity;
import com.valmetix.live.ui.activity.LiveAnchorActivity;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;
import com.valmetix.live.ui.custom.DanmuTextDrawer;
import com.valmetix.network.callback.BaseCallback;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LiveRoomViewHolder1 extends AbsViewHolder<LiveActivity> implements View.OnClickListener {
    private ViewGroup rootLayout;

    private FrameLayout topInfoContainer;

    private DanmakuView danmakuView;


    private GiftController giftController;

    private WeakHandler uiHandler;
    private TextView liveTimeView;
    /**
     * Milliseconds shown on the anchor's live-time label; it starts at 0 and grows by 1000 per
     * tick, so the label counts up from zero after this holder is built.
     */
    private long elapsedTime;

    private LiveRoomBean liveInfo;
    /**
     * Set by updateRoomInfo from its first argument; while it is empty, checkTimeCharge sends
     * nothing and does not queue the next check.
     */
    private String roomId;
    private String streamId;

    // 功能面板
    private View prizePoolButton;
    private TextView prizePoolLevelView;

    // PC端UI相关
    private LivePcTopInfoViewHolder pcTopInfoHolder;

    private LiveChatActiveViewHolder chatActiveHolder;

    private LiveAnimController marqueeHolder;


    private DanmakuContext danmakuContext;

    /**
     * Created in initView and cleared in onDestroy; checkTimeCharge treats null as a reason not to
     * send, so no request goes out before setup or after teardown.
     */
    private BaseCallback requestCallback;

    public LiveRoomViewHolder1(LiveActivity context, ViewGroup parentView, Object... data) {
        super(context, parentView, data);
    }

    /**
     * 定时请求用户在直播间里访问的数据
     */
    private void checkTimeCharge() {
        // Any earlier request tagged "timeCharge" is cancelled before the new one is sent. The
        // next check is queued only after a send, so a missing room id or callback ends the
        // 60-second cycle.
        if (!TextUtils.isEmpty(roomId) && requestCallback != null) {
            LiveApi.cancel("timeCharge");

            LiveApi.timeCharge(roomId, streamId, requestCallback);

            scheduleChargeCheck();
        }
    }

    /**
     * UI请求在直播间计时
     */
    private void updateLiveTime() {
        // Only the anchor branch of initView sets liveTimeView, so for the audience the tick
        // returns without rescheduling and the chain stops. Each tick adds one second and
        // re-queues message 3 at the next whole uptime second.
        if (liveTimeView != null) {
            elapsedTime = elapsedTime + 1000;
            String timeStr = TextFormatUtils.formatDuration(elapsedTime);
            liveTimeView.setText(timeStr);
            scheduleLiveTimeTick();
        }
    }

    /**
     * 直播间停止推流
     */
    private void stopAnchorLive() {
        if (context instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) context).stopLive();
        }
    }

    /**
     * 直播间结束
     */
    private void endAnchorLive() {
        if (context instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) context).endLive();
            // Re-queues itself 500 ms later, so endLive is called again every half second until
            // the handler is released or message 5 is removed.
            scheduleAnchorEnd();
        }
    }

    private void exitAudienceRoom() {
        // Cast without a type check: this is reached only from a root tap, and initView registers
        // that listener just for the audience activity.
        LiveAudienceActivity1 activity = (LiveAudienceActivity1) context;
        activity.onRoomClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the root exits before ClickGuard runs, so it is never throttled. The buttons
        // are.
        if (id == R.id.root) {
            exitAudienceRoom();
        }


        if (!ClickGuard.isClickAllowed()) return;

        // Each button below is wired in initView only for the activity type its action needs; the
        // draw-box cast relies on that entry being enabled only in the anchor branch.
        if (id == R.id.btn_prize_pool_level) {
            context.showPrizePool();
        } else if (id == R.id.btn_luck_pan) {
            context.showLuckPan();
        } else if (id == R.id.btn_goods) {
            context.showGoods();
        } else if (id == R.id.iv_draw_box) {
            ((LiveAnchorActivity) context).showDrawBoxDialog();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Cancelling the request and releasing the handler before the callback is dropped means no
        // queued charge, time or anchor message runs after teardown; nulling uiHandler also makes
        // every schedule method below return without queuing.
        LiveApi.cancel("timeCharge");
        Analytics.cancel("setAttention");
        if (uiHandler != null) {
            uiHandler.release();
        }

        uiHandler = null;

        if (giftController != null) {
            giftController.release();
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        marqueeHolder = null;
        requestCallback = null;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        ImageView btnRegister = (ImageView) findViewById(R.id.btnRegister);
        // Checked on every resume, so the register button follows the current login state each
        // time the screen comes back.
        if (UserManager.getInstance().isLoggedIn()) {
            btnRegister.setVisibility(View.GONE);
        } else {
            btnRegister.setVisibility(View.VISIBLE);
        }
        btnRegister.setOnClickListener(v -> LoginHelper.openRegister());
    }

    @Override
    public void initView() {
        rootLayout = (ViewGroup) findViewById(R.id.root);
        // The handler must exist before message 1 is sent below; that message is handled on a
        // later pass of the looper, when marqueeHolder and chatActiveHolder are already built.
        uiHandler = new WeakHandler(this);

        topInfoContainer = (FrameLayout) findViewById(R.id.top_info_container);
        // liveInfo is the first argument given to setArguments.
        pcTopInfoHolder = new LivePcTopInfoViewHolder(context, topInfoContainer, liveInfo);
        chatActiveHolder = new LiveChatActiveViewHolder(context, (ViewGroup) findViewById(R.id.center_content_container), liveInfo);
        pcTopInfoHolder.attachToParent();
        chatActiveHolder.attachToParent();

        marqueeHolder = new LiveAnimController(context);

        uiHandler.sendEmptyMessage(1);
        // Top padding equal to the status bar height keeps the overlay's content below the status
        // bar.
        rootLayout.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0);
        danmakuView = (DanmakuView) findViewById(R.id.danMuView);
        prizePoolButton = findViewById(R.id.btn_prize_pool_level);
        prizePoolLevelView = (TextView) findViewById(R.id.prize_pool_level);
        prizePoolButton.setOnClickListener(this);
        findViewById(R.id.btn_goods).setOnClickListener(this);
        // Audience: a tap on the root leaves the room, and the luck pan shows. Anchor: the elapsed
        // live-time label and the draw-box entry are shown instead.
        if (context instanceof LiveAudienceActivity1) {
            rootLayout.setOnClickListener(this);
            View luckPanButton = findViewById(R.id.btn_luck_pan);
            luckPanButton.setVisibility(View.VISIBLE);
            luckPanButton.setOnClickListener(this);
        } else {
            liveTimeView = (TextView) findViewById(R.id.live_time);
            liveTimeView.setVisibility(View.VISIBLE);
            View drawBoxEntry = findViewById(R.id.iv_draw_box);
            drawBoxEntry.setVisibility(View.VISIBLE);
            drawBoxEntry.setOnClickListener(this);
        }

        giftController = new GiftController(context, parent);

        // Outcome of each time-charge request, acted on only for the audience: code 0 counts as
        // success. Any other code removes the queued message 2, which stops the per-minute cycle,
        // and 1008 also marks coins as insufficient and offers recharge, leaving the room if the
        // dialog is cancelled.
        requestCallback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (context instanceof LiveAudienceActivity1) {
                    LiveAudienceActivity1 activity = (LiveAudienceActivity1) context;
                    if (code == 0) {
                        activity.onTimeChargeSuccess();
                    } else {
                        if (uiHandler != null) {
                            uiHandler.removeMessages(2);
                        }
                        activity.onTimeChargeFailed();
                        if (code == 1008) {
                            activity.setCoinNotEnough(true);
                            DialogUtil.showSimpleDialog(context, ResourceUtils.getString(R.string.live_coin_not_enough), false, new DialogUtil.DialogCallback() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    LoginHelper.openRecharge(context);
                                }

                                @Override
                                public void onCancel() {
                                    activity.onBackPressed();
                                }
                            });
                        }
                    }
                }
            }
        };

        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // The danmaku view starts only once prepare() reports it is ready.
                LiveRoomViewHolder1.this.danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {

            }

            @Override
            public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });

        danmakuContext = DanmakuContext.create();
        //设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 6); // 滚动弹幕最大显示6行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        danmakuContext.setDanmakuStyle(2, new float[]{3f})
                .setDuplicateMergingEnabled(false)
                .setMaximumLines(maxLinesPair)
                .setScrollSpeedFactor(1.2f) //设置弹幕滚动速度系数
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(DpUtil.dp2px(10))
                .setCacheStuffer(new DanmuTextDrawer(), new master.flame.danmaku.danmaku.model.android.BaseCacheStuffer.Proxy() {
                    @Override
                    public void releaseResource(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
                        // Drops the ChatMessage that showDanmaku stored in tag when the item's
                        // resources are released.
                        danmaku.tag = null;
                    }

                    @Override
                    public void prepareDrawing(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku, boolean fromWorkerThread) {
                    }
                });
        // The parser yields an empty collection, so nothing is preloaded; every item comes from
        // showDanmaku at runtime.
        master.flame.danmaku.danmaku.parser.BaseDanmakuParser dataSource = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new master.flame.danmaku.danmaku.model.android.Danmakus();
            }
        };
        danmakuView.prepare(dataSource, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);

        KeyboardUtils.registerSoftInputChangedListener(context, height -> {
            if (rootLayout != null) {
                // The reported keyboard height is applied as-is each time, so the overlay rises
                // with the keyboard and moves back down when a smaller height is reported.
                rootLayout.setTranslationY(-height);
            }
        });
    }

    public void scheduleAnchorStop() {
        if (uiHandler != null) {
            // Stops the anchor's stream about 50 s from now; because the time is aligned to a
            // whole second, the real wait is between 49001 and 50000 ms. Each call queues another
            // message, and cancelAnchorStop removes all of them.
            uiHandler.sendEmptyMessageAtTime(4, toUptime(50 * 1000));
        }
    }

    public void cancelAnchorStop() {
        if (uiHandler != null) {
            uiHandler.removeMessages(4);
        }
    }

    public void stopGiftQueue() {
        if (giftController != null) {
            giftController.stop();
        }
    }

    public void scheduleAnchorEnd() {
        if (uiHandler != null) {
            // Removing first keeps only one pending end message, even when this is called
            // repeatedly.
            uiHandler.removeMessages(5);
            uiHandler.sendEmptyMessageAtTime(5, toUptime(500));
        }
    }

    public void scheduleLiveTimeTick() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessageAtTime(3, toUptime(1000));
        }
    }

    public void scheduleChargeCheck() {
        if (uiHandler != null) {
            // Next time-charge check about one minute out, aligned to a whole uptime second.
            uiHandler.sendEmptyMessageAtTime(2, toUptime(60000));
        }
    }

    // 延时不小于1秒时对齐到整秒
    private long toUptime(int delayMillis) {
        long now = SystemClock.uptimeMillis();
        if (delayMillis < 1000) {
            return now + delayMillis;
        } else {
            // Java's remainder keeps the sign of -now, so (-now) % 1000 is minus the sub-second
            // part: now = 12345 and delay 1000 give 12345 + 1000 - 345 = 13000, the next whole
            // second. The wait therefore shrinks by up to 999 ms; now = 12999 gives 13000, just 1
            // ms later.
            return now + delayMillis + (-now) % 1000;
        }
    }

    @Override
    protected void setArguments(Object... args) {
        super.setArguments(args);
        // Only the first argument is read, as the room bean used by initView; anything other than
        // a LiveRoomBean fails the cast.
        liveInfo = (LiveRoomBean) args[0];
    }

    //弹幕消息
    public void showDanmaku(ChatMessage message) {
        if (danmakuView == null) return;
        // Asks the factory for a type-1 item; a null result means nothing is shown.
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }
        danmaku.tag = message;
        danmaku.text = message.getContent();
        danmaku.padding = DpUtil.dp2px(4);
        danmaku.textSize = DpUtil.dp2px(15);
        danmaku.priority = (0);
        // -1 is 0xFFFFFFFF, opaque white.
        danmaku.textColor = -1;
        // Timed at the view's current position, so the item enters right away.
        danmaku.setTime(danmakuView.getCurrentTime());
        danmakuView.addDanmaku(danmaku);
    }

    /** isAttention 1 (following) hides the top bar's follow button, 0 shows it. */
    public void setAttention(int isAttention) {
        if (pcTopInfoHolder != null) {
            pcTopInfoHolder.setFollowVisible(isAttention);
        }
    }

    public void setOnlineCount(int onLine) {
        if (pcTopInfoHolder != null) {
            pcTopInfoHolder.setOnlineCount(onLine);
        }
    }

    /** Shows the room's viewer count again. */
    public void refresh() {
        if (pcTopInfoHolder != null) {
            pcTopInfoHolder.increaseNums(0);
        }
    }

    // 更新房间信息显示
    public void updateRoomInfo(String streamName, String roomName, int roomNumber) {
        if (pcTopInfoHolder != null) {
            pcTopInfoHolder.setLiveInfo(streamName, roomName, roomNumber);
        }
        // The first argument becomes roomId and the second becomes streamId. Both are sent by
        // checkTimeCharge, and a non-empty roomId is what lets the charge cycle run.
        this.roomId = streamName;
        this.streamId = roomName;
    }

    public void updateOnlineUsers(List<GuardInfo> guardInfo) {
        if (pcTopInfoHolder != null) {
            // Passes the list's size to the top bar; when the top bar exists, a null list throws
            // here.
            pcTopInfoHolder.increaseNums(guardInfo.size());
        }
    }


    /**
     * 收到聊天室信息
     */
    public void onChatMessage(ChatMessage message) {
        if (chatActiveHolder != null) {
            chatActiveHolder.addChatMessage(message);
        }

        // 同时处理弹幕显示
        if (message.getType() == 0) { // 弹幕类型
            showDanmaku(message);
        }
    }


    public void onChatMessages(List<StarActivity> messageList) {
        if (chatActiveHolder != null) {
            chatActiveHolder.setActiveItems(messageList);
        }
    }

    // 设置聊天功能是否可用
    public void setChatEnabled(boolean enabled) {
        // There is no null check here, so calling this before initView throws.
        chatActiveHolder.setPageEnabled(enabled);
    }

    // 添加座驾显示方法
    public void showCarEntry(UserChatBean userInfo) {
        if (userInfo == null) {
            return;
        }


        if (marqueeHolder != null) {
            marqueeHolder.showEnterAnim(userInfo);
        }
        // Every entrant gets the enter animation; a steed banner is added only when the user's car
        // id is non-zero. The user bean and its car must be non-null at this point.
        if (userInfo.getUserBean().getCar().getId() != 0) {
            SteedBanner banner = new SteedBanner();
            banner.setSteedName(userInfo.getUserBean().getCar().getWords());
            banner.setUserName(userInfo.getUserBean().getUserNiceName());
            banner.setBgUrl(userInfo.getUserBean().getCar().getBg());
            banner.setSteedUrl(userInfo.getUserBean().getCar().getImgUrl());
            if (marqueeHolder != null) {
                marqueeHolder.showSteedAnim(banner);
            }
        }
    }

    // 添加礼物效果显示方法
    public void showGiftEffect(BannerGiftMessage giftMessage) {

        if (marqueeHolder != null) {
            marqueeHolder.showGiftComboAnim(giftMessage);
        }
    }

    // 添加公告显示方法
    public void showNotice(ScreenGiftMessage noticeMessage) {
        if (noticeMessage != null) {
            if (marqueeHolder != null) {
                marqueeHolder.showNoticeAnim(noticeMessage);
            }
        }
    }

    public void showRoomNotice(RoomNoticeBean noticeMessage) {
        if (marqueeHolder != null) {
            marqueeHolder.showGiftAnim(noticeMessage);
        }
    }

    /** A chat line for the chat list (and the danmaku when it is one). */
    public void onChatHint(ChatMessage message) {
        onChatMessage(message);
    }

    // 添加聊天提示显示方法
    public void onChatHint(StarStatus hint) {
        if (chatActiveHolder != null) {
            chatActiveHolder.setActiveEvent(hint);
        }
    }

    // 添加聊天框显示控制方法
    public void setChatVisible(boolean visible) {
        if (chatActiveHolder != null) {
            chatActiveHolder.setActiveVisible(visible);
        }
    }

    /**
     * Runs the holder's timed work on the looper of the thread that created it; release() drops
     * every queued callback and message and the holder, after which handleMessage ignores anything
     * that still arrives.
     */
    private static class WeakHandler extends Handler {
        private LiveRoomViewHolder1 holder;

        public WeakHandler(LiveRoomViewHolder1 h) {
            WeakReference<LiveRoomViewHolder1> weakReference = new WeakReference<LiveRoomViewHolder1>(h);
            holder = weakReference.get();
        }

        public void release() {
            removeCallbacksAndMessages(null);
            holder = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (holder != null) {
                switch (msg.what) {
                    case 1:
                        if (holder.marqueeHolder != null) {
                            // chatActiveHolder is read without a null check; initView sets it
                            // before message 1 is sent.
                            holder.marqueeHolder.setupViews((ViewGroup) holder.chatActiveHolder.getContentView());
                        }
                        break;
                    case 2:
                        holder.checkTimeCharge();
                        break;
                    case 3:
                        holder.updateLiveTime();
                        break;
                    case 4:
                        holder.stopAnchorLive();
                        break;
                    case 5:
                        holder.endAnchorLive();
                        break;
                }
            }
        }
    }
}
