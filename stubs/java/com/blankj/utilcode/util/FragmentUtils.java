// Stand-in for com.blankj.utilcode.util.FragmentUtils (AndroidUtilCode): the real 1.30.x takes AndroidX
// fragments; this one takes the support library's, as the code passes them.
package com.blankj.utilcode.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds the fragment to the container, tagged with its class name, allowing state loss. */
    public static void add(FragmentManager fm, Fragment add, @IdRes int containerId) {
        fm.beginTransaction()
                .add(containerId, add, add.getClass().getName())
                .commitAllowingStateLoss();
    }
}
