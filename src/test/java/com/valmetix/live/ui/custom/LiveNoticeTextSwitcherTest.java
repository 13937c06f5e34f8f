/*
 * Builds a LiveNoticeTextSwitcher in a plain Activity, gives it three notices and steps an RxJava
 * TestScheduler installed as the computation scheduler. The main looper is idled after each step
 * so that work posted there runs. The checks expect the first notice through 4 seconds, the second
 * at 5 and the third at 10. The @After reset removes the scheduler hook so later tests get the
 * usual computation scheduler.
 */
package com.valmetix.live.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.valmetix.live.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The build chain: AAR classes, the generated R, resources.ap_ and a first-commit view inflating its layout. */
@RunWith(RobolectricTestRunner.class)
public class LiveNoticeTextSwitcherTest {

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void inflatesItsLayoutAndCyclesTheNotices() {
        TestScheduler clock = new TestScheduler();
        // The hook is installed before the view is created, so any timer the view schedules on the
        // computation scheduler runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveNoticeTextSwitcher view = new LiveNoticeTextSwitcher(activity);
        activity.setContentView(view);

        view.setData(Arrays.asList("first", "second", "third"));
        TextSwitcher switcher = view.findViewById(R.id.tv_content);
        // A TextSwitcher holds two children, one shown and one for the next text, which is why
        // texts() reads both.
        assertEquals(2, switcher.getChildCount());
        assertTrue(texts(switcher).contains("first"));

        // At 4 seconds the text has not changed yet; one more second reaches 5 and shows "second",
        // and 5 more, 10 in all, show "third".
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(switcher).contains("first"));

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(switcher).contains("second"));

        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(switcher).contains("third"));
    }

    /**
     * Reads every child's text, so a notice counts as present whether it is in the shown child or
     * the hidden one.
     */
    private static List<String> texts(TextSwitcher switcher) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < switcher.getChildCount(); i++) {
            texts.add(((TextView) switcher.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
