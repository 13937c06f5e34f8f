/*
 * Inline video player for a detail page. initView loads the cover of the VideoBean given as the
 * first constructor argument and builds a VideoPlayViewHolder on the same parent, registering
 * itself as its listener. The player then calls back to hide the cover, toggle the loading bar and
 * push current time, seek progress and duration into this holder's controls, while the seek bar,
 * play button and fullscreen button drive the player. Lifecycle resume, pause and destroy are
 * forwarded to the player as resume, pause and release.
 */
package com.valmetix.main.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.main.R;
import com.valmetix.video.activity.VideoPlayActivity;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.custom.VideoLoadingBar;
import com.valmetix.video.views.VideoPlayViewHolder;

public class DynamicDetailVideoViewHolder extends AbsViewHolder implements VideoPlayViewHolder.VideoPlayListener {

    private VideoBean videoInfo;
    private VideoPlayViewHolder player;
    private ImageView coverView;
    private TextView curTimeText;
    private SeekBar seekBar;
    private TextView durationText;
    private ImageView playButton;
    private ImageView fullscreenButton;
    private VideoLoadingBar loadingBar;
    /**
     * Duration in milliseconds from setDuration; the seek bar handler scales it to seconds.
     */
    private long duration;

    public DynamicDetailVideoViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    public void hideCover() {
        coverView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // The loading bar appears only while playback is not paused, so a loading callback while
        // paused leaves it hidden.
        if (loadingBar != null && !player.isPaused()) {
            loadingBar.setLoading(true);
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setLoading(false);
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        if (player != null) {
            player.resumePlay();
        }
    }

    @Override
    public void attachToParent() {
        player.attachToParent();
        super.attachToParent();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        super.onPause(owner);
        if (player != null) {
            player.pausePlay();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dynamic_detail_video;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (player != null) {
            player.release();
        }
    }

    @Override
    protected void initView() {
        coverView = (ImageView) findViewById(R.id.cover);
        curTimeText = (TextView) findViewById(R.id.cur_time);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        durationText = (TextView) findViewById(R.id.duration);
        playButton = (ImageView) findViewById(R.id.startAndPause);
        fullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        loadingBar = (VideoLoadingBar) findViewById(R.id.video_loading);
        // videoInfo must already be set here from args[0] in preInit; the cover stays until the
        // player calls hideCover.
        ImageLoader.load((Object) videoInfo.getThumb(), coverView);
        // The player shares this holder's parent view and is configured with loop off and play
        // mode 1 before it receives the video.
        player = new VideoPlayViewHolder(mContext, mParentView);
        player.setVideoPlayListener(this);
        player.setLoop(false);
        player.setPlayMode(1);
        player.setVideoBean(videoInfo);
        // Only the loading state is set here; showLoading and hideLoading also change the bar's
        // visibility.
        loadingBar.setLoading(true);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // Releasing the seek bar resumes playback first, so seeking while paused
                    // restarts play.
                    player.resumePlay();
                    // The divisor 100000 is the 1000 of the note below times 100, so progress is
                    // read as a percentage of duration: 60000 ms at progress 50 gives 60000 * 50 /
                    // 100000 = 30.0 seconds.
                    int i = seekBar.getProgress();
                    //单位是毫秒,所以要除以1000
                    player.seekTo(duration * i / 100000f);
                }
            }
        });
        playButton.setOnClickListener(v -> {
            // The icon is chosen after toggling, from the player's new paused state.
            player.togglePlay();
            if (player.isPaused()) {
                playButton.setImageResource(R.drawable.icon_video_start);
            } else {
                playButton.setImageResource(R.drawable.icon_video_pause);
            }
        });
        fullscreenButton.setOnClickListener(v -> {
            // Opens the full-screen player at the current position, then pauses here by clicking
            // the play button so its icon updates along with the player.
            VideoPlayActivity.startSingleWithProgress(mContext, videoInfo, player.getPlayProgress());
            if (!player.isPaused()) {
                playButton.performClick();
            }
        });
    }

    @Override
    protected void preInit(Object... args) {
        super.preInit(args);
        // The first argument must be a VideoBean, since initView reads it.
        videoInfo = (VideoBean) args[0];
    }

    @Override
    public void setCurrentTime(long currentTime) {
        if (curTimeText != null) {
            curTimeText.setText(TextFormatUtils.formatDuration(currentTime));
        }
    }

    @Override
    public void setSeekProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    @Override
    public void setDuration(long time) {
        // Stored for the seek bar's time math; the label gets a leading slash so it reads after
        // the current time text.
        this.duration = time;
        if (durationText != null) {
            durationText.setText("/" + TextFormatUtils.formatDuration(time));
        }
    }

}
