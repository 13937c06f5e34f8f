/*
 * Builds AutoDispose converters that tie an Rx subscription to a scope: a lifecycle owner reaching
 * a chosen event, or a view. Callers pass the result to an Observable's as(), and the subscription
 * is disposed when that scope ends.
 */
package com.valmetix.common.cache;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.ViewScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AutoDisposeUtils {

    public static <T> AutoDisposeConverter<T> autoDisposeLifecycle(LifecycleOwner lifecycleOwner) {

        return autoDisposeLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }


    public static <T> AutoDisposeConverter<T> autoDisposeLifecycleEvent(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {

        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(lifecycleOwner, event)
        );
    }


    /**
     * The view scope ends when the view is detached from its window.
     */
    public static <T> AutoDisposeConverter<T> autoDisposeView(View view) {
        return AutoDispose.autoDisposable(ViewScopeProvider.from(view));
    }

}
