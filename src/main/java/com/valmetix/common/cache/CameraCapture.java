/*
 * Launches the system camera and turns its result into an Rx stream of the photo, as a file or as
 * a cropped file. openCamera first prepares a destination URI: a new media store row on versions
 * above P, otherwise a file in the image cache directory. It then requests permissions through the
 * given host, starts the capture intent through its FragmentManager, and emits the prepared URI on
 * RESULT_OK. Cancellation, a missing destination or an unsupported host all arrive as onError
 * rather than as thrown exceptions.
 */
package com.valmetix.common.cache;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.os.EnvironmentCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.valmetix.base.util.PermissionRequester;
import com.valmetix.common.ActivityResultRequester;
import com.valmetix.common.R;
import com.valmetix.common.storage.AppCacheDir;

import java.io.File;

import io.reactivex.Observable;

public class CameraCapture {

    private CameraCapture() {
    }

    public static CameraCapture create() {
        return new CameraCapture();
    }


    public Observable<File> captureFile(FragmentActivity activity) {
        return openCamera(activity)
                .map(UriUtils::uri2File);
    }


    /**
     * The crop uses ImageCropper's default settings, since a fresh instance is made for each
     * capture.
     */
    public Observable<File> captureCroppedFile(FragmentActivity activity) {
        return openCamera(activity)
                .flatMap(uri -> ImageCropper.create().cropImage(activity, uri));
    }


    public Observable<File> captureFileFromFragment(Fragment fragment) {
        return openCamera(fragment)
                .map(UriUtils::uri2File);
    }


    /**
     * Takes a FragmentActivity or a Fragment as Object so one path serves both; the same object is
     * handed to the permission requester. A fragment supplies getFragmentManager(), the manager it
     * belongs to.
     */
    private Observable<Uri> openCamera(Object object) {
        FragmentManager fragmentManager = null;


        if (object instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) object).getSupportFragmentManager();

        } else if (object instanceof Fragment) {
            fragmentManager = ((Fragment) object).getFragmentManager();

        } else {
            return Observable.error(new RuntimeException("object must instanceof FragmentActivity or Fragment"));
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

            photoUri = insertImageUri();
        } else {

            File file = createTempImageFile();
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    photoUri = UriUtils.file2Uri(file);
                } else {

                    photoUri = Uri.fromFile(file);
                }
            }
        }

        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Lets the camera app write into the URI passed as EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


            Uri finalPhotoUri = photoUri;
            FragmentManager finalFragmentManager = fragmentManager;
            return PermissionRequester.requestPermissions(object)
                    .flatMap(permission -> ActivityResultRequester.startIntentForResult(finalFragmentManager, intent))
                    .flatMap(activityResultEvent -> {
                        boolean isOk = activityResultEvent.resultCode == Activity.RESULT_OK;
                        if (isOk) {
                            // Emits the URI prepared before launch, not anything from the result
                            // intent, because with EXTRA_OUTPUT the photo is written to that URI.
                            return Observable.just(finalPhotoUri);
                        } else {
                            return Observable.error(new RuntimeException(StringUtils.getString(R.string.img_camera_cancel)));
                        }
                    });
        }

        return Observable.error(new RuntimeException("empty photoUri"));


    }


    /**
     * 插入新图片到相册
     */
    private Uri insertImageUri() {
        // Uses the external images collection while external storage is mounted, else the internal
        // one; insert can return null, which openCamera reports as an error.
        Uri uri;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            uri = Utils.getApp()
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            uri = Utils.getApp()
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }

        return uri;
    }


    /**
     * 创建临时文件
     */
    private File createTempImageFile() {

        // Only builds the File object and creates nothing on disk. Returns null unless the storage
        // holding it reports mounted, and openCamera turns that null into an error.
        File imageFile = new File(AppCacheDir.getImageCacheDir(), FileNameUtil.newName() + ".png");

        String state = EnvironmentCompat.getStorageState(imageFile);


        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return imageFile;

        } else {

            return null;
        }

    }


}
