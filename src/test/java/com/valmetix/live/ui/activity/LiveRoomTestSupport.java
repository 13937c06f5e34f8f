package com.valmetix.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.stubserver.StubServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * What the live room tests share: the program opening a room from the home list as a viewer
 * taps it, waiting for the room's asynchronous parts, the stand-in's services called over HTTP,
 * and a second member of a room speaking the chat server's protocol with a plain socket.io client.
 */
public final class LiveRoomTestSupport {

    private LiveRoomTestSupport() {
    }

    /** The program with a fresh stand-in, signed in as viewer 1007 (Gus), not started yet. */
    static ProgramStart viewer() {
        ProgramStart program = new ProgramStart();
        program.server.reset();
        UserManager.getInstance().logout();
        program.signIn("1007");
        return program;
    }

    /** The program's start, then a tap on the home list's room with this title: the screen it opens. */
    static Activity openFromHomeList(ProgramStart program, String title) throws Exception {
        Activity main = program.launch();
        tapRoom(main, title);
        program.settle();
        return startedScreen(program, main);
    }

    static void tapRoom(Activity main, String title) {
        View view = find(main.getWindow().getDecorView(), title);
        assertNotNull("the home list shows " + title, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The last screen startedScreen created (to take it through the rest of its life). */
    static ActivityController<? extends Activity> lastScreen;

    /** The screen the activity asked to start, created as Android would, and settled. */
    static Activity startedScreen(ProgramStart program, Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        lastScreen = Robolectric.buildActivity(type, intent).setup();
        program.settle();
        return lastScreen.get();
    }

    /** The first TextView showing exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A danmaku view of the screen shows this text. */
    static boolean danmaku(View view, String text) {
        if (view instanceof DanmakuView) {
            for (BaseDanmaku item : ((DanmakuView) view).getCurrentVisibleDanmakus().getCollection()) {
                if (text.contentEquals(item.text)) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (danmaku(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the latest toast (the app's toasts are a custom view). */
    static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.valmetix.base.R.id.message)).getText().toString();
    }

    /** Runs the main thread until the condition holds (at most 10 s). */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** A service of the stand-in called as the app calls it: data.info[0], or the data on an error. */
    public static JSONObject call(StubServer server, String service, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + "/api/public/?service=" + service)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject data = JSON.parseObject(response.body().string()).getJSONObject("data");
            return data.getIntValue("code") == 0 && !data.getJSONArray("info").isEmpty()
                    ? data.getJSONArray("info").getJSONObject(0) : data;
        }
    }

    /** Another member of a room (the anchor or a viewer) on the chat server, as a plain socket.io client. */
    static final class RoomMember implements AutoCloseable {
        final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
        private final Socket socket;

        RoomMember(StubServer server, String uid, String liveUid) throws Exception {
            String token = server.state().find("users", "id", uid).getString("token");
            JSONObject room = call(server, "Live.enterRoom", "uid", uid, "token", token, "liveuid", liveUid);
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.transports = new String[]{"websocket"}; // as ChatClient joins: no transport upgrade to lose the join in
            socket = IO.socket(room.getString("chatserver"), options);
            BlockingQueue<Object> joined = new LinkedBlockingQueue<>();
            JSONObject join = new JSONObject();
            join.put("uid", uid);
            join.put("token", room.getString("token"));
            join.put("roomnum", liveUid);
            socket.on("broadcast", args -> received.add(JSON.parseObject(String.valueOf(args[0]))));
            socket.on(Socket.EVENT_CONNECT, args -> socket.emit("conn", new Object[]{join.toJSONString()}, ack -> joined.add(ack[0])));
            socket.connect();
            assertEquals("joined the room", "ok", joined.poll(10, TimeUnit.SECONDS));
        }

        void send(JSONObject message) {
            socket.emit("broadcast", message.toJSONString());
        }

        /** The next message of the room with this _method_ (others skipped), or null after 10 s. */
        JSONObject next(String method) throws InterruptedException {
            return next(method, 10000);
        }

        JSONObject next(String method, long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            for (JSONObject m; (m = received.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
                if (method.equals(m.getString("_method_"))) {
                    return m;
                }
            }
            return null;
        }

        @Override
        public void close() {
            socket.off();
            socket.disconnect();
        }
    }
}
