/*
 * Shows a list of GiftItem values from the arguments in a vertical RecyclerView and reports one
 * choice to a caller-supplied listener. newInstance stores the list under "key_gift_list" and
 * shows the dialog at once, onActivityCreated reads it back into a GiftSelectAdapter, and confirm
 * passes the adapter's selected item to the listener before dismissing. The listener lives only in
 * a field set through setSelectListener, not in the arguments.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;
import com.valmetix.live.adapter.GiftSelectAdapter;
import com.valmetix.live.bean.GiftItem;

import java.util.ArrayList;

public class GiftSelectDialog extends AbsDialogFragment implements View.OnClickListener, com.valmetix.live.adapter.GiftSelectListener {

    private RecyclerView giftRecycler;
    private TextView cancelView;
    private TextView confirmView;
    private GiftSelectAdapter adapter;
    private GiftSelectListener selectListener;
    private ArrayList<GiftItem> giftList;

    public static GiftSelectDialog newInstance(FragmentManager fragmentManager, ArrayList<GiftItem> gifts){
        GiftSelectDialog fragment = new GiftSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_gift_list", gifts);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, GiftSelectDialog.class.getSimpleName());
        return fragment;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_star_anchor_gift_select_pop;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        giftRecycler = (RecyclerView) findViewById(R.id.rv);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        // Without arguments giftList stays null and the adapter is built with null.
        if(getArguments() != null){
            giftList = getArguments().getParcelableArrayList("key_gift_list");
        }

        adapter = new GiftSelectAdapter(getContext(), giftList);
        // Registers this dialog with the adapter through the adapter package's GiftSelectListener,
        // which is a different type from the nested interface below.
        adapter.setListener(this);

        giftRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        giftRecycler.setAdapter(adapter);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_cancel){
            dismiss();
        }else if(id == R.id.tv_confirm){
            // Confirm dismisses whether or not a listener was set; with none, the selection is not
            // reported anywhere.
            if(selectListener != null){
                selectListener.onSelected(adapter.getSelectedItem());
            }
            dismiss();
        }
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width in pixels and a fixed 242 dp height, anchored to the bottom and end
        // edges.
        params.width = ScreenUtils.getScreenWidth();
        params.height = DpUtil.dp2px(242.0F);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        window.setAttributes(params);
    }

    public void setSelectListener(GiftSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Called at most once per confirm, with whatever the adapter returns as its selected item.
     */
    public interface GiftSelectListener {
        void onSelected(GiftItem giftItem);
    }
}
