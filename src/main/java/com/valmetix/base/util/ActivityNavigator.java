/*
 * Starts an Activity subclass from either an Activity or a Fragment. Each public overload narrows
 * to startActivityInternal, where a missing bundle is passed as null and a missing request code is
 * passed as 0. A non-null bundle is copied into the Intent as extras. A request code of 0 chooses
 * a plain start, and any other value chooses a start for result, which is delivered back to the
 * calling Activity or Fragment.
 */
package com.valmetix.base.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class ActivityNavigator {

    // ** Activity path **/
    public static void startActivity(Activity context, Class<? extends AppCompatActivity> activityClass) {
        startActivity(context, activityClass, null);
    }

    public static void startActivity(Activity context, Class<? extends AppCompatActivity> activityClass, Bundle bundle) {
        // Passing 0 marks that no result is wanted.
        startActivityForResult(context, activityClass, bundle, 0);
    }

    /**
     * A requestCode of 0 gives a plain start here as well, and no result comes back.
     */
    public static void startActivityForResult(Activity context, Class<? extends AppCompatActivity> activityClass, Bundle bundle, int requestCode) {
        startActivityInternal(context, activityClass, bundle, requestCode);
    }

    // ** Fragment path **/
    public static void startActivity(Fragment context, Class<? extends AppCompatActivity> activityClass) {
        startActivity(context, activityClass, null);
    }

    public static void startActivity(Fragment context, Class<? extends AppCompatActivity> activityClass, Bundle bundle) {
        startActivityForResult(context, activityClass, bundle, 0);
    }

    public static void startActivityForResult(Fragment context, Class<? extends AppCompatActivity> activityClass, Bundle bundle, int requestCode) {
        startActivityInternal(context, activityClass, bundle, requestCode);
    }

    private static void startActivityInternal(
            Object object,
            Class<? extends AppCompatActivity> activityClass,
            Bundle bundle,
            int requestCode
    ) {

        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            // requireContext throws if the fragment is not attached, so this must run while the
            // fragment is added to an activity.
            Intent intent = new Intent(fragment.requireContext(), activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // With a nonzero code, the result returns to this fragment's onActivityResult rather
            // than to its activity.
            if (requestCode != 0) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        }

        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            Intent intent = new Intent(activity, activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (requestCode != 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }
    }
}
