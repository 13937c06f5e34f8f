package com.valmetix.video.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.valmetix.base.util.DpUtil;

/**
 * Joins the thumbnail row (VideoProgressView) with what lies over it: the play cursor, the cut
 * range (RangeSliderViewContainer) and the effect bar (ColorfulProgress). Times are ms of the
 * video, spread over getTotalWidth() pixels. Dragging across the row moves the cursor and tells
 * the ProgressListener.
 */
public class CutController {

    private final Context context;
    private final long duration;
    private VideoProgressView progressView;
    private ColorfulProgress colorfulProgress;
    private View cursor;
    private ProgressListener progressListener;

    public CutController(Context context, long duration) {
        this.context = context;
        this.duration = Math.max(1, duration);
    }

    public void setVideoProgressView(VideoProgressView view) {
        progressView = view;
        cursor = new View(context);
        cursor.setBackgroundColor(Color.WHITE);
        view.addView(cursor, new FrameLayout.LayoutParams(DpUtil.dp2px(2), FrameLayout.LayoutParams.MATCH_PARENT));
        view.setOnTouchListener((v, event) -> {
            long time = toTime(event.getX());
            setCurrentTime(time);
            if (progressListener != null) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    progressListener.onProgressSeekFinished(time);
                } else {
                    progressListener.onProgressChanged(time);
                }
            }
            return true;
        });
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public int getTotalWidth() {
        return progressView.getThumbnailsWidth();
    }

    public void addRangeSliderView(RangeSliderViewContainer view) {
        progressView.addView(view, new FrameLayout.LayoutParams(getTotalWidth(), FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void addColorfulProgress(ColorfulProgress progress) {
        colorfulProgress = progress;
        progress.setDuration(duration);
        progressView.addView(progress, 1);
    }

    /**
     * Moves the cursor, and the open effect mark, to this time (ms); tells no listener.
     */
    public void setCurrentTime(long time) {
        cursor.setTranslationX(toX(time));
        if (colorfulProgress != null) {
            colorfulProgress.setCurPosition(time);
        }
    }

    float toX(long time) {
        return Math.max(0, Math.min(duration, time)) * getTotalWidth() / (float) duration;
    }

    long toTime(float x) {
        int width = Math.max(1, getTotalWidth());
        return Math.max(0, Math.min(duration, (long) (x * duration / width)));
    }

    public interface ProgressListener {
        void onProgressChanged(long currentPosition);

        void onProgressSeekFinished(long seek);
    }
}
