package com.valmetix.im.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.im.R;
import com.valmetix.im.manager.ImManager;
import com.valmetix.stubserver.StubServer;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.shadows.ShadowCanvas;

/** What the chat tests share: a fresh stand-in, the program started signed in, its chat tab. */
final class ChatPrograms {

    private ChatPrograms() {
    }

    /** The stand-in's data as seeded; nobody signed in. */
    static StubServer reset() {
        StubServer server = StubServer.shared();
        server.reset();
        UserManager.getInstance().logout();
        ImManager.getInstance().logout();
        return server;
    }

    /** The program's first start (it keeps the server's config), then its start signed in as uid. */
    static ProgramStart startSignedIn(String uid) throws Exception {
        ProgramStart program = new ProgramStart();
        program.launch();
        program.controller.pause().stop().destroy();
        program = new ProgramStart();
        program.signIn(uid);
        program.launch();
        return program;
    }

    /** The chat tab selected: its conversation list. */
    static RecyclerView chatTab(ProgramStart program) {
        Activity main = program.controller.get();
        ScreenTaps.touch(program, main.findViewById(com.valmetix.main.R.id.rbMsg));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatListFragment) {
                return ((RefreshListView) f.getView().findViewById(R.id.refreshListView)).getRecyclerView();
            }
        }
        throw new AssertionError("no chat tab");
    }

    /** A message from uid's own device to touid, through the stand-in (fields: type and its own). */
    static void sendAs(StubServer server, String uid, String touid, MultipartBody.Builder fields) throws Exception {
        MultipartBody body = fields.setType(MultipartBody.FORM)
                .addFormDataPart("uid", uid)
                .addFormDataPart("token", server.state().find("users", "id", uid).getString("token"))
                .addFormDataPart("touid", touid)
                .build();
        new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/api/public/?service=Message.sendPrivate").post(body).build()).execute().close();
    }

    /** The count the chat tab's button draws beside its own label, "0" when it draws none. */
    static String badge(Activity main) {
        TextView button = main.findViewById(com.valmetix.main.R.id.rbMsg);
        Canvas canvas = new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888));
        button.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            String text = drawn.getDrawnTextEvent(i).text;
            if (!text.equals(button.getText().toString())) {
                return text;
            }
        }
        return "0";
    }
}
