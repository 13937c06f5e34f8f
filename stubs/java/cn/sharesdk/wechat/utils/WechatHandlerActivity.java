// Stand-in for Mob ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (the SDK is not served
// here): the wxapi.WXEntryActivity base that WeChat starts to hand the app a message. No WeChat runs
// here to start it with one, so it hands nothing on and finishes at once.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks the app for a message to send back. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat asks the app to show a message. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
