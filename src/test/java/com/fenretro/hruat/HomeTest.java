/*
 * Tests the home drawer and the screens reached from it under Robolectric against the backend
 * server: header, back key, bottom tabs, site list, sync and language screens, logout, the device
 * metadata report, profile update and the signature pad. Each test starts with a fresh server and
 * online state. storeFarmer places the farmer as a login would and copies that farmer's server
 * sites into the local database, so the online and offline lists show the same data. Downloads and
 * replies are awaited with idleUntil before anything is asserted, and tearDown settles what is
 * left.
 */
package com.fenretro.hruat;

import static com.fenretro.hruat.TestSupport.build;
import static com.fenretro.hruat.TestSupport.db;
import static com.fenretro.hruat.TestSupport.drawerItem;
import static com.fenretro.hruat.TestSupport.idleUntil;
import static com.fenretro.hruat.TestSupport.started;
import static com.fenretro.hruat.TestSupport.thumbnail;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Adaptor.Repeatpicture_Adaptor;
import com.fenretro.hruat.EndrollSites.SiteCreation;
import com.fenretro.hruat.Fragment.Advice;
import com.fenretro.hruat.Fragment.Coins;
import com.fenretro.hruat.Fragment.Create;
import com.fenretro.hruat.Fragment.Home;
import com.fenretro.hruat.Fragment.Insurance;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.LoginActivity.UpdateFarmerDetail;
import com.fenretro.hruat.Model.AdviceEligable;
import com.fenretro.hruat.Navigation.DigitalSignature;
import com.fenretro.hruat.Navigation.Offline_sync;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.Profilepicture.ProfilePicture;
import com.fenretro.hruat.Register.LangSelectionActivity;
import com.fenretro.hruat.RepeatPicture.RepeatMapActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Files, farmers, sites and metadata reports are read from here to check what the app sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.setOnline(true);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    /** The farmer as after login, with the sites the login stores. */
    private void storeFarmer(String farmerId) {
        TestSupport.storeFarmer(farmerId);
        for (JsonObject site : server.sites()) {
            if (site.get("FarmerId").getAsString().equals(farmerId)) {
                db().insertSiteName(new Gson().fromJson(site, SiteInsertResponse.class));
            }
        }
    }

    /**
     * The folder where the app keeps downloaded and captured images; local("") is the folder
     * itself.
     */
    private static File local(String name) {
        return new File(Environment.getExternalStorageDirectory(), "KisanCamImages/" + name);
    }

    /**
     * A null intent builds the drawer as if it were launched with no extras.
     */
    private static HomeDrawer drawer() {
        return build(HomeDrawer.class, null);
    }

    /**
     * A BitmapDrawable on the view means a decoded image has been set.
     */
    private static boolean showsBitmap(ImageView v) {
        return v.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void drawerHeaderShowsNamePhoneAndDownloadedPhoto() throws Exception {
        storeFarmer("1001");
        HomeDrawer a = drawer();
        assertEquals("Ramesh Kumar", ((TextView) a.findViewById(R.id.UserName)).getText().toString());
        assertEquals("9876543210", ((TextView) a.findViewById(R.id.MainPhono)).getText().toString());
        ImageView photo = a.findViewById(R.id.Profileimage);
        idleUntil(() -> local("1001_profile.JPG").length() > 0 && showsBitmap(photo));
        assertArrayEquals(server.file("1001_profile.JPG"), readAll(local("1001_profile.JPG")));
        idleUntil(() -> server.metadataReports().size() == 1 && TestSupport.noDialogShowing());
        photo.performClick();
        assertNotNull(started(ProfilePicture.class));
    }

    @Test
    public void backClosesTheOpenDrawerElseGoesToTheLauncher() throws Exception {
        storeFarmer("1001");
        HomeDrawer a = drawer();
        DrawerLayout layout = a.findViewById(R.id.drawer_layout);
        layout.openDrawer(GravityCompat.START, false);
        // Clears intents started while the drawer was built, so next() sees only what back starts.
        shadowOf(TestSupport.context()).clearNextStartedActivities();
        back(a);
        assertNull(TestSupport.next());
        assertFalse(a.isFinishing());
        // The drawer slides shut over the frames of the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        back(a);
        Intent launcher = TestSupport.next();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    /**
     * Sends both the down and the up event of a back press.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabReplacesTheFrame() throws Exception {
        storeFarmer("1001");
        HomeDrawer a = drawer();
        idleUntil(TestSupport::noDialogShowing);
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        int[] ids = {R.id.navigation_advice, R.id.navigation_insurance, R.id.navigation_create, R.id.navigation_coins, R.id.navigation_home};
        Class<?>[] tabs = {Advice.class, Insurance.class, Create.class, Coins.class, Home.class};
        for (int i = 0; i < ids.length; i++) {
            nav.setSelectedItemId(ids[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], a.getSupportFragmentManager().findFragmentById(R.id.FrameLayout).getClass());
        }
    }

    @Test
    public void adviceTabRemovedWhenNotEligible() throws Exception {
        storeFarmer("1001");
        db().deleteAdviceEligableDetails();
        db().insertAdviceEligableDetails(new AdviceEligable("1001", "0"));
        BottomNavigationView nav = drawer().findViewById(R.id.navigation);
        assertNull(nav.getMenu().findItem(R.id.navigation_advice));
        assertEquals(4, nav.getMenu().size());
    }

    @Test
    public void homeTabListsSitesWithImagesAndOpensTheTappedSite() throws Exception {
        storeFarmer("1001");
        HomeDrawer a = drawer();
        RecyclerView list = a.findViewById(R.id.RvfriendList);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && local("1001_1_11_initial.JPG").length() > 0 && local("1001_2_12_initial.JPG").length() > 0);
        assertArrayEquals(server.file("1001_1_11_initial.JPG"), readAll(local("1001_1_11_initial.JPG")));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("River plot", ((TextView) row.itemView.findViewById(R.id.SiteName)).getText().toString());
        assertEquals("Next photo due on Tue, Dec 03 2019", ((TextView) row.itemView.findViewById(R.id.DueDate)).getText().toString());
        row.itemView.performClick();
        Intent open = started(RepeatMapActivity.class);
        assertEquals("1", open.getStringExtra("position"));
    }

    @Test
    public void homeTabListensForLocationOncePerProviderUntilTheScreenCloses() throws Exception {
        TestSupport.device();
        TestSupport.setOnline(false);
        storeFarmer("1001");
        ActivityController<HomeDrawer> screen = Robolectric.buildActivity(HomeDrawer.class).setup();
        BottomNavigationView nav = screen.get().findViewById(R.id.navigation);
        for (int tab : new int[]{R.id.navigation_advice, R.id.navigation_home, R.id.navigation_advice, R.id.navigation_home}) {
            nav.setSelectedItemId(tab);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, shadowOf(TestSupport.locationManager()).getLocationUpdateListeners().size());
        screen.pause().stop().destroy();
        assertEquals(0, shadowOf(TestSupport.locationManager()).getLocationUpdateListeners().size());
    }

    @Test
    public void noSitesShowsTheAddSiteCard() throws Exception {
        storeFarmer("1003");
        HomeDrawer a = drawer();
        View card = a.findViewById(R.id.card_view);
        idleUntil(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.NoSitefound), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.AddSite1).performClick();
        assertNotNull(started(SiteCreation.class));
    }

    @Test
    public void pendingOfflineSiteOpensTheSyncScreen() throws Exception {
        storeFarmer("1001");
        SiteInsertResponse pending = new SiteInsertResponse();
        pending.setSiteName("New field");
        db().insertSiteSynch(pending);
        drawer();
        assertNotNull(started(Offline_sync.class));
    }

    @Test
    public void offlineListsTheStoredSites() throws Exception {
        storeFarmer("1001");
        TestSupport.setOnline(false);
        HomeDrawer a = drawer();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.RvfriendList);
        assertTrue(list.getAdapter() instanceof Repeatpicture_Adaptor);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aSiteRowReusedForASiteWithoutPointsShowsNoProgress() throws Exception {
        storeFarmer("1001");
        TestSupport.setOnline(false);
        ArrayList<SiteInsertResponse> sites = db().getSiteListNameList();
        sites.get(0).setTotalCount(15);
        RecyclerView.Adapter adapter = new Repeatpicture_Adaptor(TestSupport.context(), sites);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new RecyclerView(TestSupport.context()), 0);
        adapter.onBindViewHolder(row, 0);
        TextView percentage = row.itemView.findViewById(R.id.percentage);
        assertEquals("30%", percentage.getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals("", percentage.getText().toString());
        assertEquals(0, ((ProgressBar) row.itemView.findViewById(R.id.top_progressbar)).getProgress());
    }

    @Test
    public void languageToggleStoresHindiAndBack() throws Exception {
        storeFarmer("1001");
        // Starting from en, the settings item stores hi and restarts HomeDrawer; a second click
        // stores en again.
        TestSupport.context().getSharedPreferences("Settings", 0).edit().putString("MYLang", "en").commit();
        HomeDrawer a = drawer();
        shadowOf(a).clickMenuItem(R.id.action_settings);
        assertEquals("hi", a.getSharedPreferences("Settings", 0).getString("MYLang", ""));
        assertNotNull(started(HomeDrawer.class));
        shadowOf(a).clickMenuItem(R.id.action_settings);
        assertEquals("en", a.getSharedPreferences("Settings", 0).getString("MYLang", ""));
    }

    @Test
    public void logoutEmptiesTheTablesAndShowsTheLanguageScreen() throws Exception {
        storeFarmer("1001");
        HomeDrawer a = drawer();
        drawerItem(a, R.id.nav_Logout);
        assertNotNull(started(LangSelectionActivity.class));
        assertEquals("", db().getUniqueId());
        assertEquals(0, db().getSiteListNameList().size());
        assertEquals("", db().getAdviceEligableCheck());
        assertTrue(a.isFinishing());

        // A home screen opened with no farmer stored (as by the language toggle) goes back to the language screen.
        assertTrue(drawer().isFinishing());
        assertNotNull(started(LangSelectionActivity.class));
    }

    @Test
    public void metadataReportSentFirstTimeAndAgainWhenTheApiLevelDiffers() throws Exception {
        storeFarmer("1001");
        drawer();
        idleUntil(() -> server.metadataReports().size() == 1);
        assertEquals("1001", server.metadataReports().get(0).get("FarmerId").getAsString());
        drawer();
        // Real time passes so that a background call, if one were made, could reach the server
        // before the count is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.metadataReports().size());
        db().updateApiVersion(1, "1001");
        drawer();
        idleUntil(() -> server.metadataReports().size() == 2);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), db().getCurrentApiVersion().trim());
    }

    /**
     * ProfilePicture hands the stored farmer's id, first name and village id to
     * UpdateFarmerDetail, and the update screen is built from that intent.
     */
    private UpdateFarmerDetail updateScreen() throws Exception {
        storeFarmer("1001");
        ProfilePicture p = build(ProfilePicture.class, null);
        p.findViewById(R.id.btnUpdateProfile).performClick();
        Intent i = started(UpdateFarmerDetail.class);
        assertEquals("1001", i.getStringExtra("FarmerID"));
        assertEquals("Ramesh", i.getStringExtra("FirstName"));
        assertEquals("101", i.getStringExtra("VillageID"));
        return build(UpdateFarmerDetail.class, i);
    }

    /**
     * Fills the four name fields of the update screen; an empty string leaves a field blank for
     * the checks.
     */
    private static void type(Activity a, String first, String last, String fatherFirst, String fatherLast) {
        ((EditText) a.findViewById(R.id.FarmerFirstName)).setText(first);
        ((EditText) a.findViewById(R.id.FarmerLastName)).setText(last);
        ((EditText) a.findViewById(R.id.FatherFirstName)).setText(fatherFirst);
        ((EditText) a.findViewById(R.id.FatherLastName)).setText(fatherLast);
    }

    @Test
    public void profilePictureLeadsToUpdatedDetailsAndPhoto() throws Exception {
        UpdateFarmerDetail u = updateScreen();
        type(u, "Ramesh", "Sharma", "Gopal", "Sharma");
        u.findViewById(R.id.ivLoginScreen2Capture).performClick();
        Intent camera = shadowOf(u).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        thumbnail(u, camera);
        byte[] seeded = server.file("1001_profile.JPG");
        // The two sites' repeat counts come back last first; each is stored for its own site.
        TestSupport.reverseReplies();
        u.findViewById(R.id.btnNext).performClick();
        Intent home = started(HomeDrawer.class);
        assertEquals("1", db().getAdviceCheck(11));
        assertEquals("0", db().getAdviceCheck(12));
        assertTrue("a please-wait dialog stays up", TestSupport.noDialogShowing());
        assertEquals("Sharma", server.farmer("1001").get("LastName").getAsString());
        assertFalse(Arrays.equals(seeded, server.file("1001_profile.JPG")));
        assertArrayEquals(server.file("1001_profile.JPG"), readAll(local("1001_profile.JPG")));
        HomeDrawer a = build(HomeDrawer.class, home);
        ImageView photo = a.findViewById(R.id.Profileimage);
        idleUntil(() -> showsBitmap(photo));
    }

    @Test
    public void aPhotoNotSavedOrNotSentKeepsTheUpdateScreen() throws Exception {
        UpdateFarmerDetail u = updateScreen();
        type(u, "Ramesh", "Sharma", "Gopal", "Sharma");
        // The photo cannot be saved: a file stands where the images folder should be.
        File folder = local("");
        Files.write(folder.toPath(), new byte[0]);
        u.findViewById(R.id.ivLoginScreen2Capture).performClick();
        thumbnail(u, shadowOf(u).getNextStartedActivityForResult().intent);
        u.findViewById(R.id.btnNext).performClick();
        assertEquals(u.getString(R.string.capturError), ShadowToast.getTextOfLatestToast());
        assertEquals("Kumar", server.farmer("1001").get("LastName").getAsString());

        // Saved, but gone before it is sent: the upload fails and the user stays here.
        folder.delete();
        folder.mkdirs();
        u.findViewById(R.id.ivLoginScreen2Capture).performClick();
        thumbnail(u, shadowOf(u).getNextStartedActivityForResult().intent);
        // SelectedProfileImage holds the path of the saved photo, read by reflection.
        new File((String) ReflectionHelpers.getField(u, "SelectedProfileImage")).delete();
        u.findViewById(R.id.btnNext).performClick();
        idleUntil(() -> u.getString(R.string.networkConnection).equals(ShadowToast.getTextOfLatestToast()));
        // Drains every started intent; those without a component, such as the camera, are compared
        // as null and pass.
        for (Intent i; (i = TestSupport.next()) != null; ) {
            assertFalse(HomeDrawer.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
    }

    @Test
    public void aSiteCheckTheServerFailsThenNextAgainReachesHome() throws Exception {
        UpdateFarmerDetail u = updateScreen();
        type(u, "Ramesh", "Sharma", "Gopal", "Sharma");
        u.findViewById(R.id.ivLoginScreen2Capture).performClick();
        thumbnail(u, shadowOf(u).getNextStartedActivityForResult().intent);
        OkHttpClient client = TestSupport.failOnce("CheckBoundaryPointsExist");
        u.findViewById(R.id.btnNext).performClick();
        idleUntil(() -> DatabaseUtils.queryNumEntries(db().getReadableDatabase(), "SiteBoundaryCheck") == 1
                && client.dispatcher().runningCallsCount() == 0);
        u.findViewById(R.id.btnNext).performClick();
        assertNotNull(started(HomeDrawer.class));
        assertEquals(2, db().getSiteListNameList().size());
    }

    @Test
    public void updateChecksNameAndPhoto() throws Exception {
        UpdateFarmerDetail u = updateScreen();
        type(u, "", "Sharma", "Gopal", "Sharma");
        u.findViewById(R.id.btnNext).performClick();
        assertEquals(u.getString(R.string.nameError), ((EditText) u.findViewById(R.id.FarmerFirstName)).getError().toString());
        type(u, "Ramesh", "Sharma", "Gopal", "Sharma");
        u.findViewById(R.id.btnNext).performClick();
        assertEquals(u.getString(R.string.capturError), ShadowToast.getTextOfLatestToast());
        assertEquals("Kumar", server.farmer("1001").get("LastName").getAsString());
    }

    @Test
    public void signatureDrawnReachesTheServerThenTheDrawerShowsSignExist() throws Exception {
        storeFarmer("1001");
        HomeDrawer a = drawer();
        drawerItem(a, R.id.nav_sign);
        DigitalSignature d = build(DigitalSignature.class, started(DigitalSignature.class));
        View pad = ((ViewGroup) d.findViewById(R.id.SignaturePad)).getChildAt(0);
        d.findViewById(R.id.btnSubmit).performClick();
        assertEquals(d.getString(R.string.sign_empty), ShadowToast.getTextOfLatestToast());
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 30, 0));
        d.findViewById(R.id.btnSubmit).performClick();
        idleUntil(d::isFinishing);
        assertArrayEquals(readAll(local("1001_sign.JPG")), server.file("1001_sign.JPG"));
        drawerItem(a, R.id.nav_sign);
        idleUntil(() -> a.getString(R.string.signexist).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Files.readAllBytes throws if the file does not exist, so a missing download fails the test
     * here.
     */
    private static byte[] readAll(File f) throws Exception {
        return Files.readAllBytes(f.toPath());
    }
}

