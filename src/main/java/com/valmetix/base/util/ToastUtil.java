/*
 * Shows short custom toasts inflated from view_toast, with the text placed in its message
 * TextView; null or empty text shows nothing. The static block centers all toasts once, when the
 * class loads.
 */
package com.valmetix.base.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valmetix.base.R;

public class ToastUtil {

    static {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showToastRes(int resId) {
        // Resolves the string resource, then follows the same path as showText.
        showText(StringUtils.getString(resId));
    }

    public static void showText(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        // showCustomShort returns the inflated view, and the text is set on it after the show
        // call.
        View inflate = ToastUtils.showCustomShort(R.layout.view_toast);
        TextView textView = (TextView) inflate.findViewById(R.id.message);
        textView.setText(msg);
    }

    /**
     * Behaves the same as showText.
     */
    public static void showToast(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        View inflate = ToastUtils.showCustomShort(R.layout.view_toast);
        TextView textView = (TextView) inflate.findViewById(R.id.message);
        textView.setText(msg);
    }
}
