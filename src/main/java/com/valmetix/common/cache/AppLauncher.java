package com.valmetix.common.cache;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.model.GoodsBean;

/**
 * Opens a goods' shop link in the app that handles it (a shop app or the browser).
 */
public class AppLauncher {

    public static void openLink(Context context, GoodsBean goods) {
        String link = goods.getLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(link);
        }
    }
}
