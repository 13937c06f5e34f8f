/*
 * Controls the portrait overlay of XQLiveActivity: a top bar and a bottom bar showing the room
 * title and viewer count, with buttons to flip the screen orientation, go back, share, toggle
 * danmu and request a quality change. Both bars hide together 7 s after being shown, through a
 * VerticalHandler posting message 1; a tap on the root view toggles them, and attachToParent shows
 * them again. preInit must store the room before initView reads it, and the quality listener is
 * supplied from outside through setQualityCallback.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.ui.activity.XQLiveActivity;
import com.valmetix.live.ui.dialog.ShareDialog;

import java.lang.ref.WeakReference;

/**
 * 竖屏直播逻辑处理
 */

public class XQControlVerticalViewHolder extends AbsViewHolder<XQLiveActivity> {

    private TextView tvRenShu;
    private ImageView ivDanMu;
    private View qualityView;
    private LiveRoomBean liveRoom;
    private View top, bottom;
    /**
     * Auto-hide handler for message 1, created in initView; attachToParent and onDestroy check it
     * for null because it may not exist yet.
     */
    private VerticalHandler hideHandler;
    private TextView qualityText;
    /**
     * Optional listener; while it is null, taps on the quality label do nothing.
     */
    private QualityChangeListener qualityCallback;

    public XQControlVerticalViewHolder(XQLiveActivity context, ViewGroup parentView, LiveRoomBean liveRoom) {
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
        return R.layout.view_live_control_vertical;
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
        ivDanMu = (ImageView) findViewById(R.id.ivDanMu);
        tvRenShu = (TextView) findViewById(R.id.tvRenShu);
        qualityView = findViewById(R.id.view_quality);
        qualityText = (TextView) findViewById(R.id.tv_cover_quality);
        ((TextView) findViewById(R.id.tvTitle)).setText(liveRoom.getTitle());
        // liveRoom must have been set by preInit; the title and viewer count are read from it once
        // here.
        tvRenShu.setText(liveRoom.getNums());
        hideHandler = new VerticalHandler(this);
        // The toggle is decided by the top bar alone. Both bars become GONE, giving up their
        // space, and only the show branch schedules a new 7 s hide.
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
            // Only a LANDSCAPE request flips to PORTRAIT; any other requested value, unspecified
            // included, flips to LANDSCAPE.
            int orientation = ((XQLiveActivity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            ((XQLiveActivity) context).setRequestedOrientation(orientation);
        });
        // 返回
        findViewById(R.id.tvTitle).setOnClickListener(v -> ((XQLiveActivity) context).onBackPressed());
        findViewById(R.id.ivShare).setOnClickListener(v -> {
            ShareDialog.showShareDialog(((XQLiveActivity) context).getSupportFragmentManager());
        });
        ivDanMu.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            ((XQLiveActivity) context).setDanmuEnabled(v.isSelected());
        });
        qualityText.setOnClickListener(v ->{
            // Always passes index 1, whatever quality is shown at the time.
            if(qualityCallback != null) qualityCallback.onQualityIndexChanged(1);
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

    /**
     * Does nothing before initView; the text replaces the count read at initialisation.
     */
    public void setViewerCount(String nums) {
        if (tvRenShu != null) {
            tvRenShu.setText(nums);
        }
    }

    public void setDanmuSelected(boolean b) {
        if (ivDanMu != null) {
            ivDanMu.setSelected(b);
        }
    }

    public void setQualityCallback(QualityChangeListener qualityCallback) {
        this.qualityCallback = qualityCallback;
    }

    private static class VerticalHandler extends Handler {
        private WeakReference<XQControlVerticalViewHolder> holderRef;

        VerticalHandler(XQControlVerticalViewHolder holder) {
            holderRef = new WeakReference<>(holder);
        }

        /**
         * Hides both bars unconditionally, with no keyboard check, unless the holder has already
         * been collected.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XQControlVerticalViewHolder holder = holderRef.get();
            if (holder == null) return;
            holder.top.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);
        }
    }
}
