/*
 * A confirmation dialog: newInstance puts the question text into the fragment's arguments and sets
 * the listener, then onViewCreated shows the text and wires the two buttons. Each button dismisses
 * the dialog before telling the listener which one was pressed.
 */
package com.faceunity.beauty.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.faceunity.beauty.R;

/**
 * Asks to confirm what the text says; confirm and cancel both close it and tell the listener.
 */
public class ConfirmDialogFragment extends BaseDialogFragment {

    private static final String CONTENT = "content";

    public static ConfirmDialogFragment newInstance(String content, OnClickListener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        // The text travels in the arguments Bundle, which the fragment keeps when it is recreated;
        // the listener is held only in the field.
        bundle.putString(CONTENT, content);
        fragment.setArguments(bundle);
        fragment.setOnClickListener(listener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.content)).setText(getArguments() == null ? null : getArguments().getString(CONTENT));
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Both buttons dismiss before notifying; with a null listener a press only closes the
            // dialog.
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
        });
    }
}
