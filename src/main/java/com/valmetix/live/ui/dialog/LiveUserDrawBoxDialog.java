/*
 * Hosts three view holders, for the initial view, the list view and the record view, which take
 * turns attaching to the same dialog root. Submitting the initial view switches to the list view,
 * and the list's dismiss callback goes back to a new initial view. The record text opens the
 * record view; its back callback returns to whichever of the other two was showing, which
 * showingInit records.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;
import com.valmetix.live.ui.views.LiveUserDrawBoxInitViewHolder;
import com.valmetix.live.ui.views.LiveUserDrawBoxListViewHolder;
import com.valmetix.live.ui.views.LiveUserDrawBoxRecordViewHolder;

public class LiveUserDrawBoxDialog extends AbsDialogFragment implements View.OnClickListener {

    private LiveUserDrawBoxInitViewHolder initViewHolder;
    private LiveUserDrawBoxListViewHolder listViewHolder;
    private LiveUserDrawBoxRecordViewHolder recordViewHolder;
    private String showId;
    private String liveUid;
    private TextView recordText;
    /**
     * True while the initial view is showing and false while the list view is showing; it picks
     * what to detach and where the record view's back button returns.
     */
    private boolean showingInit;

    public static LiveUserDrawBoxDialog newInstance(FragmentManager fragmentManager, String startTime, String liveUid) {
        LiveUserDrawBoxDialog dialog = new LiveUserDrawBoxDialog();
        Bundle bundle = new Bundle();
        // The caller's start time is stored as the show id and passed on to the view holders.
        bundle.putString("showId", startTime);
        bundle.putString("liveuid", liveUid);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, LiveUserDrawBoxDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_user_draw_box;
    }

    public void showInitView() {
        if (initViewHolder == null) {
            // Built over the dialog's root view, with the show and anchor ids read from the
            // arguments.
            initViewHolder = new LiveUserDrawBoxInitViewHolder(mContext, (ViewGroup) view, showId, liveUid);
            initViewHolder.setSubmitListener(() -> {
                //显示列表
                showListView();
            });
        }
        initViewHolder.attachToParent();
        showingInit = true;
    }

    public void showListView() {
        if (listViewHolder == null) {
            listViewHolder = new LiveUserDrawBoxListViewHolder(mContext, (ViewGroup) view, showId, liveUid);
            listViewHolder.setDismissCallback(this::showInitView);
        }
        // Dropping the initial holder makes the next showInitView build a new one.
        initViewHolder = null;
        listViewHolder.attachToParent();
        showingInit = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recordText = (TextView) findViewById(R.id.tv_record);
        recordText.setOnClickListener(this);
        // The arguments are read before showInitView because the holder's constructor takes showId
        // and liveUid.
        if (getArguments() != null) {
            showId = getArguments().getString("showId");
            liveUid = getArguments().getString("liveuid");
        }
        showInitView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_record) {
            //点击了记录
            if (recordViewHolder == null) {
                recordViewHolder = new LiveUserDrawBoxRecordViewHolder(mContext, (ViewGroup) view, true);
                recordViewHolder.setBackCallback(() -> {
                    //点击了返回
                    if (showingInit) {
                        showInitView();
                    } else {
                        showListView();
                    }
                    recordText.setVisibility(View.VISIBLE);
                });
            }
            // Detaches the current view before attaching the record view; the record text stays
            // hidden until back is pressed.
            if (showingInit) {
                initViewHolder.removeFromParent();
            } else {
                listViewHolder.removeFromParent();
            }
            recordViewHolder.attachToParent();
            recordText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, content height, pinned to the bottom-end corner.
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.END;
        window.setAttributes(params);
    }
}
