/*
 * Walks from the me tab into the profile editor and on to the impressions screen, with MeScreens
 * tapping each button and building the next activity on the same ProgramStart. It then checks
 * every text on that screen in order. setUp resets StubServer and logs out first, so the labels
 * and counts come only from the server's fresh state for user 1007.
 */
package com.valmetix.main.ui.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.valmetix.app.ProgramStart;
import com.valmetix.common.UserManager;
import com.valmetix.main.R;
import com.valmetix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My impressions, from the profile editor: the labels others gave the user, most given first. */
@RunWith(RobolectricTestRunner.class)
public class MyImpressActivityTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void labelsGivenToMe() throws Exception {
        ProgramStart program = new ProgramStart();
        Activity main = MeScreens.meTab(program, "1007");
        MeScreens.tap(main.findViewById(R.id.view_icon_area));
        EditProfileActivity profile = MeScreens.next(main, EditProfileActivity.class, program);
        MeScreens.tap(profile.findViewById(R.id.btn_impress));
        MyImpressActivity impressions = MeScreens.next(profile, MyImpressActivity.class, program);
        // The expected list is the screen title, then each label with its count in parentheses,
        // the larger count first.
        assertEquals("[我的印象, Chatty(2), Kind(1)]",
                ProgramStart.texts(impressions.getWindow().getDecorView()).toString());
    }
}
