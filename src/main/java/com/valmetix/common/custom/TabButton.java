/*
 * A vertical tab button that builds its own icon and label in code and steps through an array of
 * icon drawables as frames when checked. The constructor reads the attributes, loads each drawable
 * from the referenced array resource and prepares a 500 ms linear animator. onFinishInflate then
 * creates the ImageView and TextView, showing the last frame if checked and the first otherwise.
 * setChecked either plays the frames forward from the second to the last, or cancels and returns
 * to the first frame, switching the label color to match.
 */
package com.valmetix.common.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.common.R;

/**
 * 点击的效果是动画播放
 */
public class TabButton extends LinearLayout {

    private String tip;
    private int iconCount;
    private int textSize;
    private int checkedTextColor;
    private int uncheckedTextColor;

    /**
     * Kept so the child views can be created in onFinishInflate.
     */
    private Context context;
    private ImageView iconView;
    private TextView textView;
    private Drawable[] icons;
    private ValueAnimator animator;
    private boolean checked;
    /**
     * Index of the frame on screen, so each frame is set once even though the animator updates
     * many times while it lasts.
     */
    private int currentFrame;
    private float density;

    private int iconSize;

    public TabButton(Context context) {
        this(context, null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabButton);
        int iconArrayId = array.getResourceId(R.styleable.TabButton_tbn_icon_array_id, 0);
        tip = array.getString(R.styleable.TabButton_tbn_tip);
        // Icon size and text size default to 0 when unset, which gives a zero-sized icon and text.
        iconSize = (int) array.getDimension(R.styleable.TabButton_tbn_icon_size, 0);
        textSize = (int) array.getDimension(R.styleable.TabButton_tbn_text_size, 0);
        checkedTextColor = array.getColor(R.styleable.TabButton_tbn_text_color_checked, 0);
        uncheckedTextColor = array.getColor(R.styleable.TabButton_tbn_text_color_unchecked, 0);
        checked = array.getBoolean(R.styleable.TabButton_tbn_checked, false);
        array.recycle();
        if (iconArrayId != 0) {
            TypedArray drawables = getResources().obtainTypedArray(iconArrayId);
            //先获取图像数组长度
            int length = drawables.length();
            //新建一个资源id的数组，用来存储资源id
            int[] ids = new int[length];
            //轮询出所有的资源id
            for (int i = 0; i < length; i++) {
                ids[i] = drawables.getResourceId(i, 0);
            }
            //回收
            drawables.recycle();
            // Stays 0 when no array is given or the array is empty, and icons then stays null.
            iconCount = length;
            if (iconCount > 0) {
                icons = new Drawable[iconCount];
                for (int i = 0; i < iconCount; i++) {
                    icons[i] = ContextCompat.getDrawable(context, ids[i]);
                }
            }
        }
        // Starts at 1 because frame 0 is the unchecked image already on screen. For 10 frames the
        // value runs from 1 to 9 over 500 ms, and the int cast truncates, so frames 1 to 8 each
        // hold for about 62 ms and frame 9 appears only at the final value.
        animator = ValueAnimator.ofFloat(1, iconCount - 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                int i = (int) v;
                if (currentFrame != i) {
                    currentFrame = i;
                    if (iconView != null) {
                        iconView.setImageDrawable(icons[i]);
                    }
                }
            }
        });
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //先进行布局设置
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        //填充icon
        iconView = new ImageView(context);
        //设置布局参数
        LinearLayout.LayoutParams iconParam = new LayoutParams(iconSize, iconSize);
        //设置布局参数上下左右的边距
        iconParam.setMargins(0, dpToPx(4), 0, 0);
        iconView.setLayoutParams(iconParam);

        if (icons != null && iconCount > 0) {
            if (checked) {
                iconView.setImageDrawable(icons[iconCount - 1]);
            } else {
                iconView.setImageDrawable(icons[0]);
            }
        }
        //填充文字
        textView = new TextView(context);
        LayoutParams textParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParam);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(tip);
        textView.setTextColor(checked ? checkedTextColor : uncheckedTextColor);

        //linearlayout中添加子布局
        addView(iconView);
        addView(textView);
    }

    //外部程序调用
    public void setChecked(boolean checked) {
        this.checked = checked;
        // With no icons, nothing on screen changes, not even the label color; only the checked
        // flag is stored.
        if (icons != null && iconCount > 0) {
            if (checked) {
                if (textView != null) {
                    textView.setTextColor(checkedTextColor);
                }
                //调用的是点击事件的动画播放
                if (animator != null) {
                    // Plays forward to the last frame, which then stays on screen.
                    animator.start();
                }
            } else {
                //先将对应的动画播放暂停
                if (animator != null) {
                    animator.cancel();
                }
                // Reset so that the next animation's first update, at value 1, counts as a change.
                currentFrame = 0;
                if (iconView != null) {
                    //设置图像数组的第一个图像
                    iconView.setImageDrawable(icons[0]);
                }
                if (textView != null) {
                    //设置对应的字体颜色
                    textView.setTextColor(uncheckedTextColor);
                }
            }
        }
    }

    /**
     * dip转换为px
     */
    private int dpToPx(int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 4dp at density 2.625 is 10.5,
        // plus 0.5 gives 11.
        return (int) (density * dip + 0.5f);
    }
}
