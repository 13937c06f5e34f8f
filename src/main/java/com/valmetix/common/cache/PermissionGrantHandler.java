package com.valmetix.common.cache;

/**
 * Where the answer to the start-up permission request (phone state, location, storage) is
 * reported; the main screen releases it when it closes. Nothing in the app waits on that answer
 * yet, so a report only records it.
 */
public class PermissionGrantHandler {

    private static PermissionGrantHandler instance;
    private boolean answered;

    public static synchronized PermissionGrantHandler getInstance() {
        if (instance == null) {
            instance = new PermissionGrantHandler();
        }
        return instance;
    }

    /**
     * A permission of the start-up request was answered.
     */
    public void handleGranted() {
        answered = true;
    }

    public void onPermissionResult() {
        handleGranted();
    }

    public void release() {
        synchronized (PermissionGrantHandler.class) {
            instance = null;
        }
    }
}
