/*
 * Uploads a list of images one after another and records each server address on its item. upload
 * starts the chain at index 0, and next sends one tagged multipart request per image. From that
 * request's callback, next calls itself with the following index, so requests never overlap and
 * the list order is kept. The first failure ends the chain with success false, leaving later items
 * without an address, while an empty list finishes at once with true. release cancels whatever
 * request is still in flight by its tag.
 */
package com.valmetix.common.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.valmetix.common.UserManager;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Uploads images to the app server ("Upload.image", one multipart request each, in order) and
 * fills in each image's address (info[0].url). Stops at the first failure.
 */
public class ImageUploader {

    /**
     * Tags every request so that release can cancel them all by this one value.
     */
    private static final String TAG = "ImageUploader";

    private final Context context;

    public ImageUploader(Context context) {
        this.context = context;
    }

    /**
     * compress: re-encode each image as an 80% JPEG in the cache dir before sending it.
     */
    public void upload(List<ImageItem> images, boolean compress, UploadCallback callback) {
        next(images, 0, compress, callback);
    }

    /**
     * Runs once per image; the following call is made only from the callback of the current
     * request, never from a loop.
     */
    private void next(List<ImageItem> images, int index, boolean compress, UploadCallback callback) {
        if (index >= images.size()) {
            callback.onUploadFinish(images, true);
            return;
        }
        ImageItem item = images.get(index);
        // With compress on, the re-encoded copy is sent, but the item still holds its original
        // file.
        File file = compress ? compressed(item.getFile()) : item.getFile();
        UserManager user = UserManager.getInstance();
        HttpClient.getInstance().newPostRequest("Upload.image", TAG)
                .params("uid", user.getUid())
                .params("token", user.getToken())
                .params("file", file)
                .execute(new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        // Success needs code 0 plus a first info entry whose JSON has a non-empty
                        // url; code 0 with an empty or null info array counts as a failure.
                        String url = code == 0 && info != null && info.length > 0
                                ? JSON.parseObject(info[0]).getString("url") : null;
                        if (TextUtils.isEmpty(url)) {
                            callback.onUploadFinish(images, false);
                            return;
                        }
                        item.setUrl(url);
                        // Only now does the next image start, so each request waits for the answer
                        // to the one before.
                        next(images, index + 1, compress, callback);
                    }

                    @Override
                    public void onError(Response<ApiResponse> response) {
                        super.onError(response);
                        // A transport error also ends the whole batch as failed, after the base
                        // handling has run.
                        callback.onUploadFinish(images, false);
                    }
                });
    }

    private File compressed(File source) {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        // A file that cannot be decoded is sent as it is, rather than failing the upload.
        if (bitmap == null) {
            return source;
        }
        // The copy is named after the source, so "a.png" becomes "upload_a.png.jpg" in the cache
        // dir, and a later upload of the same name writes over it.
        File out = new File(context.getCacheDir(), "upload_" + source.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return source;
        } finally {
            // The decoded pixels are freed whether or not writing succeeded; on an IOException the
            // original file is sent.
            bitmap.recycle();
        }
    }

    /**
     * Cancels any request still running under TAG; call it when the owner goes away.
     */
    public void release() {
        HttpClient.getInstance().cancelTag(TAG);
    }
}
