/*
 * Covers SettingActivity opened from the me tab's gear for user 1007, with the server reset and
 * the user logged out before each test. The first test plants a 3 MiB file in the cache dir so the
 * cache row has a known size. It then checks the about page, clearing the cache, the version
 * dialog after raising apk_ver, and logout. The second test sets force_update, recreates the
 * activity, and checks that the dialog's text survives and that its update button queues one
 * DownloadManager request for the newer apk.
 */
package com.valmetix.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.main.ui.me.MeScreens;
import com.valmetix.stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings from the me tab's gear: the server's items, the version row and the cache's size;
 * clearing the cache, the version check against the server's version, logout; a forced update
 * that outlives the screen being recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void itemsCacheVersionAndLogout() throws Exception {
        ProgramStart program = new ProgramStart();
        File cached = new File(program.app.getCacheDir(), "image_manager_disk_cache/photo.0");
        cached.getParentFile().mkdirs();
        // setLength alone makes a 3 * 1024 * 1024 = 3145728 byte file, which the row shows as
        // 3.0MB; no content needs writing.
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(3 * 1024 * 1024);
        }
        Activity main = MeScreens.meTab(program, "1007");
        MeScreens.tap(main.findViewById(R.id.iv_set));
        SettingActivity settings = MeScreens.next(main, SettingActivity.class, program);

        List<String> screen = ProgramStart.texts(settings.getWindow().getDecorView());
        // The whole text list is compared as one string, so any extra, missing or reordered row
        // fails the test. The 1.0 shown is the installed version.
        assertEquals("[设置, About us, Check for updates, 1.0, Clear cache, 3.0MB, 退出登录]", screen.toString());

        MeScreens.tapRow("About us");
        // About us starts a screen with a url extra. Fetching that URL checks that the server
        // serves the page, independent of any rendering.
        try (InputStream in = new URL(shadowOf(settings).getNextStartedActivity().getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>关于我们</h1>"));
        }

        MeScreens.tapRow("Clear cache");
        program.settle();
        assertFalse(cached.exists());
        MeScreens.text("0.0MB");

        // Raising the server's apk_ver above the running 1.0 is what makes the check report a new
        // version.
        program.server.state().settings().getJSONObject("config").put("apk_ver", "1.1");
        MeScreens.tapRow("Check for updates");
        program.settle();
        MeScreens.text("发现新版本");
        MeScreens.text("Faster gifts");

        MeScreens.tapRow("退出登录");
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(settings.isFinishing());
        program.settle(); // the login the logout starts runs to its end
    }

    @Test
    public void forcedUpdateKeepsItsTextAndDownloadsAfterTheScreenIsRecreated() throws Exception {
        ProgramStart program = new ProgramStart();
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = MeScreens.meTab(program, "1007");
        MeScreens.tap(main.findViewById(R.id.iv_set));
        SettingActivity settings = MeScreens.next(main, SettingActivity.class, program);
        JSONObject config = program.server.state().settings().getJSONObject("config");
        config.put("apk_ver", "1.1");
        config.put("force_update", 1);
        MeScreens.tapRow("Check for updates");
        program.settle();
        MeScreens.text("Faster gifts");

        settings.recreate(); // as on turning the phone
        program.settle();
        // The old instance is destroyed, yet the update text is still found on screen, so the
        // dialog carried over the recreation.
        assertTrue(settings.isDestroyed());
        MeScreens.text("Faster gifts");
        MeScreens.tap(MeScreens.text("立即更新"));
        program.settle();
        DownloadManager downloads = (DownloadManager) program.app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The queued download's URL must end in the apk named for version 1.1, taken from the
        // server config.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/app-1.1.apk"));
    }
}
