/*
 * Drives site enrollment under Robolectric against the backend server, from the site name screen
 * through seed variety, map photo and soil type to the home list, both online and offline. Each
 * test starts with a fresh server, farmer 1001 stored and the device prepared by TestSupport, and
 * tearDown settles what is left. The helpers fill spinners and text fields and push GPS fixes into
 * the shadow LocationManager, idling the main looper after each step because selection, dialog and
 * location callbacks are posted there. Started intents are taken one at a time with next(), and
 * each screen is built from the intent the one before it started.
 */
package com.fenretro.hruat;

import static com.fenretro.hruat.TestSupport.build;
import static com.fenretro.hruat.TestSupport.next;
import static com.fenretro.hruat.TestSupport.thumbnail;
import static com.fenretro.hruat.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.EndrollSites.MapActivity;
import com.fenretro.hruat.EndrollSites.SeedVariety;
import com.fenretro.hruat.EndrollSites.SiteCreation;
import com.fenretro.hruat.EndrollSites.SoilType;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EnrollTest {

    /**
     * Replaced in setUp for every test; sites() and file() show what the app uploaded, so
     * assertions read the server side rather than the screens.
     */
    private BackendServer server;

    /**
     * Every test begins with farmer 1001 stored, which is why the uploaded photo name in the
     * online test starts with 1001_.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.storeFarmer("1001");
        TestSupport.device();
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void enrollingOnlineSendsTheSiteAndPhotoAndHomeListsIt() throws Exception {
        Intent home = enroll("South field");
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse("a wait dialog is left on screen", TestSupport.waitShowing());

        // Finds the server record for the new site by name; if several records matched, the loop
        // would keep the last one.
        JsonObject site = null;
        for (JsonObject s : server.sites()) {
            if (s.get("SiteName").getAsString().equals("South field")) site = s;
        }
        // The photo name is built from farmer 1001, then 1, then the site id the server gave; site
        // id 13, for example, gives 1001_1_13_initial.JPG.
        String image = site.get("InitialImagePath").getAsString();
        assertEquals("1001_1_" + site.get("SiteId").getAsString() + "_initial.JPG", image);
        // Spinner position 3 chosen in enroll arrives on the server as SeedVarietyId 3.
        assertEquals("3", site.get("SeedVarietyId").getAsString());
        // The position sent is the fix given at the photo (28.7, 77.1), not the earlier fix 28.6,
        // 77.2 given before the name screen.
        assertEquals("28.7/77.1", site.get("Latitude").getAsString() + "/" + site.get("Longitude").getAsString());
        assertTrue(server.file(image).length > 0);
        SiteInsertResponse local = TestSupport.db().getSiteListNameList().get(0);
        // The locally stored due date is two digits, two digits and four digits separated by
        // slashes.
        assertTrue(local.getDueDate().matches("\\d\\d/\\d\\d/\\d{4}"));
        assertEquals(image, local.getInitialImagePath());

        assertTrue(homeList().contains("South field"));
    }

    @Test
    public void enrollingOfflineStoresTheSiteAndHomeListsItFromTheStore() throws Exception {
        TestSupport.setOnline(false);
        enroll("South field");

        assertEquals(1, TestSupport.db().getAllsiteDetailsforSync().size());
        SiteInsertResponse local = TestSupport.db().getSiteListNameList().get(0);
        assertEquals("South field/0", local.getSiteName() + "/" + local.getDirection());
        assertTrue(new File(local.getInitialImagePath()).length() > 0);
        assertTrue(!server.sites().toString().contains("South field"));
        // The home list comes from the local store here, so exactly one name appears.
        assertEquals("[South field]", homeList().toString());
    }

    @Test
    public void aSiteThatCameWithoutAPositionIsSavedAtTheFix() throws Exception {
        TestSupport.setOnline(false);
        SoilType soil = build(SoilType.class, soil("East field", TestSupport.picture("site.jpg").getPath(), "0.0"));
        locate(28.6, 77.2);
        chooseSoil(soil);
        soil.findViewById(R.id.btnSubmit).performClick();

        SiteInsertResponse local = TestSupport.db().getSiteListNameList().get(0);
        assertEquals("28.6/77.2", local.getLatitude() + "/" + local.getLongitude());
        SiteInsertResponse queued = TestSupport.db().getAllsiteDetailsforSync().get(0);
        assertEquals("28.6/77.2", queued.getLatitude() + "/" + queued.getLongitude());
    }

    @Test
    public void aSiteOrPhotoThatCannotBeSentIsToldAndNotShownAsRegistered() throws Exception {
        // A path in the images folder that no file is ever written to.
        String gone = new File(Environment.getExternalStorageDirectory(), "KisanCamImages/gone.jpg").getPath();
        SoilType soil = build(SoilType.class, soil("East field", gone, "28.6"));
        chooseSoil(soil);
        // Swaps the Retrofit kept in ApiClient's static field for a copy aimed at port 1 on the
        // local host, so the site call cannot connect; newBuilder keeps the converters and the
        // main-thread callback executor.
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", ApiClient.getApiClient().newBuilder()
                .baseUrl("http://127.0.0.1:1/").build());
        soil.findViewById(R.id.btnSubmit).performClick();
        // The submit button being enabled again marks the failed call as handled.
        TestSupport.idleUntil(() -> soil.findViewById(R.id.btnSubmit).isEnabled());
        assertEquals(soil.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.waitShowing());

        // The server answers again, but the photo is gone before it is sent.
        TestSupport.server();
        // Clearing the first toast makes the wait below depend on a new toast from the second
        // submit.
        ShadowToast.reset();
        soil.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && !TestSupport.waitShowing());
        assertEquals(soil.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());
        // The site itself reached the server and the local store keeps the missing photo path, yet
        // no next screen was started.
        assertTrue(server.sites().toString().contains("East field"));
        assertEquals(gone, TestSupport.db().getSiteListNameList().get(0).getInitialImagePath());
        assertNull(next());
    }

    @Test
    public void theEnrollScreensStopAskingForTheLocationOnceClosed() {
        int before = requests();
        ActivityController<SeedVariety> variety = Robolectric.buildActivity(SeedVariety.class, new Intent()
                .putExtra("SiteName", "S").putExtra("CropId", "1").putExtra("Latitude", "0.0").putExtra("Longitude", "0.0")).setup();
        ActivityController<SoilType> soil = Robolectric.buildActivity(SoilType.class, soil("S", "", "0.0")).setup();
        // Both screens poll for a fix every five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(before + 4, requests());
        variety.destroy();
        soil.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(before, requests());
    }

    @Test
    public void aNameTheFarmerAlreadyHasIsRefused() throws Exception {
        SiteCreation creation = siteCreation("North field");
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(creation.getString(R.string.siteexist), ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // Offline the sites stored on the phone are compared.
        ShadowToast.reset();
        TestSupport.setOnline(false);
        // Stores East field locally as site 12 so the offline check has a name to match.
        SiteInsertResponse stored = new SiteInsertResponse();
        stored.setSiteId("12");
        stored.setSiteName("East field");
        TestSupport.db().insertSiteName(stored);
        siteCreation("East field");
        assertEquals(creation.getString(R.string.siteexist), ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void missingChoicesAreAskedFor() throws Exception {
        SeedVariety variety = build(SeedVariety.class, new Intent().putExtra("SiteName", "S").putExtra("CropId", "1")
                .putExtra("Latitude", "28.6").putExtra("Longitude", "77.2"));
        variety.findViewById(R.id.btnSubmitCropCompletion).performClick();
        assertEquals(variety.getString(R.string.selectseed), ShadowToast.getTextOfLatestToast());

        SoilType soil = build(SoilType.class, new Intent().putExtra("Latitude", "28.6").putExtra("Longitude", "77.2"));
        soil.findViewById(R.id.btnSubmit).performClick();
        assertEquals(soil.getString(R.string.selectirrigation), ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void hindiPaddyOthersGoesOnWithItsText() {
        TestSupport.context().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("MYLang", "hi").commit();
        SeedVariety variety = build(SeedVariety.class, new Intent().putExtra("SiteName", "S").putExtra("CropId", "1")
                .putExtra("Latitude", "28.6").putExtra("Longitude", "77.2"));
        select(variety, R.id.spcroptypeseedvariety, 12);
        type(variety, R.id.editVariety, "Local");
        type(variety, R.id.etcropyield, "20");
        type(variety, R.id.etcropexpectedyield, "25");
        variety.findViewById(R.id.btnSubmitCropCompletion).performClick();
        Intent started = next();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("अन्य/Local", started.getStringExtra("VarietySeed") + "/" + started.getStringExtra("SeedVarietyOthers"));
    }

    /** The SoilType intent with the values of the earlier steps; the latitude given, the longitude 77.2 or 0.0 with it. */
    private static Intent soil(String name, String photo, String latitude) {
        // The photo path is passed as given, so a test can point it at a file that does not exist
        // or at an empty string.
        return new Intent(TestSupport.context(), SoilType.class).putExtra("SiteName", name).putExtra("CropName", "Paddy")
                .putExtra("CropId", "1").putExtra("SowDate", "2019-12-01").putExtra("VarietySeedId", "1")
                .putExtra("TypicalYield", "10").putExtra("ExpectedYield", "12").putExtra("TypicalYieldUnit", "Kg/Acre")
                .putExtra("ExpYieldUnit", "Kg/Acre").putExtra("SitePhotoPath", photo).putExtra("Latitude", latitude)
                .putExtra("Longitude", latitude.equals("0.0") ? "0.0" : "77.2").putExtra("SeedVarietyOthers", "");
    }

    private static void chooseSoil(SoilType soil) {
        // Position 1 in each of the four soil spinners is enough for submit to pass the choice
        // checks.
        for (int spinner : new int[]{R.id.spSoilTypeScreenIrrigation, R.id.spSoilTypeScreentypes,
                R.id.spSoilTypeScreenDrainage, R.id.spSoilTypeScreenFertility}) {
            select(soil, spinner, 1);
        }
    }

    /** Location requests registered with the GPS and the network providers. */
    private static int requests() {
        // Sums over both providers, so a screen that registers with each one adds two.
        return shadowOf(TestSupport.locationManager()).getLocationRequests(LocationManager.GPS_PROVIDER).size()
                + shadowOf(TestSupport.locationManager()).getLocationRequests(LocationManager.NETWORK_PROVIDER).size();
    }

    /** Runs SiteCreation, SeedVariety, MapActivity (photo at a new fix) and SoilType; returns the HomeDrawer intent. */
    private Intent enroll(String name) throws Exception {
        // The first fix comes before SiteCreation; it is later replaced by the fix at the photo,
        // and only that second fix reaches SoilType.
        locate(28.6, 77.2);
        siteCreation(name);
        // SiteCreation moves on only after its name check finishes, so the intent is awaited
        // rather than taken at once.
        Intent started = waitForNext();
        assertEquals(SeedVariety.class.getName(), started.getComponent().getClassName());
        // Spinner position 1 gives Paddy with CropId 1, and the date picked in siteCreation
        // arrives as 2020-01-15.
        assertEquals("Paddy/1/2020-01-15", started.getStringExtra("CropName") + "/" + started.getStringExtra("CropId")
                + "/" + started.getStringExtra("SowDate"));

        SeedVariety variety = build(SeedVariety.class, started);
        select(variety, R.id.spcroptypeseedvariety, 3);
        type(variety, R.id.etcropyield, "20");
        type(variety, R.id.etcropexpectedyield, "25");
        variety.findViewById(R.id.btnSubmitCropCompletion).performClick();

        MapActivity map = build(MapActivity.class, next());
        locate(28.7, 77.1);
        // Capture starts the camera for a result and thumbnail answers it with a picture; the
        // started activities are then cleared so next() after Next returns the SoilType intent.
        map.findViewById(R.id.btnCapture).performClick();
        thumbnail(map, shadowOf(map).getNextStartedActivityForResult().intent);
        shadowOf(TestSupport.context()).clearNextStartedActivities();
        map.findViewById(R.id.btnNext).performClick();
        started = next();
        // The photo lies in the KisanCamImages folder, and the latitude is the fix given just
        // before the capture.
        assertTrue(started.getStringExtra("SitePhotoPath").contains("/KisanCamImages/"));
        assertEquals("28.7", started.getStringExtra("Latitude"));

        SoilType soil = build(SoilType.class, started);
        for (int spinner : new int[]{R.id.spSoilTypeScreenIrrigation, R.id.spSoilTypeScreentypes,
                R.id.spSoilTypeScreenDrainage, R.id.spSoilTypeScreenFertility}) {
            select(soil, spinner, 1);
        }
        soil.findViewById(R.id.btnSubmit).performClick();
        // Submitting sends or queues the site before HomeDrawer is started, so its intent is
        // awaited.
        started = waitForNext();
        assertEquals(HomeDrawer.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Types the site, picks paddy and a sowing date, and presses Next. */
    private SiteCreation siteCreation(String name) {
        // The screen is built with an empty intent, as from the home screen.
        SiteCreation creation = build(SiteCreation.class, new Intent());
        type(creation, R.id.etSiteName, name);
        select(creation, R.id.spCropName, 1);
        creation.findViewById(R.id.etSowDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 in updateDate is January, so the date is 15 January 2020; the looper is idled so
        // the date listener fills the field before Next.
        date.updateDate(2020, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        creation.findViewById(R.id.btnNext).performClick();
        return creation;
    }

    /** The site names the Home tab shows. */
    private List<String> homeList() throws Exception {
        // Built with no intent. The list fills asynchronously, so the wait lasts until there are
        // rows and every adapter item has a child view.
        HomeDrawer drawer = build(HomeDrawer.class, null);
        RecyclerView list = drawer.findViewById(R.id.RvfriendList);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount()
                && list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        // Only attached child views are read, so names are taken from what has been laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.SiteName)).getText().toString());
        }
        return names;
    }

    /**
     * The fix carries the current time and is delivered through the shadow LocationManager; idling
     * lets listeners registered on the main thread receive it.
     */
    private void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(TestSupport.locationManager()).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Selection callbacks are posted to the main looper, so it is idled before the next step
        // reads any state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent waitForNext() throws Exception {
        // A lambda can only write through an effectively final reference, so the polled intent
        // goes into a one-slot array; polling stops at the first non-null intent.
        final Intent[] started = new Intent[1];
        TestSupport.idleUntil(() -> (started[0] = next()) != null);
        return started[0];
    }
}
