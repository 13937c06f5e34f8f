package com.valmetix.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valmetix.common.model.ActivityResultEvent;

import e.b.e1.a_2;
import e.b.e1.c_2;

public class ActivityResultFragment extends Fragment {

    c_2<ActivityResultEvent> resultSubject = c_2.d();

    a_2<Boolean> attachSubject = a_2.c();

    public static ActivityResultFragment newInstance() {
        return new ActivityResultFragment();
    }

    public a_2<Boolean> getAttachSignal() {
        return attachSubject;
    }

    /**
     * onActivityResult completes the subject after one event, so a later request needs a fresh
     * subject.
     */
    public c_2<ActivityResultEvent> getResultObservable() {
        if (resultSubject == null || resultSubject.c()) {
            resultSubject = c_2.d();
        }

        return resultSubject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result emits exactly one event and then completes the subject.
        resultSubject.onNext(new ActivityResultEvent(requestCode, resultCode, data));
        resultSubject.onComplete();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Releases requests waiting in ActivityResultRequester to start their activity.
        attachSubject.onNext(true);
    }
}
