// Placeholder for the recharge dialog (recharge options and pay methods), written elsewhere; it only shows itself.
package com.valmetix.common.dialog;

import android.support.v4.app.FragmentManager;

import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.social.pay.PayHelper;

public class PayDialog extends AbsDialogFragment {

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    public static void showDialog(FragmentManager fragmentManager, PayHelper payHelper) {
        new PayDialog().show(fragmentManager, "PayDialog");
    }
}
