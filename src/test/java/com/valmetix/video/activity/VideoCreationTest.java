/*
 * Drives short-video creation in Robolectric. setUp signs in 1007, grants every permission the
 * screens ask for, gives MediaPlayer a 12 s duration for any source, and launches the main
 * activity. Tests move between screens with start(), which builds the next activity from the
 * intent the previous one started, and deliver(), which hands a finished screen's result back to
 * the one that asked. Clicks go through click(), which advances the main looper 600 ms and settles
 * before any assertion; guardedClick adds a real 500 ms wait first. Published videos are checked
 * in StubServer's videos table and file store, and MediaStoreVideos answers the media store
 * queries.
 */
package com.valmetix.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.os.SystemClock;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmetix.app.ProgramStart;
import com.valmetix.app.ScreenTaps;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.stubserver.StubServer;
import com.valmetix.video.R;
import com.valmetix.video.custom.RangeSlider;
import com.valmetix.video.custom.RangeSliderViewContainer;
import com.valmetix.video.media.VideoScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Short-video creation from the program's start, signed in: the start choice or the discovery
 * page's upload button opens the recorder; a recording on the stand-in recorder, or a video of the
 * media store, goes to the edit screen, which takes music downloaded from the stand-in, a cut range
 * and effects, the user's goods, and publishes; the video is then stored for the user and shows in
 * the discovery feed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCreationTest {

    /**
     * Both are rebuilt in setUp for each test, after the server reset and the sign-in.
     */
    private ProgramStart program;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        StubServer.shared().reset();
        UserManager.getInstance().logout();
        program = new ProgramStart();
        program.signIn("1007");
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Every media source reports a duration of 12000 ms and no preparation delay; the music
        // volume panel's 00:06 below is half of this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
        main = program.launch();
    }

    /** Without music the cut panel offers no effects, and the video is published with none. */
    @Test
    public void recordAndPublishWithoutMusic() throws Exception {
        // btn_start opens the start choice dialog, which is then looked up by its tag
        // "StartChoiceDialog".
        guardedClick(main.findViewById(com.valmetix.main.R.id.btn_start));
        DialogFragment choice = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("StartChoiceDialog");
        guardedClick(choice.getDialog().findViewById(com.valmetix.main.R.id.btn_video));
        VideoRecordActivity record = (VideoRecordActivity) start(main);
        click(record, R.id.btn_start_record);
        // Recording time is measured on the looper clock, which advance moves.
        advance(3000);
        click(record, R.id.btn_start_record);
        // 3000 ms shows as whole seconds, "00:03".
        assertEquals("00:03", text(record, R.id.time));
        click(record, R.id.btn_next);
        VideoEditActivity edit = (VideoEditActivity) start(record);

        click(edit, R.id.btn_cut);
        assertEquals(edit.getString(R.string.video_edit_cut_tip), text(edit, R.id.tip));
        // group_special holds the effect buttons; with no music chosen it must be gone.
        assertEquals(View.GONE, edit.findViewById(R.id.group_special).getVisibility());
        ((EditText) edit.findViewById(R.id.edit_title)).setText("My first take");
        click(edit, R.id.btn_pub);
        // Publishing must finish the edit screen.
        assertTrue(edit.isFinishing());
        JSONObject video = program.server.state().find("videos", "title", "My first take");
        assertEquals("1007", video.getString("uid"));
        // With no music, music_id is stored as an empty string.
        assertEquals("", video.getString("music_id"));
        // one byte a recorded ms (the looper's frames may add a few ms to the 3.6 s the clock ran)
        int bytes = program.server.state().files().get(video.getString("href").replaceAll(".*/", "")).length;
        // The file is found by the last path segment of href. The start click's 600 ms plus the
        // 3000 ms advance give the 3.6 s of recording between the two clicks.
        assertTrue(String.valueOf(bytes), bytes >= 3600 && bytes < 3700);

        // The edit screen was started for a result from record; handing RESULT_OK back must finish
        // record too.
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(record.isFinishing());
        ((ViewPager) main.findViewById(com.valmetix.main.R.id.viewPager)).setCurrentItem(1, false);
        // The main view pager's page 1 is the discovery feed, where the new title must appear
        // after settling.
        program.settle();
        assertTrue(ProgramStart.texts(main.getWindow().getDecorView()).contains("My first take"));
    }

    /** A local video, music from the stand-in, a cut range with an effect, goods, published. */
    @Test
    public void localVideoWithMusicCutAndGoods() throws Exception {
        // Writes a 10000-byte file; VideoScanner.insertVideo records it with a 10000 ms duration,
        // which the grid shows as "00:10".
        File file = new File(program.app.getFilesDir(), "walk.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10000]);
        }
        // Registers MediaStoreVideos under the media store authority, so the insert and the
        // picker's query both go to its in-memory rows.
        Robolectric.setupContentProvider(MediaStoreVideos.class, MediaStore.AUTHORITY);
        VideoScanner.insertVideo(program.app, file.getAbsolutePath(), 10000);
        // Two goods for 1007, only one of them with a price; both must be listed in the picker.
        JSONObject goods = new JSONObject();
        goods.fluentPut("id", "31").fluentPut("uid", "1007").fluentPut("name", "Red scarf").fluentPut("price", "20").fluentPut("status", 1);
        program.server.state().table("goods").add(goods);
        program.server.state().table("goods").add(new JSONObject().fluentPut("id", "32").fluentPut("uid", "1007").fluentPut("name", "Blue hat").fluentPut("status", 1));

        VideoRecordActivity record = openFromDiscovery();
        click(record, R.id.btn_upload);
        Activity choose = start(record);
        RecyclerView grid = choose.findViewById(R.id.recyclerView);
        // waitFor polls with real sleeps and settles until the single video row is in the grid.
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("00:10", ((TextView) grid.getChildAt(0).findViewById(R.id.duration)).getText().toString());
        click(grid.getChildAt(0));
        // The picked video comes back to record as choose's result, and record then starts the
        // edit screen.
        VideoEditActivity edit = (VideoEditActivity) start(deliver(choose, record));

        // music: the hot list, most used first; a tap downloads and previews it, "use" takes it
        click(edit, R.id.btn_music);
        View row = row(edit, "Neon Steps");
        // Index 0 in its parent means Neon Steps is the first row of the hot list.
        assertEquals(0, ((ViewGroup) row.getParent()).indexOfChild(row));
        click(row);
        // The use button shows only once the download has finished; the downloaded file name ends
        // in 2, the music_id checked at publish.
        waitFor(() -> row(edit, "Neon Steps").findViewById(R.id.btn_use).getVisibility() == View.VISIBLE);
        assertTrue(new File(program.app.getExternalFilesDir(null), "music/videoMusicName_2").length() > 0);
        click(row(edit, "Neon Steps").findViewById(R.id.btn_use));
        assertEquals("Neon Steps", text(edit, R.id.music_name));

        // the cut: the end dragged to the middle; an effect held for half a second, then undone
        click(edit, R.id.btn_cut);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.group_special).getVisibility());
        ViewGroup strip = edit.findViewById(R.id.progress_view);
        // The range container is the strip's last child, and its layout width spans the whole
        // clip.
        RangeSliderViewContainer range = (RangeSliderViewContainer) strip.getChildAt(strip.getChildCount() - 1);
        int width = range.getLayoutParams().width;
        // Dragging the end handle from the right edge to the middle halves the 10 s clip, so the
        // end reads "00:05".
        drag(range, width, width / 2);
        assertEquals("00:05", text(edit, R.id.end_time));
        View effect = edit.findViewById(R.id.btn_special_1);
        // The effect is held by a down event, 500 ms on the looper, then an up event.
        effect.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0));
        advance(500);
        effect.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_special_cancel).getVisibility());
        click(edit, R.id.btn_special_cancel);
        // Cancel hides its button as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.btn_special_cancel).getVisibility());
        // A click on root closes the cut panel before the music volume panel is opened.
        click(edit, R.id.root);

        // the music's volume panel: the music's first half only
        click(edit, R.id.btn_music_volume);
        RangeSlider musicRange = edit.findViewById(R.id.range_slider);
        // Dragging the music slider to its middle halves the 12 s music duration, giving "00:06".
        drag(musicRange, musicRange.getWidth(), musicRange.getWidth() / 2);
        assertEquals("00:06", ((TextView) ((View) musicRange.getParent()).findViewById(R.id.end_time)).getText().toString());

        // goods: the user's, searched, picked and brought back
        click(edit, R.id.btn_goods);
        Activity picker = start(edit);
        // find matches only shown TextViews, so Blue hat must be visible in the full list.
        assertNotNull(find(picker.findViewById(R.id.refreshView), "Blue hat"));
        ((EditText) picker.findViewById(R.id.edit)).setText("Red");
        // The typed search runs after the looper is advanced 600 ms and the program settles.
        advance(600);
        program.settle();
        View results = picker.findViewById(R.id.refreshView_search);
        // The search results must not include Blue hat.
        assertNull(find(results, "Blue hat"));
        click(row(results, "Red scarf"));
        // Back finishes the picker with the pick as its result, and deliver hands it to the edit
        // screen.
        picker.onBackPressed();
        deliver(picker, edit);
        assertEquals("Red scarf", text(edit, R.id.goods_name));

        click(edit, R.id.btn_pub);
        JSONObject video = program.server.state().find("videos", "uid", "1007");
        assertEquals("2", video.getString("music_id"));
        assertEquals("31", video.getString("goodsid"));
        // The cut kept the first 5 s of the 10 s, 10000-byte file, so 5000 bytes are stored.
        assertEquals(5000, program.server.state().files().get(video.getString("href").replaceAll(".*/", "")).length);
    }

    /** The music panel's search, a category's list, and the favourites kept per user. */
    @Test
    public void musicSearchCategoriesAndFavourites() throws Exception {
        // The recording is made from the discovery tab, so the music panel opens on a fresh edit
        // screen.
        VideoEditActivity edit = editARecording();
        click(edit, R.id.btn_music);

        ((EditText) edit.findViewById(R.id.input)).setText("neon");
        // The search for "neon" runs after 600 ms on the looper and a settle.
        advance(600);
        program.settle();
        ViewGroup results = edit.findViewById(R.id.container_2);
        assertNotNull(find(results, "Neon Steps"));
        assertNull(find(results, "Summer Run"));
        ((EditText) edit.findViewById(R.id.input)).setText("");
        // Clearing the input hides the search results again.
        assertTrue(!results.getChildAt(0).isShown());

        // Tapping the Calm category adds its list view as root's last child.
        guardedClick(row(edit, "Calm"));
        ViewGroup screen = edit.findViewById(R.id.root);
        View category = screen.getChildAt(screen.getChildCount() - 1);
        assertEquals("Calm", ((TextView) category.findViewById(R.id.title)).getText().toString());
        assertNull(find(category, "Neon Steps"));
        click(row(category, "Rain Window").findViewById(R.id.btn_collect));
        // Collecting adds one musicCollects row for 1007.
        assertEquals(1, program.server.state().where("musicCollects", "uid", "1007").size());
        click(category.findViewById(R.id.btn_back));
        // Back removes the category view from root.
        assertNull(category.getParent());

        click(edit, R.id.btn_favorite);
        // The favourites list is container_1's second child.
        View favourites = ((ViewGroup) edit.findViewById(R.id.container_1)).getChildAt(1);
        assertNotNull(find(favourites, "Rain Window"));
        assertNull(find(favourites, "Neon Steps"));
        click(row(favourites, "Rain Window").findViewById(R.id.btn_collect));
        // Tapping collect again removes the row, back to zero.
        assertEquals(0, program.server.state().where("musicCollects", "uid", "1007").size());
    }

    /** No video in the media store: the picker says so, and back leaves the recorder as it was. */
    @Test
    public void leavingWithoutAVideo() throws Exception {
        VideoRecordActivity record = openFromDiscovery();
        click(record, R.id.btn_upload);
        Activity choose = start(record);
        // With no video inserted, the picker must show its no_data view.
        waitFor(() -> choose.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        choose.onBackPressed();
        deliver(choose, record);
        // Nothing is started after the empty pick, and next stays invisible.
        assertNull(shadowOf(record).getNextStartedActivity());
        assertEquals(View.INVISIBLE, record.findViewById(R.id.btn_next).getVisibility());
    }

    /** A goods pick stays through a search and a reload; another goods picked later replaces it. */
    @Test
    public void goodsPickKeptThenReplaced() throws Exception {
        // Two goods for 1007 without a price.
        program.server.state().table("goods").add(new JSONObject().fluentPut("id", "31").fluentPut("uid", "1007").fluentPut("name", "Red scarf").fluentPut("status", 1));
        program.server.state().table("goods").add(new JSONObject().fluentPut("id", "32").fluentPut("uid", "1007").fluentPut("name", "Blue hat").fluentPut("status", 1));
        VideoEditActivity edit = editARecording();
        click(edit, R.id.btn_goods);
        Activity picker = start(edit);
        // Red scarf is picked before the search, so the pick must last through the search and the
        // reload.
        click(row(picker, "Red scarf"));
        ((EditText) picker.findViewById(R.id.edit)).setText("Red");
        advance(600);
        program.settle();
        ((EditText) picker.findViewById(R.id.edit)).setText("");
        ((CommonRefreshView) picker.findViewById(R.id.refreshView)).getSmartRefreshLayout().autoRefresh();
        // After clearing the search and pulling to refresh, Red scarf must still be checked.
        program.settle();
        assertTrue(checked(row(picker, "Red scarf")));
        picker.onBackPressed();
        assertEquals("Red scarf", text(deliver(picker, edit), R.id.goods_name));

        click(edit, R.id.btn_goods);
        Activity again = start(edit);
        // Reopening the picker shows the earlier pick checked; picking Blue hat must uncheck it,
        // so only one pick is kept.
        assertTrue(checked(row(again, "Red scarf")));
        click(row(again, "Blue hat"));
        assertFalse(checked(row(again, "Red scarf")));
        again.onBackPressed();
        assertEquals("Blue hat", text(deliver(again, edit), R.id.goods_name));
    }

    /** The media store's videos: the rows inserted, answered with the columns asked for. */
    public static class MediaStoreVideos extends ContentProvider {
        /**
         * Rows in insertion order; a row's 1-based position forms the URI that insert returns.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every stored row is returned with the requested columns; ContentValues.get gives
            // null for a column the row lacks.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The first insert returns the URI with "/1" appended, the second with "/2".
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            // No type is given, and delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A two-second clip recorded from the discovery tab, on the edit screen. */
    private VideoEditActivity editARecording() throws InterruptedException {
        // The start click's 600 ms plus the 2000 ms advance put about 2.6 s on the looper clock
        // between the two clicks.
        VideoRecordActivity record = openFromDiscovery();
        click(record, R.id.btn_start_record);
        advance(2000);
        click(record, R.id.btn_start_record);
        click(record, R.id.btn_next);
        return (VideoEditActivity) start(record);
    }

    private VideoRecordActivity openFromDiscovery() throws InterruptedException {
        // The touch switches to the discovery tab, whose upload button opens the recorder.
        ScreenTaps.touch(program, main.findViewById(com.valmetix.main.R.id.rbFx));
        guardedClick(main.findViewById(com.valmetix.main.R.id.iv_upload_video));
        return (VideoRecordActivity) start(main);
    }

    /** The screen `from` asked for, created and resumed. */
    @SuppressWarnings("unchecked")
    private Activity start(Activity from) {
        // Peeking first lets the assertion name the source; getNextStartedActivity then consumes
        // the intent so a later start() does not see it again.
        ShadowActivity shadow = shadowOf(from);
        Intent intent = shadow.peekNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        shadow.getNextStartedActivity();
        try {
            // The class comes from the intent's component and is built, set up with that intent,
            // and settled.
            Activity next = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            program.settle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of the finished `from` to `to`; returns `to`. */
    private Activity deliver(Activity from, Activity to) {
        // from must be finishing; its result code and intent go to `to` with the request intent
        // that `to` started for a result, which is consumed here.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        program.settle();
        return to;
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not on screen", view);
        // Climbs the parents up to the view whose parent is a RecyclerView, which is the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Depth-first in child order; the first shown TextView whose whole text equals the given
        // text is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean checked(View row) {
        // A row counts as checked when the check image was created from icon_check_1.
        return shadowOf(((ImageView) row.findViewById(R.id.img_check)).getDrawable()).getCreatedFromResId() == R.drawable.icon_check_1;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void drag(View view, float fromX, float toX) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromX));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX));
    }

    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The event is stamped with the current uptime; y is fixed at 10 and the meta state is 0.
        return MotionEvent.obtain(now, now, action, x, 10, 0);
    }

    private void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private void click(View view) {
        view.performClick();
        // Every click advances the looper 600 ms and then settles, so timed and posted work
        // finishes before any check.
        advance(600);
        program.settle();
    }

    /** A click on a view that drops clicks within 500 ms (wall-clock) of the one before. */
    private void guardedClick(View view) throws InterruptedException {
        // advance() moves only the looper's clock, so the 500 ms guard needs a real sleep.
        Thread.sleep(500);
        click(view);
    }

    private void advance(long millis) {
        // idleFor runs the tasks that fall due within that span and moves SystemClock forward by
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 100 times, 50 ms apart (about 5 s), settling between checks, then fails on
        // the final assertion if the condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            program.settle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
