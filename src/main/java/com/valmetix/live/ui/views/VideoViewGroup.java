/*
 * Plays a live or on-demand stream into a Tencent cloud video view and lays scrolling danmaku over
 * it, with a blurred cover and a loading indicator. initView builds the player and the danmaku
 * engine and starts listening for network changes. play picks a play type from the URL. Pausing
 * and resuming come from three places: pausePlay/resumePlay, lifecycle callbacks, and network
 * changes. Two flags keep those paths from resuming the player while another path still holds it
 * paused. Player events switch the loading view and cover and post PlayBeginEvent, and onDestroy
 * releases the player, the danmaku view and the listener.
 */
package com.valmetix.live.ui.views;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewGroup;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.live.R;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.LiveGuardBean;
import com.valmetix.live.bean.SteedBanner;
import com.valmetix.live.bean.event.PlayBeginEvent;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.chat.DanmakuHelper;
import com.valmetix.live.ui.custom.DanmuBackgroundDrawer;
import com.valmetix.network.callback.BaseCallback;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import java.util.HashMap;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives player events, lifecycle events (once added as an observer) and network
 * connect/disconnect callbacks, and routes them all into the same pause/resume state.
 */
public class VideoViewGroup extends AbsViewGroup implements ITXLivePlayListener, LifecycleObserver, NetworkUtils.OnNetworkStatusChangedListener {

    private View loadingView;
    private TXCloudVideoView videoView;
    private TXLivePlayer player;//播放器
    private ImageView coverView;
    private DanmakuView danmakuView;
    private DanmakuContext danmakuContext;
    /**
     * True only when the last startPlay returned 0; replay checks it before looping back to the
     * start.
     */
    private boolean isPlaying;//是否播放中
    /**
     * Set by pausePlay and cleared by resumePlay; while it is set, onResume leaves the player
     * paused.
     */
    private boolean isInBackground;
    /**
     * Set by onPause and cleared by onResume; while it is set, resumePlay leaves the player
     * paused.
     */
    private boolean isPaused;
    /**
     * Last URL handed to startPlay; reload and the link mic switch both reuse it.
     */
    private String playUrl;

    public VideoViewGroup(Context context) {
        super(context);
    }

    public VideoViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_play_xq;
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.loading);
        coverView = findViewById(R.id.cover);
        danmakuView = findViewById(R.id.danMuView);
        videoView = findViewById(R.id.videoView);
        player = new TXLivePlayer(getContext());
        player.setPlayListener(this);
        player.setPlayerView(videoView);

        // Hardware decoding is turned off, so decoding runs in software.
        player.enableHardwareDecode(false);
        player.setRenderRotation(0);// 设置横屏还是竖屏
        player.setRenderMode(1);
        TXLivePlayConfig config = new TXLivePlayConfig();
        // The player adjusts its buffer by itself, between the minimum and maximum cache times set
        // below.
        config.setAutoAdjustCacheTime(true);
        config.setMaxAutoAdjustCacheTime(5);
        config.setMinAutoAdjustCacheTime(1);
        // Sends the shared UserManager headers with the stream requests.
        config.setHeaders(UserManager.headers);
        player.setConfig(config);

        // Of the callbacks below, only prepared does work: it starts drawing once prepare has
        // finished.
        danmakuView.setCallback(new master.flame.danmaku.controller.DrawHandler.Callback() {
            @Override
            public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {

            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void prepared() {
                danmakuView.start();
            }
        });

        danmakuContext = DanmakuContext.create();

        // Keys are the library's own danmaku type numbers. Both maps go to the context unchanged,
        // one for the line limit and one for overlap prevention.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 6);

        HashMap<Integer, Boolean> overLappingEnablePair = new HashMap<>();
        overLappingEnablePair.put(1, true);
        overLappingEnablePair.put(5, true);

        danmakuContext.setDanmakuStyle(2, new float[]{3.0f});
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setMaximumLines(maxLinesPair);
        danmakuContext.setScrollSpeedFactor(3.0f);
        danmakuContext.preventOverlapping(overLappingEnablePair);
        danmakuContext.setDanmakuMargin(DpUtil.dp2px(10f));
        // DanmuBackgroundDrawer draws each cached item. When the engine releases an item, its tag
        // is cleared so the item no longer holds on to what it carried.
        danmakuContext.setCacheStuffer(new DanmuBackgroundDrawer(getContext()), new BaseCacheStuffer.Proxy() {
            @Override
            public void releaseResource(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
                danmaku.tag = null;
            }

            @Override
            public void prepareDrawing(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku, boolean fromWorkerThread) {
            }
        });

        // The parser returns an empty collection, so the view starts with no items; the sendDanmu
        // methods add every item later.
        master.flame.danmaku.danmaku.parser.BaseDanmakuParser parser = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected master.flame.danmaku.danmaku.model.IDanmakus parse() {
                return new master.flame.danmaku.danmaku.model.android.Danmakus();
            }
        };

        danmakuView.prepare(parser, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);
        // Unregistered in onDestroy. Until then, onConnected and onDisconnected call onResume and
        // onPause.
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    public void setUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            play(url);
        }
    }

    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int type = -1;
        if (url.startsWith("rtmp://")) {
            type = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if (url.contains(".flv")) {
            type = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        } else if (url.contains(".m3u8")) {
            type = TXLivePlayer.PLAY_TYPE_VOD_HLS;
        } else if (url.contains(".mp4")) {
            type = TXLivePlayer.PLAY_TYPE_VOD_MP4;
        }
        if (type == -1) {
            ToastUtil.showToastRes(R.string.live_play_error_2);
            return;
        }
        if (player != null) {
            playUrl = url;
            // playUrl is stored before startPlay runs, so reload retries the same URL even if this
            // start failed.
            isPlaying = player.startPlay(url, type) == 0;
        }

        LogUtil.logWithTag("LiveTxPlayViewHolder", "play----url--->" + url);
    }

    /**
     * Linked with the anchor (a link mic): the stream plays from its low-latency address, which the
     * server gives for playUrl; unlinked: from playUrl again.
     */
    public void onLinkMicTxAccEvent(boolean linkMic) {
        if (player == null || TextUtils.isEmpty(playUrl)) {
            return;
        }
        if (!linkMic) {
            reload();
            return;
        }
        // The callback can run after onDestroy has cleared the player, which is why it checks
        // player for null again.
        LiveApi.getTxLinkMicAccUrl(playUrl, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Code 0 with data is the success case. info[0] is a JSON object whose "accurl"
                // string becomes the new RTMP accelerated source. The current stream is stopped
                // before the new one starts.
                if (code == 0 && info.length > 0 && player != null) {
                    player.stopPlay(true);
                    isPlaying = player.startPlay(JSON.parseObject(info[0]).getString("accurl"), TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC) == 0;
                }
            }
        });
    }

    public void pausePlay() {
        // The flag makes repeated calls no-ops. The player is paused even if the lifecycle flag is
        // set, since onPause may have left it playing.
        if (!isInBackground) {
            isInBackground = true;
            if (player != null) {
                player.pause();
            }
        }
    }

    public void resumePlay() {
        if (isInBackground) {
            isInBackground = false;
            // If onPause also paused the player, the resume waits for onResume. The cover fades
            // either way.
            if (!isPaused && player != null) {
                player.resume();
            }
            hideCover();
        }
    }

    public void reload() {
        if (player != null) {
            // The current stream is stopped first. If play rejects playUrl, the player stays
            // stopped.
            player.stopPlay(true);
            play(playUrl);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Only file-not-found and disconnect errors show a toast; every other error code is
        // ignored here.
        if (event == TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND || event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {//播放出错
            ToastUtil.showToast(ResourceUtils.getString(R.string.live_play_error));
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {//收到首帧
            hideCover();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//开始播放

            // Rotation and render mode are applied again each time playback begins, with the same
            // values as in initView.
            player.setRenderRotation(0);// 设置横屏还是竖屏
            player.setRenderMode(1);
            if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
                loadingView.setVisibility(INVISIBLE);
            }
            // Tells other listeners that the first playback has begun, through the default
            // EventBus.
            EventBus.getDefault().post(new PlayBeginEvent());
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {//播放结束
            replay();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {//加载中
            if (loadingView != null && loadingView.getVisibility() != VISIBLE) {
                loadingView.setVisibility(VISIBLE);
            }
        }
    }

    private void replay() {
        // Loops the stream from position 0, but only if the last startPlay succeeded.
        if (isPlaying && player != null) {
            player.seek(0);
            player.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Example: pausePlay, then onPause, then onResume leaves the player paused because
        // isInBackground is still set; the later resumePlay resumes it, since isPaused is clear by
        // then.
        if (!isInBackground && isPaused && player != null) {
            player.resume();
        }

        if (videoView != null) {
            videoView.onResume();
        }

        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }

        // Cleared last, after the checks above have read the old value.
        isPaused = false;
    }

    @Override
    public void onDisconnected() {
        // A dropped network is treated as a lifecycle pause, and a restored one as a resume.
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // The player and video view are paused only when the activity is finishing. Otherwise the
        // stream keeps playing and only the danmaku pause.
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                if (!isInBackground && player != null) {
                    player.pause();
                }

                if (videoView != null) {
                    videoView.onPause();
                }
            }
        }

        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
        isPaused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The listener is removed and the pending accelerated-URL request cancelled first, so
        // neither can call back into a half-released view.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        LiveApi.cancel("getTxLinkMicAccUrl");
        if (player != null) {
            // The listener is detached before stopPlay, so no play events reach this view while it
            // is being torn down.
            player.setPlayListener(null);
            player.stopPlay(true);
            player = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }

        danmakuContext = null;
    }

    public void setCover(String url) {
        if (coverView != null) {
            ImageLoader.loadBlurred(url, coverView);
        }

    }

    private void hideCover() {
        if (coverView != null) {
            // Fades the cover to transparent over 500 ms. The view stays laid out, and nothing
            // here fades it back in.
            coverView.animate().alpha(0f).setDuration(500).start();
        }
    }


    /***
     * 设置弹幕开关
     *
     * @param open 是否打开
     */
    public void setDanMuEnable(boolean open) {
        if (danmakuView != null) {
            if (open) {
                danmakuView.show();
            } else {
                danmakuView.hide();
            }
        }
    }

    public void sendDanmu(SteedBanner bean) {
        // All four overloads pass the same view and context to DanmakuHelper; after onDestroy both
        // are null.
        DanmakuHelper.getInstance().addSteedBanner(getContext(), danmakuView, danmakuContext, bean);
    }

    public void sendDanmu(BannerGiftMessage bean) {
        DanmakuHelper.getInstance().addComboGiftBanner(getContext(), danmakuView, danmakuContext, bean);
    }

    public void sendDanmu(ChatMessage bean) {
        DanmakuHelper.getInstance().addChatMessage(getContext(), danmakuView, danmakuContext, bean);
    }

    public void sendDanmu(LiveGuardBean bean) {
        DanmakuHelper.getInstance().addGuardBuyMessage(getContext(), danmakuView, danmakuContext, bean);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        onResume();
    }
}
