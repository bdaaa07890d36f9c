/*
 * Collects up to five geotagged damage photos for one site's repeat visit and submits them with
 * the answers passed in by the launching intent. When the device reports no internet, submit
 * stores a Repeat_Sync row in the local database. Otherwise it posts the repeat record, then
 * registers one report per image, and once every report has an id it uploads each image file
 * renamed with that id. The path is InsertRepeatPicDetails, then InsertReportDetails, then
 * InsertReportPicture for each image, then UploadFileForDamage. launchUploadActivity fills the
 * shared ImageDetails and LocationDetails lists by slot, the later steps read them, and the
 * location listeners keep latitude and longitude current.
 */
package com.fenretro.hruat.RepeatPicture;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.fenretro.hruat.Config.AndroidMultiPartEntity;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.LanguageHelper.LocaleHelper;
import com.fenretro.hruat.Model.Repeat_Sync;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.RepeatInsertResponse;
import com.fenretro.hruat.Pojo.ReportInsertResponse;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * The activity is a LocationListener itself, but getLocation registers only the two inner Listener
 * instances, and onDestroy removes only those two.
 */
public class Repeat_Pic_Final_Submit_yes extends AppCompatActivity implements LocationListener {

    private ProgressDialog pDialog;
    /**
     * SiteId, SiteName and CropId come from the site list entry chosen by the Position extra.
     * UniqueId comes from the local database, and damageText is read from the advice field at
     * submit.
     */
    String UniqueId, SiteId, damageText, SiteName, RepeatId, YieldUnit;
    private String CropId;
    ImageView camera1, camera2, camera3, camera4, camera5;
    TextView captureId;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    /**
     * Request code that captureImage passes to the camera and that onActivityResult matches to
     * handle a still image.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    static int userIdImage;
    Button repeatpicfinalsub;
    /**
     * Slot "1" to "5" of the camera view tapped last. launchUploadActivity reads it after the
     * camera returns to pick the list index and the preview view, so it is saved across
     * recreation.
     */
    String valueCamera = "0";
    MyDataBase myDataBase;
    /**
     * Last fix from either provider. Both at 0.0 means no fix yet, which blocks the first photo
     * and submit.
     */
    double latitude;
    double longitude;
    Toolbar toolbar;
    String SiteLong = "0.0";
    RadioButton red, green;
    /**
     * The intent extra replaces the "Null" default. "Yes" shows the damage section and makes at
     * least one captured photo required at submit.
     */
    String Totalamount, ValidCheck = "Null";
    String DamageImagePath1 = "", DamageImagePath2 = "", DamageImagePath3 = "", DamageImagePath4 = "", DamageImagePath5 = "";
    /**
     * Filled only on the offline path, from ImageDetails in order, with null for each position
     * past the list's end.
     */
    String ImagePath1, ImagePath2, ImagePath3, ImagePath4, ImagePath5, ImagePath6;
    /**
     * Id of the most recent report reply, parsed from ReportIdText. Each reply overwrites both
     * fields.
     */
    int ReportId = 0;String ReportIdText = "0";
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    /**
     * ImageDetails holds file paths at index n-1 for slot n until submit prepends ImageBind.
     * ReportUniqueId holds server report ids in arrival order. LocationDetails holds one
     * "lat-long" string per captured photo at the slot's index.
     */
    ArrayList<String> ImageDetails, ReportUniqueId, LocationDetails;

    /**
     * Content length of the multipart entity being sent, used as the divisor for upload progress.
     */
    long totalSize = 0;
    String OutputFile = null;

    /**
     * ImageBind is the repeat image path from the intent. Submit puts it at index 0, and the
     * upload tags it "repeat".
     */
    String ImageBind, GrowthId, DamageIdNew, Yield, InputUse;
    /**
     * position indexes site_pojoArrayList as a string. current and newDate are the submit
     * timestamps shared by the repeat record and the offline row.
     */
    String position, current, newDate;
    private String SeasonCode;
    Resources res;
    EditText adviceedittextid;
    LinearLayout DamageYes;

    LocationManager locationManager;
    /**
     * Two separate instances let GPS and network updates be requested and removed one by one. Both
     * write the same latitude and longitude fields.
     */
    private final Listener gpsListener = new Listener(), networkListener = new Listener();
    Apiretro apiretroInterface;
    String month;
    /**
     * Drives the self-reposting location check built in onCreate.
     */
    Handler handler;
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language is applied before setContentView, so the layout and strings inflate
        // in that locale.
        SharedPreferences preferences =  getSharedPreferences("Settings", MODE_PRIVATE);
        language = preferences.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.repeat_final_submit_yes);
        // The database opened here is used for the farmer id and season code below and for the
        // offline row and advice flag at submit.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        locationManager = (LocationManager) getSystemService(this.LOCATION_SERVICE);
        // When GPS is off, only the settings prompt runs and no updates are requested here. The
        // else test is the negation of the first, so exactly one branch runs.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }
        camera1 = (ImageView) findViewById(R.id.camera1);
        camera2 = (ImageView) findViewById(R.id.camera2);
        camera3 = (ImageView) findViewById(R.id.camera3);
        camera4 = (ImageView) findViewById(R.id.camera4);
        camera5 = (ImageView) findViewById(R.id.camera5);
        captureId = (TextView) findViewById(R.id.captureId);
        repeatpicfinalsub = (Button) findViewById(R.id.repeatpicfinalsub);
        DamageYes = (LinearLayout) findViewById(R.id.DamageYes);
        adviceedittextid = (EditText) findViewById(R.id.adviceedittextid);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        SeasonCode = myDataBase.getSeasonCode();

        Intent i = getIntent();
        res = getResources();

        // The whole site list arrives as a Serializable extra, and the Position extra selects one
        // entry from it.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");

        position = i.getStringExtra("Position");
        ImageBind = i.getStringExtra("ImageNew");
        GrowthId = i.getStringExtra("GrowthId");
        DamageIdNew = i.getStringExtra("DamageId");
        Yield = i.getStringExtra("Yield");
        InputUse = i.getStringExtra("InputUse");
        Totalamount = i.getStringExtra("Totalamount");
        ValidCheck = i.getStringExtra("ValidCheck");
        YieldUnit = i.getStringExtra("YieldUnit");
        // Position must be a numeric string within the list's range, or parseInt or get throws
        // before the screen is usable.
        int pos = Integer.parseInt(position);
        captureId.setText(site_pojoArrayList.get(pos).getSiteName());
        SiteId = site_pojoArrayList.get(pos).getSiteId();
        SiteName = site_pojoArrayList.get(pos).getSiteName();
        CropId = site_pojoArrayList.get(pos).getCropId();

        ImageDetails = new ArrayList<String>();
        ReportUniqueId = new ArrayList<String>();
        LocationDetails = new ArrayList<String>();

        month = new SimpleDateFormat("MMMM", Locale.US).format(new Date());

        handler = new Handler();
        // When run, the task requests updates again, shows the red indicator if GPS is off, and
        // reposts itself every 5000 ms.
        final Runnable r = new Runnable() {
            public void run() {
                getLocation();
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);
                }
                handler.postDelayed(this, 5000);
            }
        };

        // ValidCheck "Yes" shows the damage section. Any other value hides it.
        if (ValidCheck.equals("Yes")) {
            DamageYes.setVisibility(View.VISIBLE);
        } else {
            DamageYes.setVisibility(View.GONE);
        }

        // Only slot 1 waits for a fix. With both coordinates at 0.0, it shows a message and
        // requests updates, and the user must tap again once a fix arrives.
        camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "1";

                if (latitude == 0.0 && longitude == 0.0) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Getting Lat Long Value", Toast.LENGTH_SHORT).show();

                    getLocation();


                } else {
                    red.setVisibility(View.GONE);
                    green.setVisibility(View.VISIBLE);
                    captureImage();
                }

            }
        });
        // Slots 2 to 5 open the camera without a fix check. The location stored for them is
        // whatever fix is held when the camera returns.
        camera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "2";
                captureImage();
            }
        });

        camera3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "3";
                captureImage();
            }
        });

        camera4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "4";
                captureImage();
            }
        });

        camera5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "5";
                captureImage();
            }
        });


        // Submit first stamps the time, then checks for photos, then checks the fix, then branches
        // on connectivity. Each check that fails shows a message and stops the submit.
        repeatpicfinalsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                damageText = adviceedittextid.getText().toString().trim();
                // Both timestamps use the same pattern. newDate is seven days after current at the
                // same time of day, so a submit at 09:15 on day 10 gives a next due time of 09:15
                // on day 17.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date date = new Date();
                current = df.format(date);
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 7);
                newDate = df.format(c.getTime());

                getLocation();
                // The photo check runs before ImageBind is prepended, so the size counts captured
                // photos only. With ValidCheck other than "Yes", zero photos are allowed.
                if (ImageDetails.size() == 0 && ValidCheck.equals("Yes")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.takedamage), Toast.LENGTH_SHORT).show();
                } else if (latitude == 0.0 && longitude == 0.0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.lat), Toast.LENGTH_SHORT).show();
                    getLocation();
                } else {
                    // Only this exact status text selects the offline path. Any other text from
                    // NetworkUtil takes the server path.
                    if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {


                        // On the offline path the repeat image also goes to index 0, so the list
                        // holds one to six paths. For example, two captured photos give size 3:
                        // ImagePath1 is ImageBind, paths 2 and 3 are the photos, and 4 to 6 are
                        // null.
                        ImageDetails.add(0, ImageBind);
                        if (ImageDetails.size() > 0) {
                            if (ImageDetails.size() == 1) {
                                ImagePath1 = ImageDetails.get(0);
                                ImagePath2 = null;
                                ImagePath3 = null;
                                ImagePath4 = null;
                                ImagePath5 = null;
                                ImagePath6 = null;
                            } else if (ImageDetails.size() == 2) {
                                ImagePath1 = ImageDetails.get(0);
                                ImagePath2 = ImageDetails.get(1);
                                ImagePath3 = null;
                                ImagePath4 = null;
                                ImagePath5 = null;
                                ImagePath6 = null;
                            } else if (ImageDetails.size() == 3) {
                                ImagePath1 = ImageDetails.get(0);
                                ImagePath2 = ImageDetails.get(1);
                                ImagePath3 = ImageDetails.get(2);
                                ImagePath4 = null;
                                ImagePath5 = null;
                                ImagePath6 = null;
                            } else if (ImageDetails.size() == 4) {
                                ImagePath1 = ImageDetails.get(0);
                                ImagePath2 = ImageDetails.get(1);
                                ImagePath3 = ImageDetails.get(2);
                                ImagePath4 = ImageDetails.get(3);
                                ImagePath5 = null;
                                ImagePath6 = null;
                            } else if (ImageDetails.size() == 5) {
                                ImagePath1 = ImageDetails.get(0);
                                ImagePath2 = ImageDetails.get(1);
                                ImagePath3 = ImageDetails.get(2);
                                ImagePath4 = ImageDetails.get(3);
                                ImagePath5 = ImageDetails.get(4);
                                ImagePath6 = null;
                            } else if (ImageDetails.size() == 6) {
                                ImagePath1 = ImageDetails.get(0);
                                ImagePath2 = ImageDetails.get(1);
                                ImagePath3 = ImageDetails.get(2);
                                ImagePath4 = ImageDetails.get(3);
                                ImagePath5 = ImageDetails.get(4);
                                ImagePath6 = ImageDetails.get(5);
                            }


                        }

                        // Repeat_Sync fields are reused for this screen's values. GrowthAnswer1
                        // holds CropId, InputAnswer1 holds YieldUnit, InputAnswer2 holds
                        // SeasonCode, DamageAnswer2 holds Yield, and AgentId holds the advice
                        // text.
                        Repeat_Sync repeat_sync = new Repeat_Sync();
                        repeat_sync.setFarmerId(UniqueId);
                        repeat_sync.setSiteId(String.valueOf(SiteId));
                        repeat_sync.setGrowthAnswer1(CropId);
                        repeat_sync.setInputAnswer1(YieldUnit);
                        repeat_sync.setInputAnswer2(SeasonCode);
                        repeat_sync.setDamageAnswer1(DamageIdNew);
                        repeat_sync.setDamageAnswer2(Yield);
                        repeat_sync.setCreatedDateTime(current);
                        repeat_sync.setLastModifiedDate(current);
                        repeat_sync.setNextDueOn(newDate);
                        repeat_sync.setImagePath1(ImagePath1);
                        repeat_sync.setImagePath2(ImagePath2);
                        repeat_sync.setImagePath3(ImagePath3);
                        repeat_sync.setImagePath4(ImagePath4);
                        repeat_sync.setImagePath5(ImagePath5);
                        repeat_sync.setImagePath6(ImagePath6);
                        repeat_sync.setAgentId(damageText);

                        repeat_sync.setIsSynch("0");
                        repeat_sync.setLatitude(String.valueOf(latitude));
                        repeat_sync.setLongitude(String.valueOf(longitude));


                        // The row is inserted before updateAdvice runs for the site, and the
                        // eligibility flag is read only after both.
                        myDataBase.insertRepeat_Sync(repeat_sync);

                        myDataBase.updateAdvice(String.valueOf(SiteId));

                        // Flag "0" goes to HomeDrawer. Any other value opens repeat_advice_check
                        // with this site's id and name.
                        if (myDataBase.getAdviceEligableCheck().equals("0")) {
                            Intent intent = new Intent(Repeat_Pic_Final_Submit_yes.this, HomeDrawer.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Repeat_Pic_Final_Submit_yes.this, repeat_advice_check.class);
                            intent.putExtra("SiteId", "" + SiteId);
                            intent.putExtra("Title", SiteName);
                            startActivity(intent);
                        }


                    } else {

                        // Prepending ImageBind shifts every captured photo up by one. The list
                        // becomes [ImageBind, slot1, …], and InsertReportDetails relies on index 0
                        // being the repeat image.
                        ImageDetails.add(0, ImageBind);

                        InsertRepeatPicDetails();
                    }
                }
            }
        });

    }


    /**
     * Posts the repeat record asynchronously through Retrofit. Only the damage id, yield, yield
     * unit, season code and timestamps carry values, and the other answers are blank. The final,
     * submit and image statuses are fixed at "1".
     */
    public void InsertRepeatPicDetails() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        RepeatInsertResponse repeatInsertResponse = new RepeatInsertResponse();

        repeatInsertResponse.setFarmerId(UniqueId);
        repeatInsertResponse.setSiteId(SiteId);
        repeatInsertResponse.setGrowthAnswer1("");
        repeatInsertResponse.setInputAnswer1("");
        repeatInsertResponse.setInputAnswer2("");
        repeatInsertResponse.setDamageAnswer1(DamageIdNew);
        repeatInsertResponse.setDamageAnswer2("");
        repeatInsertResponse.setDamageAnswer3("");
        repeatInsertResponse.setYieldFinal(Yield);
        repeatInsertResponse.setFinalAnswer("1");
        repeatInsertResponse.setFinalSubmitStatus("1");
        repeatInsertResponse.setExpectedYieldUnit(YieldUnit);
        repeatInsertResponse.setImageStatus("1");
        repeatInsertResponse.setCreatedOn(current);
        repeatInsertResponse.setModifiedOn(current);
        repeatInsertResponse.setNextDueOn(newDate);
        repeatInsertResponse.setSeasonCode(SeasonCode);
        Call<ResultResponse> call = apiretroInterface.InsertRepeatPicture(repeatInsertResponse);
        // Each request keeps its own dialog, so its callback dismisses that one and not the
        // dialogs of the report requests it starts.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {

                // Only HTTP 200 is handled. Any other code just closes the dialog, so nothing
                // further is sent.
                if (response.code() == 200) {
                    // A RepeatId of "0" means the server refused the record, and its error text is
                    // shown instead.
                    if (!response.body().getRepeatId().equals("0")) {
                        // RepeatId must be set before InsertReportDetails runs, because every
                        // report built there carries it.
                        RepeatId = response.body().getRepeatId();
                        InsertReportDetails();
                        myDataBase.updateAdvice(SiteId);

                    } else {
                        String error = response.body().getError();
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();

                    }
                }

                // Closes the dialog after every response, whether or not it succeeded.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });


    }


    /**
     * Creates one report per entry of ImageDetails. Index 0 is the ImageBind image prepended at
     * submit and takes the current fix. Index i > 0 takes LocationDetails[i-1], because
     * LocationDetails has no entry for ImageBind. Each stored location has the form "lat-long" and
     * is split on the '-' after a digit into latitude and longitude.
     */
    public void InsertReportDetails() {

        // All report requests are enqueued at once, so their replies can arrive in any order.
        // InsertReportPicture reorders the images to match.
        if(ImageDetails.size()>0)
        {
            for (int i = 0; i < ImageDetails.size(); i++) {
                // Each report gets its own timestamp, which is used for its created, modified and
                // approved times.
                String CurrentDateTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
                String lat = null, lng = null;
                // For example, with ImageDetails [ImageBind, p1, p2] and LocationDetails [l1, l2],
                // i = 1 uses l1 and i = 2 uses l2. Index 0 uses the live fix held at submit.
                if (i > 0) {
                    // Reading index 1 needs the separator in the stored string. A string without
                    // it throws ArrayIndexOutOfBoundsException.
                    lat = LocationDetails.get(i - 1).split(Config.LAT_LONG_SEPARATOR)[0];
                    lng = LocationDetails.get(i - 1).split(Config.LAT_LONG_SEPARATOR)[1];
                } else {
                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);
                }
                ReportInsertResponse reportInsertResponse = new ReportInsertResponse();
                reportInsertResponse.setFarmerId(UniqueId);
                reportInsertResponse.setSiteId(SiteId);
                reportInsertResponse.setRepeatId(RepeatId);
                reportInsertResponse.setImage(ImageDetails.get(i));
                reportInsertResponse.setLatitude(lat);
                reportInsertResponse.setLongitude(lng);
                // New reports are sent unapproved, with approver "0" and an empty approval
                // comment.
                reportInsertResponse.setIsApproved("0");
                reportInsertResponse.setComment(damageText);
                reportInsertResponse.setCreatedOn(CurrentDateTimeStamp);
                reportInsertResponse.setModifiedOn(CurrentDateTimeStamp);
                reportInsertResponse.setApproveComment("");
                reportInsertResponse.setApproverId("0");
                reportInsertResponse.setApprovedOn(CurrentDateTimeStamp);
                reportInsertResponse.setDirection("");
                reportInsertResponse.setSeasonCode(SeasonCode);
                InsertReportPicture(reportInsertResponse);
            }

        }

    }

    /**
     * Registers one report with its own call and dialog. On success it records the returned id and
     * lines up that report's image at the same index.
     */
    private void InsertReportPicture(final ReportInsertResponse reportInsertResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> call = apiretroInterface.InsertReports(reportInsertResponse);

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {

                    // The UniqueId in the reply is the report id, and Integer.valueOf throws
                    // NumberFormatException if it is not numeric.
                    ReportIdText = response.body().getUniqueId();

                    ReportId = Integer.valueOf(ReportIdText);

                    // Ids are appended in the order responses arrive, and each reply moves its own
                    // image to the slot of its id. The upload loop pairs ReportUniqueId[i] with
                    // ImageDetails[i] by index.
                    ImageDetails.add(ReportUniqueId.size(), ImageDetails.remove(ImageDetails.indexOf(reportInsertResponse.getImage())));
                    ReportUniqueId.add(String.valueOf(ReportId));
                    // upload the files once every report has been registered
                    if (ImageDetails.size() == ReportUniqueId.size()) {
                        new UploadFileForDamage().execute();
                    }

                }


            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });


    }

    /**
     * Uploads the files in the background after every report is registered. It uses the pDialog
     * field, not the per-request dialogs, to show a horizontal 0 to 100 progress bar.
     */
    private class UploadFileForDamage extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Repeat_Pic_Final_Submit_yes.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The Cancel button only closes the dialog. The background upload keeps running, and
            // onPostExecute still runs.
            pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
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
            // updating progress bar value
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;
            int i;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?" + "SeasonCode=" + SeasonCode);
            try {
                for (i = 0; i < ImageDetails.size(); i++) {
                    // By the time the task starts the two lists are the same size, so each image
                    // is paired with the report id at its own index.
                    if (i < ReportUniqueId.size()) {

                        // firstlink is the folder part of the path and fileName the part after the
                        // last '/'. The renamed file stays in the same folder.
                        String firstlink = ImageDetails.get(i).subSequence(0, ImageDetails.get(i).lastIndexOf('/'))
                                .toString();
                        String fileName = ImageDetails.get(i).substring(ImageDetails.get(i).lastIndexOf('/') + 1);
                        File sourceFile = new File(ImageDetails.get(i));
                        System.out.println("## firstlink:" + firstlink);
                        System.out.println("## fileName:" + fileName);
                        String imageKind = null;
                        // Only the prepended ImageBind is tagged "repeat". All captured photos are
                        // tagged "damage".
                        if (ImageDetails.get(i).equals(ImageBind)) {
                            imageKind = "repeat";
                        } else {
                            imageKind = "damage";
                        }

                        // For example, UniqueId "F1", CropId "3", SiteId "12" and report id "45"
                        // for a captured photo give "F1_3_12_45_damage.JPG".
                        File to = new File(firstlink + "/" + UniqueId + "_" + CropId + "_" + SiteId + "_" + ReportUniqueId.get(i) + "_" + imageKind + ".JPG");
                        sourceFile.renameTo(to);

                        String SelectedImage2 = to.getAbsolutePath();
                        System.out.println("## SelectedImage2 after:" + SelectedImage2);
                        AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                                new AndroidMultiPartEntity.ProgressListener() {

                                    @Override
                                    public void transferred(long num) {
                                        // Percent is bytes sent over the entity length. For
                                        // example, 30000 of 120000 bytes publishes 25.
                                        publishProgress((int) ((num / (float) totalSize) * 100));
                                    }
                                });
                        File sourceFile1 = new File(SelectedImage2);
                        // Adding file data to http body
                        entity.addPart("img", new FileBody(sourceFile1));
                        // The length is stored before execute, so the progress listener divides by
                        // the size of the file being sent.
                        totalSize = entity.getContentLength();
                        httppost.setEntity(entity);
                        // Making server call
                        HttpResponse response = httpclient.execute(httppost);
                        HttpEntity r_entity = response.getEntity();
                        int statusCode = response.getStatusLine().getStatusCode();
                        if (statusCode == 200) {
                            // Waits two seconds after each accepted file before the next one goes
                            // out.
                            Thread.sleep(2000);
                            // Server response
                            responseString = EntityUtils.toString(r_entity);
                        } else {
                            // The first failed file ends the uploads, as an I/O error does, so
                            // its error is the result.
                            responseString = "Error occurred! Http Status Code: " + statusCode;
                            break;
                        }
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt leaves the result as the last accepted body, or null before any
                // file was accepted. onPostExecute treats null as a failure.
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = "Error occurred! " + e;
            } catch (IOException e) {
                responseString = "Error occurred! " + e;
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            pDialog.dismiss();
            // A failed upload is shown and the screen stays, its submit off: the repeat and its
            // reports are on the server already, and Missing images sends the pictures later.
            if (result == null || result.startsWith("Error occurred")) {
                Toast.makeText(Repeat_Pic_Final_Submit_yes.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
                repeatpicfinalsub.setEnabled(false);
                return;
            }

            // The flag is trimmed here and compared with "0". Any other value opens
            // repeat_advice_check with the site id, name and CropId.
            if (myDataBase.getAdviceEligableCheck().trim().equals("0"))
            {
                Intent intent = new Intent(Repeat_Pic_Final_Submit_yes.this, HomeDrawer.class);
                startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(Repeat_Pic_Final_Submit_yes.this, repeat_advice_check.class);
                intent.putExtra("SiteId", "" + SiteId);
                intent.putExtra("Title", SiteName);
                intent.putExtra("CropId",CropId);
                startActivity(intent);
            }


        }
    }

    /**
     * Launching the camera to capture an image
     */
    private void captureImage() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // start the image capture Intent
        fileUri = getOutputMediaFileUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Here we store the file url as it will be null after returning from camera
     * app
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // save file url, slot and photos so far in bundle as they are lost when the screen is
        // recreated, e.g. on orientation changes
        outState.putParcelable("file_uri", fileUri);
        outState.putString("valueCamera", valueCamera);
        outState.putStringArrayList("ImageDetails", ImageDetails);
        outState.putStringArrayList("LocationDetails", LocationDetails);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // get the file url, slot and photos so far
        fileUri = savedInstanceState.getParcelable("file_uri");
        valueCamera = savedInstanceState.getString("valueCamera");
        // The restored lists replace the empty ones that onCreate made, so photos taken before
        // recreation keep their slots.
        ImageDetails = savedInstanceState.getStringArrayList("ImageDetails");
        LocationDetails = savedInstanceState.getStringArrayList("LocationDetails");
    }

    /**
     * Set by captureImage and read by launchUploadActivity. onSaveInstanceState keeps it because
     * the activity can be recreated while the camera is open.
     */
    private Uri fileUri; // file url to store image/video

    /**
     * RESULT_OK for a still image records the photo and its location and updates the preview. A
     * cancel or failure only shows a message and leaves the lists unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // if the result is capturing Image
        if (requestCode == CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                // successfully captured the image
                // display it in image view
                launchUploadActivity(true);
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                // failed to capture image
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        }

        else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // video successfully recorded
                launchUploadActivity(false);
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled recording
                Toast.makeText(getApplicationContext(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
            } else {
                // failed to record video
                Toast.makeText(getApplicationContext(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Path of the photo just recorded, decoded below for the slot's preview.
     */
    private String filePath = null;

    /**
     * Slot n (1 to 5) works on index n-1 of both lists. When the list holds fewer than n entries,
     * the path is inserted at n-1. Otherwise the entry at n-1 is removed and the new one added
     * there, so a retaken photo replaces the old one. Inserting at n-1 needs at least n-1 entries
     * already, or add throws IndexOutOfBoundsException. LocationDetails is kept at the same indices and stores
     * "lat-long".
     */
    private void launchUploadActivity(boolean isImage) {
        // For example, slot 2 with one entry takes the insert branch and adds at index 1. Retaking
        // slot 1 with [a, b] removes a and gives [new, b].
        switch (valueCamera) {
            case "1":

                filePath = fileUri.getPath();
                if (0 >= ImageDetails.size()) {
                    ImageDetails.add(0, filePath);
                    // The location is the fix held when the camera returns, with latitude then
                    // longitude joined by "-". For example, 10.5 and 76.2 give "10.5-76.2".
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(0, location);
                } else {
                    ImageDetails.remove(0);
                    ImageDetails.add(0, filePath);
                    LocationDetails.remove(0);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(0, location);

                }

                break;

            case "2":

                filePath = fileUri.getPath();
                if (1 >= ImageDetails.size()) {
                    ImageDetails.add(1, filePath);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(1, location);
                } else {
                    ImageDetails.remove(1);
                    ImageDetails.add(1, filePath);
                    LocationDetails.remove(1);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(1, location);

                }

                break;
            case "3":

                filePath = fileUri.getPath();
                if (2 >= ImageDetails.size()) {
                    ImageDetails.add(2, filePath);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(2, location);
                } else {
                    ImageDetails.remove(2);
                    ImageDetails.add(2, filePath);
                    LocationDetails.remove(2);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(2, location);

                }

                break;
            case "4":

                filePath = fileUri.getPath();
                if (3 >= ImageDetails.size()) {
                    ImageDetails.add(3, filePath);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(3, location);
                } else {
                    ImageDetails.remove(3);
                    ImageDetails.add(3, filePath);
                    LocationDetails.remove(3);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(3, location);

                }

                break;


            case "5":

                filePath = fileUri.getPath();
                if (4 >= ImageDetails.size()) {
                    ImageDetails.add(4, filePath);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(4, location);
                } else {
                    ImageDetails.remove(4);
                    ImageDetails.add(4, filePath);
                    LocationDetails.remove(4);
                    String location = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(4, location);

                }

                break;

        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding at a sample size of 8 gives 1/8 of the width and height, so a 4000x3000 photo
        // loads as 500x375 for the preview.
        options.inSampleSize = 8;
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        // Each filled slot shows its preview and makes the next camera view visible, so slots open
        // in order. Slot 5 opens nothing more.
        switch (valueCamera) {
            case "1":

                camera1.setImageBitmap(bitmap);
                camera2.setVisibility(View.VISIBLE);
                break;

            case "2":

                camera2.setImageBitmap(bitmap);
                camera3.setVisibility(View.VISIBLE);
                break;
            case "3":

                camera3.setImageBitmap(bitmap);
                camera4.setVisibility(View.VISIBLE);
                break;
            case "4":

                camera4.setImageBitmap(bitmap);
                camera5.setVisibility(View.VISIBLE);
                break;
            case "5":

                camera5.setImageBitmap(bitmap);
                break;


        }

    }

    /**
     * Creating file uri to store image
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * returning image file
     */
    private static File getOutputMediaFile(int type) {
        // External sdcard location
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages/");
        // mkdirs runs once unconditionally. If the folder still does not exist, it is tried again,
        // and a second failure returns null.
        mediaStorageDir.mkdirs();
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // The file name is "Damage" followed by the 8-digit date, an underscore, the 6-digit time
        // and ".JPG", at a resolution of one second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == 1) {

            mediaFile = new File(mediaStorageDir, "Damage" + timeStamp + ".JPG");
        } else {
            return null;

        }

        return mediaFile;
    }

    /**
     * Green shows only when both coordinates are non-zero, and red when both are zero. The GPS
     * test is reached only when exactly one coordinate is zero.
     */
    private void handleLatLng(double latitude, double longitude) {
        if (latitude != 0.0 && longitude != 0.0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if (latitude == 0.0 && longitude == 0.0) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }

        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }

    /**
     * Asks for fine location only if neither fine nor coarse is granted. Each call registers the
     * same two listeners, one for GPS and one for network, each at 1000 ms and 1 m, so a repeated
     * call replaces the requests; onDestroy removes them.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Updates begin only on a later getLocation call made after the grant, such as the
            // next slot 1 tap or submit.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);
        }
    }

    /**
     * Stops both providers' updates so the listeners do not keep writing to this activity after it
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
    }

    /**
     * Stores the fix the same way Listener does, but leaves the red and green indicator as it is.
     * Any exception from the geocoder lookup is ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        try {
            new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (Exception e) {
        }

    }

    /**
     * Shared by both providers. Each fix overwrites latitude and longitude, so whichever provider
     * reports last sets the position used next.
     */
    private class Listener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();

            handleLatLng(latitude, longitude);
        }

        @Override
        public void onProviderDisabled(String s) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }
    }

    /**
     * The activity's own callback shows a prompt when a provider is turned off. The inner Listener
     * ignores provider changes.
     */
    @Override
    public void onProviderDisabled(String s) {

        Toast.makeText(this, "Please Enable GPS and Internet", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    /**
     * The prompt cannot be dismissed with back. Its only button opens location settings, and
     * updates start on the next getLocation call, not when the user returns.
     */
    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen and goes back to the previous activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true for every key finishes on back and consumes all other keys without their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * Applies the language through LocaleHelper and writes the same value back under "MYLang" in
     * the "Settings" preferences.
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        SharedPreferences preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }
}
