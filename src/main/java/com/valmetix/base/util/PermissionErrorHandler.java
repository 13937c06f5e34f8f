/*
 * Acts as a stateless RxJava map function, used through INSTANCE, that shows a toast for each
 * denied permission whose name it recognizes and returns the same Permission unchanged. Names are
 * compared case-insensitively.
 */
package com.valmetix.base.util;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.valmetix.base.R;

import io.reactivex.functions.Function;

public final class PermissionErrorHandler implements Function<Permission, Permission> {

    public static final PermissionErrorHandler INSTANCE = new PermissionErrorHandler();

    /**
     * Private, so the shared INSTANCE is the only instance.
     */
    private PermissionErrorHandler() {
    }

    @Override
    public final Permission apply(Permission it) throws Exception {
        // Granted permissions pass through with no toast.
        if (!it.granted) {
            // Both storage permissions use one message, so if both are denied in one request the
            // same toast is shown twice.
            if (it.name
                    .equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || it.name
                    .equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.showToastRes(R.string.permission_storage_refused);
            }
            if (it.name.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                ToastUtil.showToastRes(R.string.permission_camera_refused);
            }
            if (it.name.equalsIgnoreCase(Manifest.permission.RECORD_AUDIO)) {
                ToastUtil.showToastRes(R.string.permission_record_audio_refused);
            }
            // Only coarse location is matched; a denial of any other location permission produces
            // no toast.
            if (it.name.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ToastUtil.showToastRes(R.string.permission_location_refused);
            }
            if (it.name.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                ToastUtil.showToastRes(R.string.permission_read_phone_state_refused);
            }
        }
        // Returning the input keeps the stream's values unchanged for the downstream collect and
        // filter.
        return it;
    }
}
