/*
 * Handles requests that WeChat sends through the ShareSDK handler activity. When WeChat asks the
 * app to show a message holding an app-extend object, it toasts that object's extInfo; get-message
 * requests are ignored.
 */
package com.valmetix.live.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt opts this activity out of AndroidAutoSize screen adaptation.
 */
public class WXEntryActivity extends WechatHandlerActivity implements CancelAdapt {
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            WXMediaMessage.IMediaObject obj = msg.mediaObject;
            if (obj != null && obj instanceof WXAppExtendObject) {
                WXAppExtendObject appObj = (WXAppExtendObject) obj;
                String extInfo = appObj.extInfo;
                Toast.makeText(this, extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
