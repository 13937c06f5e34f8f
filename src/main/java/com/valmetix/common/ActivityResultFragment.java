/*
 * Bridges a fragment's activity-result and attach callbacks into RxJava subjects. onAttach pushes
 * true into a replaying attach signal. onActivityResult emits one event and then completes the
 * result subject, and getResultObservable swaps in a fresh subject for the next request.
 */
package com.valmetix.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valmetix.common.model.ActivityResultEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class ActivityResultFragment extends Fragment {

    /**
     * Completed after every result, and a completed PublishSubject ignores further events, hence
     * the replacement in getResultObservable.
     */
    PublishSubject<ActivityResultEvent> resultSubject = PublishSubject.create();

    BehaviorSubject<Boolean> attachSubject = BehaviorSubject.create();

    public static ActivityResultFragment newInstance() {
        return new ActivityResultFragment();
    }

    public BehaviorSubject<Boolean> getAttachSignal() {
        return attachSubject;
    }

    public PublishSubject<ActivityResultEvent> getResultObservable() {
        if (resultSubject == null || resultSubject.hasComplete()) {
            resultSubject = PublishSubject.create();
        }

        return resultSubject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode, then the stream ends so each
        // subscriber sees one event per subject.
        resultSubject.onNext(new ActivityResultEvent(requestCode, resultCode, data));
        resultSubject.onComplete();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachSubject.onNext(true);
    }
}
