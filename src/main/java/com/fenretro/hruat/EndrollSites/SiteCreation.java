/*
 * First step of site enrollment. It starts location updates, or asks the farmer to turn on GPS,
 * and shows a crop spinner in English or Hindi. A date picker fills the sowing date as yyyy-MM-dd.
 * Next checks the name, then the crop, then the date, and then looks for a duplicate name.
 * Offline, the names stored on the phone are checked; online, the server is asked. Only a free
 * name opens SeedVariety, which receives the values and the latest fix, or "0.0" if there is none.
 */
package com.fenretro.hruat.EndrollSites;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.LanguageHelper.LocaleHelper;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First site enrollment step. It collects the site name, the crop and the sowing date, refuses a
 * name the farmer already has and opens SeedVariety with the values and the latest location fix.
 */
public class SiteCreation extends AppCompatActivity {

    EditText etSiteName, etSowDate;
    Spinner spCropName;
    Button btnNext;
    RadioButton green, red;

    /**
     * CropId starts at "0" so Next is refused until a real crop is chosen. CropName stays null
     * until the spinner reports a selection.
     */
    String SiteName, CropName, CropId = "0";
    /**
     * The language read from settings decides which crop labels the spinner shows.
     */
    String UniqueId, language;

    /**
     * The latest fix, 0.0 until the first location update arrives.
     */
    double longitude;
    double latitude;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    LocationManager locationManager;
    MyDataBase myDataBase;
    Apiretro apiretroInterface;
    private ProgressDialog pDialog;

    // The crops SeedVariety has variety lists for. The position gives the CropId, and CropName is
    // always the English label.
    private String[] CropList = {"Select One", "Paddy", "Tomato"};
    /**
     * The Hindi labels must line up index by index with CropList and CropListId, because a
     * selected position is looked up in both.
     */
    private String[] CropListHindi = {"एक चुनो", "धान", "टमाटर"};
    /**
     * The "0" at index 0 belongs to the placeholder, and Next rejects it.
     */
    private String[] CropListId = {"0", "1", "2"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so the layout inflates in the chosen
        // language.
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        language = prefs.getString("MYLang", "");
        LocaleHelper.setLocale(this, language);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_creation);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        myDataBase = new MyDataBase(SiteCreation.this, "db_data", null, 1);
        // Read once and sent with the server's duplicate-name check.
        UniqueId = myDataBase.getUniqueId();

        etSiteName = (EditText) findViewById(R.id.etSiteName);
        etSowDate = (EditText) findViewById(R.id.etSowDate);
        spCropName = (Spinner) findViewById(R.id.spCropName);
        btnNext = (Button) findViewById(R.id.btnNext);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            getLocation();
        }

        ArrayAdapter<String> adapterList = null;
        // Only "en" and "hi" get labels. Any other value, including an unset "", sets a null
        // adapter, so the spinner has no items and CropId stays "0".
        if (language.equals("en")) {
            adapterList = new ArrayAdapter<>(SiteCreation.this, android.R.layout.simple_spinner_dropdown_item, CropList);
        } else if (language.equals("hi")) {
            adapterList = new ArrayAdapter<>(SiteCreation.this, android.R.layout.simple_spinner_dropdown_item, CropListHindi);
        }
        spCropName.setAdapter(adapterList);
        spCropName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The same index selects the id and the English name. Choosing Hindi "टमाटर" at
                // position 2 gives CropId "2" and CropName "Tomato".
                CropId = CropListId[i];
                CropName = CropList[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // SoilType parses the sowing date as yyyy-MM-dd.
        etSowDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calendar starts at today, so the picker opens on today's date.
                final Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(SiteCreation.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker's month is zero-based, just as Calendar.set expects.
                        // Locale.US keeps the digits ASCII even when the app runs in Hindi.
                        calendar.set(year, month, day);
                        etSowDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes an all-blank name count as empty and drops spaces around the
                // name.
                SiteName = etSiteName.getText().toString().trim();

                // The checks run in order, and only the first one that fails shows a message.
                if (SiteName.length() == 0) {
                    Toast.makeText(SiteCreation.this, getResources().getString(R.string.sitenameerror), Toast.LENGTH_SHORT).show();
                } else if (CropId.equals("0")) {
                    Toast.makeText(SiteCreation.this, getResources().getString(R.string.selectcrop), Toast.LENGTH_SHORT).show();
                } else if (etSowDate.getText().length() == 0) {
                    Toast.makeText(SiteCreation.this, getResources().getString(R.string.selectsowdate), Toast.LENGTH_SHORT).show();
                } else if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    // Offline only the sites stored on the phone can be compared.
                    if (myDataBase.checkSiteNameAlreadyExisit(SiteName) > 0) {
                        Toast.makeText(SiteCreation.this, getResources().getString(R.string.siteexist), Toast.LENGTH_SHORT).show();
                    } else {
                        openSeedVariety();
                    }
                } else {
                    // Online, the server alone decides whether the name is free.
                    CheckSiteName();
                }
            }
        });
    }

    /**
     * Asks the server whether the farmer already has a site of this name. ResultStatus 0 means
     * the name is free.
     */
    private void CheckSiteName() {
        // A new Retrofit service is created for each check.
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> call = apiretroInterface.CheckSiteExist(UniqueId, SiteName);
        // The dialog cannot be cancelled, so Next cannot be tapped again until a response or
        // failure dismisses it.
        pDialog = new ProgressDialog(SiteCreation.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                // A non-200 reply closes the dialog and shows nothing, so the farmer stays on this
                // screen.
                if (response.code() == 200) {
                    if (response.body().getResultStatus() == 0) {
                        openSeedVariety();
                    } else {
                        Toast.makeText(SiteCreation.this, getResources().getString(R.string.siteexist), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                // On failure the dialog closes without a message, and Next can be tapped again.
                pDialog.dismiss();
            }
        });
    }

    /**
     * The sowing date is read from the field at this moment, not when it was picked.
     */
    private void openSeedVariety() {
        Intent intent = new Intent(SiteCreation.this, SeedVariety.class);
        intent.putExtra("SiteName", SiteName);
        intent.putExtra("CropName", CropName);
        intent.putExtra("CropId", CropId);
        intent.putExtra("SowDate", etSowDate.getText().toString());
        // "0.0" while no fix has arrived, which makes SeedVariety wait for one.
        intent.putExtra("Latitude", latitude + "");
        intent.putExtra("Longitude", longitude + "");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks only when neither fine nor coarse location is granted, and then asks only for fine
     * location. No updates are registered in that case.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            // Both providers report at most once a second and after moving at least one metre.
            // Each has its own listener, and whichever reports last sets the fix.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, new Listener());
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, new Listener());
        }
    }

    /**
     * The parameters shadow the fields. Green shows only when both coordinates are non-zero.
     */
    private void handleLatLng(double latitude, double longitude) {
        if (latitude != 0.0 && longitude != 0.0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }

    /**
     * Each update stores the new fix, which openSeedVariety sends later, and refreshes the
     * indicator.
     */
    private class Listener implements LocationListener {
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * The dialog cannot be cancelled. Its only button opens the system location settings. Updates
     * are not registered on return until getLocation runs again.
     */
    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.turn_on_gps))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
