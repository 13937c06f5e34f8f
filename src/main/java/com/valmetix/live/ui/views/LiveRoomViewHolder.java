/*
 * Drives the overlay shown on top of a live stream for both the anchor and audience activities.
 * initView binds the views, picks anchor-only or audience-only behaviour by the activity's type,
 * sets up the danmaku surface and builds the charge callback. Timed work goes through one
 * LiveRoomHandler whose message codes map to the charge request, the elapsed-time label and the
 * anchor resume loop. The schedule methods and showTimeCharge do nothing once onDestroy has
 * cleared the handler and callback, so destroy must come last.
 */
package com.valmetix.live.ui.views;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.UserManager;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.ChatAdapter;
import com.valmetix.live.adapter.LiveUserAdapter;
import com.valmetix.live.http.LiveApi;
import com.valmetix.live.share.DanmakuGiftHolder;
import com.valmetix.live.share.LiveEffectHolder;
import com.valmetix.live.ui.activity.LiveActivity;
import com.valmetix.live.ui.activity.LiveAnchorActivity;
import com.valmetix.live.ui.activity.LiveAudienceActivity;
import com.valmetix.live.ui.custom.DanmakuCacheStuffer;
import com.valmetix.live.ui.dialog.AnchorInfoDialog;
import com.valmetix.live.ui.dialog.WebViewDialog;
import com.valmetix.network.callback.BaseCallback;

import master.flame.danmaku.controller.DrawHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import master.flame.danmaku.ui.widget.DanmakuView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Views are looked up once in initView, so no other method may run before it.
 */
public class LiveRoomViewHolder extends AbsViewHolder<LiveActivity> implements View.OnClickListener {

    private ViewGroup rootLayout;
    private GifImageView giftGifView;
    private SVGAImageView giftSvgaView;
    private ImageView avatarView;
    private ImageView levelAnchorView;
    private TextView nameView;
    private TextView idView;
    private View followButton;
    private TextView votesView;
    private TextView guardNumView;
    /**
     * Must be non-empty before the avatar, follow, charge or contribute actions do anything; each
     * of these returns early otherwise.
     */
    private String anchorId;
    private String liveStream;
    private View prizePoolButton;
    private TextView prizePoolLevelView;
    private DanmakuView danmakuView;
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    /**
     * Shared by every timed charge request. It is set to null in onDestroy so that showTimeCharge
     * stops.
     */
    private BaseCallback liveCallback;
    /**
     * Message codes: 2 starts a charge request, 3 advances the live timer, 4 closes the anchor's
     * live and 5 resumes it. A null handler turns every schedule call into a no-op.
     */
    private LiveRoomHandler handler;
    private LiveEnterAnimViewHolder enterAnimHolder;
    private DanmakuGiftHolder danmakuGiftHolder;
    private ChatAdapter chatAdapter;
    private LiveUserAdapter userAdapter;
    private TextView liveTimeView;
    /**
     * Running total of live time shown to the anchor, raised by 1000 on each timer tick.
     */
    private long elapsedMillis;
    private View redPackButton;
    private LiveEffectHolder liveEffectHolder;
    private LoginStarEntryView loginStarEntry;
    private LiveDrawBoxEntryView drawBoxEntry;

    public LiveRoomViewHolder(LiveActivity context, ViewGroup parentView) {
        super(context, parentView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room;
    }

    @Override
    public void initView() {
        rootLayout = (ViewGroup) findViewById(R.id.root);
        // The top padding equals the status bar height, so the overlay is not drawn under it.
        rootLayout.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0);
        giftGifView = (GifImageView) findViewById(R.id.gift_gif);
        giftSvgaView = (SVGAImageView) findViewById(R.id.gift_svga);
        avatarView = (ImageView) findViewById(R.id.avatar);
        levelAnchorView = (ImageView) findViewById(R.id.level_anchor);
        nameView = (TextView) findViewById(R.id.name);
        idView = (TextView) findViewById(R.id.id_val);
        followButton = findViewById(R.id.btn_follow);
        votesView = (TextView) findViewById(R.id.votes);
        guardNumView = (TextView) findViewById(R.id.guard_num);
        danmakuView = (DanmakuView) findViewById(R.id.danMuView);
        RecyclerView userRecyclerView = (RecyclerView) findViewById(R.id.user_recyclerView);
        userRecyclerView.setHasFixedSize(true);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new LiveUserAdapter(mContext);

        // Tapping a viewer in the list opens the info dialog for that user, with the same checks
        // as the avatar.
        userAdapter.setOnItemClickListener((bean, position) -> {
            showChargeDialog(bean.getId());
        });
        userRecyclerView.setAdapter(userAdapter);
        RecyclerView chatRecyclerView = (RecyclerView) findViewById(R.id.chat_recyclerView);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        chatAdapter = new ChatAdapter(mContext);
        chatAdapter.setListener((bean, position) -> {
            showChargeDialog(bean.getId());
        });
        chatRecyclerView.setAdapter(chatAdapter);
        ((TextView) findViewById(R.id.votes_name)).setText(UserManager.getInstance().getVotesName());
        // The anchor cannot follow themselves, so the button is hidden only in the anchor
        // activity.
        followButton.setVisibility(mContext instanceof LiveAnchorActivity ? View.GONE : View.VISIBLE);
        followButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        findViewById(R.id.btn_votes).setOnClickListener(this);
        findViewById(R.id.btn_guard).setOnClickListener(this);
        prizePoolButton = findViewById(R.id.btn_prize_pool_level);
        prizePoolLevelView = (TextView) findViewById(R.id.prize_pool_level);
        prizePoolButton.setOnClickListener(this);

        redPackButton = findViewById(R.id.btn_red_pack);
        redPackButton.setOnClickListener(this);

        // Only the audience listens for taps on the root, and onRootClicked casts to the audience
        // activity because of this. Only the anchor gets the elapsed-time label, so liveTimeView
        // stays null for viewers.
        if (mContext instanceof LiveAudienceActivity) {
            rootLayout.setOnClickListener(this);
        } else {
            //主播计时
            liveTimeView = (TextView) findViewById(R.id.live_time);
            liveTimeView.setVisibility(View.VISIBLE);
        }
        liveEffectHolder = new LiveEffectHolder(mContext, mParentView);
        enterAnimHolder = new LiveEnterAnimViewHolder(mContext, (ViewGroup) mRootView);
        handler = new LiveRoomHandler(LiveRoomViewHolder.this);
        liveCallback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (mContext instanceof LiveAudienceActivity) {
                    LiveAudienceActivity audienceActivity = (LiveAudienceActivity) mContext;
                    // A business error code of 0 only asks the activity to check for a kick. Any
                    // other code stops the per-minute charge loop and pauses the video.
                    if (code == 0) {
                        audienceActivity.checkKicked();
                    } else {
                        if (handler != null) {
                            //停止计时
                            handler.removeMessages(2);
                        }
                        audienceActivity.pauseVideo();
                        // Code 1008 shows a coin shortage dialog that cannot be dismissed by
                        // touch. Confirming starts a top-up, and cancelling leaves the room
                        // through onBackPressed.
                        if (code == 1008) {
                            audienceActivity.setPlayerVisible(true);
                            DialogUtil.showSimpleDialog(mContext, ResourceUtils.getString(R.string.live_coin_not_enough),
                                    false, new DialogUtil.DialogCallback() {
                                        @Override
                                        public void onConfirmClick(Dialog dialog, String inputText) {
                                            LoginHelper.startCharge(mContext);
                                        }

                                        @Override
                                        public void onCancel() {
                                            audienceActivity.onBackPressed();
                                        }
                                    }
                            );
                        }
                    }
                }
            }
        };
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void drawingFinished() {

            }

            @Override
            public void prepared() {
                // Playback can only start once the view reports that it is prepared, so it is
                // started from this callback and not right after prepare.
                danmakuView.start();
            }

            @Override
            public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmakuTimer) {

            }

            @Override
            public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer danmakuTimer) {

            }
        });
        // The map key 1 limits the scrolling danmaku to 6 rows and turns on overlap prevention for
        // the same type. Duplicate merging is off, so repeated texts each show.
        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
        // 滚动弹幕最大显示6条
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 6);
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        danmakuContext.setDanmakuStyle(2, new float[]{3f}).setDuplicateMergingEnabled(false)
                .setMaximumLines(maxLinesPair)
                .setScrollSpeedFactor(1.2f)
                .preventOverlapping(overlappingEnablePair);

        danmakuContext.setDanmakuMargin(DpUtil.dp2px(10.0F));
        danmakuContext.setCacheStuffer(new DanmakuCacheStuffer(), new master.flame.danmaku.danmaku.model.android.BaseCacheStuffer.Proxy() {
            @Override
            public void prepareDrawing(master.flame.danmaku.danmaku.model.BaseDanmaku danmakuItem, boolean b) {

            }

            @Override
            public void releaseResource(master.flame.danmaku.danmaku.model.BaseDanmaku danmakuItem) {
                // Clearing the tag when an item's cache is released drops whatever the custom
                // stuffer attached to it.
                danmakuItem.tag = null;
            }
        });
        // The parser returns an empty collection, so the view starts with no preloaded items and
        // shows only those added at run time.
        master.flame.danmaku.danmaku.parser.BaseDanmakuParser cacheStufferAdapter = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected master.flame.danmaku.danmaku.model.IDanmakus parse() {
                return new master.flame.danmaku.danmaku.model.android.Danmakus();
            }
        };
        danmakuView.prepare(cacheStufferAdapter, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);

        // Shifts the whole overlay up by the keyboard height. For example, an offset of 600 px
        // gives a translation of -600, and an offset of 0 restores it.
        KeyboardUtils.registerSoftInputChangedListener(mContext, offset -> {
            if (rootLayout != null) {
                rootLayout.setTranslationY(-offset);
            }
        });

        loginStarEntry = (LoginStarEntryView) findViewById(R.id.iv_login_star_entry);
        // The entry view is a lifecycle observer of the activity, so it receives the activity's
        // lifecycle events.
        mContext.getLifecycle().addObserver(loginStarEntry);
        loginStarEntry.setOnClickListener(v -> {
            if (mContext == null) {
                return;
            }
            if (mContext instanceof LiveAudienceActivity) {
                // The dialog is opened only while the activity is alive, so a late tap after
                // finishing is ignored.
                if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive((Activity) mContext)) {
                    ((LiveAudienceActivity) mContext).showLoginStarDialog();
                }
            } else if (mContext instanceof LiveAnchorActivity) {
                if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive((Activity) mContext)) {
                    ((LiveAnchorActivity) mContext).showLoginStarDialog();
                }
            }
        });

        drawBoxEntry = (LiveDrawBoxEntryView) findViewById(R.id.iv_draw_box);
        drawBoxEntry.setOnClickListener(v -> {
            if (mContext == null) return;
            // Unlike the login star entry, this one is rate limited by ClickGuard before any
            // dialog opens.
            if (!ClickGuard.isClickAllowed()) {
                return;
            }
            if (mContext instanceof LiveAudienceActivity) {
                if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive((Activity) mContext)) {
                    ((LiveAudienceActivity) mContext).showDrawBoxDialog();
                    // Only on the audience side is the draw state cleared after the dialog opens.
                    drawBoxEntry.setDrawState(false);
                }
            } else if (mContext instanceof LiveAnchorActivity) {
                if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive((Activity) mContext)) {
                    ((LiveAnchorActivity) mContext).showDrawBoxDialog();
                }
            }
        });
    }


    /**
     * Each tick adds one second and re-posts itself, so the label keeps counting until the handler
     * is released. For viewers liveTimeView is null, so the chain never continues.
     */
    private void updateTimer() {
        if (liveTimeView != null) {
            elapsedMillis += 1000;
            liveTimeView.setText(TextFormatUtils.formatDuration(elapsedMillis));
            scheduleTimerTick();
        }
    }

    private void onAvatarClick() {
        if (TextUtils.isEmpty(anchorId)) {
            return;
        }
        showChargeDialog(anchorId);
    }


    private void closeAnchorLive() {
        if (mContext instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) mContext).closeLive();
        }
    }

    /**
     * Re-arms message 5 after each resume, so this keeps repeating every 500 ms for as long as the
     * handler exists.
     */
    private void resumeAnchorLive() {
        if (mContext instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) mContext).resumeLive();
            scheduleAnchorRefresh();
        }
    }


    /**
     * 关注主播
     */
    private void followAnchor() {
        if (TextUtils.isEmpty(anchorId)) {
            return;
        }
        // Posts a room message only when the result is 1. Any other result is ignored here.
        Analytics.setAttention(anchorId, new FileCallback2<Integer>() {

            @Override
            public void onCallback(Integer obj) {
                if (obj == 1) {
                    ((LiveActivity) mContext).sendRoomMessage(UserManager.getInstance().getUserBean().getUserNiceName() + StringUtils.getString(R.string.live_follow_anchor));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The root tap is handled before the click guard, so quick taps on the video area are
        // never dropped.
        if (i == R.id.root) {
            onRootClicked();
        }
        // Every button below shares one throttle, so a second tap inside the guard window is
        // ignored.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        if (i == R.id.avatar) {
            onAvatarClick();
        } else if (i == R.id.btn_follow) {
            followAnchor();
        } else if (i == R.id.btn_votes) {
            showContributeDialog();
        } else if (i == R.id.btn_guard) {
            mContext.showGuardList();
        } else if (i == R.id.btn_red_pack) {
            mContext.showRedPackList();
        } else if (i == R.id.btn_prize_pool_level) {
            mContext.showPrizePool();
        } else if (i == R.id.btn_luck_pan) {
            mContext.showLuckPan();
        }
    }

    private void onRootClicked() {
        ((LiveAudienceActivity) mContext).onRootViewClick();
    }

    private void showContributeDialog() {
        // The contribute list URL is the base URL with anchorId appended. An empty anchorId leaves
        // just the base.
        WebViewDialog.show(mContext.getSupportFragmentManager(), AppUrls.CONTRIBUTE_LIST + anchorId, StringUtils.getString(R.string.live_contribute));
    }

    /**
     * Cancels any pending request with the same tag, so at most one charge call is in flight. It
     * then posts the next charge one minute later, and each reply or error reaches liveCallback.
     */
    private void showTimeCharge() {
        if (TextUtils.isEmpty(anchorId) || liveCallback == null) {
            return;
        }
        LiveApi.cancel("timeCharge");
        LiveApi.timeCharge(anchorId, liveStream, liveCallback);
        scheduleChargeTick();
    }


    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        if (mContext instanceof LiveAudienceActivity) {
            //幸运大转盘
            LiveApi.getLuckPanSwitch().as(AutoDisposeUtils.autoDisposeLifecycle(owner)).subscribe(v -> {
                // The button is hidden only when "switch" is present and is not "1". For example,
                // "0" hides it, while "1" or a missing field shows it.
                String streamOwCloseSwitch = JsonUtils.getStringField(v, "switch");
                View w_luckPanView = findViewById(R.id.btn_luck_pan);
                boolean streamOwIsClose = !TextUtils.isEmpty(streamOwCloseSwitch) && !"1".equals(streamOwCloseSwitch);
                w_luckPanView.setVisibility(streamOwIsClose ? View.GONE : View.VISIBLE);
                w_luckPanView.setOnClickListener(this);
            }, throwable -> LogUtil.log(throwable.getMessage()));

        }
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        // Pending network calls are cancelled first so their callbacks do not arrive after the
        // views are released.
        LiveApi.cancel("timeCharge");
        Analytics.cancel("setAttention");

        if (handler != null) {
            // Removes every queued timer, charge and resume message before the reference is
            // dropped.
            handler.releaseHandler();
        }
        handler = null;
        if (liveEffectHolder != null) {
            liveEffectHolder.release();
        }
        if (enterAnimHolder != null) {
            enterAnimHolder.destroy();

        }
        if (danmakuGiftHolder != null) {

            danmakuGiftHolder.release();
        }
        if (danmakuView != null) {
            danmakuView.release();
        }
        liveCallback = null;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        //未登录按钮,未登录显示
        ImageView mIconRegister = (ImageView) findViewById(R.id.btnRegister);
        mIconRegister.setVisibility(UserManager.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
        mIconRegister.setOnClickListener(e -> LoginHelper.startLogin());
    }


    public void scheduleAnchorRefresh() {
        if (handler != null) {
            // Any earlier pending refresh is removed, so only one resume message is ever queued.
            handler.removeMessages(5);
            // A 500 ms delay is under one second, so alignedUptime just adds it to the current
            // uptime.
            handler.sendEmptyMessageAtTime(5, alignedUptime(500));
        }
    }

    public void scheduleTimerTick() {
        if (handler != null) {
            // Unlike the refresh, this does not remove an earlier message 3. Calling it twice
            // would run two tick chains, and the label would then count double.
            handler.sendEmptyMessageAtTime(3, alignedUptime(1000));
        }
    }

    public void scheduleChargeTick() {
        if (handler != null) {
            // Sets the time of the next charge request. showTimeCharge calls this after each
            // request, and a non-zero business error removes the message to end the loop.
            handler.sendEmptyMessageAtTime(2, alignedUptime(60000));
        }
    }


    private void showChargeDialog(String toUid) {
        // The dialog opens only when the room's anchor, the target user and a live activity are
        // all present.
        if (!TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(toUid) && com.blankj.utilcode.util.ActivityUtils.isActivityAlive(mContext)) {
            AnchorInfoDialog.newInstance(mContext.getSupportFragmentManager(), anchorId, liveStream, toUid);
        }
    }


    private static class LiveRoomHandler extends Handler {
        private LiveRoomViewHolder viewHolder;

        public LiveRoomHandler(LiveRoomViewHolder viewHolder) {
            // The handler keeps the object returned by get(). releaseHandler clears it, and after
            // that handleMessage ignores every message.
            this.viewHolder = new WeakReference<>(viewHolder).get();
        }

        public void releaseHandler() {
            // A null token removes every pending message and callback on this handler.
            removeCallbacksAndMessages(null);
            this.viewHolder = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (viewHolder == null) {
                return;
            }
            // Unknown codes fall through without any action.
            switch (msg.what) {
                case 2:
                    viewHolder.showTimeCharge();
                    break;
                case 3:
                    viewHolder.updateTimer();
                    break;
                case 4:
                    viewHolder.closeAnchorLive();
                    break;
                case 5:
                    viewHolder.resumeAnchorLive();
                    break;
            }
        }
    }

    /**
     * Uptime after the delay; delays of a second or more are aligned to the current second.
     */
    private long alignedUptime(int delay) {
        // Uses uptime, not wall time, because sendEmptyMessageAtTime compares against
        // SystemClock.uptimeMillis.
        long want = SystemClock.uptimeMillis();
        if (delay < 1000) {
            return want + delay;
        } else {
            // Subtracting the remainder snaps to the start of the current second. For example,
            // uptime 12345 with a delay of 1000 gives 1000 + 12345 - 345 = 13000, so timer ticks
            // land on whole seconds.
            return delay + want + -want % 1000;
        }
    }


}
