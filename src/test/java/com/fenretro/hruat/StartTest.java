/*
 * Checks the first steps and the local database. The language buttons store MYLang and open the
 * OTP login, and the login and home screens follow the chosen language. MyDataBase must read
 * farmer, site, insurance and plot rows back through their own getters, give defaults for missing
 * rows, and count rows in each offline table. Each test runs under Robolectric with
 * TestSupport.server() called before it and TestSupport.settle() after it. The database is reached
 * through TestSupport.db(), and TestSupport.storeFarmer seeds farmer 1001 where a test needs it.
 */
package com.fenretro.hruat;

import static com.fenretro.hruat.TestSupport.build;
import static com.fenretro.hruat.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.LoginActivity.LoginActivity_OTP;
import com.fenretro.hruat.Model.Advice_offlineInsert;
import com.fenretro.hruat.Model.Insurance;
import com.fenretro.hruat.Model.RetakeIntialImage;
import com.fenretro.hruat.Model.Repeat_Sync;
import com.fenretro.hruat.Model.SiteBoundary;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.Register.LangSelectionActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Called only for its effect before each test; the returned server is not kept here.
        TestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void languageChoiceOpensLoginWithMYLangStored() {
        LangSelectionActivity activity = build(LangSelectionActivity.class, null);
        // Tapping Hindi must do two things: start LoginActivity_OTP and leave "hi" under MYLang in
        // the "Settings" preferences. The empty default makes a missing key fail the second check.
        activity.findViewById(R.id.btnHindi).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity_OTP.class.getName(), next.getComponent().getClassName());
        assertEquals("hi", activity.getSharedPreferences("Settings", 0).getString("MYLang", ""));
    }

    @Test
    public void hindiChoiceShowsTheLoginInHindiAndTheToggleBringsEnglishBack() throws Exception {
        // The farmer row is stored before either screen is built.
        TestSupport.storeFarmer("1001");
        LangSelectionActivity activity = build(LangSelectionActivity.class, null);
        activity.findViewById(R.id.btnHindi).performClick();
        // The login is built from the intent the language screen started, so its sign-in label
        // must already be the Hindi text.
        LoginActivity_OTP login = build(LoginActivity_OTP.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("साइन इन करें", ((TextView) login.findViewById(R.id.btnUserValidationSignIn)).getText().toString());

        HomeDrawer home = build(HomeDrawer.class, null);
        // The settings item restarts HomeDrawer, and TestSupport.started returns that intent. The
        // rebuilt screen must title its home tab "Home", which shows the language went from Hindi
        // back to English.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        home = build(HomeDrawer.class, started(HomeDrawer.class));
        assertEquals("Home", ((BottomNavigationView) home.findViewById(R.id.navigation)).getMenu()
                .findItem(R.id.navigation_home).getTitle().toString());
    }

    @Test
    public void farmerRowReadsBackThroughGetters() {
        TestSupport.storeFarmer("1001");
        MyDataBase db = TestSupport.db();
        // The id, season code and metadata flag are trimmed before comparing, so padding in those
        // columns is tolerated. Names and phone number must match exactly.
        assertEquals("1001", db.getUniqueId().trim());
        assertEquals("Ramesh", db.getFirstName());
        assertEquals("Kumar", db.getLastName());
        assertEquals("9876543210", db.getMainPhoneNumber());
        assertEquals("1", db.getSeasonCode().trim());
        assertEquals("0", db.getMetaDataFlag().trim());
        // The stored API version is a string that must parse to the running SDK level.
        assertEquals(Build.VERSION.SDK_INT, Integer.parseInt(db.getCurrentApiVersion()));
    }

    @Test
    public void siteRowsReadBackInColumnOrder() {
        MyDataBase db = TestSupport.db();
        // Each field gets a distinct value, so a column read into the wrong getter shows up as a
        // mismatch.
        SiteInsertResponse site = new SiteInsertResponse();
        site.setSiteId("11");
        site.setSiteName("North field");
        site.setCropId("1");
        site.setDueDate("12/09/2019");
        site.setSeasonCode("1");
        site.setMonth("December");
        site.setTotalCount(3);
        db.insertSiteName(site);
        ArrayList<SiteInsertResponse> sites = db.getSiteListNameList();
        assertEquals(1, sites.size());
        assertEquals("11", sites.get(0).getSiteId());
        assertEquals("North field", sites.get(0).getSiteName());
        assertEquals("12/09/2019", sites.get(0).getDueDate());
        assertEquals("December", sites.get(0).getMonth());
        assertEquals(3, sites.get(0).getTotalCount());
    }

    @Test
    public void storedRowsReadBackUnderTheirOwnColumnsAndMissingRowsGiveDefaults() {
        MyDataBase db = TestSupport.db();
        TestSupport.storeFarmer("1001");
        // update_mobile replaces farmer 1001's number, so getMainPhoneNumber returns 9000000001
        // instead of the seeded 9876543210.
        db.update_mobile("9000000001", "1001");
        assertEquals("9000000001", db.getMainPhoneNumber());
        Insurance insurance = new Insurance();
        insurance.setPaymentMode("Cash");
        insurance.setDiscount("10");
        db.insertInsurance(insurance);
        assertEquals("Cash", db.getInsurance().getPaymentMode());
        assertEquals("10", db.getInsurance().getDiscount());
        // The plot is written with raw SQL, so only plot_name and ServerID are set. getPlotId
        // finds the generated row id by name, and getPlotByID with that id must return the row
        // whose ServerID is 77.
        db.getWritableDatabase().execSQL("INSERT INTO Plot(plot_name, ServerID) VALUES(?, ?)", new Object[]{"East plot", "77"});
        int plotId = db.getPlotId("East plot");
        assertEquals("77", db.getPlotByID(String.valueOf(plotId)).get(0).getServerID());

        // Missing rows give defaults: an unknown plot name gives 0, no photo gives "", and the two
        // counts for 5 must add up to 0.
        assertEquals(0, db.getPlotId("West plot"));
        assertEquals("", db.getPhotoPath());
        assertEquals(0, db.getCurrentCount(5) + db.getTotalCount(5));
    }

    @Test
    public void pendingCountsFollowTheOfflineTables() {
        MyDataBase db = TestSupport.db();
        // All five offline tables start empty, so the sum of their counts is 0.
        assertEquals(0, db.getTotalSiteCount() + db.getTotalRepeatCount() + db.getTotalAdviceCount()
                + db.getTotalRetakeIntialCount() + db.getTotalSiteBoundaryCount());
        // Empty model objects are enough here. Each insert adds one row to its own table, and
        // every count must then read exactly 1, so no count picks up another table's rows.
        db.insertSiteSynch(new SiteInsertResponse());
        db.insertRepeat_Sync(new Repeat_Sync());
        db.insertAdvice_OfflineSync(new Advice_offlineInsert());
        db.insertRetakeIntialImage(new RetakeIntialImage());
        db.insertSiteBoundary(new SiteBoundary());
        assertEquals(1, db.getTotalSiteCount());
        assertEquals(1, db.getTotalRepeatCount());
        assertEquals(1, db.getTotalAdviceCount());
        assertEquals(1, db.getTotalRetakeIntialCount());
        assertEquals(1, db.getTotalSiteBoundaryCount());
    }
}
