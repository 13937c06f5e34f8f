/*
 * Builds a two-column grid of fixed report reasons in onViewCreated, with the target uid read from
 * the arguments and this dialog as the adapter's selection listener. onSelected opens a
 * ConfirmDialogFragment on the hosting activity and, on confirm, calls LiveApi.reportUser with the
 * shared reportCallback. That callback closes the dialog only on success.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.faceunity.beauty.ui.dialog.BaseDialogFragment;
import com.faceunity.beauty.ui.dialog.ConfirmDialogFragment;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.custom.GridSpaceDecoration;
import com.valmetix.live.R;
import com.valmetix.live.adapter.ReasonAdapter;
import com.valmetix.live.bean.LiveReason;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing report reasons for one user. Picking a reason asks for confirmation, then sends a
 * report for the uid passed through showDialog.
 */
public class ReportUserDialog extends AbsDialogFragment implements ReasonAdapter.OnReasonSelectedListener {
    private List<LiveReason> reasons;
    private String toUid;
    private ReasonAdapter reasonAdapter;

    /**
     * One callback serves every report. Code 0 shows the success toast and dismisses; any other
     * code shows the server message and leaves the grid open for another pick.
     */
    private BaseCallback reportCallback = new BaseCallback() {
        @Override
        public void handleBusinessError(int code, String message,String[] info) {
            if (code == 0) {
                ToastUtil.showToastRes( R.string.video_report_tip_4);
                dismiss();
            } else {
                ToastUtil.showToast( message);
            }
        }
    };

    /**
     * Four fixed reasons, each a display name plus a type code string sent as is. The list is
     * rebuilt each time the view is created, so it does not grow when the view is recreated.
     */
    private void initReasons() {
        reasons = new ArrayList<>();
        reasons.add(new LiveReason("举报头像","2"));
        reasons.add(new LiveReason("举报弹幕","4"));
        reasons.add(new LiveReason("举报昵称","3"));
        reasons.add(new LiveReason("举报简介","5"));
    }
    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_nobackground_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report_user;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // toUid stays null if the dialog was created without arguments; showDialog always sets it.
            toUid = arguments.getString("toUid");
        }
        initReasons();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two columns; items flow row by row vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        GridSpaceDecoration decoration = new GridSpaceDecoration(context, 0, 52, 15);
        decoration.setIncludeEdge(true);
        recyclerView.addItemDecoration(decoration);
        reasonAdapter = new ReasonAdapter(context);
        // The listener is set before the items, so every selection from the first bind reaches
        // onSelected.
        reasonAdapter.setListener(this);
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setItems(reasons);

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Stores the target under "toUid", the key onViewCreated reads, and returns the shown
     * fragment.
     */
    public static ReportUserDialog showDialog(FragmentManager fm, String toUid) {
        ReportUserDialog fragment = new ReportUserDialog();
        Bundle bundle = new Bundle();
        bundle.putString("toUid", toUid);
        fragment.setArguments(bundle);
        fragment.show(fm, ReportUserDialog.class.getSimpleName());
        return fragment;
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed 350dp width, centred, with height following the grid.
        params.width = DpUtil.dp2px( 350);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onSelected(final LiveReason reason) {
        // getContext is cast to FragmentActivity to show the confirmation on the activity's
        // manager. Cancel does nothing, so the grid stays for another choice. On confirm, the
        // reason's name and type are sent together for toUid.
        ConfirmDialogFragment.newInstance(getContext().getString(R.string.video_report_user_confirm), new BaseDialogFragment.OnClickListener() {
            @Override
            public void onConfirm() {
                String reportName = reason.getName();
                LiveApi.reportUser(toUid, reportName,reason.getType(), reportCallback);
            }

            @Override
            public void onCancel() {

            }
        }).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "ConfirmDialogFragmentReset");
    }
}
