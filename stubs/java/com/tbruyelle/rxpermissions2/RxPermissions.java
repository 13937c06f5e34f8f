// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions 0.10.x, not served here):
// asks for runtime permissions through a headless support Fragment's requestPermissions, as the library
// does. Subscribe on the main thread.
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentManager fragmentManager;
    private RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    private RxPermissionsFragment fragment() {
        if (fragment == null) {
            fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
        }
        return fragment;
    }

    /** true once, if every permission is granted; false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .buffer(permissions.length)
                .map(list -> {
                    for (Permission p : list) {
                        if (!p.granted) {
                            return false;
                        }
                    }
                    return true;
                });
    }

    /** One Permission(name, granted) per permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        return Observable.defer(() -> requestImplementation(permissions));
    }

    /**
     * The library answers true here on any Android before 6.0 without asking the system; this stub
     * always asks the fragment, whatever the version.
     */
    public boolean isGranted(String permission) {
        return fragment().isGranted(permission);
    }

    /**
     * The library answers false here on any Android before 6.0; this stub asks the fragment on
     * every version.
     */
    public boolean isRevoked(String permission) {
        return fragment().isRevoked(permission);
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        RxPermissionsFragment f = fragment();
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            if (f.isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (f.isRevoked(permission)) {
                list.add(Observable.just(new Permission(permission, false, false)));
                continue;
            }
            PublishSubject<Permission> subject = f.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                f.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            f.requestPermissionsNow(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(list));
    }
}
