package com.valmetix.base.view;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * A piece of screen built from getLayoutId for a parent ViewGroup. The constructor, in this order:
 * stores the context (mContext, context; lifecycleOwner when it is one) and the parent
 * (mParentView, parentView, parent), hands the extra arguments to preInit, inflates the layout
 * (mRootView, rootView; not yet attached), calls initView, attaches it when asked to (the boolean
 * constructor), and, when the context is a LifecycleOwner, follows its lifecycle through onCreate
 * ... onDestroy. Each group of fields holds one object. So initView sees what preInit stored, but
 * not what a subclass constructor or field initializer sets after super() returns.
 */
public abstract class AbsViewHolder<V extends Context> extends AbsViewHolderBase implements LifecycleObserver {

    protected V mContext;
    protected V context;
    protected LifecycleOwner lifecycleOwner;
    protected ViewGroup mParentView;
    protected ViewGroup parentView;
    protected ViewGroup parent;
    protected View mRootView;
    protected View rootView;

    public AbsViewHolder(V context, ViewGroup parentView, Object... args) {
        init(false, context, parentView, args);
    }

    /** With attach true the view is added to the parent at once. */
    public AbsViewHolder(boolean attach, V context, ViewGroup parentView) {
        init(attach, context, parentView, new Object[0]);
    }

    private void init(boolean attach, V context, ViewGroup parentView, Object[] args) {
        this.mContext = this.context = context;
        if (context instanceof LifecycleOwner) {
            this.lifecycleOwner = (LifecycleOwner) context;
        }
        this.mParentView = this.parentView = this.parent = parentView;
        preInit(args);
        mRootView = rootView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        initView();
        if (attach) {
            attachToParent();
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /** Receives the constructor's extra arguments before the layout is inflated. */
    protected void preInit(Object... args) {
        setArguments(args);
    }

    protected void setArguments(Object... args) {
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    public View getContentView() {
        return getRootView();
    }

    public ViewGroup getParent() {
        return mParentView;
    }

    /** Adds the view to the parent, moving it from any other parent; nothing if it is there. */
    public void attachToParent() {
        if (mParentView == null || mRootView == null) {
            return;
        }
        ViewParent parent = mRootView.getParent();
        if (parent == mParentView) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mRootView);
        }
        mParentView.addView(mRootView);
    }

    public void addToParent() {
        attachToParent();
    }

    public void removeFromParent() {
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
