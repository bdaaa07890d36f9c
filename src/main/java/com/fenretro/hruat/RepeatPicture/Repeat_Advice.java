/*
 * Displays one site chosen from a serialized site list handed in by the launching screen, and
 * routes the user to boundary capture, repeat photo, advice or retake screens for that site.
 * onCreate takes the entry at the "position" extra, fills the site fields from it, loads its
 * initial picture and sets which controls are visible from the entry's approval flag. Offline,
 * each decision reads the local database; online, the same decisions go through Retrofit calls.
 * Every screen it opens receives the same list and position string, so the next screen resolves
 * the same site.
 */
package com.fenretro.hruat.RepeatPicture;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.LanguageHelper.LocaleHelper;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;
import com.fenretro.hruat.SiteBoundary.BoundaryPoints;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Repeat_Advice extends AppCompatActivity {
    /**
     * Filled in onCreate from the selected list entry and the local database; position stays a
     * string because it is forwarded unchanged in every outgoing intent.
     */
    String SiteId, sitename, current, DueDate, CurrentDateSplit, ModifiedDate,IsSiteBoundaryTaken,RepCount,CurrentConver,repeatcount,position,UniqueId,language;
    TextView AdviceIdText,SiteName, tvrepeat;
    ImageView GroupPlot, RepeatImg, AdviseImg, ImageId;
    File path, path1;
    String Imagepath, InitalImagePath, CropId;
    Button btnretake;
    RadioButton red, green;
    /**
     * Both start at 0.0 and change only when the Listener receives a fix.
     */
    double latitude = 0.0, longitude = 0.0;
    Handler handler;
    public static int counters;
    /**
     * Text copies of the last fix, kept at "0.0" until the first location update arrives.
     */
    String SiteLat = "0.0", SiteLong = "0.0";
    String formatedDate;
    Date date1;
    LocationManager locationManager;
    Resources res;
    private Toolbar toolbar;
    private Apiretro apiretroInterface;
    private ProgressDialog pDialog;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    private MyDataBase myDataBase;
    /**
     * Request code passed with the location permission request so its result can be matched to
     * this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    // Receives location updates and keeps the latest coordinates
    private class Listener implements LocationListener {
        /**
         * Stores the fix in the activity's fields first, so handleLatLng and the string copies
         * below all see the same new values.
         */
        @Override
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude,longitude);
            SiteLat=   String.valueOf(latitude);
            SiteLong=  String.valueOf(longitude);

        }
        /**
         * Provider enable, disable and status changes get no reaction; only new fixes matter here.
         */
        @Override public void onProviderEnabled(String provider) {
        }
        @Override public void onProviderDisabled(String provider) {
        }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The saved language is read and applied before setContentView so the layout inflates with
        // that locale; an unset preference gives "".
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        language = preferences.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.repeat_advice);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null once setSupportActionBar has run; the up arrow it shows is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Local database named "db_data", version 1; UniqueId from it is later sent with the
        // online boundary check.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Intent intent = getIntent();
        // Unchecked cast of the whole serialized list, which is passed on intact to each screen
        // opened from here.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) intent.getSerializableExtra("site_pojoArrayList");
        res = getResources();
        position = intent.getStringExtra("position");
        SiteName = findViewById(R.id.SiteName);
        ImageId = findViewById(R.id.ImageId);
        RepeatImg = findViewById(R.id.repeat);
        AdviseImg = findViewById(R.id.advice);
        btnretake = findViewById(R.id.btnretake);
        AdviceIdText = findViewById(R.id.AdviceIdText);
        // Index into the site list; a missing or non-numeric "position" extra throws
        // NumberFormatException here.
        int newPosition = Integer.parseInt(position);
        red = findViewById(R.id.badNet);
        green = findViewById(R.id.goodNet);
        GroupPlot = findViewById(R.id.GroupPlot);
        tvrepeat =findViewById(R.id.tvrepeat);
        handler = new Handler();
        // Once posted, reschedules itself on the same handler every 5000 ms and reads the GPS
        // provider state on each run.
        final Runnable r = new Runnable() {
            public void run() {
                boolean gps_enabled = false;
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                handler.postDelayed(this, 5000);
            }
        };
        UniqueId = myDataBase.getUniqueId();
        // Each of these reads the entry at newPosition; an index outside the list throws before
        // any view is filled.
        SiteId = site_pojoArrayList.get(newPosition).getSiteId();
        InitalImagePath = site_pojoArrayList.get(newPosition).getInitialImagePath();
        sitename = site_pojoArrayList.get(newPosition).getSiteName();
        CropId = site_pojoArrayList.get(newPosition).getCropId();
        SiteName.setText(sitename);
        // Locally stored repeat count for this site, trimmed; it is read once here and used by the
        // offline advice tap, where "0" means no repeat pictures. SiteId must be numeric for
        // Integer.valueOf.
        repeatcount= myDataBase.getAdviceCheck(Integer.valueOf(SiteId)).trim();
        InitalImagePath = site_pojoArrayList.get(newPosition).getInitialImagePath();
        // Approval flag "1" and any value other than "-1" show the repeat control and hide retake;
        // "-1" hides repeat and advice and shows only retake.
        String IsApproved= site_pojoArrayList.get(newPosition).getIsApproved().trim();
        if(IsApproved.equals("1")){
            RepeatImg.setVisibility(View.VISIBLE);
            tvrepeat.setVisibility(View.VISIBLE);
            btnretake.setVisibility(View.GONE);
        }
        else if(IsApproved.equals("-1")){
            RepeatImg.setVisibility(View.INVISIBLE);
            tvrepeat.setVisibility(View.INVISIBLE);
            AdviseImg.setVisibility(View.INVISIBLE);
            AdviceIdText.setVisibility(View.INVISIBLE);
            btnretake.setVisibility(View.VISIBLE);
        }
        else{
            RepeatImg.setVisibility(View.VISIBLE);
            tvrepeat.setVisibility(View.VISIBLE);
            btnretake.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // Offline, the picture is looked up first under the images folder of external storage,
        // then as a path on its own. For a stored value "a.jpg", the first check is
        // <external>/KisanCamImages/a.jpg; if that file is absent, "a.jpg" itself is tried, and a
        // toast appears if neither exists.
        if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            path = new File((Environment.getExternalStorageDirectory() + "/" + "KisanCamImages/" + InitalImagePath));
            path1 = new File((InitalImagePath));
            if (path.exists()){
                Imagepath = Environment.getExternalStorageDirectory() + "/" + "KisanCamImages/" + InitalImagePath;
                File url = new File (Imagepath);
                // Memory and disk caching are both off, so each load reads the file again instead
                // of a cached bitmap.
                Glide.with(this).asBitmap().apply(options).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ImageId);
            }else if (path1.exists()) {
                Imagepath = InitalImagePath;
                File url = new File (Imagepath);
                Glide.with(this).asBitmap().apply(options).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ImageId);
            } else{
                Toast.makeText(this, "No Images Found in Local directory", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Online, the stored relative path is appended to the configured server image base and
            // loaded by URL.
            Imagepath = Config.SiteImagePath + InitalImagePath;
            Glide.with(this).asBitmap().apply(options).load(Imagepath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ImageId);
        }
        DueDate = site_pojoArrayList.get(newPosition).getDueDate();
        CurrentDateSplit = site_pojoArrayList.get(newPosition).getCreatedOn();
        ModifiedDate = site_pojoArrayList.get(newPosition).getModifiedOn();
        // Dates are parsed and formatted as yyyy-MM-dd; current holds today's date in that
        // pattern.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        current = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // If the created-on text does not parse, the stack trace is printed and the calendar keeps
        // the current time.
        try {
            calendar.setTime(sdf.parse(CurrentDateSplit));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Adds 30 days with Calendar rolling into later months and years as needed.
        calendar.add(Calendar.DATE, 30);
        String resultdate = sdf.format(calendar.getTime());
        // Runs after the approval branch, so "0" here hides the advice image and label whatever
        // that branch chose.
        String EligableCheck= myDataBase.getAdviceEligableCheck().trim();
        if (EligableCheck.equals("0")) {
            AdviseImg.setVisibility(View.INVISIBLE);
            AdviceIdText.setVisibility(View.INVISIBLE);
        }
        GroupPlot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Boundary capture always passes through the confirmation dialog in TakePicture.
                TakePicture();
            }
        });

        RepeatImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // GPS state is read at the moment of the tap, so turning GPS on in settings and
                // returning works without reopening this screen.
                boolean gps_enabled = false;
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);


                if (gps_enabled) {
                    // The camera screen receives the list, position and language.
                    Intent intent = new Intent(Repeat_Advice.this, MyCamera.class);
                    intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                    intent.putExtra("language", language);
                    intent.putExtra("position", position);
                    startActivity(intent);
                } else {
                    Toast.makeText(Repeat_Advice.this, "Turn On GPS",
                            Toast.LENGTH_SHORT).show();
                    // Shows a toast and then the dialog that offers the system location settings.
                    buildAlertMessageNoGps();
                }
            }
        });
        AdviseImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Offline uses repeatcount cached in onCreate; online asks the server through
                // getRepeatCount. Both paths open Site_Advice when the count is not "0", otherwise
                // disable the advice image and show the completion message.
                if (NetworkUtil.getConnectivityStatusString(Repeat_Advice.this).equals("Not connected to Internet")) {
                    if (!"0".equals(repeatcount)) {
                        AdviseImg.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(Repeat_Advice.this, Site_Advice.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("position", position);
                        // Reapplies and saves the stored language before the advice screen starts.
                        setLocale(language);
                        startActivity(intent);
                    } else {
                        AdviseImg.setVisibility(View.VISIBLE);
                        AdviseImg.setEnabled(false);
                        Toast.makeText(getApplicationContext(), getString(R.string.complete_repeat), Toast.LENGTH_LONG).show();
                    }
                } else {
                    getRepeatCount(String.valueOf(SiteId));
                }
            }
        });
        btnretake.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The retake screen receives only the list and position, no language.
                Intent intent = new Intent(Repeat_Advice.this, RetakeInitialPic.class);
                intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
    /**
     * Non-cancelable confirmation, so only its two buttons close it. Offline, a local flag of "1"
     * means the boundary is already recorded and only a message is shown; any other value opens
     * BoundaryPoints. Online, the decision is left to CheckBoundaryPointsExist.
     */
    protected void TakePicture() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Repeat_Advice.this);
        builder.setMessage(getString(R.string.site_boundary_alert))
                .setCancelable(false)
                .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (NetworkUtil.getConnectivityStatusString(Repeat_Advice.this).equals("Not connected to Internet")) {
                            IsSiteBoundaryTaken = myDataBase.getIsSiteBoundaryTakenCheck(SiteId).trim();
                            if(IsSiteBoundaryTaken.equals("1")){
                                Toast.makeText(getApplicationContext(), getString(R.string.boundary_taken), Toast.LENGTH_LONG).show();
                            }
                            else{
                                Intent intent = new Intent(Repeat_Advice.this, BoundaryPoints.class);
                                intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }

                        } else {
                            CheckBoundaryPointsExist();

                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Requests permission only when both fine and coarse location are denied, and then asks for
     * fine only. Otherwise it registers separate listeners on the GPS and network providers, each
     * at 1000 ms and 1 m minimum; every call adds two more listeners.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        }
        else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, new Listener());
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, new Listener());
        }
    }


    /**
     * The test holds when exactly one coordinate is 0.0: (0.0, 77.5) qualifies, while (0.0, 0.0)
     * and (12.9, 77.5) do not. The pair is logged under tag "TAG" in every case.
     */
    private void handleLatLng(double latitude, double longitude) {
        if ((latitude == 0.0 || longitude == 0.0) && (latitude != 0.0 || longitude != 0.0)) {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        Log.v("TAG","("+latitude+","+longitude+")");
    }
    /**
     * Sends the site id with the season code from the local database. The progress dialog is shown
     * before enqueue and dismissed in both callbacks, so it closes on success, error status or
     * failure alike.
     */
    private void getRepeatCount(String SiteId) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<String> call = apiretroInterface.GetRepeatImagesCount(SiteId,myDataBase.getSeasonCode());
        pDialog = new ProgressDialog(Repeat_Advice.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                pDialog.dismiss();
                // A status other than 200 only closes the dialog, with no message to the user.
                if (response.code() == 200) {
                    // The body is compared to "0" exactly: "3" opens the advice screen, "0"
                    // disables the advice image, and " 0" with a space counts as non-zero.
                    RepCount=response.body().toString();
                    if(!"0".equals(RepCount)){
                        AdviseImg.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(Repeat_Advice.this, Site_Advice.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                    else {
                        AdviseImg.setVisibility(View.VISIBLE);
                        AdviseImg.setEnabled(false);
                        Toast.makeText(getApplicationContext(), getString(R.string.complete_repeat), Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure closes the dialog and leaves the screen unchanged.
                pDialog.dismiss();

            }
        });
    }


    /**
     * Online counterpart of the local boundary flag, sending UniqueId, site id and season code.
     * The dialog is shown before enqueue and dismissed in both callbacks.
     */
    private void CheckBoundaryPointsExist() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> call = apiretroInterface.CheckBoundaryPointsExistNew(UniqueId,String.valueOf(SiteId),myDataBase.getSeasonCode());
        pDialog = new ProgressDialog(Repeat_Advice.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    // Result status 0 means no boundary is recorded and opens BoundaryPoints;
                    // every other value shows the boundary-taken message.
                    if(response.body().getResultStatus() == 0){
                        Intent intent = new Intent(Repeat_Advice.this, BoundaryPoints.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                    else{
                        Toast.makeText(getApplicationContext(), getString(R.string.boundary_taken), Toast.LENGTH_LONG).show();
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
     * Applies the locale through LocaleHelper and saves it under "MYLang" in "Settings", the same
     * key onCreate reads, so the choice carries over to later launches; apply writes the
     * preference asynchronously.
     */
    private void setLocale(String langpref) {
        LocaleHelper.setLocale(this, langpref);
        SharedPreferences sharedPreferences = getSharedPreferences(
                "Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("MYLang", langpref);
        editor.apply();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen rather than navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; the method returns true for every key, so all key-down
        // events stop here and other keys do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
    /**
     * Its OK button opens the camera with the same extras as the repeat tap, but without the GPS
     * check made there.
     */
    protected void BuildAlertUpdateMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Repeat_Advice.this);
        builder.setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.advice_flow))
                .setCancelable(false)
                .setPositiveButton( R.string.ok,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Repeat_Advice.this, MyCamera.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("position", position);
                        intent.putExtra("language", language);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Built with the androidx dialog, unlike the platform dialogs above. OK opens the system
     * location-source settings and No cancels, leaving GPS off.
     */
    protected void buildAlertMessageNoGps() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage( getString(R.string.turn_on))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
