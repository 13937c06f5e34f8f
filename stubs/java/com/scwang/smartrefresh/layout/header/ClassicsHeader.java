// Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, not served here)
// ClassicsHeader: the refresh header that shows in words what pulling down does (pull, release,
// refreshing, done or failed), with a spinner while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private static final String TEXT_PULLING = "下拉可以刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_FINISH = "刷新完成";
    private static final String TEXT_FAILED = "刷新失败";

    private final TextView title;
    private final ProgressBar progress;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * Attributes go only to LinearLayout here, while the library's ClassicsHeader also reads its
     * own srl styling attributes; this stub also has no arrow and no last-update time line, both
     * of which the library's header shows.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xff666666);
        title.setText(TEXT_PULLING);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(10);
        addView(title, lp);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The words shown now. */
    public CharSequence getText() {
        return title.getText();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                title.setText(TEXT_PULLING);
                progress.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                title.setText(TEXT_RELEASE);
                break;
            case Refreshing:
                title.setText(TEXT_REFRESHING);
                progress.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(GONE);
        title.setText(success ? TEXT_FINISH : TEXT_FAILED);
        return 500;
    }
}
