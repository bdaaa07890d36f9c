/*
 * Lets a farmer correct their own and their father's names and take a profile photo, then runs a
 * fixed chain of server calls that refreshes the local database before opening HomeDrawer. Next
 * validates the form and sends the details. An accepted answer replaces the stored farmer, the
 * photo is uploaded on a background task, the farmer's sites are fetched and stored, each site's
 * repeat-image count is asked for, village advice eligibility and insurance are checked, and, when
 * sites exist, each site's boundary points are checked. Each step starts the next from its success
 * callback, so a failed request or a non-200 answer ends the chain with the user still on this
 * screen. The steps share fields on the activity: the progress dialog, the database-issued
 * FarmerId and the lists that collect per-site answers.
 */
package com.fenretro.hruat.LoginActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenretro.hruat.Config.AndroidMultiPartEntity;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Model.AdviceEligable;
import com.fenretro.hruat.Model.RepeatCountSync;
import com.fenretro.hruat.Model.SiteBoundaryCheck;
import com.fenretro.hruat.Pojo.LoginResponse;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.Pojo.UpdateFarmerDetails;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state the server chain passes between callbacks. Retrofit callbacks and AsyncTask's
 * onPostExecute run on the main thread, so the lists below are only touched there. The order of
 * the steps comes from the callbacks, not from the order of the methods in the code.
 */
public class UpdateFarmerDetail extends AppCompatActivity {

    /**
     * versionName read in onCreate and sent as the APK version; it stays null if the package
     * lookup fails.
     */
    private String currentVersion;
    /**
     * Each sequential step builds a new dialog into this field. That works because the step before
     * has already dismissed its own dialog before calling the next one, so no open dialog loses
     * its reference.
     */
    private ProgressDialog pDialog;
    private TextView FarmerNameTxt;

    private Apiretro apiretroInterface;

    private MyDataBase myDataBase;

    /**
     * Camera thumbnail set in onActivityResult; Next refuses to send while it is null.
     */
    private Bitmap bitmap;
    /**
     * JPEG file the thumbnail is written to; its absolute path is copied to SelectedProfileImage.
     */
    public File newImage;
    /**
     * Static, so the counter keeps counting across instances of this screen in the same process;
     * it only prefixes image file names.
     */
    static int userIdImage;
    /**
     * Absolute path read by uploadFile, which renames the file before sending it.
     */
    String SelectedProfileImage;

    private ImageView ivLoginScreen2Capture;
    private Button btnNext;

    /**
     * Farmer id passed in by the caller. UpdateFarmerProfile parses it with Integer.valueOf, so it
     * must be present and numeric by the time Next is pressed.
     */
    private String FarmerID;
    private String FirstName;
    private EditText FarmerFirstName,FarmerLastName,FatherFirstName,FatherLastName;

    /**
     * Id read back from the database after the farmer record is inserted. It is distinct from
     * FarmerID above and is used by every later request and stored record.
     */
    private String FarmerId;

    /**
     * Filled asynchronously by the Firebase callback. It is null until that completes, or if it
     * fails, and is sent as it stands.
     */
    private String TokenID;

    /**
     * Overwritten by each loop that fires per-site requests; the callbacks use their own captured
     * id, not this field.
     */
    private String CurrentSiteId;
    /**
     * From the intent; only the advice-eligibility check sends it.
     */
    private String VillageID;

    /**
     * Site ids from the latest site download. getRepeatCount reorders them, and the repeat and
     * boundary steps use their count as the number of answers to wait for.
     */
    private ArrayList<String> RepeatsyncArray = new ArrayList<>();
    /**
     * Repeat-count answers in arrival order. After the reorder in getRepeatCount, slot i belongs
     * to RepeatsyncArray slot i.
     */
    private ArrayList<String> RepeatCountResponse = new ArrayList<>();
    private ArrayList<String> AdviceInstruction = new ArrayList<>();
    /**
     * Boundary-check statuses, counted to tell when every site has answered.
     */
    private ArrayList<String> Siteboundrycheck = new ArrayList<>();

    /**
     * Last site list from the server; it is replaced, not merged, on each download.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList = new ArrayList<>();

    // File upload
    long totalSize = 0;

    //Camera
    private static final int CAMERA_REQUEST = 1888;

    /**
     * Wires the form; nothing is sent until Next passes validation. The permission request, the
     * Firebase token fetch and the camera launch each run on their own, apart from the Next chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_farmer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Opens the local database that every step of the chain writes to.
        myDataBase = new MyDataBase(this,"db_data",null,1);

        //get previous intent value.
        Intent intent = getIntent();
        FarmerID  = intent.getStringExtra("FarmerID");
        FirstName = intent.getStringExtra("FirstName");
        VillageID = intent.getStringExtra("VillageID");

        FarmerFirstName = (EditText)findViewById(R.id.FarmerFirstName);
        FarmerLastName  = (EditText)findViewById(R.id.FarmerLastName);
        FatherFirstName = (EditText)findViewById(R.id.FatherFirstName);
        FatherLastName  = (EditText)findViewById(R.id.FatherLastName);

        FarmerNameTxt = (TextView)findViewById(R.id.FarmerNameTxt);
        ivLoginScreen2Capture  = (ImageView)findViewById(R.id.ivLoginScreen2Capture);

        // Shows the passed-in first name as a header; the edit fields are not filled from it.
        FarmerNameTxt.setText(FirstName);

        btnNext = (Button)findViewById(R.id.btnNext);
        ivLoginScreen2Capture.setAdjustViewBounds(true);

        //Camera permission
        if((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)+ ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ))
        {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum differs from GRANTED
            // when either permission is missing: 0 + -1 = -1 asks again.
            Log.i("TAG==","Permission to CameraActivity");
            makeRequestForCamera();
        }

        // A missing package only leaves currentVersion null; the screen carries on.
        try {
            currentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //Firebase Token
        FirebaseApp.initializeApp(this);
        // The token arrives later on its own. If Next is pressed first, the update goes out with
        // TokenID still null.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // A failed task leaves TokenID unchanged.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        TokenID = task.getResult().getToken();
                        String msg = getString(R.string.msg_token_fmt, TokenID);
                    }
                });


        // Taps launch the system camera without an output file, so only the small thumbnail comes
        // back in the result extras.
        ivLoginScreen2Capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The request code is shared with the permission request; the two answers arrive
                // through different callbacks, so they do not clash.
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks stop at the first empty field, which gets the error and the focus. Text
                // is not trimmed here, so a field of spaces passes and is then sent trimmed to
                // empty.
                if(FarmerFirstName.getText().toString().isEmpty())
                {
                    FarmerFirstName.setError(getResources().getString(R.string.nameError));
                    FarmerFirstName.requestFocus();
                }
                else if(FarmerLastName.getText().toString().isEmpty())
                {
                    FarmerLastName.setError(getResources().getString(R.string.lastnameError));
                    FarmerLastName.requestFocus();
                }
                else if(FatherFirstName.getText().toString().isEmpty())
                {
                    FatherFirstName.setError(getResources().getString(R.string.nameError));
                    FatherFirstName.requestFocus();
                }
                else if(FatherLastName.getText().toString().isEmpty())
                {
                    FatherLastName.setError(getResources().getString(R.string.lastnameError));
                    FatherLastName.requestFocus();
                }
                else if(bitmap == null)
                {
                    // A photo is required; bitmap is only left set by a camera result whose file
                    // was written without an exception.
                    Toast.makeText(UpdateFarmerDetail.this,getResources().getString(R.string.capturError),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Each press starts a full new update; the non-cancelable dialog is what keeps
                    // a second press away while it runs.
                    UpdateFarmerProfile();
                }
            }
        });

    }//end of oncreate

    //request for camera permission
    private void makeRequestForCamera() {
        // Asks for both permissions at once; the answer is only logged in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
    }

    //Receive permission RequestCode
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, the camera, is looked at, and only to log it. Denying it leaves
        // the camera button active.
        switch (requestCode) {
            case CAMERA_REQUEST:
                if (grantResults.length == 0
                        || grantResults[0] !=
                        PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG","Permission has been denied by user");
                } else {
                    Log.i("TAG","Permission has been granted by user");
                }
        }
    }

    //onActivity Overide method
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled captures and other request codes leave bitmap and the preview as they were.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The capture intent returns its thumbnail Bitmap under the "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
            // The file name is the counter followed by the millisecond clock, e.g. counter 1 and
            // clock 5000 give "15000.jpg".
            userIdImage = userIdImage+1;
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/KisanCamImages");
            // mkdir makes just this one folder, which sits directly under the external storage
            // root.
            if (!myDir.exists()) {
                myDir.mkdir();
            }
            newImage = new File(myDir, userIdImage+
                    System.currentTimeMillis() + ".jpg");

            // The path is stored before the write, so uploadFile reads the same file the JPEG goes
            // into.
            SelectedProfileImage = newImage.getAbsolutePath();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(newImage);
                // Quality 100 writes the thumbnail with the least JPEG loss, straight into
                // newImage.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                Log.d("File Download", "Successful");

            } catch (IOException e) {
                e.printStackTrace();
                // Not saved, so there is no photo to send: Next asks for one again.
                bitmap = null;
                return;
            }
            // The preview is set only after the write, so a shown photo has a file behind it.
            ivLoginScreen2Capture.setImageBitmap(bitmap);
        }
    }

    /**
     * Sends the edited names. On acceptance it resets the local farmer and site data and starts
     * the photo upload, which drives the rest of the chain.
     */
    private void UpdateFarmerProfile()
    {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        UpdateFarmerDetails updateFarmerDetails = new UpdateFarmerDetails();

        // Integer.valueOf throws NumberFormatException on a null or non-numeric FarmerID, which
        // ends the press here before any request is made.
        updateFarmerDetails.setFarmerID(Integer.valueOf(FarmerID));
        updateFarmerDetails.setFirstName(FarmerFirstName.getText().toString().trim());
        updateFarmerDetails.setLastName(FarmerLastName.getText().toString().trim());
        updateFarmerDetails.setFatherFirstName(FatherFirstName.getText().toString().trim());
        updateFarmerDetails.setFatherLastName(FatherLastName.getText().toString().trim());
        updateFarmerDetails.setTokenId(TokenID);
        // The season fields are fixed constants, not read from the server or the user.
        updateFarmerDetails.setCurrentSeason(1);
        updateFarmerDetails.setSeasonDetails("2019_Rabi");
        updateFarmerDetails.setApkVersion(currentVersion);

        Call<LoginResponse> call = apiretroInterface.UpdateFarmerDetail(updateFarmerDetails);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        // Not cancelable, so the user cannot dismiss it while the update is in flight; both
        // callbacks dismiss it.
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // Dismissed first, so the upload task can reuse the pDialog field.
                pDialog.dismiss();
                // An error answer, or a FarmerID of "0" in the body, means the update was not
                // accepted. Nothing is stored and the user stays on this screen.
                if(response.code() == 200 && !response.body().getFarmerID().equals("0"))
                {
                    //Add DB
                    LoginResponse loginResponse = new LoginResponse();
                    // Each field is copied from the body; the only ones set from local values are
                    // WeatherStation, TokenId, Flag and Flag1 below.
                    loginResponse.setFarmerID(response.body().getFarmerID());
                    loginResponse.setFirstName(response.body().getFirstName());
                    loginResponse.setLastName(response.body().getLastName());
                    loginResponse.setFatherFirstName(response.body().getFatherFirstName());
                    loginResponse.setFatherLastName(response.body().getFatherLastName());
                    loginResponse.setGender(response.body().getGender());
                    loginResponse.setAge(response.body().getAge());
                    loginResponse.setEducationID(response.body().getEducationID());
                    loginResponse.setCasteID(response.body().getCasteID());
                    loginResponse.setFarmer_photographPath(response.body().getFarmer_photographPath());
                    loginResponse.setCountry(response.body().getCountry());
                    loginResponse.setStateID(response.body().getStateID());
                    loginResponse.setDistrictID(response.body().getDistrictID());
                    loginResponse.setBlockID(response.body().getBlockID());
                    loginResponse.setPanchayathID(response.body().getPanchayathID());
                    loginResponse.setVillageID(response.body().getVillageID());
                    loginResponse.setStateName(response.body().getStateName());
                    loginResponse.setDistrictName(response.body().getDistrictName());
                    loginResponse.setBlockName(response.body().getBlockName());
                    loginResponse.setPanchayath(response.body().getPanchayath());
                    loginResponse.setVillage(response.body().getVillage());
                    loginResponse.setMainPhoneNumber(response.body().getMainPhoneNumber());
                    loginResponse.setContactNumber(response.body().getContactNumber());
                    loginResponse.setLanguageId(response.body().getLanguageId());
                    loginResponse.setIMEI(response.body().getIMEI());
                    loginResponse.setApkVersion(response.body().getApkVersion());
                    loginResponse.setUsername(response.body().getUsername());
                    loginResponse.setPassword(response.body().getPassword());
                    loginResponse.setTotalAcres(response.body().getTotalAcres());
                    loginResponse.setCrop(response.body().getCrop());
                    loginResponse.setPromoCode(response.body().getPromoCode());
                    loginResponse.setAgentID(response.body().getAgentID());
                    // For example, a device on API level 30 stores "30".
                    loginResponse.setWeatherStation(String.valueOf(Build.VERSION.SDK_INT));
                    loginResponse.setCreatedOn(response.body().getCreatedOn());
                    loginResponse.setModifiedOn(response.body().getModifiedOn());
                    loginResponse.setIsActive(response.body().getIsActive());
                    loginResponse.setIsAdviceEligible(response.body().getIsAdviceEligible());
                    loginResponse.setSeasonCode(response.body().getSeasonCode());
                    loginResponse.setSeasonId(response.body().getSeasonId());
                    loginResponse.setTokenId(TokenID);
                    loginResponse.setFlag("0");
                    // Free bytes divided by 1048576, the bytes in a MiB, with integer division:
                    // 2147483648 free bytes store "2048", and a fraction of a MiB is dropped.
                    loginResponse.setFlag1(String.valueOf(new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes() / 1048576));
                    // Stores the server's record, but with the locally obtained TokenID, and the
                    // API level, metadata flag "0" and free MiB that HomeDrawer reads, as at login.
                    // The farmer and sites stored before are replaced, as the login does.
                    myDataBase.deleteFarmer();
                    myDataBase.deleteSite();
                    myDataBase.insertFARMER(loginResponse);

                    // Must follow insertFARMER so the id belongs to the farmer just stored; the
                    // upload names the photo after it.
                    FarmerId = myDataBase.getUniqueId();

                    //Uplod profile image
                    new uploadprofilepic().execute();

                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                // A network failure only closes the dialog; the form keeps its input, so Next can
                // be pressed again.
                pDialog.dismiss();

            }
        });
    }

    //Api call
    private void getSiteByFarmerId()
    {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<List<SiteInsertResponse>> call = apiretroInterface.CropSiteByFarmerId(FarmerId,"-1");
        // A new attempt starts with the lists empty, so an earlier failed one leaves nothing behind.
        RepeatsyncArray.clear(); RepeatCountResponse.clear(); Siteboundrycheck.clear();
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, Response<List<SiteInsertResponse>> response) {
                pDialog.dismiss();
                // Non-200 answers end the chain with no sites stored.
                if(response.code() == 200)
                {
                    // An empty list stops the chain after this: no later step runs and the screen
                    // stays open.
                    site_pojoArrayList = (ArrayList<SiteInsertResponse>) response.body();

                    //check site data
                    if(site_pojoArrayList.size() > 0)
                    {
                        //Check posible site acceess markup
                        if(!site_pojoArrayList.get(0).getSiteId().equals("0"))
                        {
                            // Insert response into db
                            for(int i=0;i<site_pojoArrayList.size();i++)
                            {

                                // A first SiteId of "0" marks a reply with no real sites and goes
                                // straight to the advice check; otherwise every entry is stored,
                                // whatever its own id.
                                SiteInsertResponse siteInsertResponse = new SiteInsertResponse();
                                siteInsertResponse.setSiteId(site_pojoArrayList.get(i).getSiteId());
                                // RepeatsyncArray holds this response's sites, whose repeat
                                // counts and boundary checks are asked for below.
                                RepeatsyncArray.add(site_pojoArrayList.get(i).getSiteId());
                                siteInsertResponse.setFarmerId(site_pojoArrayList.get(i).getFarmerId());
                                siteInsertResponse.setSiteName(site_pojoArrayList.get(i).getSiteName());
                                siteInsertResponse.setCropId(site_pojoArrayList.get(i).getCropId());
                                siteInsertResponse.setCropName(site_pojoArrayList.get(i).getCropName());
                                siteInsertResponse.setSowingDate(site_pojoArrayList.get(i).getSowingDate());
                                siteInsertResponse.setSeedVarietyId(site_pojoArrayList.get(i).getSeedVarietyId());
                                siteInsertResponse.setTypicalYield(site_pojoArrayList.get(i).getTypicalYield());
                                siteInsertResponse.setTypicalYieldUnits(site_pojoArrayList.get(i).getTypicalYieldUnits());
                                siteInsertResponse.setExpectedYield(site_pojoArrayList.get(i).getExpectedYield());
                                siteInsertResponse.setExpectedYieldUnits(site_pojoArrayList.get(i).getExpectedYieldUnits());
                                siteInsertResponse.setSoilTypeId(site_pojoArrayList.get(i).getSoilTypeId());
                                siteInsertResponse.setSoilTypeOthers(site_pojoArrayList.get(i).getSoilTypeOthers());
                                siteInsertResponse.setIrrigationTypeId(site_pojoArrayList.get(i).getIrrigationTypeId());
                                siteInsertResponse.setDrainageTypeId(site_pojoArrayList.get(i).getDrainageTypeId());
                                siteInsertResponse.setSoilFertilityTypeId(site_pojoArrayList.get(i).getSoilFertilityTypeId());
                                siteInsertResponse.setErosionTypeId(site_pojoArrayList.get(i).getErosionTypeId());
                                siteInsertResponse.setLatitude(site_pojoArrayList.get(i).getLatitude());
                                siteInsertResponse.setLongitude(site_pojoArrayList.get(i).getLongitude());
                                siteInsertResponse.setCreatedOn(site_pojoArrayList.get(i).getCreatedOn());
                                siteInsertResponse.setModifiedOn(site_pojoArrayList.get(i).getModifiedOn());
                                siteInsertResponse.setInitialImagePath(site_pojoArrayList.get(i).getInitialImagePath());
                                siteInsertResponse.setIsInitialImageRetaken(site_pojoArrayList.get(i).getIsInitialImageRetaken());
                                siteInsertResponse.setInitialImageRetakenOn(site_pojoArrayList.get(i).getInitialImageRetakenOn());
                                siteInsertResponse.setIsActive(site_pojoArrayList.get(i).getIsActive());
                                siteInsertResponse.setIsApproved(site_pojoArrayList.get(i).getIsApproved());
                                siteInsertResponse.setDueDate(site_pojoArrayList.get(i).getDueDate());
                                siteInsertResponse.setApproveComment(site_pojoArrayList.get(i).getApproveComment());
                                siteInsertResponse.setApproverId(site_pojoArrayList.get(i).getApproverId());
                                siteInsertResponse.setApprovedOn(site_pojoArrayList.get(i).getApprovedOn());
                                siteInsertResponse.setDirection(site_pojoArrayList.get(i).getDirection());
                                siteInsertResponse.setSeasonCode(site_pojoArrayList.get(i).getSeasonCode());
                                // Each site is inserted on its own; the site table was emptied in
                                // UpdateFarmerProfile before this download.
                                myDataBase.insertSiteName(siteInsertResponse);

                            }

                            if(RepeatsyncArray.size() ==0)
                            {
                                getAdviceEligableCheck();
                            }
                            else
                            {
                                //Check Repeatcount
                                RepeatCountCheck();
                            }
                        }
                        else
                        {
                            // With no sites RepeatsyncArray stays empty, so getInsuredSites later
                            // goes straight to HomeDrawer.
                            getAdviceEligableCheck();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SiteInsertResponse>> call, Throwable t) {
                // A failure leaves the new farmer stored with no sites; pressing Next redoes the
                // update and the deletes.
                pDialog.dismiss();

            }
        });

    }

    /**
     * Fires every repeat-count request at once without waiting; getRepeatCount detects completion
     * by counting the answers.
     */
    public void RepeatCountCheck()
    {
        //api call for repeat count for sync
        for(int i=0; i<RepeatsyncArray.size();i++)
        {
            CurrentSiteId = RepeatsyncArray.get(i);

            getRepeatCount(CurrentSiteId);
        }
    }
    //Api Call for Repeat Count
    private void getRepeatCount(String SiteID)
    {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // Each request carries its own SiteID, captured by the callback, which is what lets an
        // answer be matched to its site.
        Call<String> call = apiretroInterface.GetRepeatImagesCount(SiteID,"1");
        // One dialog per site's request, so each answer closes its own.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                pDialog.dismiss();
                if(response.code() == 200)
                {
                    // Answers arrive in any order: move the asked site to the slot of its answer, so the loop below pairs them.
                    RepeatsyncArray.add(RepeatCountResponse.size(), RepeatsyncArray.remove(RepeatsyncArray.indexOf(SiteID)));
                    // With sites [A,B,C], B answers first and moves to slot 0, giving [B,A,C]; C
                    // then moves to slot 1, giving [B,C,A]; A is already at slot 2 and stays. The
                    // responses end up in the same order.
                    RepeatCountResponse.add(response.body());

                    // Equal sizes mean every site has answered; one failed or non-200 request
                    // keeps them unequal and the chain stops here.
                    if(RepeatCountResponse.size() == RepeatsyncArray.size())
                    {
                        int j=0;
                        for(int i=0;i<RepeatsyncArray.size() && j<RepeatCountResponse.size(); i++,j++)
                        {
                            String repeatSiteId = RepeatsyncArray.get(i);

                            // Any answer other than the exact string "0", such as "3", is stored
                            // as flag "1".
                            if(RepeatCountResponse.get(j).equals("0"))
                            {
                                RepeatCountSync repeatCountSync = new RepeatCountSync(repeatSiteId,"0","","","");
                                myDataBase.insertRepeatcountSync(repeatCountSync);
                            }
                            else
                            {

                                RepeatCountSync repeatCountSync = new RepeatCountSync(repeatSiteId,"1","","","");
                                myDataBase.insertRepeatcountSync(repeatCountSync);
                            }
                        }

                        //Ready for Adviceeligabe API check --> VillageEligibilityCheck
                        getAdviceEligableCheck();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // A failure closes only this site's dialog; the other sites' dialogs close when
                // their own answers arrive.
                pDialog.dismiss();

            }
        });

    }

    //Advice eligable
    private void getAdviceEligableCheck()
    {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // Runs once per chain, after the repeat counts, or directly when there are no sites.
        Call<ResultResponse> call = apiretroInterface.VillageEligibilityCheck(VillageID,"1");
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();

                if(response.code() == 200)
                {
                    // The status is stored as text against the database FarmerId, whatever its
                    // value; only the HTTP code decides whether the chain goes on.
                    int resultStatus = response.body().getResultStatus();

                    AdviceEligable adviceEligable = new AdviceEligable(FarmerId,String.valueOf(resultStatus));
                    myDataBase.insertAdviceEligableDetails(adviceEligable);

                    //Insurancesites
                    getInsuredSites();

                }

            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {

                pDialog.dismiss();

            }
        });

    }

    //insured sites
    private void getInsuredSites()
    {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // Insurance lookup by the database FarmerId, not the FarmerID extra.
        Call<ResultResponse> call = apiretroInterface.GetInsurancedetailsByFarmerId(FarmerId,"1");
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();

                if(response.code() == 200)
                {
                    // An InsuranceId of 0 stores nothing; both branches then go on in the same
                    // way.
                    if(response.body().getInsuranceId()!=0)
                    {
                        myDataBase.insertInsuranceSites("1",response.body().getInsuranceId(),"","");
                        // With sites, the boundary checks decide when to leave; without them, this
                        // answer does.
                        if(RepeatsyncArray.size()>0)
                        {
                            SiteBoundryArraycheck();
                        }
                        else
                        {
                            //Move to Next page
                            Toast.makeText(UpdateFarmerDetail.this,getResources().getString(R.string.successLogin),Toast.LENGTH_LONG).show();
                            // CLEAR_TOP with NEW_TASK opens HomeDrawer and closes any activities
                            // above an existing instance of it in that task.
                            Intent homeScreenIntent = new Intent(UpdateFarmerDetail.this, HomeDrawer.class);
                            homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(homeScreenIntent);
                        }
                    }
                    else
                    {
                        if(RepeatsyncArray.size()>0)
                        {
                            SiteBoundryArraycheck();
                        }
                        else
                        {
                            //Move to Next page
                            Toast.makeText(UpdateFarmerDetail.this,getResources().getString(R.string.successLogin),Toast.LENGTH_LONG).show();
                            Intent homeScreenIntent = new Intent(UpdateFarmerDetail.this, HomeDrawer.class);
                            homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(homeScreenIntent);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {

                pDialog.dismiss();

            }
        });

    }

    //Site boundry check
    public void SiteBoundryArraycheck()
    {
        //Site boundrycheck
        for(int i=0; i<RepeatsyncArray.size();i++)
        {
            // All boundary requests start together; each callback keeps its own ID.
            CurrentSiteId = RepeatsyncArray.get(i);
            CheckBoundaryPointsExist(CurrentSiteId);
        }
    }

    //Site boundry check
    private void CheckBoundaryPointsExist(String ID)
    {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // Checked per site against the database FarmerId.
        Call<ResultResponse> call = apiretroInterface.CheckBoundaryPointsExistNew(FarmerId,String.valueOf(ID),"1");
        // Unlike the other steps, this dialog is left cancelable. Back can close it while the
        // request keeps running. One dialog per site's request, so each answer closes its own.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));

        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();

                if(response.code() == 200)
                {
                    int resultStatus = response.body().getResultStatus();

                    // Counts answers, not their order: the list only has to reach the number of
                    // sites, and each record below already names its own site.
                    Siteboundrycheck.add(String.valueOf(resultStatus));

                    SiteBoundaryCheck siteBoundaryCheck = new SiteBoundaryCheck(FarmerId,ID,String.valueOf(resultStatus),"");
                    myDataBase.insertSiteBoundaryCheck(siteBoundaryCheck);


                    // Reaching the site count means every site has answered with a 200; a failed
                    // site keeps the count short, so no navigation happens.
                    if(RepeatsyncArray.size() == Siteboundrycheck.size())
                    {

                        //Move to Next page
                        Toast.makeText(UpdateFarmerDetail.this,getResources().getString(R.string.successLogin),Toast.LENGTH_LONG).show();
                        Intent homeScreenIntent = new Intent(UpdateFarmerDetail.this, HomeDrawer.class);
                        homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeScreenIntent);

                    }
                }

            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {

                pDialog.dismiss();

            }
        });
    }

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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //respond to menu item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, finishes this screen the same way Back
            // does.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Uploads the saved photo off the main thread, then starts the site download once it is sent.
     * It must start after FarmerId is set, because the file is renamed after it.
     */
    private class uploadprofilepic extends AsyncTask<Void,Integer,String>
    {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs the second after the
         * first finishes, so the written value is seen.
         */
        private boolean uploaded;

        @Override
        protected void onPreExecute() {
            // Reassigns the shared dialog; the update call's dialog was dismissed before this task
            // was started.
            pDialog = new ProgressDialog(UpdateFarmerDetail.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            // A horizontal bar from 0 to 100, fed percentages by onProgressUpdate.
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel closes only the dialog. The upload keeps running, and onPostExecute still
            // starts the site download once the photo is sent.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pDialog.show();

            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

            // Receives, on the main thread, the percentage published by the upload listener.
            pDialog.setProgress((int) progress[0]);

        }

        @Override
        protected String doInBackground(Void... params) {

            // Runs on a worker thread; the returned text is handed to onPostExecute.
            return uploadFile();

        }

        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();

            // Multipart POST to the configured API base plus the endpoint name.
            HttpPost httppost = new HttpPost(Config.MAINAPI+"UploadImageFiles");


            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {

                                // The share of the body sent so far as a whole percentage, e.g.
                                // 51200 of 204800 bytes gives 25. totalSize is set from the entity
                                // before execute starts, and execute is when transferred is
                                // called.
                                Integer num1 = (int) ((float) (num) / (float) (totalSize) * 100);
                                publishProgress(num1);
                            }
                        });
                //rename before sending to server
                String imagePathToBeUploaded = SelectedProfileImage;
                File imgFile = new File(imagePathToBeUploaded);
                // The folder part of the path, up to but not including the last '/':
                // ".../dir/15000.jpg" gives ".../dir".
                String foldarpath = imagePathToBeUploaded.subSequence(0, imagePathToBeUploaded.lastIndexOf('/')).toString();
                // With FarmerId "42", the photo is renamed to "42_profile.JPG" in the same folder.
                String newname = FarmerId + "_profile.JPG";
                File testFile1 = new File(foldarpath + "/" + newname);
                System.out.println("## testFile1:" + testFile1);
                // The path taken below is the new name, whatever renameTo returns.
                imgFile.renameTo(testFile1);
                imagePathToBeUploaded = testFile1.getAbsolutePath();

                File sourceFile = new File(imagePathToBeUploaded);

                // Adding file data to http body
                entity.addPart("img", new FileBody(sourceFile));

                // Read after every part is added, so the total covers the whole body the listener
                // reports on.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Blocks this worker thread until the server answers or an exception leaves the
                // try.
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // onPostExecute continues the chain only after a 200.
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                    uploaded = true;
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                // Exceptions become the returned text and leave uploaded false.
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            // Cancel may have dismissed the dialog already.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A photo not sent stops the chain here; Next sends the details and photo again.
            if (uploaded) {
                // Runs on the main thread, so the next step can show its own dialog here.
                getSiteByFarmerId();
            } else {
                Toast.makeText(UpdateFarmerDetail.this,getResources().getString(R.string.networkConnection),Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

    }
}
