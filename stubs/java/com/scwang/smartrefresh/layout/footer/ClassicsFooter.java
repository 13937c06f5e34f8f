// Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, not served here)
// ClassicsFooter: the load-more footer that shows in words what pulling up does (pull, release,
// loading, done or failed) and, once everything is loaded, that there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private static final String TEXT_PULLING = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_FINISH = "加载完成";
    private static final String TEXT_FAILED = "加载失败";
    private static final String TEXT_NOTHING = "没有更多数据了";

    private final TextView title;
    private final ProgressBar progress;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * Attributes go only to LinearLayout here, while the library's ClassicsFooter also reads its
     * own srl styling attributes (texts, colours, sizes), which this stub ignores; it also draws
     * an arrow beside the text, which this one lacks.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(50));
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
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                title.setText(TEXT_PULLING);
                progress.setVisibility(GONE);
                break;
            case ReleaseToLoad:
                title.setText(TEXT_RELEASE);
                break;
            case Loading:
                title.setText(TEXT_LOADING);
                progress.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(GONE);
        if (!noMoreData) {
            title.setText(success ? TEXT_FINISH : TEXT_FAILED);
        }
        return noMoreData ? 0 : 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            progress.setVisibility(GONE);
            title.setText(noMoreData ? TEXT_NOTHING : TEXT_PULLING);
        }
        return true;
    }
}
