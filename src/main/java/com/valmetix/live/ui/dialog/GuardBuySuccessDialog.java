/*
 * Centered success popup shown after a guard tier is bought. It shows a congratulation line with
 * the tier name, the tier image, and a one-row grid of the privileges marked checked. showDialog
 * passes the tier and a copy of the privilege list as serializable arguments. onViewCreated
 * restores them and initViews binds the views and builds the grid.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.R;
import com.valmetix.live.adapter.GuardRightsAdapter;
import com.valmetix.live.bean.GuardLevel;
import com.valmetix.live.bean.SelectCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买守护成功弹窗
 */
public class GuardBuySuccessDialog extends AbsDialogFragment {
    private TextView tvGuardBuyType;
    private ImageView ivGuardBuyType;
    private RecyclerView recyclerView;
    private GuardRightsAdapter guardRightsAdapter;
    private GuardLevel guard;
    private List<SelectCard> privilege;

    public static void showDialog(FragmentManager fgManager, GuardLevel guard, List<SelectCard> privilege) {
        GuardBuySuccessDialog dialog = new GuardBuySuccessDialog();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable and
        // the caller's List type may not be one. The copy also keeps later changes to the caller's
        // list out of the arguments.
        bundle.putSerializable("privilege", new ArrayList<>(privilege));
        bundle.putSerializable("guard", guard);
        dialog.setArguments(bundle);
        dialog.show(fgManager, GuardBuySuccessDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_guard_buy_success;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            guard = (GuardLevel) arguments.getSerializable("guard");
            // The unchecked cast holds because showDialog always stores an ArrayList of SelectCard
            // under this key.
            privilege = (List<SelectCard>) arguments.getSerializable("privilege");
        }
        initViews(view);
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width (290dp) and gravity are set, so the height keeps the theme's default.
        params.width = DpUtil.dp2px(290.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    private void initViews(View view) {
        tvGuardBuyType = view.findViewById(R.id.tv_guard_buy_type);
        ivGuardBuyType = view.findViewById(R.id.iv_guard_buy_type);
        recyclerView = view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no guard in the arguments, the title and image keep their layout defaults.
        if (guard != null) {
            tvGuardBuyType.setText(ResourceUtils.getString(R.string.congratulations) + "，" + ResourceUtils.getString(R.string.guard_open) + guard.getName());
            ImageLoader.load(guard.getThumb(), ivGuardBuyType);
        }

        if (privilege != null) {
            // Only cards whose isChecked is true are shown. For example, 6 privileges with 4
            // checked give a list of 4.
            List<SelectCard> tempList = new ArrayList<>();
            for (int i = 0; i < privilege.size(); i++) {
                if (privilege.get(i).isChecked()) {
                    tempList.add(privilege.get(i));
                }
            }
            recyclerView.setHasFixedSize(true);
            // All checked privileges sit in one row, one column each; for example, 4 checked cards
            // give 4 columns. With none checked one column is used, because GridLayoutManager
            // rejects a span count of 0.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, Math.max(1, tempList.size()), GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The adapter receives the filtered list, not the full one, so unchecked privileges
            // never appear.
            guardRightsAdapter = new GuardRightsAdapter(context, tempList);
            recyclerView.setAdapter(guardRightsAdapter);
        }
    }
}
