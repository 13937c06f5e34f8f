// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity, not served here): it takes the
// source and destination from UCrop's Intent, writes the source image to the destination unchanged
// (no cropping UI), and returns RESULT_OK with the destination as the Intent's data, or
// UCrop.RESULT_ERROR with the Throwable as UCrop.EXTRA_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The aspect ratio and maximum size set through UCrop are never read here, unlike uCrop,
        // which applies them to the crop.
        final Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    if (input == null || output == null) {
                        throw new NullPointerException("Both input and output Uri must be specified");
                    }
                    copy(input, output);
                } catch (Throwable t) {
                    error = t;
                }
                final Throwable result = error;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishWith(output, result);
                    }
                });
            }
        }, "ucrop-copy").start();
    }

    private void finishWith(Uri output, Throwable error) {
        if (error == null) {
            // Only the output Uri goes back in the extras here; uCrop also returns the cropped
            // image's width, height, offsets and aspect ratio.
            setResult(RESULT_OK, new Intent().setData(output).putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } else {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        }
        finish();
    }

    private void copy(Uri input, Uri output) throws IOException {
        try (InputStream in = open(input); OutputStream out = create(output)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private InputStream open(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private OutputStream create(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return out;
    }
}
