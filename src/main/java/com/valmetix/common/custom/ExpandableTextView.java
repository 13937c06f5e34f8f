package com.valmetix.common.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Text cut to maxLines with "…展开" at the end; tapping that suffix shows the whole text followed by
 * "收起", which cuts it again. The width must be given (initWidth, usually the measured width in a
 * post) before setOriginalText, because the cut is computed from it. A tap elsewhere reaches the
 * view's own click listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "\u2026";
    private static final String OPEN_SUFFIX = "展开";
    private static final String CLOSE_SUFFIX = "收起";

    private CharSequence originalText = "";
    private int textWidth;
    // No initializers: the parent constructor may already have set these through setMaxLines.
    private int collapsedLines;
    private boolean collapsedLinesSet;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = Color.parseColor("#F23030");
    private int closeSuffixColor = Color.parseColor("#F23030");
    private boolean expanded;
    private boolean suffixClicked;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (!collapsedLinesSet) {
            collapsedLines = 3;
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The view's full width in pixels, paddings included.
     */
    public void initWidth(int width) {
        textWidth = width;
    }

    /**
     * Lines shown while collapsed. The view itself stays unlimited so that it can expand.
     */
    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        collapsedLinesSet = true;
    }

    @Override
    public int getMaxLines() {
        return collapsedLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /**
     * Whether "收起" goes on a line of its own under the expanded text.
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        setText(collapsedText());
    }

    @Override
    public boolean performClick() {
        // A tap on the suffix has been handled by its span; it is not a click on the view.
        if (suffixClicked) {
            suffixClicked = false;
            return true;
        }
        return super.performClick();
    }

    private int availableWidth() {
        return textWidth - getPaddingLeft() - getPaddingRight();
    }

    private StaticLayout layoutOf(CharSequence text) {
        return new StaticLayout(text, getPaint(), Math.max(availableWidth(), 0), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    /**
     * The whole text when it fits in collapsedLines; otherwise its start, an ellipsis and the open
     * suffix, all within collapsedLines.
     */
    private CharSequence collapsedText() {
        if (availableWidth() <= 0 || collapsedLines <= 0) {
            return originalText;
        }
        StaticLayout layout = layoutOf(originalText);
        if (layout.getLineCount() <= collapsedLines) {
            return originalText;
        }
        TextPaint paint = getPaint();
        int lastLine = collapsedLines - 1;
        int lineStart = layout.getLineStart(lastLine);
        int end = layout.getLineEnd(lastLine);
        float suffixWidth = paint.measureText(ELLIPSIS + OPEN_SUFFIX);
        while (end > lineStart && (originalText.charAt(end - 1) == '\n'
                || paint.measureText(originalText, lineStart, end) + suffixWidth > availableWidth())) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText, 0, end);
        builder.append(ELLIPSIS);
        appendSuffix(builder, OPEN_SUFFIX, openSuffixColor);
        return builder;
    }

    private CharSequence expandedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
        builder.append(closeInNewLine ? "\n" : " ");
        appendSuffix(builder, CLOSE_SUFFIX, closeSuffixColor);
        return builder;
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                suffixClicked = true;
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        expanded = !expanded;
        CharSequence text = expanded ? expandedText() : collapsedText();
        if (!hasAnimation || getLayoutParams() == null) {
            setText(text);
            return;
        }
        final int from = getHeight();
        setText(text);
        final int to = layoutOf(text).getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            setLayoutParams(params);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
            }
        });
        animator.start();
    }
}
