/*
 * Runs only in the app's main process. It starts the OpenInstall SDK, asks it for install data,
 * and then starts the Umeng SDK with the channel that data reports. When no install data arrives,
 * Umeng is still started but gets no channel from install data; otherwise the channel is first
 * written through SPUtils. Logging is switched off for both SDKs.
 */
package com.valmetix.common.cache;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fm.openinstall.OpenInstall;
import com.valmetix.base.util.LogUtil;
import com.valmetix.network.ApiConfig;

import com.umeng.commonsdk.UMConfigure;

public class OpenInstallHelper {

    public static void init(Context context) {
        if (ProcessUtils.isMainProcess() && ApiConfig.getInstance().getBaseUrl().contains("")) {
            OpenInstall.init(context);


            OpenInstall.setDebug(false);
            UMConfigure.setLogEnabled(false);



            OpenInstall.getInstall((appData, error) -> {

                if (appData == null) {
                    UMConfigure.init(context, "", "", 1, null);
                    return;
                }


                String channel = "";
                if (!TextUtils.isEmpty(appData.getChannel())) {
                    channel = appData.getChannel();
                }
                LogUtil.log("" + channel);



                String channelCopy = "";

                SPUtils.getInstance().put(channelCopy, channel);

                UMConfigure.init(context, channelCopy, channel, 1, null);
            });
        }
    }


}
