/*
 * A title bar view that reads its styled attributes into fields in the constructor, inflates its
 * merge layout into itself, and then in onFinishInflate looks up the child views and applies those
 * stored values to them. Whether the back button, right text and both right icons are shown is
 * decided there once, from the attributes. After that, only the title, back visibility and top
 * padding can be changed through setters. Click listeners live in fields and are read at click
 * time, so they may be set before or after inflation.
 */
package com.valmetix.common.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.valmetix.common.R;

public class SimpleTitleBar extends RelativeLayout {
    private int titleColor;
    private int titleSize;
    private String titleText;
    private Drawable backIcon;
    private boolean showBack;
    private int backIconTint;
    private String rightText;
    private int rightTextColor;
    private int rightTextSize;
    private Drawable rightIcon;
    private Drawable rightIcon2;
    /**
     * Child views stay null until onFinishInflate binds them, which is why the setters below check
     * for null.
     */
    private TextView titleView;
    private ImageView backImageView;
    private TextView rightTextView;
    private boolean statusBarPadding;

    public SimpleTitleBar(Context context) {
        this(context, null);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimpleTitleBar);
        // Title and right text fall back to the same color resource when their attributes are
        // unset.
        titleColor = array.getColor(R.styleable.SimpleTitleBar_st_titleColor, getResources().getColor(R.color.color_32));
        // Falls back to 18sp when the attribute is unset. The value is in pixels and is later
        // applied with COMPLEX_UNIT_PX.
        titleSize = (int) array.getDimension(R.styleable.SimpleTitleBar_st_titleSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        titleText = array.getString(R.styleable.SimpleTitleBar_st_titleText);

        backIcon = array.getDrawable(R.styleable.SimpleTitleBar_st_back_icon);
        // The back button and the status bar top padding are both on unless the layout turns them
        // off.
        showBack = array.getBoolean(R.styleable.SimpleTitleBar_st_show_back, true);
        statusBarPadding = array.getBoolean(R.styleable.SimpleTitleBar_st_status, true);
        // Zero here means no tint is applied to the back icon.
        backIconTint = array.getColor(R.styleable.SimpleTitleBar_st_back_icon_tint, 0);

        rightText = array.getString(R.styleable.SimpleTitleBar_st_right_text);
        rightTextColor = array.getColor(R.styleable.SimpleTitleBar_st_right_textColor, getResources().getColor(R.color.color_32));
        // Like the title size, this falls back to a pixel value, here for 14sp, and is applied in
        // pixels.
        rightTextSize = (int) array.getDimension(R.styleable.SimpleTitleBar_st_right_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        rightIcon = array.getDrawable(R.styleable.SimpleTitleBar_st_right_icon);
        rightIcon2 = array.getDrawable(R.styleable.SimpleTitleBar_st_right_icon2);

        // Every attribute has been copied into a field above, so the array can be recycled before
        // the layout is inflated.
        array.recycle();
        LayoutInflater.from(context).inflate(R.layout.merge_title_simple, this, true);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tvTitle);
        backImageView = findViewById(R.id.ivBack);
        rightTextView = findViewById(R.id.tvRight);
        rightImageView = findViewById(R.id.ivRight);
        rightImageView2 = findViewById(R.id.ivRight2);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setText(titleText);
        // Skipped in the layout editor preview; when applied it also sets left, right and bottom
        // padding to zero.
        if (!isInEditMode() && statusBarPadding) {
            setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        backImageView.setVisibility(showBack ? VISIBLE : GONE);
        if (null == backIcon)
            backIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_back);
        backImageView.setImageDrawable(backIcon);
        if (backIconTint != 0) {
            backImageView.setImageTintList(ColorStateList.valueOf(backIconTint));
        }
        // A listener set with setOnBackClickListener replaces the default. The default only calls
        // onBackPressed when the view's context is itself an Activity; otherwise the tap does
        // nothing.
        backImageView.setOnClickListener(v -> {
            if (null == backClickListener) {
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    activity.onBackPressed();
                }
            } else {
                backClickListener.onClick(v);
            }
        });
        // The right text is shown only when non-empty, and only then gets its color, size and
        // click handler.
        rightTextView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            rightTextView.setText(rightText);
            // The right text and the first right icon both forward to the same rightClickListener,
            // and taps do nothing while it is null.
            rightTextView.setOnClickListener(v -> {
                if (null != rightClickListener) {
                    rightClickListener.onClick(v);
                }
            });
        }
        rightImageView.setVisibility(null != rightIcon ? VISIBLE : GONE);
        if (null != rightIcon) {
            rightImageView.setImageDrawable(rightIcon);
            rightImageView.setOnClickListener(v -> {
                if (null != rightClickListener) {
                    rightClickListener.onClick(v);
                }
            });
        }
        rightImageView2.setVisibility(null != rightIcon2 ? VISIBLE : GONE);
        if (null != rightIcon2) {
            rightImageView2.setImageDrawable(rightIcon2);
            // The second icon has its own listener, set with setOnRight2ClickListener.
            rightImageView2.setOnClickListener(v -> {
                if (null != right2ClickListener) {
                    right2ClickListener.onClick(v);
                }
            });
        }
    }

    private View.OnClickListener backClickListener;
    private View.OnClickListener rightClickListener;
    private ImageView rightImageView;
    private ImageView rightImageView2;
    private View.OnClickListener right2ClickListener;

    public void setOnBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setOnRight2ClickListener(View.OnClickListener onRight2ClickListener) {
        this.right2ClickListener = onRight2ClickListener;
    }

    public void setOnRightClickListener(View.OnClickListener onRightClickListener) {
        this.rightClickListener = onRightClickListener;
    }

    public void setShowBack(boolean showBack) {
        if (null != backImageView)
            backImageView.setVisibility(showBack ? VISIBLE : GONE);
    }

    /**
     * Takes a color resource id, resolved through ColorUtils, not a color value as the constructor
     * attribute does.
     */
    public void setTitleColor(@ColorRes int titleColor) {
        if (null != titleView)
            titleView.setTextColor(ColorUtils.getColor(titleColor));
    }

    /**
     * TextView.setTextSize(float) treats this number as sp, whereas the constructor's size is
     * applied in pixels; passing 18 here gives the 18sp default.
     */
    public void setTitleSize(int titleSize) {
        if (null != titleView)
            titleView.setTextSize(titleSize);
    }

    public void setTitleText(CharSequence titleText) {
        if (null != titleView)
            titleView.setText(titleText);
    }

    public void setTitleText(int titleText) {
        if (null != titleView)
            titleView.setText(titleText);
    }

    /**
     * Applies at once, even before inflation, and replaces all padding with zero except the top.
     */
    public void setStatusBarPadding(boolean padding) {
        statusBarPadding = padding;
        setPadding(0, statusBarPadding ? BarUtils.getStatusBarHeight() : 0, 0, 0);
    }
}
