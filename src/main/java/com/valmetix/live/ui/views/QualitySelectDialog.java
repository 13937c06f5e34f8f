/*
 * Dialog that offers up to three stream qualities as radio buttons. Its layout and window
 * placement follow the orientation captured in onAttach. onActivityCreated shows the options the
 * host activity lists and checks the current one before it attaches the change listener. A
 * selection posts a LiveQualityToggleEvent and dismisses the dialog 200 ms later.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.event.LiveQualityToggleEvent;
import com.valmetix.live.ui.activity.XQLiveActivity1;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class QualitySelectDialog extends AbsDialogFragment {


    private boolean vertical;
    private RadioGroup qualityGroup;

    /**
     * Shows a new dialog tagged with the class's simple name and returns it to the caller.
     */
    public static QualitySelectDialog showDialog(FragmentManager fm) {
        QualitySelectDialog dialog = new QualitySelectDialog();
        dialog.show(fm, QualitySelectDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        if (vertical) {
            return R.layout.dialog_live_pc_quality_select_vertical;
        } else {
            return R.layout.dialog_live_pc_quality_select_horizon;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Child 0 of this group stands for pull_hd, child 1 for pull_sd and child 2 for pull_ld.
        qualityGroup = (RadioGroup) findViewById(R.id.group);

        //选择可用清晰度
        if (context instanceof XQLiveActivity1 && qualityGroup.getChildCount() > 2) {
            ArrayList<String> list = ((XQLiveActivity1) context).getQualityList();
            if (list.contains("pull_hd")) {
                qualityGroup.getChildAt(0).setVisibility(View.VISIBLE);
            }
            if (list.contains("pull_sd")) {
                qualityGroup.getChildAt(1).setVisibility(View.VISIBLE);
            }
            if (list.contains("pull_ld")) {
                qualityGroup.getChildAt(2).setVisibility(View.VISIBLE);
            }

            //切换到当前清晰度
            String currentQ = ((XQLiveActivity1) context).getPullQuality();
            if (currentQ.equals("pull_hd")) {
                RadioButton button = (RadioButton) qualityGroup.getChildAt(0);
                button.setChecked(true);
            } else if (currentQ.equals("pull_sd")) {
                RadioButton button = (RadioButton) qualityGroup.getChildAt(1);
                button.setChecked(true);
            } else if (currentQ.equals("pull_ld")) {
                RadioButton button = (RadioButton) qualityGroup.getChildAt(2);
                button.setChecked(true);
            }

        }

        //点击选择清晰度
        qualityGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A checked id other than the three known buttons posts nothing, but the dialog still
            // dismisses.
            if (checkedId == R.id.rb_high) {
                EventBus.getDefault().post(new LiveQualityToggleEvent("pull_hd"));
            } else if (checkedId == R.id.rb_standard) {
                EventBus.getDefault().post(new LiveQualityToggleEvent("pull_sd"));
            } else if (checkedId == R.id.rb_flow) {
                EventBus.getDefault().post(new LiveQualityToggleEvent("pull_ld"));
            }
            // The dismiss waits 200 ms, and the timer is disposed with the dialog's lifecycle if
            // that ends first.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .as(AutoDisposeUtils.autoDisposeLifecycle(QualitySelectDialog.this))
                    .subscribe(aLong -> dismiss());
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The orientation is read when the dialog attaches, so getLayoutId and initWindow both use
        // the same value.
        vertical = ScreenUtils.isPortrait();
    }


    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // In portrait the dialog is a full-width bar 60dp high at the bottom that slides up. In
        // landscape it is a full-height panel 170dp wide at the end edge.
        if (vertical) {
            window.setWindowAnimations(R.style.Anim_bottomToTop300);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = AutoSizeUtils.dp2px(context, 60);
            params.gravity = Gravity.BOTTOM;
        } else {
            window.setWindowAnimations(R.style.Anim_leftToRight);
            params.width = AutoSizeUtils.dp2px(context, 170);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.END;
        }
        window.setAttributes(params);
    }

}
