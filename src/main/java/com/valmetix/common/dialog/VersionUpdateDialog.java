package com.valmetix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.common.R;

/**
 * The update notice that cannot be put off (a forced update): what the update brings and one
 * button, which hands over to the listener (it downloads the update). Back does not close it.
 */
public class VersionUpdateDialog extends DialogFragment {

    private String content;
    private OnConfirmListener onConfirmListener;

    public VersionUpdateDialog() {
        setCancelable(false);
        setRetainInstance(true);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_version_update, container, false);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(requireContext(), getDialog());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // The view goes while the screen is recreated; the dialog's dismissal must not remove
        // the kept fragment.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public interface OnConfirmListener {
        void onConfirm(Context context, Dialog dialog);
    }
}
