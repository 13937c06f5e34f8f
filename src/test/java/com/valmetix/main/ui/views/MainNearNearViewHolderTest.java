/*
 * Gives the device a last known network location through Robolectric shadows, launches the
 * program, and then builds MainNearNearViewHolder by hand on the main activity's content view.
 * nearby() adds the holder, settles pending work and returns its content view, whose texts the
 * tests read. With a location, the room names must come in distance order, with a distance label,
 * and a tap must send one Live.checkLive call. Without a location, the retry view of the enclosing
 * loading layout must be visible.
 */
package com.valmetix.main.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.base.loading.LoadingAndRetryLayout;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.main.R;
import com.valmetix.main.ui.MainActivity;
import com.valmetix.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The nearby list on the started program's main screen (nothing in the program places it yet, so
 * the test puts it over the tabs): the rooms on air nearest the device's last known place first,
 * with their distance; a tap reaches the room check. Without a place, the retry page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MainNearNearViewHolderTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own ProgramStart; setUp
     * still resets the shared StubServer.
     */
    private final ProgramStart program = new ProgramStart();

    @Before
    public void setUp() {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
    }

    @Test
    public void nearestRoomsFirstAndTheRoomCheck() throws Exception {
        // Permission, enabled provider and last known location are all set before launch and
        // before the holder is built, so the location is already available when the list is
        // loaded.
        shadowOf(program.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) program.app.getSystemService(Context.LOCATION_SERVICE);
        Location hangzhou = new Location(LocationManager.NETWORK_PROVIDER);
        hangzhou.setLatitude(30.28);
        hangzhou.setLongitude(120.15);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, hangzhou);

        MainActivity main = (MainActivity) program.launch();
        List<String> rooms = ProgramStart.texts(nearby(main));
        // The room names must come in the order Ava, Dev, Emi, with Ben after Emi on the next
        // line.
        assertTrue(rooms.toString(), rooms.indexOf("Ava") < rooms.indexOf("Dev") && rooms.indexOf("Dev") < rooms.indexOf("Emi"));
        // The label "164.5km" must be one of the row texts, and Chloe's room must not be listed at
        // all.
        assertTrue(rooms.indexOf("Emi") < rooms.indexOf("Ben") && rooms.contains("164.5km") && !rooms.contains("Chloe"));

        // Tapping a room's title must send exactly one Live.checkLive request, counted in the
        // server's call log.
        ScreenTaps.tap(program, main, "Evening songs");
        assertEquals(1, program.server.calls().stream().filter("Live.checkLive"::equals).count());
    }

    @Test
    public void noPlaceGetsTheRetryPage() throws Exception {
        // No permission or location is set in this test, so the list has no place to search from.
        CommonRefreshView list = (CommonRefreshView) nearby((MainActivity) program.launch());
        LoadingAndRetryLayout pages = (LoadingAndRetryLayout) list.getRecyclerView().getParent();
        assertEquals(View.VISIBLE, pages.getRetryView().getVisibility());
    }

    /**
     * Attaches the holder to the activity's content frame, then settles so its request and the
     * list update finish before the view is returned.
     */
    private View nearby(MainActivity main) {
        MainNearNearViewHolder holder = new MainNearNearViewHolder(main, (ViewGroup) main.findViewById(android.R.id.content));
        holder.addToParent();
        program.settle();
        return holder.getContentView();
    }
}
