/*
 * Lazily created singleton that decodes raw resources into bitmaps with one shared set of decode
 * options, and writes bitmaps to files as JPEG. Each saved file is registered with the media store
 * so gallery apps can list it. Neither path throws: a failed decode yields null and a failed save
 * yields false. Resources and the content resolver come from BaseApplication.instance, so that
 * must be set before first use.
 */
package com.valmetix.common.cache;

import android.content.ContentValues;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.valmetix.common.BaseApplication;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

public class BitmapManager {


    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile BitmapManager instance;

    private Resources resources;

    private BitmapFactory.Options options;


    private BitmapManager() {
        resources = BaseApplication.instance.getResources();


        // RGB_565 uses two bytes per pixel instead of four and has no alpha; a sample size of 1
        // keeps the full resolution.
        options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        options.inSampleSize = 1;
    }


    public static BitmapManager getInstance() {
        if (instance == null) {
            synchronized (BitmapManager.class) {
                if (instance == null) {
                    instance = new BitmapManager();
                }
            }
        }

        return instance;
    }


    /**
     * Reads the whole raw resource into memory, then decodes it with the shared options; returns
     * null when reading fails or the bytes can't be decoded.
     */
    public Bitmap decodeResource(int id) {
        Bitmap bitmap = null;
        try {
            byte[] data = IOUtils.toByteArray(resources.openRawResource(id));
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);


        } catch (IOException e) {
            e.printStackTrace();
        }


        return new SoftReference<>(bitmap).get();
    }


    /**
     * Writes the bitmap as JPEG at quality 100, then adds the file to the media store; returns
     * true only when writing finished. A null bitmap or an unwritable file ends in false, and the
     * stream is closed in finally on both paths.
     */
    public boolean saveBitmap(Bitmap bitmap, File destFile) {
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            // Gallery insertion catches its own exceptions, so a failed insert does not turn the
            // result false.
            insertIntoGallery(destFile);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }


    private void insertIntoGallery(File file) {
        String fileName = file.getName();
        try {
            long nowTime = System.currentTimeMillis();
            ContentValues imageValues = new ContentValues();
            imageValues.put(MediaStore.Images.ImageColumns.TITLE, fileName);
            imageValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            imageValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, nowTime);
            imageValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, nowTime);
            imageValues.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            imageValues.put(MediaStore.Images.ImageColumns.SIZE, file.length());
            imageValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");


            BaseApplication.instance
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


}
