/*
 * Sends each result through PermissionErrorHandler for its toast. It then collects all results,
 * merges them into one Permission that is granted only if every entry is granted, drops it if
 * denied, and delivers it on the main thread.
 */
package com.valmetix.base.util;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PermissionTransformer implements ObservableTransformer<Permission, Permission> {
    @Override
    public ObservableSource<Permission> apply(Observable<Permission> upstream) {
        // toList waits for the upstream to complete, so nothing is emitted until every permission
        // has been answered.
        return upstream.map(PermissionErrorHandler.INSTANCE)
                .toList()
                .map(Permission::new)
                .filter(it -> it.granted)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }
}
