package com.valmetix.main.ui;

import static com.valmetix.main.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.common.storage.AppCacheDir;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The me tab's "Invite friends" from the program's start: the invite page of the stand-in, loaded
 * with the user's id and token, its copy:// link copied, the invite poster saved and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

    private final ProgramStart program = new ProgramStart();

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void invitePageLoadsWithTheTokenCopiesItsLinkAndSharesThePoster() throws Exception {
        program.signIn("1007");
        Activity invite = meMenu(program, "Invite friends").get();
        assertTrue(invite instanceof ThreeDistributionActivity);
        // The WebView is found by its position as the fourth child of R.id.container, so
        // reordering that layout's children breaks this lookup.
        WebView web = (WebView) ((ViewGroup) invite.findViewById(R.id.container)).getChildAt(3);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(program.server.baseUrl() + "/index.php?") && url.endsWith("&uid=1007&token=token-1007"));
        String code = text(invite, R.id.invite_code);
        String page;
        // Fetching the loaded URL directly proves that the server renders the page for this uid
        // and token. The page must contain the same code as the native view, so the copied link
        // matches what is shown.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("Gus") && page.contains("copy://" + code));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "copy://" + code);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(invite.getWindow().getDecorView(), "分享");
        program.settle();
        // The settle() above lets the poster save finish before its size is read. A zero length
        // means nothing was written.
        File poster = new File(AppCacheDir.getDir(), "shareQrCodeFile.png");
        assertTrue(poster.length() > 0);
        RecyclerView targets = top(program).findViewById(com.valmetix.live.R.id.recyclerView);
        targets.getChildAt(0).performClick();
        // Tapping the first target starts a chooser, and the send intent wrapped in its
        // EXTRA_INTENT must carry the poster file's Uri as EXTRA_STREAM.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(poster), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
