/*
 * A voice-message bubble whose width grows with the clip duration and which shows one of three
 * speaker icons as a playback level. The constructor reads duration and direction (0 uses the left
 * icon set, anything else the right), fixes width bounds in pixels and loads the icons.
 * onFinishInflate adds the 24dp icon view; before that, setDuration does nothing and setVoiceLevel
 * only records the level. currentLevel tracks the shown icon and starts at 2, the icon set at
 * inflation. resetVoiceIcon returns to level 2. The view also carries the ImMessage it shows.
 */
package com.valmetix.im.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valmetix.im.R;
import com.valmetix.im.model.ImMessage;

/**
 * 语音聊天自定义布局
 */
public class ChatVoiceLayout extends FrameLayout {

    private Context context;
    private float density;
    private int minWidth;
    private int maxWidth;
    private int spacing;     //每秒递增长度
    private int duration;    //语音时长
    private int direction;   //方向
    private Drawable[] voiceIcons;
    private ImageView imageView;
    /**
     * Starts at 2 to match voiceIcons[2], which onFinishInflate shows first.
     */
    private int currentLevel = 2;
    private ImMessage imMessageBean;

    public ChatVoiceLayout(@NonNull Context context) {
        this(context, null);
    }

    public ChatVoiceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatVoiceLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatVoiceLayout);
        duration = typedArray.getInt(R.styleable.ChatVoiceLayout_cvl_duration, 0);
        direction = typedArray.getInt(R.styleable.ChatVoiceLayout_cvl_direction, 0);
        typedArray.recycle();
        density = context.getResources().getDisplayMetrics().density;

        //设置最大宽度/最小宽度
        maxWidth = dpToPx(200);
        minWidth = dpToPx(24);
        //设置每秒的比例
        spacing = dpToPx(6);

        voiceIcons = new Drawable[3];
        //获取语音图标
        if (direction == 0) {
            voiceIcons[0] = ContextCompat.getDrawable(context, R.drawable.icon_voice_left_1);
            voiceIcons[1] = ContextCompat.getDrawable(context, R.drawable.icon_voice_left_2);
            voiceIcons[2] = ContextCompat.getDrawable(context, R.drawable.icon_voice_left_3);
        } else {
            voiceIcons[0] = ContextCompat.getDrawable(context, R.drawable.icon_voice_right_1);
            voiceIcons[1] = ContextCompat.getDrawable(context, R.drawable.icon_voice_right_2);
            voiceIcons[2] = ContextCompat.getDrawable(context, R.drawable.icon_voice_right_3);
        }
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 6dp gives 16.5 + 0.5, which is 17px.
        return (int) (density * dp + 0.5f);
    }

    public void setVoiceLevel(int level) {
        if (level == currentLevel) {
            return;
        }
        if (imageView != null) {
            // A level outside 0..2 leaves the icon unchanged but is still stored in currentLevel.
            if (level >= 0 && level < 3) {
                imageView.setImageDrawable(voiceIcons[level]);
            }
        }
        currentLevel = level;
    }

    public ImMessage getImMessageBean() {
        return imMessageBean;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // imageView stays null until this runs, which is why the setters check it.
        imageView = new ImageView(context);
        int iconSize = dpToPx(24);
        LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
        if (direction == 0) {
            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(voiceIcons[2]);
        addView(imageView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is 6dp per second plus 24dp, capped at 200dp. At density 2, 10s gives 120 + 48 =
        // 168px, while 30s gives 408px, capped to 400px. The width spec is forced EXACTLY, so the
        // parent's width limit is not used.
        int l = spacing * duration + minWidth;
        if (l > maxWidth) {
            l = maxWidth;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(l, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void setDuration(int duration) {
        // A repeated duration, or a call before inflation, returns at once without storing the
        // value.
        if (this.duration == duration || imageView == null) {
            return;
        }
        this.duration = duration;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Same formula and cap as onMeasure; setLayoutParams then asks for a new layout.
        int i = spacing * this.duration + minWidth;
        layoutParams.width = i > maxWidth ? maxWidth : i;
        setLayoutParams(layoutParams);
    }

    public void resetVoiceIcon() {
        // Returns early when currentLevel is 2; otherwise currentLevel is set back to 2.
        if (currentLevel == 2) {
            return;
        }
        if (imageView != null) {
            imageView.setImageDrawable(voiceIcons[2]);
        }
        currentLevel = 2;
    }

    public void setImMessageBean(ImMessage imMessageBean) {
        this.imMessageBean = imMessageBean;
    }
}
