/*
 * Requests storage read, storage write and camera permissions through RxPermissions for a
 * FragmentActivity or Fragment. Per-permission results pass through PermissionTransformer, which
 * toasts denials and merges them, so a value is emitted only when all three are granted.
 */
package com.valmetix.base.util;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class PermissionRequester {

    /**
     * 请求存储与相机权限，仅在全部授予时发出结果
     */
    public static Observable<Permission> requestPermissions(Object object) {
        RxPermissions rxPermissions = null;
        if (object instanceof FragmentActivity) {
            rxPermissions = new RxPermissions((FragmentActivity) object);
        } else if (object instanceof Fragment) {
            rxPermissions = new RxPermissions((Fragment) object);
        } else {
            // Returns an error Observable instead of throwing, so the failure reaches the
            // subscriber's onError.
            return Observable.error(new RuntimeException("object must instanceof FragmentActivity or Fragment"));
        }
        // requestEach emits one Permission per listed name, in order.
        return rxPermissions.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).compose(new PermissionTransformer())
                .filter(it -> it.granted);
    }
}
