/*
 * Drives a trim-and-effects panel: initView builds a CutController over the full duration and
 * attaches a thumbnail strip from VideoEditActivity, a RangeSliderViewContainer and a
 * ColorfulProgress strip to it. Slider and playhead changes flow back through the controller's
 * listeners to the time labels and to an EditCutListener. Holding one of four effect buttons opens
 * a colored mark at the last recorded time and reports an effect start; releasing closes it and
 * reports the end. setCurrentTime only records positions while the panel is showing, so showTip
 * must run before effect times advance. The cancel button removes the newest mark and rewinds to
 * where it began.
 */
package com.valmetix.video.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.video.R;
import com.valmetix.video.activity.VideoEditActivity;
import com.valmetix.video.custom.ColorfulProgress;
import com.valmetix.video.custom.CutController;
import com.valmetix.video.custom.RangeSliderViewContainer;
import com.valmetix.video.custom.VideoProgressView;

import java.util.List;

/*
   裁剪界面
 */
public class VideoEditCutViewHolder extends AbsViewHolder implements View.OnClickListener {

    /**
     * Thumbnail strip that the controller draws against; it gets bitmaps only when the activity
     * has them.
     */
    private VideoProgressView progressView;
    private CutController cutController;
    private TextView startTimeText;
    private TextView endTimeText;
    /**
     * Set by showTip and cleared by hide; while false, setCurrentTime drops incoming positions.
     */
    private boolean showing;
    private TextView tipText;
    private ColorfulProgress colorfulProgress;
    private View specialGroup;
    private View cancelButton;
    /**
     * True only between a press that opened a mark and its release; a press at or past the end
     * leaves it false, so the matching release does nothing.
     */
    private boolean effectActive;
    /**
     * Shared by all four effect buttons, so a second finger on another button is refused until the
     * first press ends with UP or CANCEL.
     */
    private boolean touching;
    private long duration;
    /**
     * Stays 0 until the first setCurrentTime call made while showing.
     */
    private long currentTime;
    private EditCutListener listener;

    public VideoEditCutViewHolder(Context context, ViewGroup parentView, long duration) {
        // duration goes through the varargs so preInit can store it; initView reads it, so it
        // relies on preInit having run first.
        super(context, parentView, duration);
    }

    @Override
    protected void preInit(Object... args) {
        // args[0] arrives as a boxed Long from the constructor, so the cast unboxes it.
        duration = (long) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_edit_cut;
    }

    @Override
    public void initView() {
        findViewById(R.id.root).setOnClickListener(this);
        tipText = (TextView) findViewById(R.id.tip);
        startTimeText = (TextView) findViewById(R.id.start_time);
        endTimeText = (TextView) findViewById(R.id.end_time);
        specialGroup = findViewById(R.id.group_special);
        cancelButton = findViewById(R.id.btn_special_cancel);
        cancelButton.setOnClickListener(this);
        // 按住特效按钮开始标记，松开结束标记
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Returning false here leaves the second touch unconsumed and starts no second
                    // mark.
                    if (touching) {
                        return false;
                    }
                    touching = true;
                    onEffectPressed(v);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    touching = false;
                    onEffectReleased(v);
                }
                // Consuming DOWN keeps the gesture on this view so its UP or CANCEL reaches the
                // release branch; MOVE events fall through here too.
                return true;
            }
        };
        findViewById(R.id.btn_special_1).setOnTouchListener(touchListener);
        findViewById(R.id.btn_special_2).setOnTouchListener(touchListener);
        findViewById(R.id.btn_special_3).setOnTouchListener(touchListener);
        findViewById(R.id.btn_special_4).setOnTouchListener(touchListener);
        progressView = (VideoProgressView) findViewById(R.id.progress_view);
        // The cast ties this holder to VideoEditActivity as its context.
        List<Bitmap> previews = ((VideoEditActivity) context).getBitmapList();
        if (previews != null) {
            progressView.setBitmapList(previews);
        }
        cutController = new CutController(context, duration);
        cutController.setVideoProgressView(progressView);
        cutController.setProgressListener(new CutController.ProgressListener() {

            @Override
            public void onProgressChanged(long currentPosition) {
                if (listener != null) {
                    listener.onTimeChanged(currentPosition);
                }
            }

            @Override
            public void onProgressSeekFinished(long seek) {
                if (listener != null) {
                    listener.onTimeChanged(seek);
                }
            }
        });
        RangeSliderViewContainer rangeSliderViewContainer = new RangeSliderViewContainer(context);
        // The selectable range starts as the whole clip, from 0 to duration.
        rangeSliderViewContainer.init(cutController, 0, duration, duration);
        rangeSliderViewContainer.setDurationChangeListener(new RangeSliderViewContainer.DurationChangeListener() {
            @Override
            public void onDurationChanged(long startTime, long endTime) {
                if (startTimeText != null) {
                    startTimeText.setText(TextFormatUtils.formatDuration(startTime));
                }
                if (endTimeText != null) {
                    endTimeText.setText(TextFormatUtils.formatDuration(endTime));
                }
                if (VideoEditCutViewHolder.this.listener != null) {
                    VideoEditCutViewHolder.this.listener.onRangeChanged(startTime, endTime);
                }
            }
        });
        cutController.addRangeSliderView(rangeSliderViewContainer);
        colorfulProgress = new ColorfulProgress(context);
        // The strip spans the controller's total width and is 50 dp tall, converted to pixels.
        colorfulProgress.init(cutController.getTotalWidth(), DpUtil.dp2px(50.0F));
        cutController.addColorfulProgress(colorfulProgress);
        if (endTimeText != null) {
            // The initial range ends at duration, so the end label starts there.
            endTimeText.setText(TextFormatUtils.formatDuration(duration));
        }
    }

    /**
     * INVISIBLE keeps the panel's layout space; onCancel fires on every call, even if the panel
     * was already hidden.
     */
    public void hide() {
        showing = false;
        if (rootView != null && rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.INVISIBLE);
        }
        if (listener != null) {
            listener.onCancel();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A tap on the background root hides the panel; the cancel button undoes the last effect.
        if (i == R.id.root) {
            hide();
        } else if (i == R.id.btn_special_cancel) {
            cancelEffect();
        }
    }

    /**
     * After this, each callback site's null check silently drops events.
     */
    public void clearListener() {
        this.listener = null;
    }

    public void setCurrentTime(long timeUs) {
        if (!showing) {
            return;
        }
        // The preview's time in microseconds becomes milliseconds, the unit of duration;
        // currentTime keeps this value for effect start and end times.
        int seek = (int) (timeUs / 1000);
        if (cutController != null) {
            cutController.setCurrentTime(seek);
        }
        currentTime = seek;
    }

    /**
     * Maps the pressed button to an effect type and mark color, opens the mark and reports the
     * start at currentTime; with currentTime 5000 and duration 5000 it returns before marking
     * anything.
     */
    private void onEffectPressed(View v) {
        // 已到视频末尾，不再添加特效
        if (currentTime >= duration) {
            effectActive = false;
            return;
        }
        effectActive = true;
        int id = v.getId();
        // Both stay 0 if the id matches none, but this runs only from the four buttons given the
        // touch listener.
        int type = 0;
        int color = 0;
        if (id == R.id.btn_special_1) {
            type = 3;
            color = 0xaa1fbcb6;
        } else if (id == R.id.btn_special_2) {
            type = 1;
            color = 0xaaec8435;
        } else if (id == R.id.btn_special_3) {
            type = 2;
            color = 0xaa449ff3;
        } else if (id == R.id.btn_special_4) {
            type = 0;
            color = 0xaaec5f9b;
        }
        if (colorfulProgress != null) {
            colorfulProgress.startMark(color);
        }
        if (listener != null) {
            listener.onEffectStart(type, currentTime);
        }
    }

    /**
     * Repeats the press mapping so the end reports the same type as its start, e.g. btn_special_1
     * gives 3 both times.
     */
    private void onEffectReleased(View v) {
        if (!effectActive) {
            return;
        }
        effectActive = false;
        int id = v.getId();
        int type = 0;
        if (id == R.id.btn_special_1) {
            type = 3;
        } else if (id == R.id.btn_special_2) {
            type = 1;
        } else if (id == R.id.btn_special_3) {
            type = 2;
        } else if (id == R.id.btn_special_4) {
            type = 0;
        }
        if (colorfulProgress != null) {
            colorfulProgress.endMark();
        }
        if (listener != null) {
            listener.onEffectEnd(type, currentTime);
        }
        // Closing a mark leaves the mark list non-empty, so this shows the cancel button.
        updateCancelVisibility();
    }

    /**
     * Shows the cancel button while at least one mark exists and makes it INVISIBLE once none
     * remain.
     */
    private void updateCancelVisibility() {
        if (cancelButton == null || colorfulProgress == null) {
            return;
        }
        if (colorfulProgress.getMarkListSize() > 0) {
            if (cancelButton.getVisibility() != View.VISIBLE) {
                cancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (cancelButton.getVisibility() == View.VISIBLE) {
                cancelButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Removes the newest mark, moves the controller and the listener back to that mark's recorded
     * position, then refreshes the cancel button, which hides after the last mark goes.
     */
    private void cancelEffect() {
        if (colorfulProgress != null) {
            ColorfulProgress.ColorMark colorMark = colorfulProgress.removeLastMark();
            if (colorMark != null) {
                if (cutController != null) {
                    // Nothing moves when there was no mark to remove.
                    cutController.setCurrentTime(colorMark.position);
                }
                if (listener != null) {
                    listener.onSeek(colorMark.position);
                }
            }
        }
        updateCancelVisibility();
    }

    /**
     * Makes the panel visible and showing; with music it shows the second hint and the effect
     * buttons, without music the first hint and hides the effect group with GONE, freeing its
     * space.
     */
    public void showTip(boolean hasMusic) {
        showing = true;
        if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
        if (hasMusic) {
            if (tipText != null) {
                tipText.setText(R.string.video_edit_cut_tip_2);
            }
            if (specialGroup != null) {
                if (specialGroup.getVisibility() != View.VISIBLE) {
                    specialGroup.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (tipText != null) {
                tipText.setText(R.string.video_edit_cut_tip);
            }
            if (specialGroup != null) {
                if (specialGroup.getVisibility() == View.VISIBLE) {
                    specialGroup.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setListener(EditCutListener listener) {
        this.listener = listener;
    }

    /**
     * Effect start and end times are currentTime values; range and time values come from the
     * controller and slider.
     */
    public interface EditCutListener {

        void onTimeChanged(long currentTime);

        void onSeek(long seek);

        void onEffectStart(int effectType, long startTime);

        void onEffectEnd(int effectType, long endTime);

        void onRangeChanged(long startTime, long endTime);

        void onCancel();

    }

}
