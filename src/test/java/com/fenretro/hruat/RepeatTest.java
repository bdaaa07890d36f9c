/*
 * Robolectric tests cover a site's repeat picture, asking advice and retaking a rejected initial
 * picture. Each test stores farmer 1001 and the device, gets the farmer's two sites from the
 * server through sites() and walks the screens, building each activity from the intent the
 * previous one started. Camera intents are answered by writing a photo to the file they name. The
 * tests then check what reached BackendServer (repeats, reports, advice, problem pictures,
 * uploaded file names) or, offline, which rows MyDataBase keeps for sync. fix is called before
 * photos are taken, and the coordinates sent follow its argument: fix(-60) comes back as
 * -60.0/-10.0. repeatSteps, record and photo hold the steps the tests share.
 */
package com.fenretro.hruat;

import static com.fenretro.hruat.TestSupport.build;
import static com.fenretro.hruat.TestSupport.fix;
import static com.fenretro.hruat.TestSupport.picture;
import static com.fenretro.hruat.TestSupport.row;
import static com.fenretro.hruat.TestSupport.started;
import static com.fenretro.hruat.TestSupport.writePhoto;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Model.AdviceEligable;
import com.fenretro.hruat.Model.RetakeIntialImage;
import com.fenretro.hruat.Navigation.Offline_sync;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.RepeatPicture.GrowthStage_Paddy;
import com.fenretro.hruat.RepeatPicture.GrowthStage_Potato;
import com.fenretro.hruat.RepeatPicture.InputUsePic_new;
import com.fenretro.hruat.RepeatPicture.MyCamera;
import com.fenretro.hruat.RepeatPicture.RepeatMapActivity;
import com.fenretro.hruat.RepeatPicture.RepeatPic_Home;
import com.fenretro.hruat.RepeatPicture.Repeat_Advice;
import com.fenretro.hruat.RepeatPicture.Repeat_Pic_Final_Submit_yes;
import com.fenretro.hruat.RepeatPicture.RetakeInitialPic;
import com.fenretro.hruat.RepeatPicture.Site_Advice;
import com.fenretro.hruat.RepeatPicture.repeat_advice_check;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer;

/** Issues 7 and 8: the repeat picture of a site, asking advice, retaking a rejected initial picture. */
@RunWith(RobolectricTestRunner.class)
public class RepeatTest {
    /**
     * Read through repeats(), reports(), advice(), problemPictures(), fileNames() and file().
     * Setting failing to a request path makes that request fail.
     */
    private BackendServer server;
    /**
     * The app's local database, used to seed eligibility and sites and to read the rows kept for
     * sync while offline.
     */
    private MyDataBase db;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.storeFarmer("1001");
        db = TestSupport.db();
        TestSupport.device();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void repeatFromTheHomeTabReachesTheServerAndOffersAdvice() throws Exception {
        // Eligibility 1 makes a successful repeat go on to the advice question instead of home.
        db.insertAdviceEligableDetails(new AdviceEligable("1001", "1"));
        for (SiteInsertResponse site : sites()) {
            db.insertSiteName(site);
        }
        HomeDrawer home = build(HomeDrawer.class, null);
        // row picks a view in the first row of the site list, and its click opens the repeat map.
        View first = row(home.findViewById(R.id.RvfriendList), 0, 2);
        // Cleared so the started() lookups below see only the intents that the click and later
        // steps start.
        shadowOf(TestSupport.context()).clearNextStartedActivities();
        first.performClick();
        build(RepeatMapActivity.class, started(RepeatMapActivity.class));
        Repeat_Advice hub = build(Repeat_Advice.class, started(Repeat_Advice.class));
        assertEquals("North field", ((TextView) hub.findViewById(R.id.SiteName)).getText().toString());
        // The server counts one repeat for site 11 before this run and two after it.
        assertEquals("1", count("11"));

        Activity submit = repeatSteps(hub);
        fix(29);
        // camera2 is pressed twice, so its slot is photographed again.
        for (int id : new int[]{R.id.camera1, R.id.camera2, R.id.camera2}) {
            submit.findViewById(id).performClick();
            photo(submit);
        }
        // The photo bytes are taken before submitting, so assertFiledUnderOwnIds can check each
        // upload against the photo it came from.
        Map<String, byte[]> photos = TestSupport.photos();
        // Reversing the replies means reports and their uploads can only be paired by id, not by
        // the order they were sent in.
        TestSupport.reverseReplies();
        submit.findViewById(R.id.repeatpicfinalsub).performClick();
        // With eligibility 1, the submit starts the advice question.
        Intent ask = started(repeat_advice_check.class);
        // Each request's dialog is closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Each dialog shown on the submit screen must have been closed once its request ended.
            assertFalse(((ContextWrapper) dialog.getContext()).getBaseContext() == submit && dialog.isShowing());
        }

        // The repeat with the damage answer and yield; three reports and files, as a retaken photo replaces its slot.
        JsonObject repeat = server.repeats().get(1);
        // The server holds one repeat before the run, so this run's repeat is at index 1. It
        // records damage answer 1 for "yes", yield 20 and unit Kg/Acre.
        assertEquals("11 1 20 Kg/Acre", repeat.get("SiteId").getAsString() + " " + repeat.get("DamageAnswer1").getAsString()
                + " " + repeat.get("YieldFinal").getAsString() + " " + repeat.get("ExpectedYieldUnit").getAsString());
        // Counts the reports whose RepeatId matches this repeat.
        int reports = 0;
        for (JsonObject report : server.reports()) {
            reports += report.get("RepeatId").getAsString().equals(repeat.get("RepeatId").getAsString()) ? 1 : 0;
        }
        assertEquals(3, reports);
        assertEquals(1, files("_repeat.JPG"));
        assertEquals(2, files("_damage.JPG"));
        // subList(1, 4) skips the server's first report and keeps this run's three.
        TestSupport.assertFiledUnderOwnIds(server.reports().subList(1, 4), "Image", "ReportId", photos);
        assertEquals("2", count("11"));

        repeat_advice_check check = build(repeat_advice_check.class, ask);
        assertEquals("North field", ((TextView) check.findViewById(R.id.advicetitle)).getText().toString());
        check.findViewById(R.id.btnYes).performClick();
        Intent advice = started(Site_Advice.class);
        // The site list and the position extra tell Site_Advice which site to use, and position 0
        // must resolve to site 11.
        ArrayList<SiteInsertResponse> sites = (ArrayList<SiteInsertResponse>) advice.getSerializableExtra("site_pojoArrayList");
        assertEquals("11", sites.get(Integer.parseInt(advice.getStringExtra("position"))).getSiteId());
    }

    @Test
    public void repeatWhoseUploadFailsSaysSoAndStays() throws Exception {
        // Built straight from a site intent at position 0, which skips the home tab and the map.
        Activity submit = repeatSteps(build(Repeat_Advice.class, siteIntent(Repeat_Advice.class, sites(), "position", "0")));
        fix(29);
        submit.findViewById(R.id.camera1).performClick();
        photo(submit);
        shadowOf(TestSupport.context()).clearNextStartedActivities();
        // Only the file upload fails, so the repeat and its reports still reach the server.
        server.failing = "/api/UploadImageFiles";
        submit.findViewById(R.id.repeatpicfinalsub).performClick();
        TestSupport.idleUntil(() -> submit.getString(R.string.networkConnection).equals(ShadowToast.getTextOfLatestToast()));
        // The reports are on the server without their pictures, for Missing images to send.
        assertEquals(1 + 2, server.reports().size());
        assertEquals(0, files("_repeat.JPG") + files("_damage.JPG"));
        // No screen starts, and the submit button is left disabled.
        assertNull(TestSupport.next());
        assertFalse(submit.findViewById(R.id.repeatpicfinalsub).isEnabled());
    }

    @Test
    public void repeatOfflineIsStoredAndGoesHomeWhenTheVillageGetsNoAdvice() throws Exception {
        // Eligibility 0 sends the farmer home after the repeat instead of to the advice question.
        db.insertAdviceEligableDetails(new AdviceEligable("1001", "0"));
        ArrayList<SiteInsertResponse> sites = sites();
        // Going offline before building the screens means the repeat is stored locally instead of
        // sent.
        TestSupport.setOnline(false);
        Activity submit = repeatSteps(build(Repeat_Advice.class, siteIntent(Repeat_Advice.class, sites, "position", "0")));
        fix(29);
        submit.findViewById(R.id.camera1).performClick();
        photo(submit);
        submit.findViewById(R.id.repeatpicfinalsub).performClick();

        // The stored row's second image path lies in the damage folder.
        assertEquals(1, db.getTotalRepeatCount());
        assertTrue(db.getAllrepeatpicDetailsforSync().get(0).getImagePath2().contains("/KisanCamImages/Damage"));
        assertNotNull(started(HomeDrawer.class));
        // Nothing new reached the server, which still holds only the repeat it started with.
        assertEquals(1, server.repeats().size());
    }

    @Test
    public void stepScreensCheckTheirAnswers() throws Exception {
        ArrayList<SiteInsertResponse> sites = sites();
        // The key here is "Position", while Repeat_Advice and Site_Advice are given "position".
        // Position 1 is the second site, River plot.
        RepeatPic_Home home = build(RepeatPic_Home.class, siteIntent(RepeatPic_Home.class, sites, "Position", "1")
                .putExtra("ImageNew", picture("repeat.jpg").getPath()));
        // Next is refused while no growth stage has been chosen.
        home.findViewById(R.id.btnNext).performClick();
        assertEquals(home.getString(R.string.choosegrowth), ShadowToast.getTextOfLatestToast());

        // A crop other than paddy gets the five potato stages.
        home.findViewById(R.id.btnGrowth).performClick();
        GrowthStage_Potato potato = build(GrowthStage_Potato.class, started(GrowthStage_Potato.class));
        // The potato screen's Next also needs a stage, and the toast is the same choosegrowth
        // text.
        potato.findViewById(R.id.btnLoginScreen2Next).performClick();
        assertEquals(home.getString(R.string.choosegrowth), ShadowToast.getTextOfLatestToast());
        potato.findViewById(R.id.radio_stagefive).performClick();
        potato.findViewById(R.id.btnLoginScreen2Next).performClick();
        home = build(RepeatPic_Home.class, started(RepeatPic_Home.class));
        home.findViewById(R.id.btnNext).performClick();
        // With a stage chosen, the missing input use is refused next.
        assertEquals(home.getString(R.string.choose_any_input), ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.btnInput).performClick();
        InputUsePic_new input = build(InputUsePic_new.class, started(InputUsePic_new.class));
        // Choosing no input use sends stage five back with InputUse "No Input Use" and inputcheck
        // 1.
        input.findViewById(R.id.Noinputusecheck).performClick();
        input.findViewById(R.id.btnLoginScreen2Next).performClick();
        Intent back = started(RepeatPic_Home.class);
        assertEquals("5 No Input Use 1", back.getStringExtra("GrowthId") + " " + back.getStringExtra("InputUse") + " "
                + back.getStringExtra("inputcheck"));

        // "Damage: yes" needs a photo of the damage.
        ActivityController<Repeat_Pic_Final_Submit_yes> screen = Robolectric.buildActivity(Repeat_Pic_Final_Submit_yes.class,
                new Intent(back).setClass(TestSupport.context(), Repeat_Pic_Final_Submit_yes.class)
                        .putExtra("ValidCheck", "Yes").putExtra("YieldUnit", "Kg/Acre")).setup();
        // The final screen is built through a controller, from the returned extras plus ValidCheck
        // Yes and a unit, so that it can be recreated below.
        Activity submit = screen.get();
        fix(29);
        // With damage answered "yes" and no damage photo, submit is refused, and the server still
        // has only its first repeat.
        submit.findViewById(R.id.repeatpicfinalsub).performClick();
        assertEquals(home.getString(R.string.takedamage), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.repeats().size());

        // Recreated while the camera app is open, the screen keeps the photo's slot; the old
        // screen's location listeners are gone and the new one has one per provider.
        submit.findViewById(R.id.camera1).performClick();
        // The capture intent is kept so the photo can be written after recreation, as a camera app
        // returning to the new instance would.
        Intent camera = shadowOf(submit).getNextStartedActivityForResult().intent;
        submit = screen.recreate().get();
        // Listeners are told apart by their enclosing class being Repeat_Pic_Final_Submit_yes.
        assertEquals(2, shadowOf(TestSupport.locationManager()).getLocationUpdateListeners().stream()
                .filter(l -> l.getClass().getEnclosingClass() == Repeat_Pic_Final_Submit_yes.class).count());
        fix(29);
        // The photo goes to the EXTRA_OUTPUT file the old instance chose. The offline submit then
        // stores the row, so its second image path can be compared with that file.
        writePhoto(submit, camera);
        TestSupport.setOnline(false);
        submit.findViewById(R.id.repeatpicfinalsub).performClick();
        assertEquals(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(),
                db.getAllrepeatpicDetailsforSync().get(0).getImagePath2());

        // A stored answer that strikes no stage pre-checks stage one, and Next takes it.
        shadowOf(TestSupport.context()).clearNextStartedActivities();
        // Both sites get a growth answer row for this farmer with an empty answerstrike.
        for (String site : new String[]{"11", "12"}) {
            db.getWritableDatabase().execSQL("insert into GrowthAnswerNew(siteId, userid, answerstrike) values (?, ?, '')",
                    new Object[]{site, db.getUniqueId()});
        }
        // Next is pressed without picking a stage on either screen. The pre-checked stage one is
        // taken, so GrowthId is 1 for paddy and potato alike.
        build(GrowthStage_Paddy.class, siteIntent(GrowthStage_Paddy.class, sites, "Position", "0"))
                .findViewById(R.id.btnLoginScreen2Next).performClick();
        assertEquals("1", started(RepeatPic_Home.class).getStringExtra("GrowthId"));
        build(GrowthStage_Potato.class, siteIntent(GrowthStage_Potato.class, sites, "Position", "1"))
                .findViewById(R.id.btnLoginScreen2Next).performClick();
        assertEquals("1", started(RepeatPic_Home.class).getStringExtra("GrowthId"));
    }

    @Test
    public void adviceOnlineSendsRecordingPhotosAndComment() throws Exception {
        Repeat_Advice hub = build(Repeat_Advice.class, siteIntent(Repeat_Advice.class, sites(), "position", "0"));
        // The hub's advice button starts Site_Advice.
        hub.findViewById(R.id.advice).performClick();
        Site_Advice advice = build(Site_Advice.class, started(Site_Advice.class));
        fix(30);
        // A recording and two photos, one per camera slot, are what the online submit sends.
        record(advice);
        for (int id : new int[]{R.id.camera, R.id.camera1}) {
            advice.findViewById(id).performClick();
            photo(advice);
        }
        ((EditText) advice.findViewById(R.id.Comments)).setText("Yellow leaves");
        Map<String, byte[]> photos = TestSupport.photos();
        // Reversed replies make the test pair each problem picture with its upload by
        // ProblemImageId.
        TestSupport.reverseReplies();
        advice.findViewById(R.id.AdviceSubmit).performClick();
        // The audio upload is waited for before the records are checked.
        TestSupport.idleUntil(() -> files("_audio.mp3") == 1);

        assertEquals(1, server.advice().size());
        assertEquals("11 Yellow leaves", server.advice().get(0).get("SiteId").getAsString() + " "
                + server.advice().get(0).get("ReceivedComment").getAsString());
        // Two problem pictures and two problem files arrive, each filed under its own
        // ProblemImageId.
        assertEquals(2, server.problemPictures().size());
        assertEquals(2, files("_problem.JPG"));
        TestSupport.assertFiledUnderOwnIds(server.problemPictures(), "ImagePath", "ProblemImageId", photos);
    }

    @Test
    public void adviceOnlineFailuresAreShown() throws Exception {
        Site_Advice advice = build(Site_Advice.class, siteIntent(Site_Advice.class, sites(), "position", "0"));
        fix(30);
        record(advice);
        advice.findViewById(R.id.camera).performClick();
        photo(advice);
        shadowOf(TestSupport.context()).clearNextStartedActivities();
        // A failed advice request stores nothing, so submit is on again.
        server.failing = "/api/InsertProblemImageAdviceDetails";
        advice.findViewById(R.id.AdviceSubmit).performClick();
        // Waiting on the button being enabled again shows the failure has been handled.
        TestSupport.idleUntil(() -> advice.findViewById(R.id.AdviceSubmit).isEnabled());
        assertEquals(advice.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());
        assertTrue(server.advice().isEmpty());

        // The toast count is taken first, so the wait below ends on a new toast even though its
        // text equals the previous one.
        int toasts = ShadowToast.shownToastCount();
        server.failing = "/api/UploadImageFiles";
        advice.findViewById(R.id.AdviceSubmit).performClick();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(advice.getString(R.string.networkConnection), ShadowToast.getTextOfLatestToast());
        // The advice record reaches the server, but neither the problem photo nor the audio file
        // does, and no screen starts.
        assertEquals(1, server.advice().size());
        assertEquals(0, files("_problem.JPG") + files("_audio.mp3"));
        assertNull(TestSupport.next());
    }

    @Test
    public void adviceRecreatedWhileTheCameraIsOpenKeepsItsPhotos() throws Exception {
        // Offline, so the submit keeps a local row whose paths can be read back.
        TestSupport.setOnline(false);
        ActivityController<Site_Advice> screen = Robolectric.buildActivity(Site_Advice.class,
                siteIntent(Site_Advice.class, sites(), "position", "0")).setup();
        fix(30);
        screen.get().findViewById(R.id.camera).performClick();
        photo(screen.get());
        screen.get().findViewById(R.id.camera1).performClick();
        // The second slot's capture intent is kept before the screen is recreated.
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        Site_Advice advice = screen.recreate().get();
        fix(30);
        writePhoto(advice, camera);
        record(advice);
        advice.findViewById(R.id.AdviceSubmit).performClick();
        // The stored row's second damage image is the file the old instance handed to the camera,
        // which shows the slot survived recreation.
        assertEquals(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(),
                db.getAllAdviceDetailsforSync().get(0).getDamageImage2());
    }

    @Test
    public void adviceOfflineNeedsAPhotoAndARecordingAndIsOnePendingRow() throws Exception {
        ArrayList<SiteInsertResponse> sites = sites();
        TestSupport.setOnline(false);
        Site_Advice advice = build(Site_Advice.class, siteIntent(Site_Advice.class, sites, "position", "0"));
        fix(30);
        // Without a photo, submit shows adviceimageval; with a photo but no recording, it shows
        // adviceval. Only with both is the row stored.
        advice.findViewById(R.id.AdviceSubmit).performClick();
        assertEquals(advice.getString(R.string.adviceimageval), ShadowToast.getTextOfLatestToast());
        advice.findViewById(R.id.camera).performClick();
        photo(advice);
        advice.findViewById(R.id.AdviceSubmit).performClick();
        assertEquals(advice.getString(R.string.adviceval), ShadowToast.getTextOfLatestToast());
        record(advice);
        advice.findViewById(R.id.AdviceSubmit).performClick();
        // One advice row is pending, and the farmer is sent home.
        assertEquals(1, db.getTotalAdviceCount());
        assertNotNull(started(HomeDrawer.class));

        // Back online, the Home tab sends the farmer to sync the pending row first.
        TestSupport.setOnline(true);
        // Building home online with that pending row starts Offline_sync, and the row is not sent
        // to the server by itself.
        build(HomeDrawer.class, null);
        assertNotNull(started(Offline_sync.class));
        assertTrue(server.advice().isEmpty());
    }

    @Test
    public void advicePhotosAndReportsInTheSouthAndWestKeepTheSignsOfTheirCoordinates() throws Exception {
        ArrayList<SiteInsertResponse> sites = sites();
        Site_Advice advice = build(Site_Advice.class, siteIntent(Site_Advice.class, sites, "position", "0"));
        // fix(-60) must come back as latitude -60.0 and longitude -10.0, with both signs intact.
        fix(-60);
        record(advice);
        advice.findViewById(R.id.camera).performClick();
        photo(advice);
        advice.findViewById(R.id.AdviceSubmit).performClick();
        assertNotNull(started(HomeDrawer.class));
        JsonObject picture = server.problemPictures().get(0);
        assertEquals("-60.0/-10.0", picture.get("Latitude").getAsString() + "/" + picture.get("Longitude").getAsString());

        // The report count before this submit, so only the two new reports are checked.
        int reports = server.reports().size();
        // The final screen is built directly with the extras repeatSteps would have gathered:
        // stage 1, damage 1, yield 10 and no input.
        Activity submit = build(Repeat_Pic_Final_Submit_yes.class, siteIntent(Repeat_Pic_Final_Submit_yes.class, sites, "Position", "0")
                .putExtra("ImageNew", picture("repeat.jpg").getPath()).putExtra("GrowthId", "1").putExtra("DamageId", "1")
                .putExtra("Yield", "10").putExtra("InputUse", "0").putExtra("Totalamount", "0").putExtra("ValidCheck", "Yes")
                .putExtra("YieldUnit", "Kg/Acre"));
        fix(-61);
        submit.findViewById(R.id.camera1).performClick();
        photo(submit);
        submit.findViewById(R.id.repeatpicfinalsub).performClick();
        assertNotNull(started(repeat_advice_check.class));
        // One report for the repeat photo and one for the damage photo, both at -61.0/-11.0 after
        // fix(-61).
        assertEquals(reports + 2, server.reports().size());
        for (JsonObject report : server.reports().subList(reports, reports + 2)) {
            assertEquals("-61.0/-11.0", report.get("Latitude").getAsString() + "/" + report.get("Longitude").getAsString());
        }
    }

    @Test
    public void rejectedInitialPictureIsRetakenOnlineAndOffline() throws Exception {
        Intent hubIntent = siteIntent(Repeat_Advice.class, sites(), "position", "1");
        Repeat_Advice hub = build(Repeat_Advice.class, hubIntent);
        // The site at position 1 has a rejected initial picture, so the hub shows retake and hides
        // repeat.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.btnretake).getVisibility());
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.repeat).getVisibility());
        hub.findViewById(R.id.btnretake).performClick();
        Intent retake = started(RetakeInitialPic.class);
        // Online, answering the retake camera uploads the picture and goes home.
        photo(build(RetakeInitialPic.class, retake));
        assertNotNull(started(HomeDrawer.class));
        // The server's file 1001_2_12_initial.JPG must hold exactly the bytes of the local file
        // with that name.
        assertArrayEquals(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "KisanCamImages/1001_2_12_initial.JPG").toPath()),
                server.file("1001_2_12_initial.JPG"));
        // Fetching the sites again shows the site marked as retaken and still not approved.
        SiteInsertResponse site = sites().get(1);
        assertEquals("0 1", site.getIsApproved() + " " + site.getIsInitialImageRetaken());

        TestSupport.setOnline(false);
        // Offline, the same retake becomes one sync row whose path names the same local file, and
        // that file must exist.
        photo(build(RetakeInitialPic.class, retake));
        List<RetakeIntialImage> rows = db.getAllRetakeIntialImageforSync();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getImagePath().endsWith("/KisanCamImages/1001_2_12_initial.JPG"));
        assertTrue(new File(rows.get(0).getImagePath()).exists());
    }

    /** From the hub: the repeat photo, growth stage 3, seed for 500, damage yes, 20 Kg/Acre; the final screen. */
    private static Activity repeatSteps(Repeat_Advice hub) throws Exception {
        hub.findViewById(R.id.repeat).performClick();
        // MyCamera takes the repeat photo and then starts RepeatPic_Home.
        photo(build(MyCamera.class, started(MyCamera.class)));
        RepeatPic_Home home = build(RepeatPic_Home.class, started(RepeatPic_Home.class));
        home.findViewById(R.id.btnGrowth).performClick();
        GrowthStage_Paddy paddy = build(GrowthStage_Paddy.class, started(GrowthStage_Paddy.class));
        // Next without a stage is refused before stage three is chosen.
        paddy.findViewById(R.id.btnLoginScreen2Next).performClick();
        assertEquals(paddy.getString(R.string.choosegrowth), ShadowToast.getTextOfLatestToast());
        paddy.findViewById(R.id.radio_stagethree).performClick();
        paddy.findViewById(R.id.btnLoginScreen2Next).performClick();
        home = build(RepeatPic_Home.class, started(RepeatPic_Home.class));
        // Damage "yes" is what later makes ValidCheck Yes in the final intent.
        home.findViewById(R.id.damageyes).performClick();
        ((EditText) home.findViewById(R.id.yield)).setText("20");
        home.findViewById(R.id.btnInput).performClick();
        InputUsePic_new input = build(InputUsePic_new.class, started(InputUsePic_new.class));
        // Seed with 500 rupees arrives in the final intent as InputUse [1] and Totalamount 500.
        input.findViewById(R.id.seedcheck).performClick();
        ((EditText) input.findViewById(R.id.rupees)).setText("500");
        input.findViewById(R.id.btnLoginScreen2Next).performClick();
        home = build(RepeatPic_Home.class, started(RepeatPic_Home.class));
        ((Spinner) home.findViewById(R.id.yieldunit)).setSelection(2);
        home.findViewById(R.id.btnNext).performClick();
        Intent next = started(Repeat_Pic_Final_Submit_yes.class);
        assertEquals("3 [1] 500 Yes", next.getStringExtra("GrowthId") + " " + next.getStringExtra("InputUse") + " "
                + next.getStringExtra("Totalamount") + " " + next.getStringExtra("ValidCheck"));
        return build(Repeat_Pic_Final_Submit_yes.class, next);
    }

    /** Records a voice note; Robolectric's recorder writes no sound, so its file gets a few bytes. */
    private static void record(Site_Advice advice) throws Exception {
        // OutputFile is read by reflection, and the file is filled between record and stop, so the
        // screen sees a recording with content.
        advice.findViewById(R.id.record).performClick();
        Files.write(new File((String) ReflectionHelpers.getField(advice, "OutputFile")).toPath(), new byte[]{1, 2, 3});
        advice.findViewById(R.id.stop).performClick();
    }

    /** The farmer's sites as GetAllCropSitesByFarmerId answers them: North field (paddy), River plot (rejected). */
    private static ArrayList<SiteInsertResponse> sites() throws Exception {
        // Each call asks the server again and returns new objects, so the retake test sees the
        // site's updated flags.
        return new ArrayList<>(ApiClient.getApiClient().create(Apiretro.class).CropSiteByFarmerId("1001", "1").execute().body());
    }

    private static Intent siteIntent(Class<?> screen, ArrayList<SiteInsertResponse> sites, String key, String position) {
        // The key differs by screen, "position" or "Position", and the position is passed as a
        // string.
        return new Intent(TestSupport.context(), screen).putExtra("site_pojoArrayList", sites).putExtra(key, position);
    }

    private static String count(String siteId) throws Exception {
        // The server's repeat count for a site in season 1, as a string.
        return ApiClient.getApiClient().create(Apiretro.class).GetRepeatImagesCount(siteId, "1").execute().body();
    }

    /**
     * Counts uploaded file names that start with 1001_1_11_ and end with the suffix, so only this
     * farmer's files for site 11 are counted.
     */
    private int files(String suffix) {
        int n = 0;
        for (String name : server.fileNames()) {
            n += name.startsWith("1001_1_11_") && name.endsWith(suffix) ? 1 : 0;
        }
        return n;
    }

    /** The camera app writes the photo to the EXTRA_OUTPUT file. */
    private static void photo(Activity activity) throws Exception {
        // Takes the screen's latest capture request, checks it is an image capture and writes the
        // photo to the file it names.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writePhoto(activity, camera.intent);
        // The screens name photos by the second.
        Thread.sleep(1000);
    }
}
