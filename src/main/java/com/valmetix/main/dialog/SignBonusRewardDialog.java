/*
 * Shows up to two check-in rewards in a centered dialog, each as an image plus a name followed by
 * a highlighted "+count". showRewards copies the list into the arguments. onViewCreated hides both
 * reward rows, then shows and fills one row per item in order. Both close controls only dismiss.
 */
package com.valmetix.main.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.main.R;
import com.valmetix.main.model.BonusItem;

import java.util.ArrayList;
import java.util.List;

public class SignBonusRewardDialog extends AbsDialogFragment {

    public static void showRewards(FragmentManager fragmentManager, List<BonusItem> dataList) {
        SignBonusRewardDialog dialog = new SignBonusRewardDialog();
        Bundle bundle = new Bundle();
        // Copying into an ArrayList gives the Bundle a Serializable list whatever List type the
        // caller passes; dataList must not be null, since the copy constructor reads it.
        bundle.putSerializable("data", new ArrayList<>(dataList));
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, SignBonusRewardDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_bonus_reward;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close handlers are set before the argument checks, so the dialog can still be closed
        // when there is nothing to show.
        view.findViewById(R.id.ivClose).setOnClickListener(v-> dismiss());
        view.findViewById(R.id.tvSure).setOnClickListener(v-> dismiss());
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        List<BonusItem> dataList = (List<BonusItem>) bundle.getSerializable("data");
        if (dataList == null) {
            return;
        }
        // An empty list returns before the rows are hidden, so the layout's own defaults stay
        // visible.
        if (dataList.size() == 0) {
            return;
        }
        ViewGroup layoutReward1 = view.findViewById(R.id.layoutReward1);
        ViewGroup layoutReward2 = view.findViewById(R.id.layoutReward2);
        ImageView ivReward1 = view.findViewById(R.id.ivReward1);
        ImageView ivReward2 = view.findViewById(R.id.ivReward2);
        layoutReward1.setVisibility(View.GONE);
        layoutReward2.setVisibility(View.GONE);
        ViewGroup[] layouts = {layoutReward1, layoutReward2};
        ImageView[] images = {ivReward1, ivReward2};
        // Only the first two items are shown; with a single item, only the first row becomes
        // visible.
        for (int i = 0; i < 2; i++) {
            if (dataList.size() > i) {
                ViewGroup layout = layouts[i];
                layout.setVisibility(View.VISIBLE);
                BonusItem rewardItem = dataList.get(i);
                ImageView iv = images[i];
                // For a reward named "Coins" with num 5, this builds Coins<font ...>+5</font>,
                // which Html.fromHtml renders as "Coins" followed by a coloured "+5".
                String desc = rewardItem.getName() + "<font color=\"#FFBE39\">+" + rewardItem.getNum() + "</font>";
                // Child 1 of each row must be its TextView; the image is found by id instead.
                TextView tvDesc = (TextView) layout.getChildAt(1);
                ImageLoader.load((Object) rewardItem.getImg(), iv);
                tvDesc.setText(Html.fromHtml(desc));
                // With a single reward, the first row is centered horizontally, but only when that
                // row is a LinearLayout.
                if (dataList.size() == 1) {
                    if (layoutReward1 instanceof LinearLayout) {
                        ((LinearLayout) layoutReward1).setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }
            }
        }
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DpUtil.dp2px(320.0F);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
