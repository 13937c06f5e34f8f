package com.valmetix.app;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.common.UserManager;
import com.valmetix.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program (README, "Start the program"):
 * {@code mvn -q test -Dtest=StartProgram -Dstart=true}. The Application and the launcher activity
 * run under Robolectric against the stand-in server; it prints the tab bar and what the screen
 * shows, and writes a screenshot (target/start-screen.png) with Robolectric's native graphics
 * (a 360x720 dp phone screen).
 * With -Dstart.user=ID it starts signed in as that user of the stand-in's data (data.json), as a
 * login would leave it. Without -Dstart=true (the ordinary test run) it does nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        assumeTrue("runs with -Dstart=true", Boolean.getBoolean("start"));
        ProgramStart program = new ProgramStart();
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            // signed in as a user of the stand-in's data (-Dstart.user=1007), as a login leaves it
            program.signIn(user);
        } else {
            UserManager.getInstance().logout();
        }
        Activity activity = program.launch();

        StringBuilder out = new StringBuilder();
        out.append("\n== ").append(activity.getClass().getName())
                .append(" (launcher; server ").append(program.server.baseUrl()).append("; ")
                .append(user.isEmpty() ? "not signed in" : "signed in as " + user).append(")\n");
        ViewGroup tabs = activity.findViewById(R.id.rgTab);
        out.append("tab bar: ").append(ProgramStart.childTexts(tabs)).append("\n");
        List<View> windows = ProgramStart.windows();
        for (int i = 0; i < windows.size(); i++) {
            View root = windows.get(i);
            out.append(i == 0 ? "screen:" : "over it (window " + i + "):").append("\n");
            for (String text : ProgramStart.texts(root)) {
                out.append("  ").append(text).append("\n");
            }
        }
        out.append("server calls: ").append(program.server.calls()).append("\n");
        out.append(screenshot(activity.getWindow().getDecorView()));
        System.out.println(out);
    }

    /** Draws the activity's window into target/start-screen.png; says so, or why not. */
    private static String screenshot(View decor) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File("target/start-screen.png").getAbsoluteFile();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            return "screenshot: " + file + " (" + decor.getWidth() + "x" + decor.getHeight() + ")\n";
        } catch (Throwable e) {
            return "screenshot: not written (" + e + ")\n";
        }
    }
}
