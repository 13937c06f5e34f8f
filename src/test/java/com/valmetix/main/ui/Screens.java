package com.valmetix.main.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.main.R;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Taps and looks through the screens as a user does, for the area tests of the me tab's screens. */
public final class Screens {

    private Screens() {
    }

    /** The program started, the me tab shown and its menu item `name` tapped: the screen it opens. */
    public static ActivityController<? extends Activity> meMenu(ProgramStart program, String name) throws Exception {
        Activity main = program.launch();
        ScreenTaps.touch(program, main.findViewById(R.id.rbMine));
        Thread.sleep(500); // the me page lets one tap through each half second
        click(main.getWindow().getDecorView(), name);
        return open(main);
    }

    /** The activity `from` asked for, created and resumed, once the server goes quiet. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        return open(from).get();
    }

    public static ActivityController<? extends Activity> open(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        new ProgramStart().settle();
        return screen;
    }

    public static List<String> screen(Activity activity) {
        return ProgramStart.texts(activity.getWindow().getDecorView());
    }

    /** The window over the others (a dialog, a popup). */
    public static View top(ProgramStart program) {
        program.settle();
        List<View> windows = ProgramStart.windows();
        return windows.get(windows.size() - 1);
    }

    public static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(com.valmetix.base.R.id.message)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view showing `text` under root, or its nearest parent that takes taps. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("not on screen: " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window on top shows `message`: its confirm button is tapped. */
    public static void confirmDialog(ProgramStart program, String message) {
        View dialog = top(program);
        assertTrue(ProgramStart.texts(dialog).toString(), ProgramStart.texts(dialog).contains(message));
        dialog.findViewById(com.valmetix.common.R.id.btn_confirm).performClick();
        program.settle();
    }
}
