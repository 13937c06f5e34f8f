/*
 * Bottom sheet showing share targets in a four-column grid. A click passes the item's type string
 * to a ShareTargetListener, which is the host activity when it implements the interface or
 * whatever setListener installs, and then closes the sheet. setShowCopyLink decides whether the
 * adapter offers a copy-link entry.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.adapter.LiveShareAdapter;
import com.valmetix.social.bean.ShareItem;

/**
 * 直播间分享
 */

public class ShareDialog extends AbsDialogFragment implements OnItemClickListener<ShareItem> {

    private ShareTargetListener listener;
    /**
     * Read only when the adapter is built in onActivityCreated, so it must be set before the view
     * is created.
     */
    private boolean showCopyLink;

    public void setShowCopyLink(boolean showCopyLink) {
        this.showCopyLink = showCopyLink;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_share;
    }

    @Override
    protected void initWindow(Window window) {
        // Full-width sheet sized to its content and anchored to the bottom; it slides up.
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        // The adapter gets showCopyLink as it stands at this point.
        LiveShareAdapter adapter = new LiveShareAdapter(mContext, showCopyLink);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is taken as the listener if it implements ShareTargetListener; a later
        // setListener call replaces it.
        if (context instanceof ShareTargetListener) {
            setListener((ShareTargetListener) context);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The context is cleared after super.onDestroy.
        mContext = null;
    }


    /**
     * No arguments are needed; call setShowCopyLink on the result to change the copy-link entry.
     */
    public static ShareDialog showShareDialog(FragmentManager fragmentManager) {
        ShareDialog fragment = new ShareDialog();
        fragment.show(fragmentManager, ShareDialog.class.getSimpleName());
        return fragment;
    }

    @Override
    public void onItemClick(ShareItem item, int position) {
        // ClickGuard drops clicks that come too close together.
        if(!ClickGuard.isClickAllowed()){
            return;
        }
        // Items with a null or empty type are ignored and the sheet stays open; otherwise the type
        // goes to the listener and the sheet closes.
        if (item != null && !com.alibaba.android.arouter.utils.TextUtils.isEmpty(item.getType())) {
            if (listener != null) {
                listener.onShareTypeSelected(item.getType());
            }
            dismiss();
        }
    }

    public interface ShareTargetListener {
        void onShareTypeSelected(String shareType);
    }

    public void setListener(ShareTargetListener listener) {
        this.listener = listener;
    }
}
