/*
 * Controls the portrait overlay of XQLiveActivity1: top and bottom bars with orientation flip,
 * share, a danmu toggle, a quality label, pause and resume and refresh of the activity's player,
 * and a title label set through setTitle. Both bars hide together 7 s after being shown, through a
 * VerticalHandler1 holding message 1. A tap on the root view toggles them, attachToParent shows
 * them again and onDestroy clears the queue. preInit stores the room, whose title setTitle later
 * overwrites with the full new title.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.ui.activity.XQLiveActivity1;
import com.valmetix.live.ui.dialog.ShareDialog;

import java.lang.ref.WeakReference;

/**
 * 竖屏直播逻辑处理
 */

public class XQControlVerticalViewHolder1 extends AbsViewHolder<XQLiveActivity1> {

    private ImageView danmuButton;
    private ImageView refreshButton;
    private View qualityView;
    private LiveRoomBean liveRoom;
    private View top, bottom;
    /**
     * Auto-hide handler for message 1, created in initView; attachToParent and onDestroy check it
     * for null because it may not exist yet.
     */
    private VerticalHandler1 hideHandler;
    private TextView qualityText;
    /**
     * Optional listener; while it is null, taps on the quality label do nothing.
     */
    private QualityChangeListener qualityCallback;
    private ImageView pauseButton;
    private ImageView activeButton;
    private TextView titleText;

    public XQControlVerticalViewHolder1(XQLiveActivity1 context, ViewGroup parentView, LiveRoomBean liveRoom) {
        super(context, parentView, liveRoom);
    }


    @Override
    public void attachToParent() {
        super.attachToParent();
        // Guarded because this can run before initView. Each call re-shows both bars and replaces
        // any pending hide with a fresh 7 s one.
        if (top != null && bottom != null && hideHandler != null) {
            top.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            hideHandler.removeMessages(1);
            hideHandler.sendEmptyMessageDelayed(1, 7000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_control_vertical_1;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (hideHandler != null) {
            // Drops every queued hide, so nothing touches the bars after destruction.
            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void initView() {
        top = findViewById(R.id.top);
        bottom = findViewById(R.id.bottom);
        danmuButton = (ImageView) findViewById(R.id.ivDanMu);
        refreshButton = (ImageView) findViewById(R.id.iv_refresh);
        qualityView = findViewById(R.id.view_quality);
        pauseButton = (ImageView) findViewById(R.id.iv_pause);
        qualityText = (TextView) findViewById(R.id.tv_cover_quality);
        activeButton = (ImageView) findViewById(R.id.iv_active);
        titleText = (TextView) findViewById(R.id.tvTitle);

        hideHandler = new VerticalHandler1(this);
        // The toggle is decided by the top bar alone. Both bars become GONE, and only the show
        // branch schedules a new 7 s hide.
        rootView.setOnClickListener(v -> {
            hideHandler.removeMessages(1);
            if (top.getVisibility() == View.VISIBLE) {
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
            } else {
                top.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.VISIBLE);
                hideHandler.sendEmptyMessageDelayed(1, 7000);
            }
        });
        hideHandler.sendEmptyMessageDelayed(1, 7000);
        // 切换横竖屏
        findViewById(R.id.ivSwitchOrientation).setOnClickListener(v -> {
            // Only a LANDSCAPE request flips to PORTRAIT; any other requested value flips to
            // LANDSCAPE.
            int orientation = context.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            context.setRequestedOrientation(orientation);
        });
        findViewById(R.id.ivShare).setOnClickListener(v -> {
            ShareDialog.showShareDialog(context.getSupportFragmentManager());
        });
        danmuButton.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            context.setDanmuEnabled(v.isSelected());
        });
        qualityText.setOnClickListener(v ->{
            // Always passes index 1, whatever quality is shown at the time.
            if(qualityCallback != null) qualityCallback.onQualityIndexChanged(1);
        });
        // 播放或者暂停播放流
        pauseButton.setOnClickListener(v -> {
            // Selected means paused. Example: at first the button is unselected, so a tap shows
            // the play icon, pauses the player and marks it selected; the next tap shows the pause
            // icon, resumes the player and clears it.
            if (pauseButton.isSelected()) {
                // 继续播放
                pauseButton.setImageResource(R.drawable.xq_live_pc_video_pause_btn);
                context.resumePlayer();
            } else {
                pauseButton.setImageResource(R.drawable.xq_live_pc_video_play_btn);
                context.pausePlayer();
            }
            pauseButton.setSelected(!pauseButton.isSelected());
        });
        // 刷新按钮
        refreshButton.setOnClickListener(v -> {
            // After stopping the player, the pause button is put back to unselected with the pause
            // icon, so the next tap takes the pause branch.
            context.stopPlayer();
            // 设置图标
            pauseButton.setImageResource(R.drawable.xq_live_pc_video_pause_btn);
            pauseButton.setSelected(false);
        });
    }

    @Override
    protected void preInit(Object... params) {
        // The room arrives as params[0], the only extra argument the constructor passes to super.
        liveRoom = (LiveRoomBean) params[0];
    }

    /**
     * "pull_sd" gives the standard label, "pull_hd" the high label and any other value the low
     * label. The argument must be non-null, and initView must have run.
     */
    public void showQuality(String playerQuality) {
        qualityText.setVisibility(View.VISIBLE);
        if (playerQuality.equals("pull_sd")) {
            qualityText.setText(context.getResources().getString(R.string.live_quality_standard));
        } else if (playerQuality.equals("pull_hd")) {
            qualityText.setText(context.getResources().getString(R.string.live_quality_high));
        } else {
            qualityText.setText(context.getResources().getString(R.string.live_quality_low));
        }
    }

    public void setDanmuSelected(boolean b) {
        if (danmuButton != null) {
            danmuButton.setSelected(b);
        }
    }

    public void setQualityCallback(QualityChangeListener qualityCallback) {
        this.qualityCallback = qualityCallback;
    }

    /**
     * Null or empty titles are ignored. The full title is saved on liveRoom, while the label shows
     * at most 10 characters followed by "...". Example: a 12-character title shows its first 10
     * characters plus "...", 13 in all; a title of exactly 10 characters is shown whole. titleText
     * must already have been found by initView.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            liveRoom.setTitle(title);
            String titleStr = title;
            if (title.length() > 10) {
                titleStr = title.substring(0, 10) + "...";
            }
            titleText.setText(titleStr);
        }
    }

    private static class VerticalHandler1 extends Handler {
        private WeakReference<XQControlVerticalViewHolder1> holderRef;

        VerticalHandler1(XQControlVerticalViewHolder1 holder) {
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XQControlVerticalViewHolder1 holder = holderRef.get();
            // Hides both bars unconditionally, with no keyboard check, unless the holder has
            // already been collected.
            if (holder == null) return;
            holder.top.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);
        }
    }
}
