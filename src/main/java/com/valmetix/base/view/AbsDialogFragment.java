package com.valmetix.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.valmetix.base.R;

/**
 * DialogFragment whose content is inflated from getLayoutId in a Dialog themed by getThemeRes.
 * The view exists from onCreateView on (view, mView and mRootView hold it), so onViewCreated and
 * onActivityCreated can look up children; initWindow runs at the end of onActivityCreated, once the
 * dialog has its content. shouldCancel decides whether back and outside touches close it.
 * setOnDismissListener hears the dismissal.
 */
public abstract class AbsDialogFragment extends DialogFragment {

    protected Context context;
    protected Context mContext;
    protected View view;
    protected View mView;
    protected View mRootView;
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(mContext, getThemeRes());
        boolean cancel = shouldCancel();
        setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = mView = mRootView = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            initWindow(dialog.getWindow());
        }
    }

    /** Called with the dialog once it has been dismissed. */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    protected abstract int getLayoutId();

    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    protected boolean shouldCancel() {
        return true;
    }

    protected void initWindow(Window window) {
    }

    /** The view with this id in the dialog's content, or null before onCreateView. */
    protected <T extends View> T findViewById(int id) {
        return view == null ? null : view.<T>findViewById(id);
    }
}
