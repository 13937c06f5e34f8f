package com.valmetix.common.upload;

import java.util.List;

/**
 * The end of an upload: the images with their addresses, and whether all of them went up.
 */
public interface UploadCallback {
    void onUploadFinish(List<ImageItem> result, boolean success);
}
