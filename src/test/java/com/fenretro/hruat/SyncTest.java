/*
 * Drives the site-boundary, offline-sync and missing-image screens under Robolectric against the
 * BackendServer from TestSupport, then checks what reached it: its JSON records, the uploaded file
 * names and which photo was filed under which id. Each test starts with farmer 1001 and the device
 * set up, and ends with TestSupport.settle(). The helpers play the user's side: answer taps a
 * button of the newest AlertDialog and runs the main looper; photo and writePhoto answer camera
 * intents; started returns the last started intent and clears the list, so each call sees only
 * newer starts. Corners are captured in one fixed order per point, and the server's replies can be
 * reversed so pairing by arrival order would fail.
 */
package com.fenretro.hruat;

import static com.fenretro.hruat.TestSupport.build;
import static com.fenretro.hruat.TestSupport.fix;
import static com.fenretro.hruat.TestSupport.picture;
import static com.fenretro.hruat.TestSupport.thumbnail;
import static com.fenretro.hruat.TestSupport.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.EndrollSites.SoilType;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.MissingImage.MissingImageActivity;
import com.fenretro.hruat.MissingImage.RepeatImagUploader;
import com.fenretro.hruat.MissingImage.SiteUploadImageMissing_Surface;
import com.fenretro.hruat.Model.SiteBoundary;
import com.fenretro.hruat.Navigation.Offline_sync;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.RepeatPicture.Repeat_Advice;
import com.fenretro.hruat.RepeatPicture.Repeat_Pic_Final_Submit_yes;
import com.fenretro.hruat.RepeatPicture.Site_Advice;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.SiteBoundary.AdditionalPoints;
import com.fenretro.hruat.SiteBoundary.BoundaryPoints;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import stubs.server.BackendServer;

/** Issues 9 and 10: the site boundary, the offline sync and the re-upload of missing repeat images. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Kept from setUp so tests can read the records and file names the server received.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.storeFarmer("1001");
        TestSupport.device();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void boundaryOnlineSendsFourPointsAndTheHubThenRefusesIt() throws Exception {
        // The first site the server lists is the site under test; the checks below show its id is
        // 11.
        SiteInsertResponse site = new Gson().fromJson(server.sites().get(0), SiteInsertResponse.class);
        BoundaryPoints bp = build(BoundaryPoints.class, openBoundary(site));
        // Confirms the dialog the boundary screen opens with, before any capture.
        answer(AlertDialog.BUTTON_POSITIVE);
        // Ready before any capture only toasts the lat string and starts nothing.
        bp.findViewById(R.id.btnready1).performClick();
        assertEquals(bp.getString(R.string.lat), ShadowToast.getTextOfLatestToast());
        assertNull(started());
        fourCorners(bp);
        // The photos as they stand before submitting, used to check each upload against its own
        // record.
        Map<String, byte[]> photos = TestSupport.photos();
        // Replies come back reversed from here, so a screen that pairs replies with photos by
        // arrival order would file them under the wrong ids.
        TestSupport.reverseReplies();
        bp.findViewById(R.id.submit).performClick();
        // No to more points, so only the four corners are sent.
        answer(AlertDialog.BUTTON_NEGATIVE);
        // Waits for four boundary photos whose names hold _11_; files counts server file names by
        // part and suffix.
        TestSupport.idleUntil(() -> files("_11_", "_bpoints.JPG") == 4);
        TestSupport.started(HomeDrawer.class);
        assertNoWaitShowing();
        TestSupport.assertFiledUnderOwnIds(server.boundaryPoints(), "ImagePath", "BoundaryId", photos);
        List<String> latitudes = new ArrayList<>();
        for (JsonObject p : server.boundaryPoints()) {
            assertEquals("11", p.get("SiteId").getAsString());
            latitudes.add(p.get("Latitude").getAsString());
        }
        Collections.sort(latitudes);
        // Sorted so arrival order does not matter; each corner must keep the latitude of its own
        // fix, 20 to 23.
        assertEquals(Arrays.asList("20.0", "21.0", "22.0", "23.0"), latitudes);
        // After the upload the site is flagged as having its boundary, so the hub no longer opens
        // the boundary screen.
        assertEquals("1", TestSupport.db().getIsSiteBoundaryTakenCheck("11").trim());
        assertNull(openBoundary(site));
    }

    @Test
    public void boundaryInTheSouthAndWestKeepsTheSignsOfItsCoordinates() throws Exception {
        SiteInsertResponse site = new Gson().fromJson(server.sites().get(0), SiteInsertResponse.class);
        Intent open = openBoundary(site);
        BoundaryPoints bp = build(BoundaryPoints.class, open);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Negative fixes: latitudes -60 to -57 come with longitudes -10 to -7, and the minus signs
        // must survive into the records.
        fourCorners(bp, -60);
        bp.findViewById(R.id.submit).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        TestSupport.idleUntil(() -> files("_11_", "_bpoints.JPG") == 4);
        TestSupport.started(HomeDrawer.class);
        List<String> points = new ArrayList<>();
        for (JsonObject p : server.boundaryPoints()) points.add(p.get("Latitude").getAsString() + "/" + p.get("Longitude").getAsString());
        Collections.sort(points);
        assertEquals(Arrays.asList("-57.0/-7.0", "-58.0/-8.0", "-59.0/-9.0", "-60.0/-10.0"), points);

        // Offline with the two more points: the row kept for the sync.
        bp = build(BoundaryPoints.class, open);
        // The same intent still builds the screen directly, even though the hub would now refuse
        // it.
        answer(AlertDialog.BUTTON_POSITIVE);
        fourCorners(bp, -60);
        AdditionalPoints ap = build(AdditionalPoints.class, morePoints(bp));
        twoMorePoints(ap, -64);
        // Offline, so the submit keeps a SiteBoundary row for the sync instead of sending.
        TestSupport.setOnline(false);
        ap.findViewById(R.id.submit).performClick();
        SiteBoundary row = TestSupport.db().getAllSiteBoundaries().get(0);
        // The first corner (-60/-10) is stored as east, the fourth (-57/-7) as north, and the
        // first extra point, at -64, as FirstPoint with -14.
        assertEquals("-60.0/-10.0 -57.0/-7.0 -64.0/-14.0", row.getEastLat() + "/" + row.getEastLong() + " "
                + row.getNorthLat() + "/" + row.getNorthLong() + " " + row.getFirstPointLat() + "/" + row.getFirstPointLong());
    }

    @Test
    public void boundaryPointsThatFailAreToldAndTheNextSubmitSendsThemAll() throws Exception {
        SiteInsertResponse site = new Gson().fromJson(server.sites().get(0), SiteInsertResponse.class);
        Intent open = openBoundary(site);
        BoundaryPoints bp = build(BoundaryPoints.class, open);
        answer(AlertDialog.BUTTON_POSITIVE);
        fourCorners(bp);
        Map<String, byte[]> photos = TestSupport.photos();
        // The connection drops on the first of the four calls.
        int[] calls = {0};
        // ApiClient's static retrofit becomes a copy whose client throws on the first request
        // only. One of the four points fails and three arrive.
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", ApiClient.getApiClient().newBuilder()
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // calls is a one-element array so the lambda can count across requests.
                    if (calls[0]++ == 0) throw new IOException("connection reset");
                    return chain.proceed(chain.request());
                }).build()).build());
        bp.findViewById(R.id.submit).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        // Waits for the three points that got through and for the wait dialog to close.
        TestSupport.idleUntil(() -> server.boundaryPoints().size() == 3 && !TestSupport.waitShowing());
        // The failure is told with the networkConnection toast, and the screen stays with nothing
        // started.
        assertEquals(bp.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // calls is past 0 now, so every request passes. The resubmit sends all four points again,
        // not only the failed one: 3 + 4 = 7 records. The last four must carry the photos of their
        // own ids.
        bp.findViewById(R.id.submit).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        TestSupport.started(HomeDrawer.class);
        assertEquals(7, server.boundaryPoints().size());
        TestSupport.assertFiledUnderOwnIds(server.boundaryPoints().subList(3, 7), "ImagePath", "BoundaryId", photos);

        // The photos are gone before they are sent.
        bp = build(BoundaryPoints.class, open);
        answer(AlertDialog.BUTTON_POSITIVE);
        fourCorners(bp);
        // Deleting the stored photos before submitting: the four records still arrive (7 + 4 =
        // 11), yet the screen reports networkConnection and starts nothing.
        for (File photo : new File(Environment.getExternalStorageDirectory(), "SiteBoundaries").listFiles()) photo.delete();
        // Reset so the wait below sees only a toast from this submit.
        ShadowToast.reset();
        bp.findViewById(R.id.submit).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && !TestSupport.waitShowing());
        assertEquals(11, server.boundaryPoints().size());
        assertEquals(bp.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // With two more points the server is out of reach, then the photos are gone before they are sent.
        bp = build(BoundaryPoints.class, open);
        answer(AlertDialog.BUTTON_POSITIVE);
        fourCorners(bp);
        AdditionalPoints ap = build(AdditionalPoints.class, morePoints(bp));
        // Two extra points at fixes 24 and 25 after the four corners.
        twoMorePoints(ap, 24);
        // The base URL moves to port 1 on the local host, so the six points cannot reach the
        // server.
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", ApiClient.getApiClient().newBuilder()
                .baseUrl("http://127.0.0.1:1/").build());
        ShadowToast.reset();
        ap.findViewById(R.id.submit).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && !TestSupport.waitShowing());
        assertEquals(ap.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());

        // Called again, after which submits reach the server again. The count then restarts: 6 for
        // the six points, not 11 + 6 = 17.
        TestSupport.server();
        // The photos are deleted first; the six records are still sent, and the missing files are
        // told with the networkConnection toast.
        for (File photo : new File(Environment.getExternalStorageDirectory(), "SiteBoundaries").listFiles()) photo.delete();
        ShadowToast.reset();
        ap.findViewById(R.id.submit).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && !TestSupport.waitShowing());
        assertEquals(6, server.boundaryPoints().size());
        assertEquals(ap.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void boundaryScreensAskForTheLocationOnceAndStopWhenClosed() throws Exception {
        SiteInsertResponse site = new Gson().fromJson(server.sites().get(0), SiteInsertResponse.class);
        Intent open = openBoundary(site);
        // Requests already registered are counted first, so the checks compare against this
        // baseline.
        int before = requests();
        ActivityController<BoundaryPoints> corners = Robolectric.buildActivity(BoundaryPoints.class, open).setup();
        answer(AlertDialog.BUTTON_POSITIVE);
        BoundaryPoints bp = corners.get();
        // One capture and three taps on ready still leave one request each with GPS and network:
        // before + 2.
        bp.findViewById(R.id.btn1).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        for (int i = 0; i < 3; i++) bp.findViewById(R.id.btnready1).performClick();
        assertEquals(bp.getString(R.string.lat), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 2, requests());

        fourCorners(bp);
        ActivityController<AdditionalPoints> more = Robolectric.buildActivity(AdditionalPoints.class, morePoints(bp)).setup();
        answer(AlertDialog.BUTTON_POSITIVE);
        // The extra-points screen adds its own pair, before + 4, while the corners screen keeps
        // its pair.
        more.get().findViewById(R.id.btnReady).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        for (int i = 0; i < 3; i++) more.get().findViewById(R.id.btn1).performClick();
        assertEquals(more.get().getString(R.string.lat), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 4, requests());
        // Destroying both screens must remove all four requests, back to before.
        more.destroy();
        corners.destroy();
        assertEquals(before, requests());
    }

    @Test
    public void boundaryWithTwoMorePointsSendsSixAndUpReturnsToTheCorners() throws Exception {
        SiteInsertResponse site = new Gson().fromJson(server.sites().get(0), SiteInsertResponse.class);
        ActivityController<BoundaryPoints> corners = Robolectric.buildActivity(BoundaryPoints.class, openBoundary(site)).setup();
        BoundaryPoints bp = corners.get();
        answer(AlertDialog.BUTTON_POSITIVE);
        fourCorners(bp);
        AdditionalPoints ap = build(AdditionalPoints.class, morePoints(bp));
        // Up from the extra points goes back to BoundaryPoints with CLEAR_TOP and SINGLE_TOP. The
        // existing corners screen then takes the intent through newIntent and must still show its
        // submit button.
        shadowOf(ap).clickMenuItem(android.R.id.home);
        Intent up = started();
        assertEquals(BoundaryPoints.class.getName(), up.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, up.getFlags() & flags);
        corners.newIntent(up);
        assertEquals(View.VISIBLE, bp.findViewById(R.id.submit).getVisibility());

        ap = build(AdditionalPoints.class, morePoints(bp));
        // Each round answers the open dialog, taps ready, confirms, then captures at fix 24 + i
        // and answers the camera.
        for (int i = 0; i < 2; i++) {
            answer(AlertDialog.BUTTON_POSITIVE);
            ap.findViewById(R.id.btnReady).performClick();
            answer(AlertDialog.BUTTON_POSITIVE);
            fix(24 + i);
            ap.findViewById(R.id.btn1).performClick();
            photo(ap);
        }
        Map<String, byte[]> photos = TestSupport.photos();
        TestSupport.reverseReplies();
        ap.findViewById(R.id.submit).performClick();
        // 4 corners + 2 extra points = 6 photos with _11_ in their names.
        TestSupport.idleUntil(() -> files("_11_", "_bpoints.JPG") == 6);
        TestSupport.started(HomeDrawer.class);
        assertNoWaitShowing();
        assertEquals(6, server.boundaryPoints().size());
        TestSupport.assertFiledUnderOwnIds(server.boundaryPoints(), "ImagePath", "BoundaryId", photos);
    }

    @Test
    public void syncSendsEverythingStoredOfflineAndHomeThenListsTheSite() throws Exception {
        // Offline from here until the sync, so each screen stores its data in the offline tables.
        TestSupport.setOnline(false);
        MyDataBase db = TestSupport.db();
        File sitePhoto = picture("site.jpg");
        SoilType soil = build(SoilType.class, new Intent(TestSupport.context(), SoilType.class)
                .putExtra("SiteName", "Canal plot").putExtra("CropName", "Paddy").putExtra("CropId", "1")
                .putExtra("SowDate", "2019-12-01").putExtra("VarietySeedId", "1").putExtra("TypicalYield", "10")
                .putExtra("ExpectedYield", "12").putExtra("TypicalYieldUnit", "Kg/Acre").putExtra("ExpYieldUnit", "Kg/Acre")
                .putExtra("SitePhotoPath", sitePhoto.getPath()).putExtra("Latitude", "28.6").putExtra("Longitude", "77.2")
                .putExtra("SeedVarietyOthers", ""));
        // Picks index 1 in each soil spinner; the 100 ms of looper time lets the selections settle
        // before submit.
        for (int id : new int[]{R.id.spSoilTypeScreenIrrigation, R.id.spSoilTypeScreentypes, R.id.spSoilTypeScreenDrainage,
                R.id.spSoilTypeScreenFertility}) {
            ((Spinner) soil.findViewById(id)).setSelection(1);
        }
        idle(100);
        soil.findViewById(R.id.btnSubmit).performClick();
        // The site waits in the offline table.
        assertEquals(1, db.getTotalSiteCount());
        ArrayList<SiteInsertResponse> sites = db.getSiteListNameList();
        // The local site id is kept to show that the server gives the site a different id.
        String localId = sites.get(0).getSiteId();

        fix(28);
        Activity repeat = build(Repeat_Pic_Final_Submit_yes.class, new Intent(TestSupport.context(), Repeat_Pic_Final_Submit_yes.class)
                .putExtra("site_pojoArrayList", sites).putExtra("Position", "0").putExtra("ImageNew", picture("repeat.jpg").getPath())
                .putExtra("GrowthId", "1").putExtra("DamageId", "1").putExtra("Yield", "10").putExtra("InputUse", "0")
                .putExtra("Totalamount", "0").putExtra("ValidCheck", "Yes").putExtra("YieldUnit", "Kg/Acre"));
        // A new fix before the camera, after the one set before the screen was built.
        fix(29);
        repeat.findViewById(R.id.camera1).performClick();
        writePhoto(repeat, started());
        ((EditText) repeat.findViewById(R.id.adviceedittextid)).setText("Leaf spots");
        repeat.findViewById(R.id.repeatpicfinalsub).performClick();
        // The repeat picture is waiting in the offline table.
        assertEquals(1, db.getTotalRepeatCount());

        Activity advice = build(Site_Advice.class, new Intent(TestSupport.context(), Site_Advice.class)
                .putExtra("site_pojoArrayList", sites).putExtra("position", "0"));
        fix(30);
        // Both advice cameras are used, and writePhoto answers each started capture.
        for (int id : new int[]{R.id.camera, R.id.camera1}) {
            advice.findViewById(id).performClick();
            writePhoto(advice, started());
            // The screen names photos by the second.
            Thread.sleep(1000);
        }
        // Record then stop makes one audio recording for the advice.
        advice.findViewById(R.id.record).performClick();
        advice.findViewById(R.id.stop).performClick();
        advice.findViewById(R.id.AdviceSubmit).performClick();
        assertEquals(1, db.getTotalAdviceCount());
        // The recorder stand-in writes no sound: the recording's file gets a few bytes here.
        Files.write(new File(db.getAllAdviceDetailsforSync().get(0).getReceivedAudioPath()).toPath(), new byte[]{1, 2, 3});

        // The offline boundary is kept as a row for the sync, and the hub already refuses to open
        // the screen again.
        BoundaryPoints bp = build(BoundaryPoints.class, openBoundary(sites.get(0)));
        answer(AlertDialog.BUTTON_POSITIVE);
        fourCorners(bp);
        bp.findViewById(R.id.submit).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, db.getTotalSiteBoundaryCount());
        assertNull(openBoundary(sites.get(0)));

        TestSupport.setOnline(true);
        Map<String, byte[]> photos = TestSupport.photos();
        TestSupport.reverseReplies();
        // Opening the sync screen shows 1 for each pending kind and starts the upload with no tap.
        // The test waits for the audio file, then for HomeDrawer to start.
        Offline_sync sync = build(Offline_sync.class, null);
        for (int id : new int[]{R.id.SiteCount, R.id.RepeatCount, R.id.AdviceCount, R.id.BoundaryCount}) {
            assertEquals("1", ((TextView) sync.findViewById(id)).getText().toString());
        }
        TestSupport.idleUntil(() -> files("", "_audio.mp3") == 1);
        TestSupport.idleUntil(() -> {
            Intent home = started();
            return home != null && home.getComponent().getClassName().equals(HomeDrawer.class.getName());
        });
        assertNoWaitShowing();

        String id = null;
        // Finds the id the server gave the site, by its name.
        for (JsonObject s : server.sites()) {
            if (s.get("SiteName").getAsString().equals("Canal plot")) id = s.get("SiteId").getAsString();
        }
        assertNotNull(id);
        assertNotEquals(localId, id);
        // Every uploaded name starts with 1001, 1 and the server's site id. The expected counts
        // are 1 initial, 1 repeat, 1 damage, 2 problem, 1 audio and 4 boundary photos.
        String prefix = "1001_1_" + id + "_";
        int[] expected = {1, 1, 1, 2, 1, 4};
        String[] kinds = {"_initial.JPG", "_repeat.JPG", "_damage.JPG", "_problem.JPG", "_audio.mp3", "_bpoints.JPG"};
        for (int i = 0; i < kinds.length; i++) assertEquals(kinds[i], expected[i], files(prefix, kinds[i]));
        assertEquals(1, count(server.repeats(), id));
        assertEquals(2, count(server.reports(), id));
        assertEquals(1, count(server.advice(), id));
        assertEquals(2, server.problemPictures().size());
        assertEquals(4, count(server.boundaryPoints(), id));
        // Report records at index 1 and 2, and every problem picture and boundary point, must
        // carry the photos of their own ids.
        TestSupport.assertFiledUnderOwnIds(server.reports().subList(1, 3), "Image", "ReportId", photos);
        TestSupport.assertFiledUnderOwnIds(server.problemPictures(), "ImagePath", "ProblemImageId", photos);
        TestSupport.assertFiledUnderOwnIds(server.boundaryPoints(), "ImagePath", "BoundaryId", photos);
        // After the sync all five offline tables are empty.
        assertEquals(0, db.getTotalSiteCount() + db.getTotalRepeatCount() + db.getTotalAdviceCount()
                + db.getTotalRetakeIntialCount() + db.getTotalSiteBoundaryCount());
        // The site's advice flag reads 1 under its server id.
        assertEquals("1", db.getAdviceCheck(Integer.parseInt(id)).trim());

        Activity drawer = build(HomeDrawer.class, null);
        // Runs the looper in 100 ms steps until some view on the home screen reads exactly Canal
        // plot.
        TestSupport.idleUntil(() -> {
            idle(100);
            return hasText(drawer.getWindow().getDecorView(), "Canal plot");
        });

        TestSupport.setOnline(false);
        SiteInsertResponse synced = null;
        // Back offline, the synced site under its server id must still count as having its
        // boundary.
        for (SiteInsertResponse s : db.getSiteListNameList()) if (s.getSiteId().equals(id)) synced = s;
        assertNull(openBoundary(synced));
    }

    @Test
    public void syncTellsOfARepeatPictureThatDidNotReachTheServer() throws Exception {
        TestSupport.setOnline(false);
        // The site comes from the server, so the repeat row holds its id 11 rather than a local
        // one.
        ArrayList<SiteInsertResponse> sites = new ArrayList<>(Collections.singletonList(
                new Gson().fromJson(server.sites().get(0), SiteInsertResponse.class)));
        File photo = picture("repeat.jpg");
        fix(28);
        Activity repeat = build(Repeat_Pic_Final_Submit_yes.class, new Intent(TestSupport.context(), Repeat_Pic_Final_Submit_yes.class)
                .putExtra("site_pojoArrayList", sites).putExtra("Position", "0").putExtra("ImageNew", photo.getPath())
                .putExtra("GrowthId", "1").putExtra("DamageId", "1").putExtra("Yield", "10").putExtra("InputUse", "0")
                .putExtra("Totalamount", "0").putExtra("ValidCheck", "Yes").putExtra("YieldUnit", "Kg/Acre"));
        fix(29);
        repeat.findViewById(R.id.camera1).performClick();
        writePhoto(repeat, started());
        repeat.findViewById(R.id.repeatpicfinalsub).performClick();
        assertEquals(1, TestSupport.db().getTotalRepeatCount());
        // The repeat picture is gone from the phone before the sync sends it.
        assertTrue(photo.delete());

        TestSupport.setOnline(true);
        TestSupport.reverseReplies();
        // With the picture gone, the sync still ends on HomeDrawer but toasts missing_images_sync.
        Offline_sync sync = build(Offline_sync.class, null);
        TestSupport.started(HomeDrawer.class);
        assertTrue(ShadowToast.showedToast(sync.getString(R.string.missing_images_sync)));
        // The repeat counts are answered last first; each site keeps its own flag.
        assertEquals("1", TestSupport.db().getAdviceCheck(11).trim());
        assertEquals("0", TestSupport.db().getAdviceCheck(12).trim());
    }

    @Test
    public void syncBranchesNothingPendingAndOffline() throws Exception {
        // With nothing pending, the sync screen toasts no_offline_date and shows no dialog.
        Offline_sync sync = build(Offline_sync.class, null);
        assertEquals(sync.getString(R.string.no_offline_date), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        TestSupport.setOnline(false);
        // One boundary row is enough for a pending count.
        TestSupport.db().insertSiteBoundary(new SiteBoundary());
        sync = build(Offline_sync.class, null);
        assertEquals("1", ((TextView) sync.findViewById(R.id.BoundaryCount)).getText().toString());
        // Offline, the screen shows a dialog whose positive button opens the Wi-Fi settings.
        AlertDialog noConnection = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(noConnection.isShowing());
        noConnection.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started().getAction());
        // InternetOn shows a new dialog rather than the same one.
        sync.findViewById(R.id.InternetOn).performClick();
        assertNotSame(noConnection, ShadowAlertDialog.getLatestAlertDialog());
        // A connectivity broadcast while still offline toasts "Not connected to Internet" and
        // sends nothing.
        TestSupport.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals("Not connected to Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.boundaryPoints().size());
    }

    @Test
    public void missingImageIsListedAndFilledFromTheCameraScreen() throws Exception {
        MissingImageActivity missing = build(MissingImageActivity.class, null);
        ListView list = (ListView) missing.findViewById(R.id.missingList);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        // One missing picture, for the North field site; tapping it opens the uploader for report
        // 22.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("North field"));
        shadowOf(list).performItemClick(0);
        Intent open = started();
        assertEquals("22", open.getStringExtra("ReportId"));
        RepeatImagUploader uploader = build(RepeatImagUploader.class, open);

        uploader.findViewById(R.id.siteinitial).performClick();
        Intent surface = started();
        // A cancelled camera leaves nothing to send, so the submit starts nothing.
        shadowOf(uploader).receiveResult(surface, Activity.RESULT_CANCELED, null);
        uploader.findViewById(R.id.btnLoginScreen5Submit).performClick();
        assertNull(started());

        uploader.findViewById(R.id.siteinitial).performClick();
        surface = started();
        assertEquals(SiteUploadImageMissing_Surface.class.getName(), surface.getComponent().getClassName());
        // The capture screen answers its camera intent and finishes; its result is then handed
        // back to the uploader.
        Activity camera = build(SiteUploadImageMissing_Surface.class, surface);
        writePhoto(camera, started());
        assertTrue(camera.isFinishing());
        shadowOf(uploader).receiveResult(surface, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // A failed upload says so and stays; submitting again sends the picture.
        server.failing = "/api/UploadImageFiles";
        uploader.findViewById(R.id.btnLoginScreen5Submit).performClick();
        TestSupport.idleUntil(() -> uploader.getString(R.string.networkConnection).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
        // With failing cleared, the next submit uploads 1001_1_11_22_repeat.JPG, naming site 11
        // and report 22.
        server.failing = null;
        uploader.findViewById(R.id.btnLoginScreen5Submit).performClick();
        TestSupport.idleUntil(() -> server.file("1001_1_11_22_repeat.JPG") != null);

        // With that picture uploaded, the list is empty and noMissing shows missing_images_none.
        missing = build(MissingImageActivity.class, null);
        TextView none = (TextView) missing.findViewById(R.id.noMissing);
        TestSupport.idleUntil(() -> none.getText().length() > 0);
        assertEquals(missing.getString(R.string.missing_images_none), none.getText().toString());
    }

    // ---- helpers ----

    private static void idle(long millis) {
        // Runs the main looper's tasks due within the given time; idle(0) runs only what is due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // Runs the looper so work posted by the click is done before the next step.
        idle(0);
    }

    /** The last activity started by any screen since the previous call, or null. */
    private static Intent started() {
        Intent last = TestSupport.next();
        // Clearing the list is what lets the next call return null when no new screen started.
        shadowOf(TestSupport.context()).clearNextStartedActivities();
        return last;
    }

    /** The camera app answers with a thumbnail in "data". */
    private static void photo(Activity activity) {
        Intent camera = started();
        // Fails unless the screen asked for an image capture; the capture is then answered with a
        // thumbnail.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        thumbnail(activity, camera);
        idle(0);
    }

    /** The four corners, east to north, each at its own fix (20, 21, 22, 23 degrees). */
    private static void fourCorners(BoundaryPoints bp) {
        fourCorners(bp, 20);
    }

    /** The four corners, each at its own fix from the first degrees on. */
    private static void fourCorners(BoundaryPoints bp, int first) {
        // Per corner: fix, capture, confirm, ready, photo, confirm. fix(n) gives latitude n, so
        // the default corners are 20 to 23.
        for (int i = 0; i < 4; i++) {
            fix(first + i);
            bp.findViewById(R.id.btn1).performClick();
            answer(AlertDialog.BUTTON_POSITIVE);
            bp.findViewById(R.id.btnready1).performClick();
            photo(bp);
            answer(AlertDialog.BUTTON_POSITIVE);
        }
    }

    /** The two more points, each at its own fix from the first degrees on. */
    private static void twoMorePoints(AdditionalPoints ap, int first) {
        // Per extra point: confirm, ready, confirm, fix, capture, photo. Here the fix comes after
        // ready.
        for (int i = 0; i < 2; i++) {
            answer(AlertDialog.BUTTON_POSITIVE);
            ap.findViewById(R.id.btnReady).performClick();
            answer(AlertDialog.BUTTON_POSITIVE);
            fix(first + i);
            ap.findViewById(R.id.btn1).performClick();
            photo(ap);
        }
    }

    private static void assertNoWaitShowing() {
        assertFalse("a wait dialog is left on screen", TestSupport.waitShowing());
    }

    /** Location requests registered with the GPS and the network providers. */
    private static int requests() {
        // The sum of the GPS and network requests lets tests count both providers with one number.
        return shadowOf(TestSupport.locationManager()).getLocationRequests(LocationManager.GPS_PROVIDER).size()
                + shadowOf(TestSupport.locationManager()).getLocationRequests(LocationManager.NETWORK_PROVIDER).size();
    }

    /** Submit, "yes" to more points: the AdditionalPoints intent. */
    private static Intent morePoints(BoundaryPoints bp) {
        // Submit and "yes" to more points must start AdditionalPoints.
        bp.findViewById(R.id.submit).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent next = started();
        assertEquals(AdditionalPoints.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The site hub's boundary button: the BoundaryPoints intent, or null when boundary_taken is shown. */
    private static Intent openBoundary(SiteInsertResponse site) throws Exception {
        // A fresh hub on each call; the toast and the started intents are cleared first, so older
        // ones are not read as this answer.
        ArrayList<SiteInsertResponse> list = new ArrayList<>(Collections.singletonList(site));
        Activity hub = build(Repeat_Advice.class, new Intent(TestSupport.context(), Repeat_Advice.class)
                .putExtra("site_pojoArrayList", list).putExtra("position", "0"));
        ShadowToast.reset();
        started();
        hub.findViewById(R.id.GroupPlot).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        final Intent[] next = new Intent[1];
        // Polls until the hub either starts BoundaryPoints or toasts boundary_taken; any other
        // started screen is ignored.
        TestSupport.idleUntil(() -> {
            Intent i = started();
            if (i != null && i.getComponent().getClassName().equals(BoundaryPoints.class.getName())) next[0] = i;
            return next[0] != null || hub.getString(R.string.boundary_taken).equals(ShadowToast.getTextOfLatestToast());
        });
        return next[0];
    }

    private int files(String part, String suffix) {
        // Counts server file names that hold part and end with suffix; an empty part matches every
        // name.
        int n = 0;
        for (String name : server.fileNames()) if (name.contains(part) && name.endsWith(suffix)) n++;
        return n;
    }

    private static int count(List<JsonObject> records, String siteId) {
        int n = 0;
        // Site ids are trimmed before comparing, so padded ids still count.
        for (JsonObject r : records) if (r.get("SiteId").getAsString().trim().equals(siteId)) n++;
        return n;
    }

    private static boolean hasText(View view, String text) {
        // Depth-first search for a TextView whose text equals the string exactly; unlike
        // StartApp's print, it does not skip hidden views.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
