/*
 * Shows a bottom panel of live-stream function buttons for the anchor and forwards the chosen one.
 * showDialog packs four flags into the arguments and sets the listener. onActivityCreated reads
 * the flags, with the same defaults as its local variables, and builds a LiveFunctionAdapter in a
 * five-column grid. A tap dismisses the dialog and passes the item's Integer to the listener.
 * onDestroy clears the listener and calls back into the host, so the dialog's context must be a
 * LiveAnchorActivity.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.adapter.LiveFunctionAdapter;
import com.valmetix.live.listener.LiveFunctionListener;
import com.valmetix.live.ui.activity.LiveAnchorActivity;

public class LiveFunctionDialog extends AbsDialogFragment implements OnItemClickListener<Integer> {
    /**
     * Kept only in this field, not in the arguments Bundle, so an instance re-created by the
     * system has no listener until setListener is called again; onItemClick tolerates that.
     */
    private LiveFunctionListener listener;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_function;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These defaults apply when no arguments exist and match the defaults passed to getBoolean
        // below.
        boolean mirror = true;
        boolean isOpenFlash = false; //是否开启闪光灯
        boolean showPrivacy = false;  //是否展示隐私视图的设置
        boolean showPrivacyStatus = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mirror = bundle.getBoolean("mirror", true);
            isOpenFlash = bundle.getBoolean("openFlash", false);
            showPrivacy = bundle.getBoolean("privacy", false);
            showPrivacyStatus = bundle.getBoolean("", false);
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Five columns per row: seven function items lay out as one row of 5 and one row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        LiveFunctionAdapter adapter = new LiveFunctionAdapter(context, mirror, isOpenFlash, showPrivacy, showPrivacyStatus);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        listener = null;
        ((LiveAnchorActivity)context).onFunctionDialogDestroyed();
        super.onDestroy();
    }

    /**
     * The supportActivateFlash parameter is stored under "openFlash", the key onActivityCreated
     * reads for isOpenFlash.
     */
    public static LiveFunctionDialog showDialog(FragmentManager fragmentManager, boolean mirror, boolean supportActivateFlash, boolean showPrivacy, boolean privacyStatus,
                                                LiveFunctionListener l
    ) {
        LiveFunctionDialog dialog = new LiveFunctionDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mirror", mirror);
        bundle.putBoolean("openFlash", supportActivateFlash);
        bundle.putBoolean("privacy", showPrivacy);
        bundle.putBoolean("", privacyStatus);
        dialog.setArguments(bundle);
        dialog.setListener(l);
        dialog.show(fragmentManager, LiveFunctionDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // With bottom gravity, y lifts the panel 50dp above the bottom edge of the window area.
        params.y = DpUtil.dp2px(50.0F);
        window.setAttributes(params);
    }

    public void setListener(LiveFunctionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(Integer item, int position) {
        // The dialog is dismissed before the callback runs; with no listener set, a tap only
        // dismisses.
        dismiss();
        if (listener != null) {
            listener.onFunctionClick(item);
        }
    }


    @Override
    protected boolean shouldCancel() {
        return true;
    }
}
