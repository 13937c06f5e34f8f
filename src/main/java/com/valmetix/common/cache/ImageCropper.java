/*
 * Crops an image with UCrop and emits the cropped file as an Rx stream. Settings default to a 1:1
 * aspect and at most 400×400 output, and setAspectRatio can change the aspect before cropping.
 * startCrop builds the crop intent, launches it through the given FragmentManager, and maps the
 * result code to the output file or an error.
 */
package com.valmetix.common.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.valmetix.common.ActivityResultRequester;
import com.valmetix.common.storage.AppCacheDir;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.Serializable;

import io.reactivex.Observable;

public class ImageCropper {
    private float aspectX = 1;
    private float aspectY = 1;

    //裁剪后的最大输出图片尺寸
    private int maxWidth = 400;
    private int maxHeight = 400;

    private ImageCropper() {
    }

    public static ImageCropper create() {
        return new ImageCropper();
    }


    /**
     * Returns this so it can be chained between create() and cropImage; for example, 16, 9 asks
     * for a 16:9 crop.
     */
    public ImageCropper setAspectRatio(float aspectX, float aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }


    public Observable<File> cropImage(FragmentActivity activity, Uri sourceUri) {
        return startCrop(activity, activity.getSupportFragmentManager(), sourceUri);
    }


    /**
     * Each call writes to a newly named PNG in the image cache directory, and that file is emitted
     * only on RESULT_OK. Exceptions while building the intent come back as an error stream instead
     * of being thrown.
     */
    public Observable<File> startCrop(Context context, FragmentManager fragmentManager, Uri sourceUri) {
        File outputFile = createOutputFile();
        try {
            Uri destinationUri = Uri.fromFile(outputFile);
            if (destinationUri == null) {
                return Observable.error(new RuntimeException("empty resultUri"));
            } else {

                Intent cropIntent = UCrop.of(sourceUri, destinationUri)
                        .withAspectRatio(aspectX, aspectY)
                        .withMaxResultSize(maxWidth, maxHeight)
                        .getIntent(context);
                // Gives the crop activity read access to the source URI and write access to the
                // destination.
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                return ActivityResultRequester.startIntentForResultWithTag(fragmentManager, "rxCrop", cropIntent)
                        .flatMap(activityResultEvent -> {
                            switch (activityResultEvent.resultCode) {
                                case Activity.RESULT_CANCELED:
                                    return Observable.error(new RuntimeException(""));
                                case Activity.RESULT_OK:
                                    return Observable.just(outputFile);

                                // UCrop reports failure with this code and puts the Throwable in
                                // the EXTRA_ERROR extra, which is passed on as the stream's error.
                                case UCrop.RESULT_ERROR:
                                    Serializable throwable = activityResultEvent.data.getSerializableExtra(UCrop.EXTRA_ERROR);
                                    return Observable.error((Throwable) throwable);

                                default:
                                    return Observable.error(new RuntimeException(""));
                            }
                        });
            }


        } catch (Exception e) {
            return Observable.error(e);
        }

    }


    private File createOutputFile() {

        return new File(AppCacheDir.getImageCacheDir(), FileNameUtil.newName() + ".png");
    }
}
