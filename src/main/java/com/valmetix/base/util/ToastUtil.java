package com.valmetix.base.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.a0;
import com.blankj.utilcode.util.e0;
import com.valmetix.base.R;

public class ToastUtil {

    static {
        // Runs once when the class is first loaded, before any show call.
        e0.a(Gravity.CENTER, 0, 0);
    }

    public static void showToastRes(int resId) {
        showText(a0.a(resId));
    }

    public static void showText(CharSequence msg) {
        // Null or empty text returns before the layout is inflated.
        if (TextUtils.isEmpty(msg)) return;
        View inflate = e0.b(R.layout.view_toast);
        TextView textView = (TextView) inflate.findViewById(R.id.message);
        textView.setText(msg);
    }

    public static void showToast(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        View inflate = e0.b(R.layout.view_toast);
        TextView textView = (TextView) inflate.findViewById(R.id.message);
        textView.setText(msg);
    }

    public static void showToast2(CharSequence msg) {
        showToast(msg);
    }
}
