/*
 * Starts another activity from a headless fragment and returns its outcome as an Observable.
 * getOrAddFragment finds the ActivityResultFragment under a tag, or adds or reattaches one. The
 * start helpers then wait for that fragment's attach signal before launching and switch to its
 * result subject. The tag-less overloads all use the fragment class's simple name as the tag, so
 * they reuse one fragment per FragmentManager.
 */
package com.valmetix.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.valmetix.common.model.ActivityResultEvent;

import io.reactivex.Observable;

public class ActivityResultRequester {

    public static Observable<ActivityResultEvent> startActivityForResult(FragmentManager fragmentManager, Class clz) {
        return startActivityForResultWithTag(fragmentManager, ActivityResultFragment.class.getSimpleName(), clz, null);
    }

    public static Observable<ActivityResultEvent> startActivityForResult(FragmentManager fragmentManager, Class clz,
                                                                 Bundle bundle) {
        return startActivityForResultWithTag(fragmentManager, ActivityResultFragment.class.getSimpleName(), clz, bundle);
    }

    public static Observable<ActivityResultEvent> startActivityForResultWithTag(FragmentManager fragmentManager, String tag,
                                                                        Class clz, Bundle bundle) {
        ActivityResultFragment fragment = getOrAddFragment(fragmentManager, tag);
        return startActivityInFragment(fragment, clz, bundle);
    }

    public static Observable<ActivityResultEvent> startIntentForResult(FragmentManager fragmentManager, Intent intent) {
        return startIntentForResultWithTag(fragmentManager, ActivityResultFragment.class.getSimpleName(), intent);
    }

    public static Observable<ActivityResultEvent> startIntentForResultWithTag(FragmentManager fragmentManager, String tag,
                                                                      Intent intent) {
        ActivityResultFragment fragment = getOrAddFragment(fragmentManager, tag);
        return startIntentInFragment(fragment, intent);
    }

    /**
     * commit() is asynchronous, so the returned fragment may not be attached yet; callers
     * therefore wait on its attach signal instead of launching right away.
     */
    private static ActivityResultFragment getOrAddFragment(FragmentManager fragmentManager, String tag) {
        ActivityResultFragment fragment = (ActivityResultFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = ActivityResultFragment.newInstance();
            fragmentManager.beginTransaction().add(fragment, tag).commit();
        } else if (fragment.isDetached()) {
            fragmentManager.beginTransaction().attach(fragment).commit();
        }

        return fragment;
    }

    private static Observable<ActivityResultEvent> startActivityInFragment(ActivityResultFragment fragment,
                                                                   Class clz, Bundle bundle) {
        // The attach signal is a BehaviorSubject, so an already attached fragment replays true at
        // once and the launch happens on subscribe. A newly added fragment launches when onAttach
        // fires. Nothing is started until the Observable is subscribed.
        return fragment.getAttachSignal()
                .filter(aBoolean -> aBoolean)
                .flatMap(aBoolean -> {
                    Intent intent = new Intent(fragment.getContext(), clz);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    // getResultObservable is read after the launch and hands back a fresh subject
                    // if the previous request already completed the old one.
                    fragment.startActivityForResult(intent, 273);
                    return fragment.getResultObservable();
                });
    }

    private static Observable<ActivityResultEvent> startIntentInFragment(ActivityResultFragment fragment, Intent intent) {
        return fragment.getAttachSignal()
                .filter(aBoolean -> aBoolean)
                .flatMap(aBoolean -> {
                    fragment.startActivityForResult(intent, 273);
                    return fragment.getResultObservable();
                });
    }

}
