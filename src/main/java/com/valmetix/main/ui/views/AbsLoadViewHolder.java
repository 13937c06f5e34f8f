/*
 * Abstract subclass of AbsViewHolder adding no behavior; its constructor forwards context, parent
 * and extra arguments unchanged.
 */
package com.valmetix.main.ui.views;

import android.content.Context;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsViewHolder;

public abstract class AbsLoadViewHolder<V extends Context> extends AbsViewHolder<V> {

    public AbsLoadViewHolder(V context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }
}
