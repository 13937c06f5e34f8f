// Stand-in for Mob ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (the SDK is not served here):
// an app-extend payload WeChat hands back to the app (extInfo).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
