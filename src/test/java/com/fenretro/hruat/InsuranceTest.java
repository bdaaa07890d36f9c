/*
 * Robolectric tests drive the insurance flow screen by screen: the login on the home screen's
 * insurance tab, the choice between insuring oneself or a secondary holder, the document checklist
 * and the site selection. They then check the rows the flow leaves in the local tables Insurance,
 * InsuranceDocs, InsuranceSites and InsuranceProduct. Each test starts with the server, a stored
 * farmer "1001", the device set-up and one stored site with id 11, and settles pending work
 * afterwards. Each screen is built from the intent the previous screen started, so the steps of a
 * test must run in the order written.
 */
package com.fenretro.hruat;

import static com.fenretro.hruat.TestSupport.build;
import static com.fenretro.hruat.TestSupport.next;
import static com.fenretro.hruat.TestSupport.thumbnail;
import static com.fenretro.hruat.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Insurance.Aadharcard;
import com.fenretro.hruat.Insurance.BankPassBook;
import com.fenretro.hruat.Insurance.InsuranceSelection;
import com.fenretro.hruat.Insurance.Insurance_Details;
import com.fenretro.hruat.Insurance.PancardDetails;
import com.fenretro.hruat.Insurance.SecondaryHolder;
import com.fenretro.hruat.Insurance.SignedClaims;
import com.fenretro.hruat.Insurance.Site_InsuranceSelection;
import com.fenretro.hruat.Pojo.SiteInsertResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.storeFarmer("1001");
        TestSupport.device();
        // Site 11 becomes the single row Site_InsuranceSelection lists, so getChildAt(0) in the
        // tests always picks it, and its id and name come back in the InsuranceSites assertions.
        SiteInsertResponse site = new SiteInsertResponse();
        site.setSiteId("11");
        site.setSiteName("North field");
        TestSupport.db().insertSiteName(site);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void insuringOneSiteWithTheFourDocuments() throws Exception {
        // A secondary holder saved before the user went back and chose himself.
        TestSupport.db().getWritableDatabase().execSQL("INSERT INTO Insurance(FirstName) VALUES(?)", new Object[]{"Sita"});
        // A correct login starts InsuranceSelection, and the intent tab returns is the one that
        // screen is built from.
        Intent next = tab("YOUR_INSURANCE_USERNAME", "YOUR_INSURANCE_PASSWORD");
        InsuranceSelection selection = build(InsuranceSelection.class, next);
        selection.findViewById(R.id.radioMyself).performClick();
        selection.findViewById(R.id.btnNext).performClick();
        // Choosing Myself goes straight to the checklist, with no SecondaryHolder screen in
        // between.
        Insurance_Details details = build(Insurance_Details.class, next());

        // The result is reassigned on every call because addDocument returns a newly built
        // checklist, and only that instance reflects the document just saved.
        details = addDocument(details, R.id.txtPan, PancardDetails.class, "ABCDE1234F");
        details = addDocument(details, R.id.txtAadhar, Aadharcard.class, "123412341234");
        details = addDocument(details, R.id.txtPassbook, BankPassBook.class, "55501234");
        details = addDocument(details, R.id.txtClaims, SignedClaims.class, "C-77");
        // Once all four documents are saved, every one of the four boxes must be ticked.
        for (int box : new int[]{R.id.pancardcheck, R.id.aadharcheck, R.id.bankpasscheck, R.id.hdfccheck}) {
            assertTrue(((CheckBox) details.findViewById(box)).isChecked());
        }

        details.findViewById(R.id.btnapplicationNext).performClick();
        Site_InsuranceSelection sites = build(Site_InsuranceSelection.class, next());
        ((LinearLayout) sites.findViewById(R.id.siteList)).getChildAt(0).performClick();
        // Submitting with the site chosen ends the flow and starts HomeDrawer.
        sites.findViewById(R.id.btnSubmit).performClick();
        next = next();
        assertEquals(HomeDrawer.class.getName(), next.getComponent().getClassName());

        // Rows come back in InsuranceId order as DocType/DocumentNo/IFSCNo, joined by commas. Only
        // the passbook row carries an IFSC, so the other three rows end with a bare slash.
        assertEquals("PanCard/ABCDE1234F/,AadharCard/123412341234/,BankPassBook/55501234/IFSC0001,SignedClaims/C-77/",
                query("SELECT DocType || '/' || DocumentNo || '/' || IFSCNo FROM InsuranceDocs ORDER BY InsuranceId"));
        // Every stored image path must name a file that the camera answer in addDocument actually
        // filled.
        for (String path : query("SELECT DocumentImagePath FROM InsuranceDocs").split(",")) {
            assertTrue(new File(path).length() > 0);
        }
        // The site is linked with InsuranceId 0, although an Insurance row was inserted above,
        // because the farmer chose himself. Compare "11/1" in the secondary-holder test.
        assertEquals("11/North field/0", query("SELECT SiteId || '/' || SiteName || '/' || InsuranceId FROM InsuranceSites"));
        assertEquals("11", query("SELECT SiteId FROM InsuranceProduct"));

        // Logging in again once a site is insured stops at the tab with a toast instead of going
        // on.
        tab("YOUR_INSURANCE_USERNAME", "YOUR_INSURANCE_PASSWORD");
        assertEquals("Already Site Insured", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCredentialsAreRefused() throws Exception {
        // A refused login starts no screen, so tab returns null.
        assertNull(tab("YOUR_INSURANCE_USERNAME", "wrong"));
        assertEquals("Username or Password is Incorrect", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextNeedsTheSignedClaims() throws Exception {
        // The checklist is built without an intent, and only the PAN is added, so the signed
        // claims are missing when Next is pressed.
        Insurance_Details details = build(Insurance_Details.class, null);
        details = addDocument(details, R.id.txtPan, PancardDetails.class, "ABCDE1234F");
        details.findViewById(R.id.btnapplicationNext).performClick();
        assertEquals(details.getString(R.string.ProposError), ShadowToast.getTextOfLatestToast());
        // The refusal starts nothing.
        assertNull(next());
    }

    @Test
    public void secondaryHolderIsStoredBeforeTheChecklist() throws Exception {
        InsuranceSelection selection = build(InsuranceSelection.class, null);
        selection.findViewById(R.id.radioSecondary).performClick();
        selection.findViewById(R.id.btnNext).performClick();
        // Choosing Secondary leads to the holder's form before the checklist.
        SecondaryHolder holder = build(SecondaryHolder.class, next());
        type(holder, R.id.etFirstName, "Sita");
        type(holder, R.id.etLastName, "Devi");
        type(holder, R.id.etMobileNo, "9123456789");
        holder.findViewById(R.id.radioFemale).performClick();
        holder.findViewById(R.id.btnNext).performClick();
        assertEquals(Insurance_Details.class.getName(), next().getComponent().getClassName());
        // The holder row is written when Next is pressed on the form, before any document is
        // added, and isLandOwner is 0 for it.
        assertEquals("0/Sita/Devi/Female/9123456789",
                query("SELECT isLandOwner || '/' || FirstName || '/' || LastName || '/' || Gender || '/' || MobileNo FROM Insurance"));

        Site_InsuranceSelection sites = build(Site_InsuranceSelection.class, null);
        ((LinearLayout) sites.findViewById(R.id.siteList)).getChildAt(0).performClick();
        // With a secondary holder stored, the chosen site is linked with InsuranceId 1 instead of
        // the 0 seen when the farmer insures himself.
        sites.findViewById(R.id.btnSubmit).performClick();
        assertEquals("11/1", query("SELECT SiteId || '/' || InsuranceId FROM InsuranceSites"));
    }

    /** Opens the insurance tab of the home screen, types the credentials and presses the button. */
    private Intent tab(String user, String password) throws Exception {
        // TestSupport.tab opens HomeDrawer on the insurance navigation item. The method returns
        // whatever the button started, or null when the login was refused.
        HomeDrawer home = TestSupport.tab(R.id.navigation_insurance);
        type(home, R.id.etLoginScreen1UserName, user);
        type(home, R.id.etLoginScreen1Password, password);
        home.findViewById(R.id.btnLoginScreen1Next).performClick();
        return next();
    }

    /** Opens a document screen from the checklist, answers the camera and saves; returns the new checklist. */
    private Insurance_Details addDocument(Insurance_Details details, int button, Class<? extends Activity> screen, String number) {
        details.findViewById(button).performClick();
        Intent started = next();
        // The checklist button must open the document screen named by the caller.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity document = build(screen, started);
        type(document, R.id.etDocumentNo, number);
        // Only the passbook screen has an IFSC field, and its value is what appears as IFSCNo in
        // InsuranceDocs.
        if (screen == BankPassBook.class) {
            type(document, R.id.etIFSC, "IFSC0001");
        }
        // Tapping the image starts a capture intent, and thumbnail hands that intent's result back
        // to the document screen as a camera app would.
        document.findViewById(R.id.ivDocument).performClick();
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        thumbnail(document, camera);
        document.findViewById(R.id.btnSubmit).performClick();
        // Saving the document starts the checklist again.
        started = next();
        // A new checklist, not the old one brought forward, so that it reads the flags again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        return build(Insurance_Details.class, started);
    }

    /** The rows of a one-column query, joined by commas. */
    private static String query(String sql) {
        // Reads the first column of every row as a string and joins the values with commas, none
        // leading; for example, two rows "11" and "12" give "11,12".
        Cursor cursor = TestSupport.db().getReadableDatabase().rawQuery(sql, null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            rows.append(rows.length() > 0 ? "," : "").append(cursor.getString(0));
        }
        // Closed after the last row has been read, so each call leaves no open cursor.
        cursor.close();
        return rows.toString();
    }
}
