package com.valmetix.social.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Shares an image (the invite poster, a saved picture) or a link (a video) to a platform. The
 * platform SDKs are not linked here, so it goes to the system share sheet, titled with the chosen
 * type.
 */
public class ShareHelper {

    public interface ShareCallback {
        void onShareStarted(String type);
    }

    public ShareHelper() {
    }

    /**
     * type: the platform picked ("wx", "qq", ...); imagePath: a local image file.
     */
    public void share(Context context, String type, String imagePath, ShareCallback callback) {
        if (context == null || imagePath == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        start(context, Intent.createChooser(send, type), type, callback);
    }

    /**
     * type: the platform picked; the text sent is the title and the link.
     */
    public void shareLink(Context context, String type, String title, String url, ShareCallback callback) {
        if (context == null || url == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, title == null ? url : title + " " + url);
        start(context, Intent.createChooser(send, type), type, callback);
    }

    /**
     * type: the platform picked; the bean's title and web link are sent, from the app's context.
     */
    public void share(String type, ShareBean bean, ShareCallback callback) {
        shareLink(Utils.getApp(), type, bean.getTitle(), bean.getWebUrl(), callback);
    }

    private static void start(Context context, Intent chooser, String type, ShareCallback callback) {
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        if (callback != null) {
            callback.onShareStarted(type);
        }
    }

    public void release() {
    }
}
