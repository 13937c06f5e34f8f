// Stand-in for com.blankj.utilcode.util.KeyboardUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = imm();
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = imm();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        Window window = activity.getWindow();
        View focus = window.getCurrentFocus();
        hideSoftInput(focus != null ? focus : window.getDecorView());
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return decorViewInvisibleHeight(activity.getWindow()) > 0;
    }

    /** Calls the listener with the keyboard's height each time it changes (0 when it hides). */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final Window window = activity.getWindow();
        final int[] last = {decorViewInvisibleHeight(window)};
        View content = window.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = decorViewInvisibleHeight(window);
            if (last[0] != height) {
                listener.onSoftInputChanged(height);
                last[0] = height;
            }
        });
    }

    /**
     * Works around Android bug 5497 (adjustResize ignored in full screen): pads the content's child
     * at the bottom by the keyboard's height while it shows.
     */
    public static void fixAndroidBug5497(Activity activity) {
        final Window window = activity.getWindow();
        window.setSoftInputMode(window.getAttributes().softInputMode
                & ~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final FrameLayout content = window.findViewById(android.R.id.content);
        final int[] last = {decorViewInvisibleHeight(window)};
        final int[] basePadding = {-1};
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            View child = content.getChildAt(0);
            if (child == null) {
                return;
            }
            if (basePadding[0] < 0) {
                basePadding[0] = child.getPaddingBottom();
            }
            int height = decorViewInvisibleHeight(window);
            if (last[0] != height) {
                child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                        child.getPaddingRight(), basePadding[0] + height);
                last[0] = height;
            }
        });
    }

    /** How much of the decor view the keyboard hides, less the system bars. */
    private static int decorViewInvisibleHeight(Window window) {
        View decor = window.getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int delta = Math.abs(decor.getBottom() - visible.bottom);
        int bars = BarUtils.getStatusBarHeight() + navBarHeight();
        return delta <= bars ? 0 : delta;
    }

    private static int navBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
