package com.valmetix.base.view;

import android.view.View;

/**
 * The part of AbsViewHolder that does not depend on its context type. Most holders extend the raw
 * AbsViewHolder, and a raw type loses the generic signatures of its own methods; declared here,
 * findViewById keeps {@code <T extends View> T} for them, so {@code recyclerView =
 * findViewById(..)} compiles without a cast.
 */
public abstract class AbsViewHolderBase {

    public abstract View getRootView();

    protected <T extends View> T findViewById(int id) {
        return getRootView().findViewById(id);
    }
}
