// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not served
// here): a layout that hosts one content view (a list, say) with a header above it and a footer below.
// Pulling the content down past its top shows the header and, released far enough, starts a refresh;
// pulling it up past its end (or scrolling a filled list to its end) starts a load-more. The
// listeners are called, and the code ends each with finishRefresh / finishLoadMore /
// finishLoadMoreWithNoMoreData. autoRefresh / autoLoadMore start them from code. A header or footer
// view named in the XML (a RefreshHeader / RefreshFooter child) is used, else a ClassicsHeader /
// ClassicsFooter.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Unlike the library, which also takes pulls through nested scrolling and bounces the content on a
 * fling past its edge, this stub takes a pull only by intercepting touch events. A list that hands
 * its scroll to a nested-scrolling parent does not reach the header or footer this way.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** A drag moves the content by this share of the finger's way. */
    private static final float DRAG_DAMPING = 0.5f;
    private static final int ANIMATION_MS = 250;

    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /** setEnableLoadMore was called: a load-more listener then no longer turns load-more on. */
    private boolean manualLoadMore;
    private boolean enableFooterFollowWhenLoadFinished;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableOverScrollBounce = true;
    private float headerMaxDragRate = 2.5f;
    private float footerMaxDragRate = 2.5f;
    private boolean noMoreData;

    /** How far the content is moved: above 0 down (header shown), below 0 up (footer shown). */
    private int spinner;
    private ValueAnimator animator;
    private final int touchSlop;
    private float dragStartY;
    private float downY;
    private boolean dragging;
    private boolean dragDown;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
    }

    // ---- children -------------------------------------------------------------------------------

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            }
        }
        ensureHeaderAndFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void ensureHeaderAndFooter() {
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean isHeaderOrFooter(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    /** The content: the first child that is neither header nor footer (it may be replaced). */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderOrFooter(child)) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls inside the content (the content itself, or a list within it). */
    private View scrollable() {
        View content = content();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getVisibility() == VISIBLE && (v instanceof ScrollingView || v instanceof AbsListView
                    || v instanceof ScrollView || v instanceof WebView)) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isHeaderOrFooter(child)) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            contentWidth = Math.max(contentWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !isHeaderOrFooter(child)) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (header != null && child == header.getView()) {
                // Above the top edge; the content's move (translation) brings it in.
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            child.setTranslationY(spinner);
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    // ---- moving and states ----------------------------------------------------------------------

    private void moveSpinner(int value) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateSpinner(int target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        if (spinner == target) {
            animator = null;
            if (end != null) {
                end.run();
            }
            return;
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            // In this stub the header and footer hear only onStateChanged, onFinish and
            // setNoMoreData. The library also tells them of each move of the content while it is
            // pulled or animated, so an indicator that draws its progress from those moves stays
            // still here.
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
    }

    private final Runnable backToNone = new Runnable() {
        @Override
        public void run() {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    };

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        noMoreData = false;
        if (footer != null) {
            footer.setNoMoreData(false);
        }
        animateSpinner(headerHeight(), null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight(), null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Reaching the end of the scrolled content starts a load-more by itself. */
    private void checkAutoLoadMore() {
        if (!enableLoadMore || noMoreData || dragging || state != RefreshState.None) {
            return;
        }
        View scrollable = scrollable();
        // Only a content that has been scrolled and now sits at its end.
        if (scrollable != null && scrollable.canScrollVertically(-1) && !scrollable.canScrollVertically(1)) {
            autoLoadMore();
        }
    }

    // ---- touch ----------------------------------------------------------------------------------

    private boolean canPullDown() {
        View scrollable = scrollable();
        return enableRefresh && scrollable != null && !scrollable.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View scrollable = scrollable();
        return enableLoadMore && scrollable != null && !scrollable.canScrollVertically(1)
                && (enableLoadMoreWhenContentNotFull || scrollable.canScrollVertically(-1));
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction that can pull. */
    private boolean startDragIfPulled(float y) {
        if (dragging || state != RefreshState.None || !isEnabled()) {
            return dragging;
        }
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = true;
            dragDown = true;
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = true;
            dragDown = false;
        }
        if (dragging) {
            dragStartY = y;
            if (animator != null) {
                animator.cancel();
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev.getY())) {
                    drag(ev.getY() - dragStartY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void drag(float fingerWay) {
        int way = (int) (fingerWay * DRAG_DAMPING);
        if (dragDown) {
            int max = (int) (headerHeight() * headerMaxDragRate);
            moveSpinner(Math.max(0, Math.min(way, max)));
            setState(spinner >= headerHeight() && headerHeight() > 0
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int max = (int) (footerHeight() * footerMaxDragRate);
            moveSpinner(Math.min(0, Math.max(way, -max)));
            // With no more data the footer only shows it; releasing loads nothing.
            setState(!noMoreData && -spinner >= footerHeight() && footerHeight() > 0
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            backToNone.run();
        }
    }

    // ---- RefreshLayout --------------------------------------------------------------------------

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        // This stub only stores the flag and nothing here reads it. In the library it keeps the
        // footer in view, following the content, after loading has ended with no more data; here
        // the footer always slides back out with the content.
        enableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // This stub only stores the flag and nothing here reads it. The library uses it to let the
        // content bounce when a fling carries it past its top or end; here no fling moves the
        // content at all.
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        footerMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // A load-more listener turns load-more on, unless the code has switched it itself.
        if (!manualLoadMore && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            int delay = header != null ? header.onFinish(this, success) : 0;
            removeCallbacks(backToNone);
            postDelayed(backToNone, delay);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(true, true);
    }

    private SmartRefreshLayout finishLoadMore(boolean success, boolean noMore) {
        noMoreData = noMore;
        if (footer != null) {
            footer.setNoMoreData(noMore);
        }
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = footer != null ? footer.onFinish(this, success) : 0;
            removeCallbacks(backToNone);
            postDelayed(backToNone, delay);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // This stub calls the refresh listener within this call and moves straight to Refreshing
        // while the header slides in. The library first animates the header down and enters
        // Refreshing after that animation, so its listener is called later.
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) {
            return false;
        }
        // As with autoRefresh, the load-more listener runs within this call in this stub. The
        // library first animates the footer up and starts loading only after that animation.
        setState(RefreshState.PullUpToLoad);
        startLoadMore();
        return true;
    }
}
