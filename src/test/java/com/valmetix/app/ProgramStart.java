package com.valmetix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valmetix.common.UserManager;
import com.valmetix.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the program as a device would: the Application is already created (Robolectric, from
 * the manifest), the launcher activity is looked up from the manifest's MAIN/LAUNCHER entry and
 * started, then the main thread runs until the app stops asking the stand-in server for more.
 * Then it reads what the screen shows: the text of every view that is on screen, window by
 * window (the activity, then dialogs over it).
 */
public final class ProgramStart {

    public final StubServer server = StubServer.shared();
    public final Application app = RuntimeEnvironment.getApplication();
    public ActivityController<? extends Activity> controller;

    /** The activity the launcher intent resolves to, created, started and resumed. */
    @SuppressWarnings("unchecked")
    public Activity launch() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no MAIN/LAUNCHER activity");
        }
        String name = found.get(0).activityInfo.name;
        launcher.setClassName(app, name);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        controller = Robolectric.buildActivity(type, launcher).setup();
        settle();
        return controller.get();
    }

    /** Signed in as a user of the stand-in's data (its id and token), as a login leaves it. */
    public void signIn(String uid) {
        UserManager.getInstance().saveLogin(uid, server.state().find("users", "id", uid).getString("token"), true);
    }

    /**
     * Runs the main thread until the server has had no new call for a while (answers come back on
     * OkHttp's threads and are handed to the main thread).
     */
    public void settle() {
        int quietRounds = 0;
        int calls = -1;
        for (int i = 0; i < 400 && quietRounds < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.calls().size();
            quietRounds = now == calls ? quietRounds + 1 : 0;
            calls = now;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's windows, bottom first (the activity's, then dialogs and popups). */
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            synchronized (instance) {
                return new ArrayList<>((List<View>) views.get(instance));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts on screen in a window, in drawing order; a checked button's text gets a "*". */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.toString().trim().length() > 0) {
                boolean checked = v instanceof CompoundButton && ((CompoundButton) v).isChecked();
                out.add(text.toString().trim() + (checked ? " *" : ""));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The texts of the children of a view group (e.g. the tab bar), on screen or not. */
    public static List<String> childTexts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            out.add(child instanceof TextView ? ((TextView) child).getText().toString() : "");
        }
        return out;
    }
}
