/*
 * Base view holder that records whether its first load has been consumed and gives subclasses an
 * empty onRefresh hook to override.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsViewHolder;

public abstract class AbsCommonViewHolder extends AbsViewHolder {

    protected boolean firstLoad = true;

    public AbsCommonViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    // Returns true only on the first call.
    protected boolean consumeFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            return true;
        }
        return false;
    }

    /**
     * Does nothing here; subclasses override it to reload their content.
     */
    public void onRefresh() {

    }

}
