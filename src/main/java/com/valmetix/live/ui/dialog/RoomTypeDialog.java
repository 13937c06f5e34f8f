/*
 * Bottom sheet with a horizontal list of room types, for picking one. The caller passes the
 * current choice as the "checkedId" argument and sets a FileCallback2 through setCallback. Tapping
 * an item closes the sheet and hands the chosen LiveType to that callback.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.adapter.LiveTypeAdapter;
import com.valmetix.live.bean.LiveType;

/**
 * 选择房间类型
 */

public class RoomTypeDialog extends AbsDialogFragment implements OnItemClickListener<LiveType> {

    private FileCallback2<LiveType> callback;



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
        return R.layout.dialog_live_room_type;
    }

    @Override
    protected void initWindow(Window window) {
        // Full-width 80 dp strip anchored to the bottom that slides up when shown.
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(80);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager is set before the argument check, so without arguments the list has
        // no adapter and shows nothing.
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Defaults to 0 when the key is absent; the adapter uses it to mark the current choice.
        int checkedId = bundle.getInt("checkedId", 0);
        LiveTypeAdapter adapter = new LiveTypeAdapter(mContext, checkedId);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Drops the callback so a destroyed dialog no longer reaches its caller.
        callback = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(final LiveType liveType, int position) {
        // Dismisses first, then delivers the chosen type; position is not used.
        dismiss();
        if (callback != null) {
            callback.onResult(liveType);
        }

    }


    public void setCallback(FileCallback2<LiveType> callback) {
        this.callback = callback;
    }
}
