/*
 * Robolectric tests cover the phone-and-code login: entering a number, receiving the code that
 * BackendServer records for it, submitting it and reaching HomeDrawer, then checking farmer, site,
 * season and token data in MyDataBase and on the server. Replies arrive asynchronously, so after a
 * click the tests wait with TestSupport.idleUntil or waitForStart instead of asserting at once.
 * Other tests cover validation, an unknown farmer, no network, failed server steps, the back key,
 * wrong or replaced codes and the new-season question. codeScreen builds the code screen directly
 * with the extras the phone screen would pass. submit, answerNewSeason and waitForStart drive it.
 */
package com.fenretro.hruat;

import static com.fenretro.hruat.TestSupport.build;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.LoginActivity.LoginActivity_OTP;
import com.fenretro.hruat.LoginActivity.LoginActivity_OTPCheck;
import com.fenretro.hruat.Register.Forget_pasword;
import com.fenretro.hruat.Register.LangSelectionActivity;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.OkHttpClient;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Read for the codes it sent (lastCode, inbox) and for the fields stored on a farmer's record.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void knownPhoneAndSmsCodeLogInToHome() throws Exception {
        LoginActivity_OTP login = build(LoginActivity_OTP.class, null);
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText("9876543210");
        login.findViewById(R.id.btnUserValidationSignIn).performClick();
        // The code screen's intent carries the number, code, id and season that the next screen is
        // built from.
        Intent next = waitForStart(login, LoginActivity_OTPCheck.class);
        assertTrue("a please-wait dialog stays up", TestSupport.noDialogShowing());

        LoginActivity_OTPCheck check = build(LoginActivity_OTPCheck.class, next);
        // The two sites' repeat counts come back last first; each is stored for its own site.
        TestSupport.reverseReplies();
        // lastCode is the code the server sent to this number, so the login succeeds only if the
        // screen compares against that code.
        submit(check, server.lastCode("9876543210"));
        waitForStart(check, HomeDrawer.class);

        MyDataBase db = TestSupport.db();
        // Farmer 1001 is stored locally with caste 3 and two sites.
        assertEquals("1001", db.getUniqueId().trim());
        assertEquals("3", db.getFarmerCaste());
        assertEquals(2, db.getSiteListNameList().size());
        // Site 11 gets advice check 1 and site 12 gets 0, even though the replies were reversed.
        assertEquals("1", db.getAdviceCheck(11));
        assertEquals("0", db.getAdviceCheck(12));
        assertEquals("1", db.getAdviceEligableCheck());
        // One of the two sites counts as insured, and site 12 has no boundary taken.
        assertEquals(1, db.getTotalInsuredSiteCount());
        assertEquals("0", db.getIsSiteBoundaryTakenCheck("12"));
        // The login writes this device's token and the app version 1.0 onto the farmer's record on
        // the server.
        assertEquals(deviceToken(), server.farmer("1001").get("TokenId").getAsString());
        assertEquals("1.0", server.farmer("1001").get("ApkVersion").getAsString());
    }

    @Test
    public void aStepTheServerFailsClosesTheWaitAndSubmittingAgainLogsIn() throws Exception {
        // Builds the code screen for season 1 with code 2468, which skips the phone screen.
        LoginActivity_OTPCheck check = codeScreen("1001", "9876543210", "1", "2468");
        // The farmer record, then the token update, then one site's repeat count fail once each.
        for (String step : new String[]{"GetFarmerDetailsByUniqueId", "UpdateTokenId", "GetRepeatImagesCountBySiteId"}) {
            // failOnce makes the named request fail a single time. The returned client lets the
            // wait below also check that no call is still running.
            OkHttpClient client = TestSupport.failOnce(step);
            submit(check, "2468");
            // The latest dialog is the wait shown for this submit. It must close after the failure
            // before the next step is made to fail, so each failure is handled on its own.
            Dialog wait = ShadowDialog.getLatestDialog();
            TestSupport.idleUntil(() -> !wait.isShowing() && client.dispatcher().runningCallsCount() == 0);
        }
        // With no failure left, the same code logs in, and the stored advice checks and token
        // match those of a clean run.
        submit(check, "2468");
        waitForStart(check, HomeDrawer.class);
        MyDataBase db = TestSupport.db();
        assertEquals("1", db.getAdviceCheck(11));
        assertEquals("0", db.getAdviceCheck(12));
        assertEquals(deviceToken(), server.farmer("1001").get("TokenId").getAsString());
    }

    @Test
    public void backOnTheLoginScreensGoesToTheLanguageScreenAndOtherKeysPassOn() throws Exception {
        // Checks the phone screen and a prebuilt code screen alike.
        for (Activity screen : new Activity[]{build(LoginActivity_OTP.class, null), codeScreen("1001", "9876543210", "1", "2468")}) {
            // Back is consumed: the screen finishes and starts the language screen. Any other key
            // returns false and so passes on to the default handling.
            assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertTrue(screen.isFinishing());
            assertEquals(LangSelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        }
    }

    @Test
    public void signInRefusesBadNumbersUnknownFarmersAndNoNetwork() throws Exception {
        LoginActivity_OTP login = build(LoginActivity_OTP.class, null);
        EditText phone = (EditText) login.findViewById(R.id.etPhoneNumber);
        View signIn = login.findViewById(R.id.btnUserValidationSignIn);
        // An empty number shows mobileError, and nine digits show mobileLength, both as errors on
        // the field.
        signIn.performClick();
        assertEquals(login.getString(R.string.mobileError), phone.getError().toString());
        phone.setText("987654321");
        signIn.performClick();
        assertEquals(login.getString(R.string.mobileLength), phone.getError().toString());

        // A well-formed number the server has no farmer for gets a toast. No screen starts and no
        // code is sent, which the empty inbox shows.
        phone.setText("9000000000");
        signIn.performClick();
        TestSupport.idleUntil(() -> "No Farmers Found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, server.inbox("9000000000").size());

        // Offline, the toast is already there right after the click, with no waiting.
        TestSupport.setOnline(false);
        signIn.performClick();
        assertEquals("No Internet Connection...", ShadowToast.getTextOfLatestToast());

        // The forgot-password link opens Forget_pasword, and building it checks the screen starts
        // from that intent.
        login.findViewById(R.id.textviewForgotpaswword).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Forget_pasword.class.getName(), next.getComponent().getClassName());
        build(Forget_pasword.class, next);
    }

    @Test
    public void wrongOrReplacedCodeIsRefusedAndNewSeasonIsAskedFor() throws Exception {
        // "0000" is never made, so the resent code differs from it.
        LoginActivity_OTPCheck check = codeScreen("1002", "9876543211", "0", "0000");
        // A code other than the one the screen was given is refused with otpError.
        submit(check, "1234");
        assertEquals(check.getString(R.string.otpError), ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by 121 seconds lets the resend countdown run out, which makes
        // the resend button visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        View resend = check.findViewById(R.id.btnresend);
        assertEquals(View.VISIBLE, resend.getVisibility());
        // Resend asks the server for a new code, and the test waits until that code is in the
        // number's inbox.
        resend.performClick();
        TestSupport.idleUntil(() -> server.inbox("9876543211").size() == 1);
        ShadowToast.reset();
        // After the resend, the code the screen started with is refused as well.
        submit(check, "0000");
        assertEquals(check.getString(R.string.otpError), ShadowToast.getTextOfLatestToast());

        // No: the farmer stays in the old season.
        submit(check, server.lastCode("9876543211"));
        answerNewSeason(check, AlertDialog.BUTTON_NEGATIVE);
        waitForStart(check, HomeDrawer.class);
        // Declining keeps season 0 both locally and on the server, and advice eligibility is
        // stored as 0.
        assertEquals("0", TestSupport.db().getSeasonCode());
        assertEquals("0", server.farmer("1002").get("SeasonCode").getAsString());
        assertEquals("0", TestSupport.db().getAdviceEligableCheck());

        // Yes: the farmer moves to the current season, here and on the server.
        check = codeScreen("1002", "9876543211", "0", "4321");
        // A new screen with a new code is used for the Yes answer.
        submit(check, "4321");
        answerNewSeason(check, AlertDialog.BUTTON_POSITIVE);
        waitForStart(check, HomeDrawer.class);
        assertEquals("1", TestSupport.db().getSeasonCode());
        assertEquals("1", server.farmer("1002").get("SeasonCode").getAsString());
    }

    @Test
    public void farmerWithoutSitesAndUnchangedTokenStillReachesHome() throws Exception {
        LoginActivity_OTPCheck check = codeScreen("1003", "9876543212", "1", "5555");
        // The token is set to this device's value first, so the token update during login changes
        // nothing; the login must still reach home.
        ApiClient.getApiClient().create(Apiretro.class).UpdateTokenId("1003", deviceToken(), "1").execute();
        submit(check, "5555");
        waitForStart(check, HomeDrawer.class);
        MyDataBase db = TestSupport.db();
        assertEquals("1003", db.getUniqueId().trim());
        // With no sites, the site list is empty and the insured count is 0, yet eligibility and
        // the app version are still stored.
        assertEquals(0, db.getSiteListNameList().size());
        assertEquals("1", db.getAdviceEligableCheck());
        assertEquals(0, db.getTotalInsuredSiteCount());
        assertEquals("1.0", server.farmer("1003").get("ApkVersion").getAsString());
    }

    /**
     * Builds LoginActivity_OTPCheck with the four extras the phone screen passes. It then idles
     * the main looper so the screen's start-up work runs before the test types or clicks.
     */
    private static LoginActivity_OTPCheck codeScreen(String farmerId, String phone, String season, String otp) {
        Intent i = new Intent(TestSupport.context(), LoginActivity_OTPCheck.class);
        i.putExtra("MobileNumber", phone);
        i.putExtra("OTP", otp);
        i.putExtra("UniqueId", farmerId);
        i.putExtra("SeasonCode", season);
        LoginActivity_OTPCheck check = build(LoginActivity_OTPCheck.class, i);
        shadowOf(Looper.getMainLooper()).idle();
        return check;
    }

    private static void submit(LoginActivity_OTPCheck check, String code) {
        ((EditText) check.findViewById(R.id.edtOtp)).setText(code);
        check.findViewById(R.id.btnSubmit).performClick();
    }

    private static void answerNewSeason(Activity check, int button) throws Exception {
        // Waits for a showing alert dialog that is not a ProgressDialog, since a ProgressDialog is
        // itself an AlertDialog and the please-wait dialog would otherwise match.
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    private static Intent waitForStart(Activity from, Class<?> screen) throws Exception {
        // Peeks, so a started intent for another screen is not consumed while waiting. The intent
        // is taken off the queue only once it names the wanted screen.
        TestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                && screen.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return shadowOf(from).getNextStartedActivity();
    }

    private static String deviceToken() {
        // The token the app is expected to send as TokenId, taken from the instance-id task's
        // result.
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }
}
