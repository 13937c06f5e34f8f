/*
 * Bottom sheet that lists a live room's guards. newInstance packs the room bean, the guard summary
 * and the anchor flag into the arguments and shows the dialog. onActivityCreated reads them back,
 * puts the guard count in the header and places LiveGuardFragment in the rlContainer view.
 * initWindow sizes the sheet from the screen and the requested orientation, and slides it in from
 * the bottom.
 */
package com.valmetix.live.ui.dialog;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.liveroom.LiveGuardFragment;

public class GuardListDialog extends AbsDialogFragment {

    private GuardInfo2 guard;

    private LiveRoomBean liveBean;
    private boolean isAnchor;

    /**
     * The keys used here must match the ones read in onActivityCreated.
     */
    public static GuardListDialog newInstance(FragmentManager fragmentManager, LiveRoomBean liveBean, GuardInfo2 guard, boolean isAnchor) {
        GuardListDialog dialogFragment = new GuardListDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveBean", liveBean);
        bundle.putParcelable("guard", guard);
        bundle.putBoolean("isAnchor", isAnchor);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, GuardListDialog.class.getSimpleName());
        return dialogFragment;
    }


    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guard_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guard = bundle.getParcelable("guard");
            liveBean = bundle.getParcelable("liveBean");
            // isAnchor defaults to false when the key is absent.
            isAnchor = bundle.getBoolean("isAnchor", false);
        } else {
            dismiss();
        }
        TextView tvGuardNum = (TextView) view.findViewById(R.id.tvGuardNum);
        // Without a guard the header keeps whatever text the layout gives it. Otherwise it reads
        // as the guard label followed by the count in brackets.
        if (guard != null) {
            tvGuardNum.setText(String.format("%s(%s)", ResourceUtils.getString(R.string.guard_guard), guard.getGuardNum()));
        }
        // On a restore the child fragment manager brings the guard list back by itself. Adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            FragmentUtils.add(getChildFragmentManager(), LiveGuardFragment.newInstance(liveBean, isAnchor), R.id.rlContainer);
        }
    }

    @Override
    protected void initWindow(Window window) {
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        // Uses the shorter side of the screen, so the sheet's width does not change with rotation:
        // a 1920 by 1080 screen gives 1080 either way.
        p.width = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        int orientation = requireActivity().getRequestedOrientation();
        // Only an exact SCREEN_ORIENTATION_LANDSCAPE fills the height. Any other requested
        // orientation takes 70% of ScreenUtils.getScreenHeight(), cast down to int: 1000 gives 700.
        p.height = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (ScreenUtils.getScreenHeight() * 0.7);
        // Pinned to the bottom and centered across, which matches the slide-up animation set next.
        p.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(p);
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
    }

}
