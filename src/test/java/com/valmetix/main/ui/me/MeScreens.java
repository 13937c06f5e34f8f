package com.valmetix.main.ui.me;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.main.R;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the me area's tests do on screen as a user: find a text, tap it, follow to the next screen. */
public final class MeScreens {

    private MeScreens() {
    }

    /** Signed in as uid, the program started, its me tab shown. */
    public static Activity meTab(ProgramStart program, String uid) throws ClassNotFoundException {
        program.signIn(uid);
        Activity main = program.launch();
        showTab(main, 3, program);
        return main;
    }

    /** A tab of the main screen shown, its button in the tab bar tapped (0 home, 1 discovery, 2 chat, 3 me). */
    public static void showTab(Activity main, int page, ProgramStart program) {
        ScreenTaps.touch(program, ((ViewGroup) main.findViewById(R.id.rgTab)).getChildAt(page));
    }

    /** The view on screen showing exactly this text, in the topmost window that has one. */
    public static TextView text(String text) {
        List<View> windows = ProgramStart.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("not on screen: " + text);
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text (the row itself takes the tap). */
    public static void tapRow(String text) {
        View row = text(text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** A tap, after the half second the app's click guard wants between taps. */
    public static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** The screen the activity asked to start, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected, ProgramStart program) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        program.settle();
        return screen;
    }

    /** The text of the last toast the app showed. */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }
}
