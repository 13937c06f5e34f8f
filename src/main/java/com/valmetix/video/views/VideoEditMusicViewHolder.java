/*
 * Runs the volume and background-music trim panel: two TextSeekBars report original and music
 * volume as fractions, and a RangeSlider picks a music segment as a percentage of its duration.
 * bindMusic switches the panel into music mode: it shows the trim group, sets music volume to 80
 * and, when hasOrigin is true, mutes and locks the original bar. resetVolume reverses those
 * settings, tells the listener and hides the panel. The listener receives every change and each
 * dismissal.
 */
package com.valmetix.video.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.video.R;
import com.valmetix.video.bean.Music;
import com.valmetix.video.custom.RangeSlider;
import com.valmetix.video.custom.TextSeekBar;

/*
   后期制作  音乐调节模块
 */
public class VideoEditMusicViewHolder extends AbsViewHolder implements View.OnClickListener {

    private TextSeekBar originSeekBar;
    private TextSeekBar bgmSeekBar;
    private View cutGroup;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView musicNameText;
    private RangeSlider rangeSlider;
    private MusicEditListener listener;
    /**
     * When true, bindMusic mutes and disables the original-sound bar.
     */
    private boolean hasOrigin;
    private Music musicInfo;
    private boolean showing;
    /**
     * Taken from the bound music; until bindMusic runs it stays 0, and range changes are ignored.
     */
    private long duration;

    public VideoEditMusicViewHolder(Context context, ViewGroup parentView, boolean hasOrigin, Music music) {
        // preInit reads these back by position: hasOrigin first, music second.
        super(context, parentView, hasOrigin, music);
    }

    @Override
    protected void preInit(Object... args) {
        if (args[0] != null) {
            hasOrigin = (boolean) args[0];
        }
        // A null music leaves musicInfo null, so initView binds nothing.
        if (args[1] != null) {
            this.musicInfo = (Music) args[1];
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_edit_volume;
    }

    @Override
    public void initView() {
        cutGroup = findViewById(R.id.cut_group);
        startTimeText = (TextView) findViewById(R.id.start_time);
        musicNameText = (TextView) findViewById(R.id.music_name);
        endTimeText = (TextView) findViewById(R.id.end_time);
        rangeSlider = (RangeSlider) findViewById(R.id.range_slider);
        rangeSlider.setRangeChangeListener(new RangeSlider.RangeChangeListener() {
            @Override
            public void onRangeTouch(int value) {

            }

            @Override
            public void onRangeChange(int index, int startPosition, int endPosition) {
                // 根据比例 换算 时间
                if (duration > 0) {
                    // Multiplying before dividing keeps precision; e.g. duration 30000 with
                    // positions 20 and 80 gives 6000 and 24000.
                    long startTime = duration * startPosition / 100;
                    long endTime = duration * endPosition / 100;
                    updateTimeLabels(startTime, endTime);
                    if (listener != null) {
                        listener.onRangeChanged(startTime, endTime);
                    }
                }

            }
        });
        findViewById(R.id.root).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        originSeekBar = (TextSeekBar) findViewById(R.id.btn_origin);
        bgmSeekBar = (TextSeekBar) findViewById(R.id.seek_bgm);
        // One listener serves both bars and picks the callback by view id; progress is divided by
        // 100, so 80 becomes 0.8f.
        TextSeekBar.SeekChangeListener seekListener = (view, progress) -> {
            if (listener != null) {
                int id = view.getId();
                if (id == R.id.btn_origin) {
                    listener.onOriginVolumeChanged(progress / 100f);
                } else if (id == R.id.seek_bgm) {
                    listener.onBgmVolumeChanged(progress / 100f);
                }
            }
        };
        originSeekBar.setOnSeekChangeListener(seekListener);
        bgmSeekBar.setOnSeekChangeListener(seekListener);
        // Music volume starts at 0 and locked until a track is bound.
        if (bgmSeekBar != null) {
            bgmSeekBar.setProgress(0);
            bgmSeekBar.setEnabled(false);
        }
        // Music given at construction is bound as soon as the views exist.
        if (musicInfo != null) {
            bindMusic(musicInfo);
        }
    }

    /**
     * onDismiss fires on every call, including the one made from resetVolume.
     */
    public void hide() {
        showing = false;
        if (rootView != null && rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.INVISIBLE);
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.root) {
            hide();
        } else if (i == R.id.btn_cancel) {
            resetVolume();
        }
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Unlike hide, this notifies no listener.
     */
    public void show() {
        showing = true;
        if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Null music changes nothing. The slider is reset and labels show 0 to the new duration, so an
     * old range is not reused.
     */
    public void bindMusic(Music music) {
        if (music == null) {
            return;
        }
        if (cutGroup != null) {
            if (cutGroup.getVisibility() != View.VISIBLE) {
                cutGroup.setVisibility(View.VISIBLE);
            }
        }
        if (musicNameText != null) {
            musicNameText.setText(music.getTitle());
        }
        if (hasOrigin) {
            if (originSeekBar != null) {
                originSeekBar.setEnabled(false);
                originSeekBar.setProgress(0);
            }
        }
        if (bgmSeekBar != null) {
            bgmSeekBar.setProgress(80);
            bgmSeekBar.setEnabled(true);
        }
        if (rangeSlider != null) {
            rangeSlider.reset();
        }
        duration = music.getDuration();
        updateTimeLabels(0, duration);
    }

    /**
     * Undoes bindMusic: hides the trim group, restores original volume to 80 and enables it, sets
     * music to 0 and disables it, then sends onReset followed by hide's onDismiss.
     */
    private void resetVolume() {
        if (cutGroup != null) {
            if (cutGroup.getVisibility() == View.VISIBLE) {
                cutGroup.setVisibility(View.GONE);
            }
        }
        if (originSeekBar != null) {
            originSeekBar.setProgress(80);
            originSeekBar.setEnabled(true);
        }
        if (bgmSeekBar != null) {
            bgmSeekBar.setProgress(0);
            bgmSeekBar.setEnabled(false);
        }
        if (listener != null) {
            listener.onReset();
        }
        hide();
    }

    /**
     * Null checks cover labels absent from the layout.
     */
    private void updateTimeLabels(long startTime, long endTime) {
        if (startTimeText != null) {
            startTimeText.setText(TextFormatUtils.formatDuration(startTime));
        }
        if (endTimeText != null) {
            endTimeText.setText(TextFormatUtils.formatDuration(endTime));
        }
    }

    public void setListener(MusicEditListener listener) {
        this.listener = listener;
    }

    /**
     * Volume values are seek progress divided by 100; range times are in the music's duration
     * units.
     */
    public interface MusicEditListener {

        void onDismiss();

        void onBgmVolumeChanged(float progress);

        void onRangeChanged(long startTime, long endTime);

        void onReset();

        void onOriginVolumeChanged(float progress);

    }

}
