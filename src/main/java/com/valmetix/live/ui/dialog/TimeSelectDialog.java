/*
 * Shows a centered picker list from LiveTimeChargeAdapter with the "checkedCoin" argument
 * preselected. On confirm it passes the adapter's selected coin value to the listener set through
 * setOnSelectListener. Both buttons close the dialog.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.live.R;
import com.valmetix.live.adapter.LiveTimeChargeAdapter;

public class TimeSelectDialog extends AbsDialogFragment implements View.OnClickListener {
    private LiveTimeChargeAdapter adapter;
    private RecyclerView recyclerView;

    private FileCallback2<Integer> selectCallback;

    private void confirmSelection() {
        // With no arguments, or with no listener set, there is no adapter or callback, and confirm
        // reports nothing.
        if (adapter == null || selectCallback == null) return;
        selectCallback.onCallback(adapter.getSelectedCoin());
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(280.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_room_time;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        Bundle bundle = getArguments();
        // Without arguments the list is never built, though both buttons still work.
        if (bundle == null) return;
        int checkedCoin = bundle.getInt("checkedCoin", 0);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new LiveTimeChargeAdapter(mContext, checkedCoin);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            confirmSelection();
        }
        // Both buttons dismiss, but only confirm reports a value first.
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Clears the listener so the dialog no longer holds a reference to it after it is
        // destroyed.
        selectCallback = null;
        super.onDestroy();
    }

    public void setOnSelectListener(FileCallback2<Integer> selectListener) {
        this.selectCallback = selectListener;
    }
}
