/*
 * Opens the system document picker for images and turns the chosen item into an Rx stream, either
 * as its content URI, as a file, or after cropping. startPick requests permissions, launches the
 * picker through the host's FragmentManager, and emits the URI from the result intent. A cancel, a
 * missing result intent or a result without a URI all become onError.
 */
package com.valmetix.common.cache;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valmetix.base.util.PermissionRequester;
import com.valmetix.common.ActivityResultRequester;
import com.valmetix.common.R;

import java.io.File;

import io.reactivex.Observable;

public class GalleryPicker {


    private GalleryPicker() {
    }

    public static GalleryPicker create() {
        return new GalleryPicker();
    }


    public Observable<Uri> pickImageUri(FragmentActivity activity) {
        return startPick(activity);
    }


    public Observable<File> pickAndCrop(FragmentActivity activity) {
        return startPick(activity)
                .flatMap(uri -> ImageCropper.create().cropImage(activity, uri));
    }


    public Observable<File> pickImageFile(FragmentActivity activity) {
        return startPick(activity)
                .map(uri -> UriUtils.uri2File(uri));
    }


    /**
     * Takes a FragmentActivity or a Fragment as Object; any other type yields an error stream
     * before anything is launched.
     */
    private Observable<Uri> startPick(Object object) {
        FragmentManager fragmentManager = null;

        if (object instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) object).getSupportFragmentManager();

        } else if (object instanceof Fragment) {
            fragmentManager = ((Fragment) object).getFragmentManager();

        } else {
            return Observable.error(new RuntimeException("object must instanceof FragmentActivity or Fragment"));
        }


        Intent intent = new Intent();
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream, and the
        // type limits it to images.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);

        FragmentManager finalFragmentManager = fragmentManager;
        return PermissionRequester.requestPermissions(object)
                .flatMap(permission -> ActivityResultRequester.startIntentForResult(finalFragmentManager, intent))
                .flatMap(activityResultEvent -> {
                    Intent dataInt = activityResultEvent.data;
                    boolean isOk = activityResultEvent.resultCode == Activity.RESULT_OK;

                    // An OK code alone is not enough, since the result intent may be null; the URI
                    // inside it is checked next.
                    if (isOk && dataInt != null) {

                        if (activityResultEvent.data.getData() == null) {
                            return Observable.error(new RuntimeException("empty uri"));
                        } else {
                            return Observable.just(activityResultEvent.data.getData());
                        }
                    } else {
                        return Observable.error(new RuntimeException(StringUtils.getString(R.string.img_alumb_cancel)));
                    }
                });
    }
}
