/*
 * Checks a one-time code typed by the user and, once it matches, rebuilds the local database for
 * that farmer through a chain of Retrofit calls, where each success callback starts the next
 * request. The order is farmer details, then current season (with an optional season switch the
 * user confirms), crop sites, per-site repeat counts, village advice eligibility, an optional
 * push-token update, insurance, per-site boundary checks and finally the app version, after which
 * the home screen opens. The two per-site stages fire one request per site and move on only when
 * the number of answers equals the number of sites in RepeatsyncArray. A single progress dialog
 * spans the chain; a failed or non-200 step dismisses it and the chain stops there. A countdown
 * timer controls the resend link, which sends a fresh code over a Volley request and replaces the
 * expected one.
 */
package com.fenretro.hruat.LoginActivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Model.AdviceEligable;
import com.fenretro.hruat.Model.RepeatCountSync;
import com.fenretro.hruat.Model.SiteBoundaryCheck;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.CurrentSeasonResponse;
import com.fenretro.hruat.Pojo.LoginResponse;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Register.LangSelectionActivity;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.yarolegovich.lovelydialog.LovelyDialogCompat;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;

public class LoginActivity_OTPCheck extends AppCompatActivity {
    EditText edtOtp;
    /**
     * OTP holds the expected code: first the intent extra, then each resent code. FarmerId and
     * SeasonCode start from the intent and are overwritten during the chain, by the stored farmer
     * id and by the server's or updated season code, so later requests use those values.
     */
    String MobileNumber, FarmerId,SeasonCode,VideoDownloadPath, OTP
            ,currentSeasonCode,SeasonId,SeasonEndDate,Language,FirstName,OldTokenId;
    int myotp;
    Button btnSubmit;
    TextView btnresend, btnTimer;
    private Apiretro apiretroInterface;
    private ProgressDialog pDialog;
    CountDownTimer countDownTimer;
    /**
     * Durations are in milliseconds: the first timer runs 120000 ms (two minutes), each resend
     * timer 180000 ms (three minutes), and both tick once per 1000 ms.
     */
    final long startTime = 120000;
    final long resendStartTime = 180000;
    final long interval = 1 * 1000;
    Toolbar toolbar;
    /**
     * NewTokenId is filled asynchronously by the instance-id listener in onCreate and stays null
     * until that succeeds; month holds the English month name written into each stored site.
     */
    String month, currentVersion,NewTokenId;
    /**
     * Free external storage in whole megabytes, measured after the farmer details arrive and saved
     * in the farmer row's Flag1.
     */
    long megAvailable;
    /**
     * Passed to SendOTP by the resend handler, where it becomes the request body.
     */
    String season = "1";
    MyDataBase myDataBase;
    String VideolocalPathDirectory, AdviceDirectory;
    /**
     * Site ids from the site fetch, reordered in step with the repeat-count answers, and used as
     * the target count for both per-site stages.
     */
    private ArrayList<String> RepeatsyncArray = new ArrayList<>();
    /**
     * One repeat-count answer per site, in arrival order.
     */
    private ArrayList<String> RepeatCountResponse = new ArrayList<>();
    private  ArrayList<String> AdviceInstruction =new ArrayList<>();
    /**
     * One boundary status per answered site; when its size reaches the site count, the version
     * update runs.
     */
    private  ArrayList<String> Siteboundrycheck = new ArrayList<>();
    private ArrayList<SiteInsertResponse> site_pojoArrayList = new ArrayList<>();
    String VillageID,urlDownloadLink,CurrentSiteId;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    /**
     * Returns a value from min to max inclusive: nextInt(max - min + 1) gives 0 to max - min, and
     * min is then added. For 1111 and 9999 that is nextInt(8889), giving 0..8888, shifted to
     * 1111..9999, so the code always has four digits.
     */
    private static int getRandomNumberInRange(int min, int max) {
        SecureRandom r = new SecureRandom();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * Back leaves the code screen for language selection and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LangSelectionActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * The toolbar home item opens language selection without finishing this activity; every item,
     * home or not, is reported as handled by returning true.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(LoginActivity_OTPCheck.this, LangSelectionActivity.class);
            startActivity(intent);
        }
        return true;
    }
    /**
     * The back key is handled the same way as onBackPressed and consumed here; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(LoginActivity_OTPCheck.this, LangSelectionActivity.class);
                startActivity(intent);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_number_verification);
        // Local database used by the whole chain; it is wiped and refilled after the farmer
        // details arrive.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        // The intent supplies the phone number, the expected code, the farmer id and the season
        // code; a missing extra leaves its field null.
        Intent iin = getIntent();
        MobileNumber = iin.getStringExtra("MobileNumber");
         OTP = iin.getStringExtra("OTP");
        FarmerId = iin.getStringExtra("UniqueId");
        SeasonCode = iin.getStringExtra("SeasonCode");

        AdviceInstruction.add("http://media.example/pictures/Haryana/Instructions/Compressed/Point1.mp4");
        AdviceInstruction.add("http://media.example/pictures/Haryana/Instructions/Compressed/Point2.mp4");
        AdviceInstruction.add("http://media.example/pictures/Haryana/Instructions/Compressed/Point3.mp4");
        AdviceInstruction.add("http://media.example/pictures/Haryana/Instructions/Compressed/Point4.mp4");

        // mkdir creates only the last folder, directly under the root of external storage, and its
        // result is not checked.
        AdviceDirectory = Environment.getExternalStorageDirectory().getPath();
        File myNewFolder = new File(AdviceDirectory + File.separator + "KisanCamAdvice");
        if (!myNewFolder.exists()) {
            myNewFolder.mkdir();
        }



        // The first countdown starts at once; its onFinish shows the resend link after two
        // minutes.
        countDownTimer = new LoginActivity_OTPCheck.MyCountDownTimer(startTime, interval);
        countDownTimer.start();

        edtOtp = (EditText) findViewById(R.id.edtOtp);
        btnTimer = (TextView) findViewById(R.id.btnTimer);
        btnresend = (TextView) findViewById(R.id.btnresend);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);


         // English month name, for example "March", fixed once per screen and copied into every
         // stored site.
         month = new SimpleDateFormat("MMMM", Locale.US).format(new Date());


        // The installed app's version name, sent in the last step; if the package lookup fails it
        // stays null.
        try {
            currentVersion = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        btnresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection only a toast appears, and the running timer is left as it
                // is.
                String statusOne = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (statusOne.equals("Not connected to Internet")) {
                    Toast.makeText(LoginActivity_OTPCheck.this, getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
                } else {
                    // SendOTP replaces OTP with a new code, so a code typed from an older message
                    // no longer matches; the link is hidden, and a fresh three-minute timer shows
                    // it again when it ends.
                    SendOTP(season);
                    btnresend.setVisibility(View.GONE);
                    countDownTimer = new LoginActivity_OTPCheck.MyCountDownTimer(resendStartTime, interval);
                    countDownTimer.start();
                }

            }
        });


        // The token request finishes asynchronously; on failure NewTokenId stays null. The result
        // is stored with the farmer and compared with the server's token in
        // getAdviceEligableCheck.
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                // Get new Instance ID token
                 NewTokenId = task.getResult().getToken();
                String msg = getString(R.string.msg_token_fmt, NewTokenId);
            }
        });




        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The typed text must equal the expected code exactly, with no trimming; while OTP
                // is null, every attempt shows the error toast.
                String OTPCheck = edtOtp.getText().toString();
                if (OTP != null && OTPCheck.equals(OTP)) {
                    getFarmerDetailByUniqueId();
                } else {
                    Toast.makeText(LoginActivity_OTPCheck.this, getResources().getString(R.string.otpError), Toast.LENGTH_LONG).show();
                }

            }
        });


    }

    /**
     * number carries the season value from the resend handler and is used only as the request body
     * bytes.
     */
    private void SendOTP(final String number) {

        // The dialog cannot be cancelled by the user and is closed by either listener below.
        pDialog = new ProgressDialog(LoginActivity_OTPCheck.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        // The new code is stored in OTP before sending, so the submit check uses it even if the
        // SMS request then fails.
        myotp= getRandomNumberInRange(1111, 9999);

         OTP = String.valueOf(myotp);
        // The phone number and code travel as path segments of a GET URL built on Config.SMSAPI.
        String url = Config.SMSAPI + "API/V1/YOUR_API_KEY/SMS/" + MobileNumber + "/" + myotp + "/KisanCam";

        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                createRequestSuccessListenerSendOTP(),
                createRequestErrorListenerSendOTP()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return number.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // A new request queue is created on each send.
        RequestQueue rQueue = Volley.newRequestQueue(LoginActivity_OTPCheck.this);
        rQueue.add(strRequest);
    }


    /**
     * Only closes the dialog; the response text is not inspected.
     */
    private Response.Listener<String> createRequestSuccessListenerSendOTP() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();


            }
        };
    }

    /**
     * On error the dialog closes and the error is logged; no message is shown, and the timer keeps
     * running.
     */
    private Response.ErrorListener createRequestErrorListenerSendOTP() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
              if (pDialog.isShowing())
                    pDialog.dismiss();


                Log.i("##", "##" + error.toString());
            }
        };
    }




    /**
     * First step after a correct code. Its progress dialog stays up through every later step until
     * one fails or the version update answers.
     */
    private void getFarmerDetailByUniqueId() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<LoginResponse> call = apiretroInterface.FarmerDetailById(FarmerId,SeasonCode);
        pDialog = new ProgressDialog(LoginActivity_OTPCheck.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
                if (response.code() == 200 && response.isSuccessful()) {
                    // All local tables are cleared before the new farmer is written, so a failure
                    // later in the chain leaves the database holding only what was stored up to
                    // that step.
                    myDataBase.deleteFarmer();
                    myDataBase.deleteSite();
                    myDataBase.deleteSiteDetails();
                    myDataBase.deleteRepeatDetails();
                    myDataBase.deleteAdviceDetails();
                    myDataBase.deleteAdviceEligableDetails();
                    myDataBase.deleteAdviceNotification();
                    myDataBase.deleteRepeatAdvicedetail();
                    myDataBase.deleteAdviceNotificationOffline();

                    // These values drive later steps: VillageID the eligibility check, SeasonCode
                    // every later request, FirstName the season popup and OldTokenId the token
                    // comparison.
                    VillageID = response.body().getVillageID();
                    Language = response.body().getLanguageId();
                    SeasonCode=response.body().getSeasonCode();
                    FirstName = response.body().getFirstName();
                    OldTokenId = response.body().getTokenId();


                    // Language "1" selects English and "2" Hindi; any other value leaves the
                    // current locale unchanged.
                    if (Language.equals("1")) {
                        setLocale("en");
                    } else if (Language.equals("2")) {
                        setLocale("hi");
                    }

                    File path = Environment.getExternalStorageDirectory();
                    StatFs stat = new StatFs(path.getPath());
                    long blockSize, availableBlockCount;

                    // The long getters exist from API 18; older devices use the int versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        blockSize = stat.getBlockSizeLong();
                        availableBlockCount = stat.getAvailableBlocksLong();
                    } else {
                        blockSize = stat.getBlockSize();
                        availableBlockCount = stat.getAvailableBlocks();
                    }
                    // Free bytes divided by 1048576 (1024 * 1024) give whole megabytes, rounded
                    // down. For example, 2,000,000 free blocks of 4096 bytes are 8,192,000,000
                    // bytes, which is 7812 MB.
                    megAvailable = availableBlockCount * blockSize / 1048576;

                    LoginResponse farmer = new LoginResponse();

                    farmer.setFarmerID(response.body().getFarmerID());
                    farmer.setFirstName(response.body().getFirstName());
                    farmer.setLastName(response.body().getLastName());
                    farmer.setFatherFirstName(response.body().getFatherFirstName());
                    farmer.setFatherLastName(response.body().getFatherLastName());
                    farmer.setGender(response.body().getGender());
                    farmer.setAge(response.body().getAge());
                    farmer.setEducationID(response.body().getEducationID());
                    farmer.setCasteID(response.body().getCasteID());
                    farmer.setFarmer_photographPath(response.body().getFarmer_photographPath());
                    farmer.setCountry(response.body().getCountry());
                    farmer.setStateID(response.body().getStateID());
                    farmer.setDistrictID(response.body().getDistrictID());
                    farmer.setBlockID(response.body().getBlockID());
                    farmer.setPanchayathID(response.body().getPanchayathID());
                    farmer.setVillageID(response.body().getVillageID());
                    farmer.setStateName(response.body().getStateName());
                    farmer.setDistrictName(response.body().getDistrictName());
                    farmer.setBlockName(response.body().getBlockName());
                    farmer.setPanchayath(response.body().getPanchayath());
                    farmer.setVillage(response.body().getVillage());
                    farmer.setMainPhoneNumber(response.body().getMainPhoneNumber());
                    farmer.setContactNumber(response.body().getContactNumber());
                    farmer.setLanguageId(response.body().getLanguageId());
                    farmer.setIMEI(response.body().getIMEI());
                    farmer.setApkVersion(response.body().getApkVersion());
                    farmer.setUsername(response.body().getUsername());
                    farmer.setPassword(response.body().getPassword());
                    farmer.setTotalAcres(response.body().getTotalAcres());
                    farmer.setCrop(response.body().getCrop());
                    farmer.setPromoCode(response.body().getPromoCode());
                    farmer.setAgentID(response.body().getAgentID());
                    // WeatherStation receives the device's SDK level rather than a server value.
                    farmer.setWeatherStation(String.valueOf(Build.VERSION.SDK_INT));
                    farmer.setCreatedOn(response.body().getCreatedOn());
                    farmer.setModifiedOn(response.body().getModifiedOn());
                    farmer.setIsActive(response.body().getIsActive());
                    farmer.setIsAdviceEligible(response.body().getIsAdviceEligible());
                    farmer.setSeasonCode(response.body().getSeasonCode());
                    farmer.setSeasonId(response.body().getSeasonId());
                    // The token and both flags come from this device: the new token, Flag "0", and
                    // Flag1 holding the free megabytes.
                    farmer.setTokenId(NewTokenId);
                    farmer.setFlag("0");
                    farmer.setFlag1(String.valueOf(megAvailable));
                    myDataBase.insertFARMER(farmer);
                    // FarmerId is replaced by the id read back from the local database, trimmed,
                    // and every later request uses it.
                    FarmerId = myDataBase.getUniqueId().trim();



                    // The next step starts only after the farmer row is stored.
                    getCurrentSeason();


                } else {
                    pDialog.dismiss();
                }
            }

            // A network failure only closes the dialog; the local tables have not been cleared at
            // this point.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                pDialog.dismiss();

            }
        });


    }


    /**
     * Fetches the farmer's sites for the current SeasonCode and stores each one with the month
     * name and a current count of 0. If sites exist, it continues to the repeat-count stage;
     * otherwise it goes to the eligibility check.
     */
    private void getSiteByFarmerId() {
        // A new attempt starts with the lists empty, so an earlier failed one leaves nothing behind.
        RepeatsyncArray.clear(); RepeatCountResponse.clear(); Siteboundrycheck.clear();
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<List<SiteInsertResponse>> call = apiretroInterface.CropSiteByFarmerId(FarmerId,SeasonCode);
        call.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, retrofit2.Response<List<SiteInsertResponse>> response) {
                if (response.code() == 200 && response.isSuccessful()) {

                    site_pojoArrayList = (ArrayList<SiteInsertResponse>) response.body();
                    // An empty list starts no further call. A first site id of "0" counts as no
                    // sites and goes straight to the eligibility check.
                    if (site_pojoArrayList.size() > 0) {
                        String Status = site_pojoArrayList.get(0).getSiteId();
                        if (!Status.equals("0")) {

                            for (int i = 0; i < site_pojoArrayList.size(); i++) {

                                SiteInsertResponse site = new SiteInsertResponse();
                                site.setSiteId(site_pojoArrayList.get(i).getSiteId());
                                // Each site id is collected here; the repeat-count answers later
                                // rearrange this list's order.
                                RepeatsyncArray.add(site_pojoArrayList.get(i).getSiteId());
                                site.setFarmerId(site_pojoArrayList.get(i).getFarmerId());
                                site.setSiteName(site_pojoArrayList.get(i).getSiteName());
                                site.setCropId(site_pojoArrayList.get(i).getCropId());
                                site.setCropName(site_pojoArrayList.get(i).getCropName());
                                site.setSowingDate(site_pojoArrayList.get(i).getSowingDate());
                                site.setSeedVarietyId(site_pojoArrayList.get(i).getSeedVarietyId());
                                site.setTypicalYield(site_pojoArrayList.get(i).getTypicalYield());
                                site.setTypicalYieldUnits(site_pojoArrayList.get(i).getTypicalYieldUnits());
                                site.setExpectedYield(site_pojoArrayList.get(i).getExpectedYield());
                                site.setExpectedYieldUnits(site_pojoArrayList.get(i).getExpectedYieldUnits());
                                site.setSoilTypeId(site_pojoArrayList.get(i).getSoilTypeId());
                                site.setSoilTypeOthers(site_pojoArrayList.get(i).getSoilTypeOthers());
                                site.setIrrigationTypeId(site_pojoArrayList.get(i).getIrrigationTypeId());
                                site.setDrainageTypeId(site_pojoArrayList.get(i).getDrainageTypeId());
                                site.setSoilFertilityTypeId(site_pojoArrayList.get(i).getSoilFertilityTypeId());
                                site.setErosionTypeId(site_pojoArrayList.get(i).getErosionTypeId());
                                site.setLatitude(site_pojoArrayList.get(i).getLatitude());
                                site.setLongitude(site_pojoArrayList.get(i).getLongitude());
                                site.setCreatedOn(site_pojoArrayList.get(i).getCreatedOn());
                                site.setModifiedOn(site_pojoArrayList.get(i).getModifiedOn());
                                site.setInitialImagePath(site_pojoArrayList.get(i).getInitialImagePath());
                                site.setIsInitialImageRetaken(site_pojoArrayList.get(i).getIsInitialImageRetaken());
                                site.setInitialImageRetakenOn(site_pojoArrayList.get(i).getInitialImageRetakenOn());
                                site.setIsActive(site_pojoArrayList.get(i).getIsActive());
                                site.setIsApproved(site_pojoArrayList.get(i).getIsApproved());
                                site.setDueDate(site_pojoArrayList.get(i).getDueDate());
                                site.setApproveComment(site_pojoArrayList.get(i).getApproveComment());
                                site.setApproverId(site_pojoArrayList.get(i).getApproverId());
                                site.setApprovedOn(site_pojoArrayList.get(i).getApprovedOn());
                                site.setDirection(site_pojoArrayList.get(i).getDirection());
                                site.setSeasonCode(site_pojoArrayList.get(i).getSeasonCode());
                                site.setMonth(month);
                                site.setTotalCount(site_pojoArrayList.get(i).getTotalCount());
                                site.setCurrentCount(0);
                                myDataBase.insertSiteName(site);
                            }


                            if (RepeatsyncArray.size() == 0) {
                                getAdviceEligableCheck();
                            } else {
                                RepeatCountCheck();
                            }


                        }else {
                            getAdviceEligableCheck();
                        }

                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<SiteInsertResponse>> call, Throwable t) {
                pDialog.dismiss();
            }
        });


    }

    /**
     * Fires one repeat-count request per collected site without waiting. CurrentSiteId ends up
     * holding the last id, while each request keeps its own id as a parameter.
     */
    public void RepeatCountCheck() {
        for (int j = 0; j < RepeatsyncArray.size(); j++) {
            CurrentSiteId = RepeatsyncArray.get(j);
            getRepeatCount(CurrentSiteId);
        }
    }

    private void getRepeatCount(String RepeatCountParam) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<String> call = apiretroInterface.GetRepeatImagesCount(RepeatCountParam,SeasonCode);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.code() == 200 && response.isSuccessful()) {
                    // Answers arrive in any order: move the asked site to the slot of its answer, so the loop below pairs them.
                    RepeatsyncArray.add(RepeatCountResponse.size(), RepeatsyncArray.remove(RepeatsyncArray.indexOf(RepeatCountParam)));
                    RepeatCountResponse.add(response.body());
                    // Only the answer that completes the set writes the rows and continues; a
                    // failed request leaves the count short, so the chain stops after its dismiss.
                    if (RepeatCountResponse.size() == RepeatsyncArray.size()) {
                        for (int i = 0, j = 0; i < RepeatsyncArray.size() && j < RepeatCountResponse.size(); i++, j++) {
                            String RepeatsiteId = RepeatsyncArray.get(i);

                            String RepeatCountResp = RepeatCountResponse.get(j);
                            // A count of "0" is stored as flag "0"; any other answer is stored as
                            // "1".
                            if (RepeatCountResp.equals("0")) {
                                RepeatCountSync RepeatSync = new RepeatCountSync(RepeatsiteId, "0","","","");
                                myDataBase.insertRepeatcountSync(RepeatSync);
                            } else {
                                RepeatCountSync RepeatSync = new RepeatCountSync(RepeatsiteId, "1","","","");
                                myDataBase.insertRepeatcountSync(RepeatSync);

                            }
                        }
                        getAdviceEligableCheck();
                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();

            }
        });


    }
    /**
     * Stores the village eligibility status for the farmer, then decides whether the push token
     * needs updating.
     */
    private void getAdviceEligableCheck() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> call1 = apiretroInterface.VillageEligibilityCheck(VillageID,SeasonCode);
        call1.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                if (response.code() == 200 && response.isSuccessful()) {
                    int AdviceEligableStatus = response.body().getResultStatus();
                    AdviceEligable adviceEligable = new AdviceEligable(FarmerId, String.valueOf(AdviceEligableStatus));
                    myDataBase.insertAdviceEligableDetails(adviceEligable);

                    // Objects.equals treats two nulls as equal, so when both the server's token
                    // and NewTokenId are null the update is skipped. Any difference, including
                    // only one being null, sends the new token first.
                    if (!Objects.equals(OldTokenId, NewTokenId)) {
                        UpdateTokenId();
                    } else{
                        getInsuredSites();
                    }



                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();

            }
        });
    }
    private void UpdateTokenId() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<String> call = apiretroInterface.UpdateTokenId(FarmerId, NewTokenId,SeasonCode);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Only a 200 whose body is exactly the text "true" continues; any other answer
                // closes the dialog and ends the chain.
                if (response.code() == 200 && response.body().equals("true")) {
                    getInsuredSites();
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    /**
     * A non-zero insurance id is stored first; after that, both branches continue the same way,
     * chosen by the site count.
     */
    private  void getInsuredSites(){
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> call = apiretroInterface.GetInsurancedetailsByFarmerId(FarmerId,SeasonCode);
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                if (response.code() == 200 && response.isSuccessful()) {
                    if(response.body().getInsuranceId()!=0){

                        myDataBase.insertInsuranceSites("1",response.body().getInsuranceId(),"","");
                        // With sites, boundary checks run per site and the version update waits
                        // for all of them; with none, the version update runs directly.
                        if(RepeatsyncArray.size()>0){
                            SiteBoundryArraycheck();
                        }else
                        {
                            UpdateApkVersion();
                        }



                    }else
                    {
                        if(RepeatsyncArray.size()>0){
                            SiteBoundryArraycheck();
                        }else
                        {
                            UpdateApkVersion();
                        }
                    }


                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    /**
     * Same fan-out as RepeatCountCheck: one request per site in RepeatsyncArray, all started
     * before any answer arrives.
     */
    public void SiteBoundryArraycheck() {
        for (int j = 0; j < RepeatsyncArray.size(); j++) {
            CurrentSiteId = RepeatsyncArray.get(j);
            CheckBoundaryPointsExist(CurrentSiteId);
        }
    }

    private void CheckBoundaryPointsExist(String CheckboundaryId) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> call1 = apiretroInterface.CheckBoundaryPointsExistNew(FarmerId, String.valueOf(CheckboundaryId),SeasonCode);
        call1.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                if (response.code() == 200 && response.isSuccessful()) {

                    int BoundaryStatus = response.body().getResultStatus();
                    // Statuses are appended in arrival order, so only the list's size matters;
                    // each stored row takes its site id from the request itself.
                    Siteboundrycheck.add(String.valueOf(BoundaryStatus));

                    SiteBoundaryCheck siteBoundaryCheck = new SiteBoundaryCheck(FarmerId, CheckboundaryId, String.valueOf(BoundaryStatus).trim(), "");
                    myDataBase.insertSiteBoundaryCheck(siteBoundaryCheck);

                    // The last of n answers triggers the version update once; a failed request
                    // keeps the size below n.
                    if(RepeatsyncArray.size()== Siteboundrycheck.size()){
                     UpdateApkVersion();
                    }



                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();

            }
        });
    }

    /**
     * Final step: the dialog closes whatever the answer. Only a 200 shows the success toast and
     * opens the home screen with the NEW_TASK and CLEAR_TOP flags.
     */
    private void UpdateApkVersion() {
        Call<String> call1 = ApiClient.getApiClient().create(Apiretro.class).UpdateAPKVersionByFarmerId(FarmerId, currentVersion,SeasonCode);
        call1.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    Toast.makeText(LoginActivity_OTPCheck.this, getResources().getString(R.string.successLogin), Toast.LENGTH_LONG).show();
                    Intent iin = new Intent(LoginActivity_OTPCheck.this, HomeDrawer.class);
                    iin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(iin);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();

            }
        });


    }


    /**
     * Reads the server's current season and checks whether the stored SeasonCode still matches
     * before sites are fetched.
     */
    private void getCurrentSeason() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<CurrentSeasonResponse> call = apiretroInterface.GetCurrentSeasonDetails();
        call.enqueue(new Callback<CurrentSeasonResponse>() {
            @Override
            public void onResponse(Call<CurrentSeasonResponse> call, retrofit2.Response<CurrentSeasonResponse> response) {

                if (response.code() == 200 && response.isSuccessful()) {
                    SeasonEndDate = response.body().getEndDate();
                    currentSeasonCode = response.body().getSeasonCode();
                    SeasonId = response.body().getSeasonId();

                    // Timestamps in this fixed pattern sort as strings in time order, so compareTo
                    // against SeasonEndDate works as a date comparison when the server uses the
                    // same pattern.
                    String CurrentDatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                    // Both branches act alike, so only the season-code comparison decides: a
                    // different code asks the user, and a matching one fetches sites.
                    if (CurrentDatetime.compareTo(SeasonEndDate)>0){
                        if(!SeasonCode.equals(currentSeasonCode)){
                            PopupforUpdateSeason();
                        }else{
                            getSiteByFarmerId();
                        }
                    }else {
                        if(!SeasonCode.equals(currentSeasonCode)){
                            PopupforUpdateSeason();
                        }else{
                            getSiteByFarmerId();
                        }
                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CurrentSeasonResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Yes moves the farmer to the current
     * season; no keeps the old SeasonCode and goes straight to the site fetch.
     */
    private void PopupforUpdateSeason() {
        new LovelyStandardDialog(LoginActivity_OTPCheck.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setButtonsColorRes(R.color.colorPrimary)
                .setCancelable(false)
                .setTitle("Welcome "+FirstName+"!!!")
                .setTitleGravity(Gravity.CENTER_HORIZONTAL)
                .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                .setMessage(R.string.newseason)
                .setPositiveButton(R.string.yes, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UpdateSeasonCode();
                    }
                }))
                .setNegativeButton(R.string.no, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getSiteByFarmerId();
                    }
                }))
                .show();
    }

    /**
     * Sends the new season id and code for the farmer. On success, the local row and SeasonCode
     * switch to currentSeasonCode before sites are fetched for it.
     */
    private void UpdateSeasonCode() {
        Call<String> call = ApiClient.getApiClient().create(Apiretro.class).UpdateSeasonCode(FarmerId,SeasonId,currentSeasonCode);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // The progress dialog closes before the site fetch starts, so the rest of the
                // chain runs with no dialog showing.
                pDialog.dismiss();
                if (response.code() == 200 && response.isSuccessful()) {
                    myDataBase.Update_SeasonCode(currentSeasonCode, FarmerId);
                    SeasonCode = currentSeasonCode;
                    getSiteByFarmerId();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();

            }
        });
    }

    /**
     * Sets the process default locale and this context's resources, and saves the language code
     * under "MYLang" in the "Settings" preferences.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }



    private class DownloadFile extends AsyncTask<String, Integer, String> {


        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(strings[1]);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Drives the resend link: each tick shows the remaining time, and finishing makes the link
     * visible.
     */
    public class MyCountDownTimer extends CountDownTimer {
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            if (millisInFuture == 6000) {
                btnresend.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            btnresend.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds into hours, leftover minutes and leftover seconds.
            // For example, 125000 ms gives 0 hours, 2 minutes and 125 - 120 = 5 seconds, shown as
            // "00:02:05".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            btnTimer.setText(hms);//set text

        }


    }

}
