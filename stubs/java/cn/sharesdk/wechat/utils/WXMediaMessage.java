// Stand-in for Mob ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (the SDK is not served here): a
// message to or from WeChat and its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
