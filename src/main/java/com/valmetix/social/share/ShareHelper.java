package com.valmetix.social.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Shares an image (the invite poster, a saved picture) to a platform. The platform SDKs are not
 * linked here, so the picture goes to the system share sheet, titled with the chosen type.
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
        Intent chooser = Intent.createChooser(send, type);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        if (callback != null) {
            callback.onShareStarted(type);
        }
    }

    public void release() {
    }
}
