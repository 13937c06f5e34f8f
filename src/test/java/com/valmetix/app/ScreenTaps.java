package com.valmetix.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Taps as a user does: on the view on screen that shows a text (or its nearest clickable
 * parent), or with a touch, letting a second pass for animations and the server's answers; and
 * opening the screen an activity asked for.
 */
public final class ScreenTaps {

    private ScreenTaps() {
    }

    /** The first view on screen under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || !root.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text in the activity (or its clickable parent), then lets the app answer. */
    public static void tap(ProgramStart program, Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("on screen: " + text + " in " + ProgramStart.texts(activity.getWindow().getDecorView()), view);
        tap(program, view);
    }

    public static void tap(ProgramStart program, View view) {
        while (!view.isClickable()) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        view.performClick();
        answer(program, view);
    }

    /** Touches view as a finger does (down, then up), then lets the app answer (the tab bar switches on a touch). */
    public static void touch(ProgramStart program, View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        answer(program, view);
    }

    private static void answer(ProgramStart program, View view) {
        // a second of frames: scrolls and animations run out (a view scrolls as it is drawn)
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        program.settle();
    }

    /** The activity that from asked to start, created and shown, once the app has answered. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(ProgramStart program, Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was asked for", intent);
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        program.settle();
        return activity;
    }

    /** The texts on screen in the activity. */
    public static java.util.List<String> texts(Activity activity) {
        return ProgramStart.texts(activity.getWindow().getDecorView());
    }
}
