/*
 * Base for dialogs whose content is a layout: a subclass gives its layout id, onCreateView
 * inflates it, and the subclass wires its buttons to mOnClickListener, which a caller sets before
 * showing.
 */
package com.faceunity.beauty.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog built from a layout; OnClickListener hears which of its two buttons was pressed.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }

    protected OnClickListener mOnClickListener;

    protected abstract int getLayoutId();

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated unattached, because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
