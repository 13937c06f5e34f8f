/*
 * Shows the prizes won on the wheel in a grid inside a fixed 280x320dp centered window. showDialog
 * passes the ArrayList of LuckPanWinBean as the "data" argument. onActivityCreated reads it back,
 * sizes the grid to the number of prizes, and hands the list to LuckPanWinAdapter. The confirm
 * button dismisses.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;
import com.valmetix.live.adapter.LuckPanWinAdapter;
import com.valmetix.live.bean.LuckPanWinBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  选中的转盘礼物
 */

public class LuckPanWinDialog extends AbsDialogFragment implements View.OnClickListener {


    /**
     * Filled from the "data" argument in onActivityCreated and passed straight to the adapter.
     */
    private List<LuckPanWinBean> giftList;

    public static LuckPanWinDialog showDialog(FragmentManager fragmentManager, ArrayList<LuckPanWinBean> winBeans) {
        LuckPanWinDialog dialog = new LuckPanWinDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", winBeans);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, LuckPanWinDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_luck_pan_win;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            giftList = (ArrayList) bundle.getSerializable("data");
        } else {
            dismiss();
        }


        findViewById(R.id.btn_confirm).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        int count = giftList.size();

        // Columns equal the prize count capped at 4. Two prizes give one row of 2, and six prizes
        // give 4 columns with rows of 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, Math.min(count, 4), GridLayoutManager.VERTICAL, false));

        LuckPanWinAdapter adapter = new LuckPanWinAdapter(context, giftList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            dismiss();
        }
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The window size is fixed whatever the number of prizes, so a long list has to fit inside
        // the 280x320dp box.
        params.width = DpUtil.dp2px(280.0F);
        params.height = DpUtil.dp2px(320.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }


}
