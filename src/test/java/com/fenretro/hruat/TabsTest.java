/*
 * Robolectric tests of the home screen's advice, coins and create tabs and its drawer screens, run
 * against a local BackendServer and the app's SQLite database. Each test seeds the database or the
 * server, then opens HomeDrawer through TestSupport.tab or build. It waits in row() or idleUntil
 * for lists and asynchronous work, then clicks and follows the started Intent with next() and
 * build(). setUp gives every test a reset server, a stored farmer "1001" and an online connection.
 * Offline cases switch connectivity off after setUp and before the screen opens.
 */
package com.fenretro.hruat;

import static com.fenretro.hruat.TestSupport.build;
import static com.fenretro.hruat.TestSupport.drawerItem;
import static com.fenretro.hruat.TestSupport.next;
import static com.fenretro.hruat.TestSupport.row;
import static com.fenretro.hruat.TestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Adaptor.AdviceNotification_Adaptor;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.EndrollSites.SiteCreation;
import com.fenretro.hruat.Home.AdviceImage_Enlarge;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Model.AdviceNotification;
import com.fenretro.hruat.Navigation.HelpLine;
import com.fenretro.hruat.Navigation.Notification;
import com.fenretro.hruat.Navigation.Update_Check;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * The same started server each time, since TestSupport.server() starts it only once and resets
     * its data on every call.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before storeFarmer, which reads farmer "1001" from the server that this call
        // sets up and resets.
        server = TestSupport.server();
        TestSupport.storeFarmer("1001");
        TestSupport.setOnline(true);
    }

    @After
    public void tearDown() throws Exception {
        // Loops until AsyncTask's pool has no active task and the main looper is idle, so a
        // screen's late reply cannot land in the next test.
        TestSupport.settle();
    }

    @Test
    public void adviceCardOpensLargeWithItsAudioAndIsMarkedRead() throws Exception {
        storeAdvice();
        // Registers a 1000 ms clip for the advice audio URL with ShadowMediaPlayer, so the player
        // opened by the large view can prepare and start that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        HomeDrawer home = tab(R.id.navigation_advice);
        // row() waits until the adapter holds exactly one item, lays the list out and returns the
        // card at position 0.
        View card = row(home.findViewById(R.id.AdviceList), 0, 1);
        assertEquals("Leaf spots", ((TextView) card.findViewById(R.id.DamageTitle)).getText().toString());

        card.performClick();
        Intent next = next();
        assertEquals(AdviceImage_Enlarge.class.getName(), next.getComponent().getClassName());
        AdviceImage_Enlarge large = build(AdviceImage_Enlarge.class, next);
        assertEquals("Spray neem oil", ((TextView) large.findViewById(R.id.AdviceTitle)).getText().toString());
        // mediaPlayer is a private field, so it is read by reflection; playback starts
        // asynchronously, hence the polling on isPlaying.
        MediaPlayer player = ReflectionHelpers.getField(large, "mediaPlayer");
        TestSupport.idleUntil(player::isPlaying);
        assertEquals(DataSource.toDataSource(audio()), shadowOf(player).getDataSource());

        // The read report goes to the server in the background; waiting for exactly one record
        // also shows a single tap sends it once.
        TestSupport.idleUntil(() -> server.adviceReadStatus().size() == 1);
        JsonObject read = server.adviceReadStatus().get(0);
        // The ImageId sent matches the Flag1 "A1" and the ImageType "2" stored by storeAdvice,
        // joined here as "A1/2".
        assertEquals("A1/2", read.get("ImageId").getAsString() + "/" + read.get("ImageType").getAsString());
        // The local row's read status goes from the stored "0" to "1".
        assertEquals("1", TestSupport.db().getAllAdviceNotification().get(0).getReadStatus());
    }

    @Test
    public void offlineReadIsQueuedInOneRow() throws Exception {
        storeAdvice();
        TestSupport.setOnline(false);
        HomeDrawer home = tab(R.id.navigation_advice);
        row(home.findViewById(R.id.AdviceList), 0, 1).performClick();

        // group_concat joins every queued row with commas, so two queued rows would give
        // "A1/2,A1/2"; exactly "A1/2" proves a single row.
        assertEquals("A1/2", DatabaseUtils.stringForQuery(TestSupport.db().getReadableDatabase(),
                "SELECT group_concat(ImageId || '/' || ImageType) FROM AdviceNotiReadStatus", null));
        // Offline, nothing reaches the server; the read waits in AdviceNotiReadStatus instead.
        assertTrue(server.adviceReadStatus().isEmpty());
    }

    @Test
    public void offlineAdviceWithoutItsPictureShowsNoneInAReusedCard() throws Exception {
        storeAdvice();
        TestSupport.setOnline(false);
        RecyclerView list = tab(R.id.navigation_advice).findViewById(R.id.AdviceList);
        // Waits for the one advice row to be bound before the adapter is taken from the list.
        row(list, 0, 1);
        AdviceNotification_Adaptor adapter = (AdviceNotification_Adaptor) list.getAdapter();
        // A fresh holder from the adapter itself, so its views can be prepared before binding.
        AdviceNotification_Adaptor.MyHolder card = adapter.onCreateViewHolder(list, 0);
        // The card comes back from a row whose picture it showed; this advice's picture is not stored.
        ImageView picture = card.itemView.findViewById(R.id.DamageImage);
        // A non-null drawable before binding, so the null check below shows that binding cleared
        // it and left no old picture.
        picture.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        adapter.onBindViewHolder(card, 0);
        assertNull(picture.getDrawable());
    }

    @Test
    public void notificationsFromTheServerShowAndATapShowsTheMessage() throws Exception {
        HomeDrawer home = build(HomeDrawer.class, null);
        Notification screen = open(home, R.id.nav_notification, Notification.class);
        // Position 1 of two rows, so the test checks that the second notification's own data is
        // bound.
        View second = row(screen.findViewById(R.id.NotificationList), 1, 2);
        assertEquals("Weather", ((TextView) second.findViewById(R.id.MessageTitle)).getText().toString());

        second.findViewById(R.id.layout).performClick();
        // Tapping the row's layout opens a dialog whose standard message view holds the full text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Rain is expected"));
    }

    @Test
    public void coinsTabRanksFarmersAndASiteOpensItsWeekSummary() throws Exception {
        // Stores the server's first site locally, giving SiteList exactly one row to tap.
        TestSupport.db().insertSiteName(new Gson().fromJson(server.sites().get(0), SiteInsertResponse.class));
        HomeDrawer home = tab(R.id.navigation_coins);

        RecyclerView board = home.findViewById(R.id.LeaderBoardList);
        // The leaderboard must hold three rows; rank, name and coins are joined with spaces to
        // compare in one assertion.
        View first = row(board, 0, 3);
        assertEquals("1 Mohan 150", text(first, R.id.FarmerRank) + " " + text(first, R.id.FarmerName) + " " + text(first, R.id.coin));
        assertEquals("2 Ramesh 145", text(board.getChildAt(1), R.id.FarmerRank) + " " + text(board.getChildAt(1), R.id.FarmerName)
                + " " + text(board.getChildAt(1), R.id.coin));
        View coins = row(home.findViewById(R.id.CoinList), 0, 2);
        assertEquals("Repeat Picture Coins : 5", text(coins, R.id.repeat));

        // tab() cleared earlier starts, so next() returns the Intent from this click.
        row(home.findViewById(R.id.SiteList), 0, 1).performClick();
        Intent next = next();
        assertEquals(ConsecutiveWeek.class.getName(), next.getComponent().getClassName());
        ConsecutiveWeek week = build(ConsecutiveWeek.class, next);
        // The week screen's title is the site's name.
        assertEquals("North field", week.getTitle().toString());
        View summary = row(week.findViewById(R.id.CoinList), 0, 1);
        assertEquals("Site Creation Bonus : 10", text(summary, R.id.site));
        assertEquals("Consective Week Bonus : 0", text(summary, R.id.consecutive));
    }

    @Test
    public void coinsOfflineAskForTheInternetAndKeepTheStoredSites() throws Exception {
        TestSupport.setOnline(false);
        HomeDrawer home = tab(R.id.navigation_coins);
        // Offline, the coins tab shows the networkConnection string as a toast.
        assertEquals(home.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());
        // The leaderboard gets no adapter offline, while the site list below gets one with zero
        // rows, as this test stores no site.
        assertNull(((RecyclerView) home.findViewById(R.id.LeaderBoardList)).getAdapter());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.SiteList)).getAdapter().getItemCount());
    }

    @Test
    public void createTabListsStoredSitesAndPlotsAndOpensSiteCreation() throws Exception {
        // Built by hand, not taken from the server, so the list shows only these local values.
        SiteInsertResponse site = new SiteInsertResponse();
        site.setSiteId("11");
        site.setSiteName("North field");
        site.setCropName("Paddy");
        site.setInitialImagePath("1001_1_11_initial.JPG");
        TestSupport.db().insertSiteName(site);
        // A raw insert, as the test has no helper that stores plots; isSynch is '1'.
        TestSupport.db().getWritableDatabase().execSQL("INSERT INTO Plot(plot_name, isSynch) VALUES(?, '1')", new Object[]{"East plot"});
        HomeDrawer home = tab(R.id.navigation_create);

        View row = row(home.findViewById(R.id.SiteList), 0, 1);
        assertEquals("North field Paddy", text(row, R.id.tvSiteName) + " " + text(row, R.id.cropType));
        assertEquals("East plot", text(row(home.findViewById(R.id.PlotList), 0, 1), R.id.tvPlotName));

        home.findViewById(R.id.AddSite).performClick();
        assertEquals(SiteCreation.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void drawerScreensOpenWithTheirContent() throws Exception {
        HomeDrawer home = build(HomeDrawer.class, null);
        // open() clears earlier starts, so each drawer item is checked against the screen it alone
        // launched.
        Update_Check update = open(home, R.id.nav_update, Update_Check.class);
        // The update status is filled in asynchronously, so the test waits for the update_latest
        // text.
        TestSupport.idleUntil(() -> text(update, R.id.UpdateStatus).equals(update.getString(R.string.update_latest)));
        assertEquals("Version 1.0", text(update, R.id.AppVersion));

        HelpLine help = open(home, R.id.nav_help, HelpLine.class);
        assertEquals(help.getString(R.string.helpline_number), text(help, R.id.HelplineNumber));

        MetaData meta = open(home, R.id.nav_meta, MetaData.class);
        // The details come from the running platform: Build.MODEL and the API level.
        assertTrue(text(meta, R.id.MetaDetails).contains("Model: " + Build.MODEL));
        assertTrue(text(meta, R.id.MetaDetails).contains("(API " + Build.VERSION.SDK_INT + ")"));
    }

    /**
     * Stores one unread advice ("0") whose picture path names a file that no test here writes
     * under Config.SiteImagePath, with audio served from the server URL.
     */
    private static void storeAdvice() {
        AdviceNotification advice = new AdviceNotification();
        advice.setTitle("Leaf spots");
        advice.setNotificationMessage("Spray neem oil");
        advice.setAdviceImagePath(Config.SiteImagePath + "1001_1_11_initial.JPG");
        advice.setAdviceAudioPath(audio());
        advice.setNotificationDate("2019-12-02 10:00:00");
        advice.setNotificationDateRecieved("2019-12-01 10:00:00");
        advice.setImageType("2");
        advice.setReadStatus("0");
        advice.setFlag1("A1");
        TestSupport.db().insertAdviceNotification(advice);
    }

    /** Read after the stand-in has started, so that Config points at it. */
    private static String audio() {
        return Config.MAINAPI + "advice/a1.mp3";
    }

    /** Picks a drawer item and opens the screen it starts. */
    private static <T extends Activity> T open(HomeDrawer home, int item, Class<T> screen) {
        // Drops earlier starts, so next() returns only the Intent from this drawer item.
        shadowOf(TestSupport.context()).clearNextStartedActivities();
        drawerItem(home, item);
        Intent next = next();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return build(screen, next);
    }

    private static String text(Object parent, int id) {
        // Accepts an Activity or a View as the parent; any other type fails the cast.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
