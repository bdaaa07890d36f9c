/*
 * Collects the soil, water and fertility answers that finish a site enrollment and saves the site
 * with the crop and site details passed in the launching intent. onCreate reads the intent and
 * fills five spinners from English or Hindi arrays, chosen by the stored language; each listener
 * stores the shown text and the position index in fields. The submit handler checks those indices
 * in a fixed order. Offline, it writes a sync record and a site row keyed by the new local row id.
 * Online, InsertSiteDetails posts the record through Retrofit, stores the returned site and then
 * starts uploadSiteImage, which renames and uploads the photo before going home. GPS and network
 * listeners keep the shared latitude/longitude fields current, and a Handler keeps re-requesting
 * updates when the intent carried a zero coordinate.
 */
package com.fenretro.hruat.EndrollSites;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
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
import com.fenretro.hruat.Model.RepeatCountSync;
import com.fenretro.hruat.Model.Site_Pojo;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Everything runs on the main thread except uploadFile. The spinner listeners, the location
 * listeners and the submit handler all talk through the instance fields below, so submit always
 * sees the latest selection and fix.
 */
public class SoilType extends AppCompatActivity{

	Button btnSubmit,btnLoginScreen5Submit;
    String current;
    protected Spinner spSoilTypeScreenDrainage,spSoilTypeScreenErosion,spSoilTypeScreenFertility,spSoilTypeScreenIrrigation;
    LocationManager locationManager;
    RadioButton red,green;
    Toolbar toolbar;
    /**
     * String forms of the latest fix from either listener. They stay "0.0" until one reports, and
     * Listener copies them into Latitude/Longitude only while polling is active.
     */
    public String SiteLat = "0.0", SiteLong = "0.0";
    /**
     * Parsed from the intent in onCreate and then overwritten by every listener fix. Submit goes
     * ahead only when at least one of them is non-zero.
     */
    double latitude, longitude;
    /**
     * Request code passed along with the fine-location permission request in getLocation.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    String UniqueId;

    /**
     * SeasonCode is read once from the database. SowingDate is SowDate reformatted at submit.
     * Month is the English full month name at screen creation, such as "March".
     */
    String SeasonCode,SowingDate,Month;

    /**
     * Stays null unless onCreate starts polling. Listener also uses its non-null state as the
     * signal to move each fix into Latitude/Longitude.
     */
    Handler handler;
    /**
     * Two separate instances so each provider's registration is made and removed on its own
     * listener, in getLocation and onDestroy.
     */
    private final Listener gpsListener = new Listener(), networkListener = new Listener();

    Date date1;

    /**
     * Both are built from the same instant, seven days after submit, and differ only in format:
     * yyyy-MM-dd and MM/dd/yyyy.
     */
    String DueOn,DueOnOffformat;

    EditText soiltypeSpecificText;
    String Latitude,Longitude;
    /**
     * Most of these come from the intent. The *TypeId fields hold spinner positions as strings,
     * for example "2", and are what the server and the database receive.
     */
    private String CropName,CropId,
            SiteName,SowDate, TypicalYield,VarietySeed,
            VarietySeedId, ExpectedYield, SitePhotoPath,
            RenamedImagePath,SoilTypeId,IrrigationTypeId,DrainageTypeId,
            FertilityTypeId,ErosionTypeId,IrrigationType,TypicalYieldUnit,
            ExpYieldUnit,SeedVarietyOthers;
    /**
     * The position in this array is the id that gets sent, and index 0 is the "nothing chosen"
     * entry that submit rejects. The Hindi array must keep the same order so that an id means the
     * same thing in both languages.
     */
    String[] IrrigationList = {"Select One",
            "Unirrigated",
            "Irrigated - surface water",
            "Irrigated – ground water"};
    /**
     * Static, so the last chosen soil name is shared by every instance of this screen.
     */
    static String SoilTypeName;
    /**
     * Index 7, "Other (specify)", is the only position that shows the free-text field, and submit
     * checks it as the literal "7". Inserting or reordering entries changes that mapping.
     */
    String[] SoilTypeList = {"Select One",
            "Sandy", "Loam Sandy",
            "Loam" ,"Clay",
            "Clay Loam",
            "Problematic soils (saline/alkaline)",
            "Other (specify)"
    };
    /**
     * Static like SoilTypeName; it holds the shown text of the drainage choice.
     */
    static String DrainageType;
    String[] DrainageList = {"Select One",
            "Well drained",
            "Poorly drained",
    };
    /**
     * The fertility listener and submit match "Poor" and "Very poor" here, and their Hindi
     * equivalents, by text. So renaming any of these four entries changes when erosion is shown
     * and required.
     */
    static String FertilityType;
    String[] FertilityList = {"Select One",
            "Very good",
            "Good",
            "Poor",
            "Very poor",
    };
    /**
     * Static; it holds the shown text of the erosion choice, which only matters while fertility is
     * Poor or Very poor.
     */
    static String ErosionType;
    /**
     * Shown only for the two lowest fertility ratings; position 0 counts as unanswered in that
     * case.
     */
    String[] ErosionList = {"Select One",
            "Nutrient depletion",
            "Salinity",
            "Acidity"
    };

    //TextView Declaration
    TextView soiltitle,SoilTypeSpecifichint,id7;
    /**
     * Language code read from the "MYLang" preference, with "" when it was never set. Only "en"
     * and "hi" get spinner adapters below.
     */
    String language;
    Resources res;
    //IrrigationList
    String[] IrrigationListHindi = {
            "एक चुनो",
            "सिंचाई नहीं" ,
            "सिंचाई उपलब्ध - सतह का पानी (नदी, नहर, झील)",
            "सिंचाई उपलब्ध - भूजल (बोरवेल, ट्यूबवेल, पंप)"
    };
    //SoilTypeList
    String[] SoilTypeListHindi = {
            "एक चुनो",
            "रेतीली मिट्टी",
            "दोमट-रेतीली",
            "दोमट मिट्टी",
            "चिकनी मिट्टी",
            "चिकनी दोमट मिट्टी",
            "समस्याग्रस्त मिट्टी",
            "अन्य (निर्दिष्ट करें) "
    };
    //Drainage list
    String[] DrainageListHindi = {
            "एक चुनो",
            "अच्छी निकासी",
            "खराब निकासी"
    };
    //Fertility List
    String[] FertilityListHindi = {
            "एक चुनो",
            "बहुत अच्छा",
            "अच्छा",
            "खराब",
            "बहुत खराब"
    };
    //Erosion List
    String[] ErosionListHindi = {
            "एक चुनो",
            "पोषक तत्व कमी",
            "लवणता",
            "अम्लता"
    };

    /**
     * Used by the image upload task. InsertSiteDetails shows its own local dialog instead of this
     * one.
     */
    private ProgressDialog pDialog;

    /**
     * Set from the multipart entity's length just before the request is sent. The progress
     * callback divides by it to get a percentage.
     */
    long totalSize = 0;

    ArrayList<Site_Pojo> site_pojoArrayList;
    Apiretro apiretroInterface;

    MyDataBase myDataBase;

    /**
     * The server's site id, parsed from the response. It is part of the renamed image file name
     * and keys the local row update after the upload.
     */
    int Id;
    /**
     * Image path returned by the server in the insert response; uploadFile renames and sends this
     * file.
     */
    static String InitialImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The saved language is applied before super.onCreate and setContentView, so the layout
        // and every getString call below use that locale.
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        language = prefs.getString("MYLang", "");
        setLocale(language);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_site_7);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Opens the app database "db_data" at version 1. It supplies the farmer's unique id and
        // the season code and stores the new site rows.
        myDataBase = new MyDataBase(SoilType.this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        SeasonCode = myDataBase.getSeasonCode();
        Intent iin = getIntent();
        res = getResources();

        SiteName = iin.getStringExtra("SiteName");
        CropName = iin.getStringExtra("CropName");
        CropId = iin.getStringExtra("CropId");
        SowDate = iin.getStringExtra("SowDate");
        VarietySeed = iin.getStringExtra("VarietySeed");
        VarietySeedId = iin.getStringExtra("VarietySeedId");
        TypicalYield = iin.getStringExtra("TypicalYield");
        ExpectedYield = iin.getStringExtra("ExpectedYield");
        SitePhotoPath = iin.getStringExtra("SitePhotoPath");
        // Coordinates arrive as strings from the previous screen. They are sent as they are unless
        // a later fix replaces them while polling runs.
        Latitude = iin.getStringExtra("Latitude");
        Longitude = iin.getStringExtra("Longitude");
        TypicalYieldUnit = iin.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = iin.getStringExtra("ExpYieldUnit");
        SeedVarietyOthers = iin.getStringExtra("SeedVarietyOthers");
        locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        spSoilTypeScreenIrrigation = (Spinner) findViewById(R.id.spSoilTypeScreenIrrigation);
        Spinner spinner = (Spinner)findViewById(R.id.spSoilTypeScreentypes);
        spSoilTypeScreenDrainage = (Spinner) findViewById(R.id.spSoilTypeScreenDrainage);
        spSoilTypeScreenFertility = (Spinner) findViewById(R.id.spSoilTypeScreenFertility);
        spSoilTypeScreenErosion = (Spinner) findViewById(R.id.spSoilTypeScreenErosion);
        btnLoginScreen5Submit = (Button)findViewById(R.id.btnLoginScreen5Submit);
        soiltitle = (TextView)findViewById(R.id.soiltitle);
        SoilTypeSpecifichint = (TextView)findViewById(R.id.SoilTypeSpecifichint);
        soiltypeSpecificText = (EditText)findViewById(R.id.soiltypeSpecificText);
        id7 = (TextView)findViewById(R.id.id7);
        btnSubmit = (Button)findViewById(R.id.btnSubmit);
        // These two radio buttons serve as indicators: red means no usable fix or GPS off, and
        // green means a fix with both coordinates non-zero.
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        soiltitle.setText(SiteName);
        
        // Locale.US keeps the month name in English whatever the app language is. It is stored in
        // the Month column of the site row.
        Month = new SimpleDateFormat("MMMM", Locale.US).format(new Date());

        // Both extras must be numeric strings. A missing extra or a non-number makes
        // Double.valueOf throw, and "0.0" parses to 0, which starts polling.
        latitude = Double.valueOf(Latitude);
        longitude = Double.valueOf(Longitude);


        // Polling runs only when the intent brought a zero coordinate. It first fires after 1 s
        // and then repeats every 5 s until the screen is destroyed. Each run calls getLocation
        // again.
        if (latitude == 0 || longitude == 0){

            // The Handler is created on the main thread, so the posted runnable runs there and can
            // change the indicator views directly.
            handler = new Handler();
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    // Each run registers the two listeners again. If permission is still missing,
                    // it asks for it again instead.
                    getLocation();
                    // GPS switched off at any poll turns the indicator red, whatever fix came
                    // before.
                    if (!(locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ))) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                    //do the same job after every 5000ms
                    handler.postDelayed(this, 5000);
                }
            };
            // First run after 1000 ms; each run then re-posts itself, so polling continues every
            // 5000 ms until onDestroy removes the callbacks.
            handler.postDelayed(runnable, 1000);

        }
        else {
            // A position came with the intent, so no indicator is shown.
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        }

        locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);

        // With GPS off, the user only gets the settings dialog and no updates are requested here.
        // Polling or a later submit requests them afterwards.
        if ( !locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            buildAlertMessageNoGps();
        }
        //check gps
        else {

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                getLocation();
            }
        }

        // The adapter is picked by language; each list keeps its positions in the same order in
        // both languages.
        if (language.equals("en")) {
            ArrayAdapter<String> IrrigationListAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, IrrigationList);
            spSoilTypeScreenIrrigation.setAdapter(IrrigationListAdapter);

        } else if (language.equals("hi")) {
            ArrayAdapter<String> IrrigationListAdapterHindi = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, IrrigationListHindi);
            spSoilTypeScreenIrrigation.setAdapter(IrrigationListAdapterHindi);

        }

        // Starts on the placeholder entry, whose position 0 submit treats as "not chosen".
        spSoilTypeScreenIrrigation.setSelection(0);
        spSoilTypeScreenIrrigation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {

                // The text is in the current language, but the id is the position, so "Irrigated -
                // surface water" and its Hindi entry both give "2".
                IrrigationType = adapter.getItemAtPosition(position).toString();
                IrrigationTypeId = ""+position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        if (language.equals("en")) {
            ArrayAdapter<String> SoilTypeListAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, SoilTypeList);
            spinner.setAdapter(SoilTypeListAdapter);

        } else if (language.equals("hi")) {
            ArrayAdapter<String> SoilTypeListAdapterHindi = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, SoilTypeListHindi);
            spinner.setAdapter(SoilTypeListAdapterHindi);

        }

        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {

                // Position 7 shows the hint and the text box, and every other position hides them.
                // Hiding does not clear the box, and submit still reads its trimmed text into
                // SoilTypeOthers.
                SoilTypeName = adapter.getItemAtPosition(position).toString();
                SoilTypeId = ""+position;
                if (SoilTypeId.equals("7"))
                {
                    SoilTypeSpecifichint.setVisibility(View.VISIBLE);
                    soiltypeSpecificText.setVisibility(View.VISIBLE);
                }
                else {
                    SoilTypeSpecifichint.setVisibility(View.GONE);
                    soiltypeSpecificText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        if (language.equals("en")) {
            ArrayAdapter<String> DrainageListAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, DrainageList);
            spSoilTypeScreenDrainage.setAdapter(DrainageListAdapter);

        } else if (language.equals("hi")) {
            ArrayAdapter<String> DrainageListAdapterHindi = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, DrainageListHindi);
            spSoilTypeScreenDrainage.setAdapter(DrainageListAdapterHindi);
        }

        spSoilTypeScreenDrainage.setSelection(0);

        spSoilTypeScreenDrainage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {

                // Drainage id is the position: 1 for well drained, 2 for poorly drained.
                DrainageType = adapter.getItemAtPosition(position).toString();
                DrainageTypeId = ""+position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        if (language.equals("en")) {
            ArrayAdapter<String> FertilityListAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, FertilityList);
            spSoilTypeScreenFertility.setAdapter(FertilityListAdapter);

        } else if (language.equals("hi")) {
            ArrayAdapter<String> FertilityListAdapterHindi = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, FertilityListHindi);
            spSoilTypeScreenFertility.setAdapter(FertilityListAdapterHindi);
        }

        spSoilTypeScreenFertility.setSelection(0);

        spSoilTypeScreenFertility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {

                // Ids run from 1 (very good) to 4 (very poor).
                FertilityType = adapter.getItemAtPosition(position).toString();
                FertilityTypeId = ""+position;

                // The comparison is by shown text in both languages, which matches positions 3 and
                // 4. Those two show the erosion spinner and its label; every other choice hides
                // both.
                if (FertilityType.equals("Poor") ||
                        FertilityType.equals("Very poor") ||
                        FertilityType.equals("खराब") ||
                        FertilityType.equals("बहुत खराब"))
                {
                    spSoilTypeScreenErosion.setVisibility(View.VISIBLE);
                    id7.setVisibility(View.VISIBLE);
                }
                else {
                    spSoilTypeScreenErosion.setVisibility(View.GONE);
                    id7.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
        if (language.equals("en")) {
            ArrayAdapter<String> ErosionListAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, ErosionList);
            spSoilTypeScreenErosion.setAdapter(ErosionListAdapter);
        } else if (language.equals("hi")) {
            ArrayAdapter<String> ErosionListAdapterHindi = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, ErosionListHindi);
            spSoilTypeScreenErosion.setAdapter(ErosionListAdapterHindi);
        }

        spSoilTypeScreenErosion.setSelection(0);

        spSoilTypeScreenErosion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {

                // Only read by submit and the saved records; its value stays as last set even
                // while the spinner is hidden.
                ErosionType = adapter.getItemAtPosition(position).toString();
                ErosionTypeId = ""+position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        // Each click runs the checks in order and stops at the first one that fails. For example,
        // soil "Other (specify)" with an empty text box shows the specifictype toast, and drainage
        // is not checked yet.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IrrigationTypeId.equals("0"))
                {
                    Toast.makeText(SoilType.this, getResources().getString(R.string.selectirrigation), Toast.LENGTH_SHORT).show();
                }
                else if (SoilTypeId.equals("0"))
                {
                    Toast.makeText(SoilType.this, getResources().getString(R.string.selectsoil), Toast.LENGTH_SHORT).show();
                }
                else if (SoilTypeId.equals("7") && (soiltypeSpecificText.getText().length()==0))
                {
                    Toast.makeText(SoilType.this, getResources().getString(R.string.specifictype), Toast.LENGTH_SHORT).show();
                }
                else if (DrainageTypeId.equals("0"))
                {
                    Toast.makeText(SoilType.this, getResources().getString(R.string.selectdrainage), Toast.LENGTH_SHORT).show();
                }
                else if (FertilityTypeId.equals("0"))
                {
                    Toast.makeText(SoilType.this, getResources().getString(R.string.selectfertility), Toast.LENGTH_SHORT).show();
                }
                else if ((FertilityType.equals("Poor") ||
                        FertilityType.equals("Very poor") ||
                        FertilityType.equals("खराब") ||
                        FertilityType.equals("बहुत खराब")) &&
                        ErosionTypeId.equals("0"))
                {
                    Toast.makeText(SoilType.this, getResources().getString(R.string.selecterosion), Toast.LENGTH_SHORT).show();
                }
                else
                {

                    // Submission goes on when either coordinate is non-zero. These doubles come
                    // from the intent and from the location listener. The record itself sends the
                    // Latitude and Longitude strings: the intent's, or the latest fix when the
                    // intent brought a zero coordinate.
                    if (latitude!=0 || longitude!=0){

                        // Creation timestamp with milliseconds in the device's default locale. It
                        // is reused for created, modified, retaken and approved times in every
                        // record built for this submit.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        Date date = new Date();
                        current = sdf.format(date);
                        current = current.replace("T", " ");

                        // SowDate has to be yyyy-MM-dd for this parse. The result is formatted
                        // back with the timestamp pattern, so a sowing date becomes that day at
                        // 00:00:00.000.
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

                        try {
                            date1 = sdf1.parse(SowDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        SowingDate = sdf.format(date1);

                        // Disabled before saving so a second tap cannot create the same site twice
                        // while this one is stored or sent; a failed send enables it again.
                        btnSubmit.setEnabled(false);

                        // due date is one week from now
                        long tmpTimestamp = new Date().getTime() + 7*24*60*60*1000;

                        // 7*24*60*60*1000 is 604,800,000 ms, which still fits in int before being
                        // added to the long time.
                        Date dueDate = new Date(tmpTimestamp);

                        // Locale.US keeps the digits ASCII whatever the app language is. An
                        // example due date reads yyyy-MM-dd here and MM/dd/yyyy in the line below.
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        DueOn = format.format(dueDate);

                        DateFormat format3 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                        DueOnOffformat = format3.format(dueDate);

                        //Check android is in online or in offline
                        String networkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                        // Only this exact status text from NetworkUtil takes the offline path; any
                        // other status sends the site to the server.
                        if (networkStatus.equals("Not connected to Internet")) {

                            // Record kept for the server. The row id returned by insertSiteSynch
                            // becomes the site id of the local site row below.
                            SiteInsertResponse list = new SiteInsertResponse();
                            list.setFarmerId(UniqueId);
                            list.setSiteName(SiteName);
                            list.setCropId(CropId);
                            list.setCropName(CropName);
                            list.setSowingDate(SowingDate);
                            list.setSeedVarietyId(VarietySeedId);
                            list.setSeedVarietyOthers(SeedVarietyOthers);
                            list.setTypicalYield(TypicalYield);
                            list.setTypicalYieldUnits(TypicalYieldUnit);
                            list.setExpectedYield(ExpectedYield);
                            list.setExpectedYieldUnits(ExpYieldUnit);
                            list.setSoilTypeId(SoilTypeId);
                            list.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
                            list.setIrrigationTypeId(IrrigationTypeId);
                            list.setDrainageTypeId(DrainageTypeId);
                            list.setSoilFertilityTypeId(FertilityTypeId);
                            list.setErosionTypeId(ErosionTypeId);

                            list.setLatitude(Latitude);
                            list.setLongitude(Longitude);
                            list.setCreatedOn(current);
                            list.setModifiedOn(current);
                            list.setInitialImagePath(SitePhotoPath);

                            // New sites start as not retaken, active and unapproved, with empty
                            // approval fields.
                            list.setIsInitialImageRetaken("0");
                            list.setInitialImageRetakenOn(current);
                            list.setIsActive("1");
                            list.setIsApproved("0");

                            list.setDueDate(DueOn);
                            list.setApproveComment("");
                            list.setApproverId("");
                            list.setApprovedOn(current);
                            list.setDirection("");
                            list.setSeasonCode(SeasonCode);

                            // The long row id returned by the insert is narrowed to int and reused
                            // for the site row and the repeat-count row.
                            int LocalSiteId = (int) myDataBase.insertSiteSynch(list);

                            // Local site row built from the same values. Direction is "0" here and
                            // "1" for rows stored after a server response, and the counts start at
                            // 0.
                            SiteInsertResponse site = new SiteInsertResponse();
                            site.setSiteId(String.valueOf(LocalSiteId));
                            site.setFarmerId(UniqueId);
                            site.setSiteName(SiteName);
                            site.setCropId(CropId);
                            site.setCropName(CropName);
                            site.setSowingDate(SowingDate);
                            site.setSeedVarietyId(VarietySeedId);
                            site.setTypicalYield(TypicalYield);
                            site.setTypicalYieldUnits(TypicalYieldUnit);
                            site.setExpectedYield(ExpectedYield);
                            site.setExpectedYieldUnits(ExpYieldUnit);
                            site.setSoilTypeId(SoilTypeId);
                            site.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
                            site.setIrrigationTypeId(IrrigationTypeId);
                            site.setDrainageTypeId(DrainageTypeId);
                            site.setSoilFertilityTypeId(FertilityTypeId);
                            site.setErosionTypeId(ErosionTypeId);

                            site.setLatitude(Latitude);
                            site.setLongitude(Longitude);
                            site.setCreatedOn(current);
                            site.setModifiedOn(current);
                            site.setInitialImagePath(SitePhotoPath);

                            site.setIsInitialImageRetaken("0");
                            site.setInitialImageRetakenOn(current);
                            site.setIsActive("1");
                            site.setIsApproved("0");

                            // The local site rows, offline and online, store the due date as
                            // MM/dd/yyyy. The sync record and the server request use DueOn in yyyy-MM-dd.
                            site.setDueDate(DueOnOffformat);
                            site.setApproveComment("");
                            site.setApproverId("");
                            site.setApprovedOn(current);
                            site.setDirection("0");
                            // Month and the zero counts are set only on this local row, not on the
                            // sync record.
                            site.setMonth(Month);
                            site.setTotalCount(0);
                            site.setCurrentCount(0);

                            myDataBase.insertSiteName(site);

                            // Repeat-count row for the new local id, starting at "0" with empty
                            // remaining fields.
                            RepeatCountSync Repeatinsertcountsync = new RepeatCountSync(String.valueOf(LocalSiteId),"0","","","");
                            myDataBase.insertRepeatcountSync(Repeatinsertcountsync);
                            // The offline path opens home without finishing this screen and
                            // without uploading the image; submit stays disabled.
                            Intent intent = new Intent(SoilType.this, HomeDrawer.class);
                            startActivity(intent);
                        } else {

                            // Online path: the record is built again and posted; this handler's
                            // computed fields (current, SowingDate, DueOn, DueOnOffformat) are
                            // read there.
                            InsertSiteDetails();
                        }
                    }
                    else {

                        // Neither coordinate is known yet, so updates are requested again. The
                        // button is still enabled because disabling happens only after the
                        // coordinate check.
                        Toast.makeText(SoilType.this, "Getting lat long value", Toast.LENGTH_SHORT).show();
                        getLocation();

                    }


                }

            }
        });
    }

    /**
     * Builds the same server record as the offline sync row and posts it with InsertCropSites. It
     * relies on current, SowingDate, DueOn and DueOnOffformat set by the submit handler, so it
     * must run only from there. The callback runs on the main thread, stores the site locally
     * under the server's id and starts the image upload.
     */
    public void InsertSiteDetails() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        SiteInsertResponse list = new SiteInsertResponse();
        list.setFarmerId(UniqueId);
        list.setSiteName(SiteName);
        list.setCropId(CropId);
        list.setCropName(CropName);
        list.setSowingDate(SowingDate);
        list.setSeedVarietyId(VarietySeedId);
        list.setSeedVarietyOthers(SeedVarietyOthers);
        list.setTypicalYield(TypicalYield);
        list.setTypicalYieldUnits(TypicalYieldUnit);
        list.setExpectedYield(ExpectedYield);
        list.setExpectedYieldUnits(ExpYieldUnit);
        list.setSoilTypeId(SoilTypeId);
        list.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
        list.setIrrigationTypeId(IrrigationTypeId);
        list.setDrainageTypeId(DrainageTypeId);
        list.setSoilFertilityTypeId(FertilityTypeId);
        list.setErosionTypeId(ErosionTypeId);

        list.setLatitude(Latitude);
        list.setLongitude(Longitude);
        list.setCreatedOn(current);
        list.setModifiedOn(current);
        list.setInitialImagePath(SitePhotoPath);

        list.setIsInitialImageRetaken("0");
        list.setInitialImageRetakenOn(current);
        list.setIsActive("1");
        list.setIsApproved("0");

        list.setDueDate(DueOn);
        list.setApproveComment("");
        list.setApproverId("");
        list.setApprovedOn(current);
        list.setDirection("");
        list.setSeasonCode(SeasonCode);

        Call<SiteInsertResponse> responseCall = apiretroInterface.InsertCropSites(list);
        // A local dialog that cannot be cancelled, so the screen stays blocked until either
        // callback dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(SoilType.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        responseCall.enqueue(new Callback<SiteInsertResponse>() {
            @Override
            public void onResponse(Call<SiteInsertResponse> call, Response<SiteInsertResponse> response) {

                // Only status 200 stores the site. Any other status, and onFailure too, closes the
                // dialog, tells the user and enables submit again.
                if (response.code() == 200) {
                    // A 200 response is expected to carry a body; the site id arrives as a string.
                    String SiteId = response.body().getSiteId();

                    // The server's crop id replaces the intent's. It is used for the saved row and
                    // in the renamed image file name in uploadFile.
                    CropId = response.body().getCropId();

                    // A site id of "0" means the server did not create the site, and its error
                    // text is shown instead.
                    if (!SiteId.equals("0")) {

                        SiteInsertResponse site = new SiteInsertResponse();
                        site.setSiteId(SiteId);
                        site.setFarmerId(UniqueId);
                        site.setSiteName(SiteName);
                        site.setCropId(CropId);
                        site.setCropName(CropName);
                        site.setSowingDate(SowingDate);
                        site.setSeedVarietyId(VarietySeedId);
                        site.setTypicalYield(TypicalYield);
                        site.setTypicalYieldUnits(TypicalYieldUnit);
                        site.setExpectedYield(ExpectedYield);
                        site.setExpectedYieldUnits(ExpYieldUnit);
                        site.setSoilTypeId(SoilTypeId);
                        site.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
                        site.setIrrigationTypeId(IrrigationTypeId);
                        site.setDrainageTypeId(DrainageTypeId);
                        site.setSoilFertilityTypeId(FertilityTypeId);
                        site.setErosionTypeId(ErosionTypeId);

                        site.setLatitude(Latitude);
                        site.setLongitude(Longitude);
                        site.setCreatedOn(current);
                        site.setModifiedOn(current);
                        site.setInitialImagePath(SitePhotoPath);

                        site.setIsInitialImageRetaken("0");
                        site.setInitialImageRetakenOn(current);
                        site.setIsActive("1");
                        site.setIsApproved("0");

                        site.setDueDate(DueOnOffformat);
                        site.setApproveComment("");
                        site.setApproverId("");
                        site.setApprovedOn(current);
                        site.setDirection("1");
                        site.setSeasonCode(SeasonCode);
                        site.setMonth(Month);
                        // TotalCount comes from the server here, whereas the offline row starts it
                        // at 0.
                        site.setTotalCount(response.body().getTotalCount());
                        site.setCurrentCount(0);

                        myDataBase.insertSiteName(site);

                        RepeatCountSync Repeatinsertcountsync = new RepeatCountSync(SiteId, "0","","","");

                        myDataBase.insertRepeatcountSync(Repeatinsertcountsync);

                        // The upload task reads InitialImage and Id from these fields, so both are
                        // set before the task starts.
                        InitialImage = response.body().getInitialImagePath();
                        Id = Integer.parseInt(SiteId);

                        new uploadSiteImage().execute();
                    }
                    else {
                        String error = response.body().getError();
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SoilType.this, getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
                    btnSubmit.setEnabled(true);
                }
                // Reached after both the 200 branch and the non-200 branch; onFailure dismisses on
                // its own.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SiteInsertResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(SoilType.this, getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
                btnSubmit.setEnabled(true);
            }

        });

    }

    /**
     * Applies the language through LocaleHelper and writes the same code back to "MYLang", so
     * later screens read it.
     */
    private void setLocale(String language) {
        LocaleHelper.setLocale(this, language);
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("MYLang", language);
        editor.apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen and returns to the one below it.
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. The method returns true for every key code, so the superclass
        // never sees key presses here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * If neither fine nor coarse location is granted, only fine location is requested and nothing
     * is registered. The next poll or submit calls this again.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(SoilType.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(SoilType.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SoilType.this, new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION
            }, MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            // Updates come from both GPS and network, each listener firing at most once per second
            // and after at least 1 m of movement. A new call renews the two listeners' requests.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops the 5-second polling loop, which would otherwise keep
        // re-posting itself.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Both listeners are unregistered so no fix arrives after the screen is gone.
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        super.onDestroy();
    }

    /**
     * Updates the indicator from one fix. Green needs both values non-zero and red shows when both
     * are zero. With exactly one zero, red shows only when GPS is off; for example (12.9, 0.0)
     * with GPS on leaves the indicators as they were.
     */
    private void handleLatLng(double latitude, double longitude) {

         if(latitude != 0 && longitude != 0){
             green.setVisibility(View.VISIBLE);
             red.setVisibility(View.GONE);
         }
         else if(latitude == 0 && longitude == 0){
             red.setVisibility(View.VISIBLE);
             green.setVisibility(View.GONE);
         }else if (!(locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ))){
             red.setVisibility(View.VISIBLE);
             green.setVisibility(View.GONE);
         }
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }

    /**
     * One class serves both providers, and the most recent fix from either one overwrites the
     * shared fields.
     */
    private class Listener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Writes the activity's latitude/longitude fields, which the submit handler's
            // coordinate check reads.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude,longitude);

            SiteLat = String.valueOf(latitude);
            SiteLong = String.valueOf(longitude);
            // Without a position from the intent (polling runs), the site is saved at this fix.
            if (handler != null) {
                Latitude = SiteLat;
                Longitude = SiteLong;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }

    /**
     * Cannot be dismissed by tapping outside. Its single button opens the system location
     * settings, and the user must come back to this screen afterwards.
     */
    protected void buildAlertMessageNoGps() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
       builder.create().show();
    }

    /**
     * Renames the initial image to its site-specific name, posts it as multipart field "img" and
     * then returns to the home screen once the server has accepted it.
     */
    private class uploadSiteImage extends AsyncTask<Void, Integer, String> {
        /**
         * Set only on an HTTP 200 in the background thread and read in onPostExecute, which runs
         * after doInBackground finishes.
         */
        private boolean uploaded;

        @Override
        protected void onPreExecute() {
            // Assigns the shared pDialog field as a horizontal bar from 0 to 100 that
            // onProgressUpdate fills.
            pDialog = new ProgressDialog(SoilType.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only dismisses the dialog while the upload keeps running; onPostExecute
            // therefore checks isShowing before dismissing.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
            {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                         dialog.dismiss();
                    }
            });
            pDialog.show();
            super.onPreExecute();
        }

        /**
         * Runs on the main thread with the percentage published from the transfer callback.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // updating progress bar value
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs on a background thread and returns either the server body or an error text;
            // onPostExecute does not read it.
            return uploadFile();
        }

        /**
         * Renames the server-named image file in its own folder, posts it, and sets uploaded only
         * when the status is 200.
         */
        @SuppressWarnings("deprecation")
        private String uploadFile() {

            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            // SeasonCode is sent as a query parameter on the upload URL.
            HttpPost httppost = new HttpPost(Config.MAINAPI+"UploadImageFiles?SeasonCode="+SeasonCode);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // Percentage is bytes sent over total size; for example, 512,000
                                // of 1,024,000 bytes gives 50. totalSize is set before execute, so
                                // it is non-zero while bytes are sent.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                String Filepath = InitialImage;

                // rename the image to <uniqueId>_<cropId>_<siteId>_initial.JPG before upload
                File file1 = new File(Filepath);
                // Takes the folder part up to the last '/', so "/a/b/x.jpg" gives "/a/b". The path
                // must contain a '/', since lastIndexOf returns -1 otherwise and subSequence
                // throws.
                String path1 = Filepath.subSequence(0,Filepath.lastIndexOf('/')).toString();
                // The local copy comes straight from the database and is trimmed so stray spaces
                // do not enter the file name.
                String UniqueId = myDataBase.getUniqueId().trim();
                // With made-up values unique id F12, crop 3 and site 45, the name becomes
                // F12_3_45_initial.JPG in the same folder.
                File testFile1 = new File(path1 + "/" +UniqueId+"_"+CropId+"_"+Id+"_initial"+".JPG");
                System.out.println("## testFile1:"+testFile1);
                file1.renameTo(testFile1);
                RenamedImagePath = testFile1.getAbsolutePath();

                Filepath = RenamedImagePath;

                File sourceFile = new File(Filepath);

                // Adding file data to http body
                entity.addPart("img", new FileBody(sourceFile));

                // Taken after the file part is added, so it covers the full body the progress
                // callback measures against.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    uploaded = true;
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {

            // The dialog may already be closed by its Cancel button.
            if(pDialog.isShowing()){

                pDialog.dismiss();
            }
            // A failed upload (an HTTP error or an exception) is shown, and the screen stays.
            if (!uploaded) {
                Toast.makeText(SoilType.this, getResources().getString(R.string.networkConnection), Toast.LENGTH_LONG).show();
                return;
            }

            // Once the server has it, the local row gets the renamed file's name, as the server and
            // KisanCamImages hold it.
            myDataBase.update_IntialImagePathSiteId(String.valueOf(Id),new File(RenamedImagePath).getName());

            // CLEAR_TOP removes activities above HomeDrawer in the task, and finish closes this
            // screen as well.
            Intent intent = new Intent(SoilType.this, HomeDrawer.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Toast.makeText(SoilType.this, getResources().getString(R.string.registersuccess), Toast.LENGTH_LONG).show();
            startActivity(intent);
            finish();
            super.onPostExecute(result);
        }

    }

}
