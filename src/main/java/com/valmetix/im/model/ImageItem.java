/*
 * Pairs an image file with a checked flag for selection. The flag starts false, and both values
 * can be changed through their setters.
 */
package com.valmetix.im.model;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {

    private File mImageFile;
    private boolean mChecked;

    public ImageItem(File imageFile) {
        mImageFile = imageFile;
    }

    public File getImageFile() {
        return mImageFile;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public void setImageFile(File imageFile) {
        mImageFile = imageFile;
    }
}
