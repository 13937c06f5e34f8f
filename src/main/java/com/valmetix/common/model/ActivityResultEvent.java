/*
 * Bundles an activity result's request code, result code and intent into one object whose final
 * fields are set only by the constructor.
 */
package com.valmetix.common.model;

import android.content.Intent;

/**
 * One onActivityResult delivery, as ActivityResultFragment emits it.
 */
public class ActivityResultEvent {
    public final int requestCode;
    public final int resultCode;
    /**
     * May be null when the finished activity returned no intent.
     */
    public final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
