package com.valmetix.common.dialog;

import android.support.v4.app.FragmentManager;

import com.valmetix.social.pay.PayHelper;

/**
 * Shows the recharge (pay method) dialog that pays through the given PayHelper.
 */
public class DialogUtil {

    public static void show(FragmentManager fragmentManager, PayHelper payHelper) {
        PayDialog.showDialog(fragmentManager, payHelper);
    }

    public static void showChargeDialog(FragmentManager fragmentManager, PayHelper payHelper) {
        show(fragmentManager, payHelper);
    }
}
