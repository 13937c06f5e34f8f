/*
 * Base view for content loaded through loadData. consumeFirstLoad returns true on its first call
 * and false after that, so a subclass can run its first load once; setting isFirstLoad back to
 * true re-arms it.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsViewHolder;

public abstract class AbsLoadViewHolder extends AbsViewHolder {

    protected boolean isFirstLoad = true;

    protected boolean consumeFirstLoad() {
        if (isFirstLoad) {
            isFirstLoad = false;
            return true;
        }
        return false;
    }

    public AbsLoadViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public AbsLoadViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    public abstract void loadData();

}
