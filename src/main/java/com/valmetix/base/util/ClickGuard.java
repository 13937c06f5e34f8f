/*
 * Uses one static timestamp shared by every caller: a click is allowed only when at least 500 ms
 * have passed since the last allowed click.
 */
package com.valmetix.base.util;

public class ClickGuard {

    private static long lastClickTime;

    public static boolean isClickAllowed() {
        long current = System.currentTimeMillis();
        if (current - lastClickTime < 500) {
            return false;
        }
        // Updated only on allowed clicks, so rejected taps do not extend the wait.
        lastClickTime = current;
        return true;
    }
}
