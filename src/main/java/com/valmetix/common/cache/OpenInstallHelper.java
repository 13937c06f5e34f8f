package com.valmetix.common.cache;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fm.openinstall.OpenInstall;
import com.valmetix.base.util.LogUtil;
import com.valmetix.network.ApiConfig;

import d.e.b.a_2;

public class OpenInstallHelper {

    public static void init(Context context) {
        if (ProcessUtils.isMainProcess() && ApiConfig.getInstance().getBaseUrl().contains("")) {
            OpenInstall.init(context);


            OpenInstall.setDebug(false);
            a_2.a(false);



            OpenInstall.getInstall((appData, error) -> {

                if (appData == null) {
                    a_2.a(context, "", "", 1, null);
                    return;
                }


                String chennel = "";
                if (!TextUtils.isEmpty(appData.getChannel())) {
                    chennel = appData.getChannel();
                }
                LogUtil.log("" + chennel);



                String channelCopy = "";

                SPUtils.getInstance().put(channelCopy, chennel);

                a_2.a(context, channelCopy, chennel, 1, null);
            });
        }
    }


}
