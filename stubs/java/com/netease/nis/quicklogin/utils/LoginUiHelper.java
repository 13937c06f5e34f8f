// Stand-in for NetEase Yidun QuickLogin's com.netease.nis.quicklogin.utils.LoginUiHelper (the SDK is
// not served here): the custom-view click listener, and the holder UnifyUiConfig keeps for each custom
// view. The SDK ships obfuscated; its holder is LoginUiHelper.a with the view in field a.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    /** One custom view of the login page: the view, its position type, its click listener. */
    public static class a {
        public View a;
        public int b;
        public CustomViewListener c;

        public a(View view, int positionType, CustomViewListener listener) {
            this.a = view;
            this.b = positionType;
            this.c = listener;
        }
    }
}
