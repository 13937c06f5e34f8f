package com.valmetix.common.callback;

/**
 * A one-result callback. Callers override the one of its names they use (onResult, callback,
 * onSuccess or onCallback); each name hands on to the next until an override catches it, so
 * delivering through onResult reaches whichever was overridden.
 */
public abstract class FileCallback2<T> {

    public void onResult(T result) {
        callback(result);
    }

    public void callback(T result) {
        onSuccess(result);
    }

    public void onSuccess(T result) {
        onCallback(result);
    }

    public void onCallback(T result) {
    }
}
