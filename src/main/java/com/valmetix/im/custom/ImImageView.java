/*
 * A RoundedImageView that also carries a File and the ImMessage it shows. Both are only stored and
 * returned through plain getters and setters, with no other behavior here, and both stay null
 * until set.
 */
package com.valmetix.im.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetix.im.model.ImMessage;

import java.io.File;

public class ImImageView extends RoundedImageView {

    private File file;
    private ImMessage imMessageBean;

    public ImImageView(Context context) {
        super(context);
    }

    public ImImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public File getFile() {
        return file;
    }

    public ImMessage getImMessageBean() {
        return imMessageBean;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setImMessageBean(ImMessage imMessageBean) {
        this.imMessageBean = imMessageBean;
    }
}
