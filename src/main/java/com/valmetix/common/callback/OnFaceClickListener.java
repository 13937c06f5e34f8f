package com.valmetix.common.callback;

/**
 * The emoji panel: a face was tapped (its code, e.g. "[face_001]", and drawable), or the delete key.
 */
public interface OnFaceClickListener {
    void onFaceClick(String code, int resId);

    void onFaceDeleteClick();
}
