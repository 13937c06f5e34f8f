/*
 * Tag label that toggles between two looks: checked shows a filled rounded rectangle with a
 * left-to-right gradient and white text, and unchecked shows a 1dp outline and text in the start
 * color. The constructor reads the radius, initial state and start color from XML attributes and
 * builds the paints. onSizeChanged sizes the drawing rectangle and the gradient shader. bindBean
 * loads colors, label and state from a ColorTag, setBean is bindBean without a count, and
 * setChecked only flips the state and text color.
 */
package com.valmetix.live.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.valmetix.live.R;
import com.valmetix.live.bean.ColorTag;

public class MyTextView extends AppCompatTextView {

    private boolean checked;//是否被选中
    /**
     * Screen density, used by toPx to turn dp into pixels.
     */
    private float density;
    private int radius;//圆角
    private Paint strokePaint;//边框
    private int strokeWidth;//边框宽度
    private RectF rect;
    private Paint fillPaint;//实心
    /**
     * Gradient start color, also used for the outline and the unchecked text; endColor is the
     * gradient end.
     */
    private int startColor;
    private int endColor;

    private ColorTag bean;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        radius = (int) array.getDimension(R.styleable.MyTextView_mt_radius, 0);
        checked = array.getBoolean(R.styleable.MyTextView_mt_checked, false);
        startColor = array.getColor(R.styleable.MyTextView_mt_color, 0);
        array.recycle();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokeWidth = toPx(1);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        if (startColor != 0) {
            strokePaint.setColor(startColor);
        }
        rect = new RectF();

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private int toPx(int i) {
        // Rounds to the nearest pixel; for example, density 2.75 and 1dp gives 3.25, which becomes
        // 3.
        return (int) (density * i + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (checked) {
            // Draws the background under the text, since super.onDraw comes after it.
            if (fillPaint != null) {
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
            }
        } else {
            if (strokePaint != null) {
                canvas.drawRoundRect(rect, radius, radius, strokePaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The rectangle is inset by the stroke width on every side so the outline sits inside the
        // view.
        rect.top = rect.left = strokeWidth;
        rect.right = w - strokeWidth;
        rect.bottom = h - strokeWidth;
        //startX：渐变色起始点X坐标，一般为0
        //startY：渐变色起始点Y坐标，一般为0
        //endX：渐变色结束点X坐标，一般为width
        //endY：渐变色结束点Y坐标，一般为0
        LinearGradient linearGradient = new LinearGradient(0, 0, w, 0,
                startColor, endColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(linearGradient);
    }

    public void setChecked(boolean checked) {
        // Setting the same state again does nothing.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (checked) {
            setTextColor(Color.WHITE);
        } else {
            setTextColor(startColor);
        }
    }

    /**
     * An empty or null color string keeps the previous color. A non-empty one goes through
     * Color.parseColor, which throws IllegalArgumentException on a format it does not accept.
     */
    public void bindBean(ColorTag bean, boolean hasNums) {
        this.bean = bean;
        if (!TextUtils.isEmpty(bean.getColor())) {
            startColor = Color.parseColor(bean.getColor());
        }
        if (!TextUtils.isEmpty(bean.getColor2())) {
            endColor = Color.parseColor(bean.getColor2());
        }
        strokePaint.setColor(startColor);
        // Before the first layout the width is 0; onSizeChanged then builds the shader with the
        // new colors instead.
        if (getWidth() > 0) {
            fillPaint.setShader(new LinearGradient(0, 0, getWidth(), 0,
                    startColor, endColor, Shader.TileMode.CLAMP));
        }
        // Sets the field directly rather than through setChecked, so the text color below is
        // always reapplied.
        checked = bean.isChecked();
        if (hasNums) {
            // With hasNums the label reads as name followed by the count in parentheses, for
            // example "Red(3)".
            setText(bean.getName() + "(" + bean.getNums() + ")");
        } else {
            setText(bean.getName());
        }
        if (checked) {
            setTextColor(Color.WHITE);
        } else {
            setTextColor(startColor);
        }
    }

    public ColorTag getBean() {
        return bean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBean(ColorTag bean) {
        bindBean(bean, false);
    }
}
