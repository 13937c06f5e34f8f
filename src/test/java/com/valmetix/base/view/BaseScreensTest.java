package com.valmetix.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.common.config.AppUrls;
import com.valmetix.live.ui.activity.LiveContributeActivity;
import com.valmetix.main.R;
import com.valmetix.main.dialog.SignBonusRulesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The base classes through first-commit screens: what they inflate, in which order, and show. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void activityShowsItsLayoutWithTheHolderItsInitViewsAdds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveContributeActivity.class)
                .putExtra("toUid", "42");
        LiveContributeActivity activity = Robolectric.buildActivity(LiveContributeActivity.class, intent).setup().get();
        assertSame(activity, activity.context);
        assertSame(activity, activity.mContext);

        // getLayoutId's view_container is the content; initViews attached the holder to it.
        ViewGroup container = activity.findViewById(com.valmetix.live.R.id.container);
        assertEquals(1, container.getChildCount());
        ViewGroup page = (ViewGroup) container.getChildAt(0);
        TextView title = page.findViewById(com.valmetix.live.R.id.titleView);
        assertEquals("贡献榜", title.getText().toString());
        // The holder appended its WebView, and onPageReady loaded the user's ranking page.
        WebView web = (WebView) page.getChildAt(page.getChildCount() - 1);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppUrls.baseUrl) && url.endsWith("42"));

        // The holder's back button goes back through the activity.
        View back = page.findViewById(com.valmetix.live.R.id.btn_back);
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogShowsItsLayoutInItsWindowAndClosesFromItsButton() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();

        SignBonusRulesDialog.showDialog(fm, "连续签到7天可领取额外奖励");
        fm.executePendingTransactions();
        ShadowLooper.idleMainLooper();

        SignBonusRulesDialog fragment = (SignBonusRulesDialog) fm.findFragmentByTag("SignBonusRulesDialog");
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        // onViewCreated found the views of the inflated layout and filled in the argument.
        TextView rule = dialog.findViewById(R.id.tvRule);
        assertEquals("连续签到7天可领取额外奖励", rule.getText().toString());
        // initWindow ran on the dialog's window: 320dp wide, centred.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(DpUtil.dp2px(320f), params.width);
        assertEquals(Gravity.CENTER, params.gravity);
        // The default theme (getThemeRes) dims what is behind; the default shouldCancel lets back close it.
        assertNotEquals(0, params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        assertTrue(fragment.isCancelable());

        dialog.findViewById(R.id.tvIKnow).performClick();
        fm.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNull(fm.findFragmentByTag("SignBonusRulesDialog"));
    }
}
