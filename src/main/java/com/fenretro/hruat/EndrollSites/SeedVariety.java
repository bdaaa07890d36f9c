/*
 * Collects the seed variety, the typical and expected yields and a unit for each, for one crop,
 * then passes them on to MapActivity along with the site details it received. onCreate reads the
 * incoming extras and picks the variety list by crop id and saved language. It also wires spinner
 * listeners that store each choice in fields, which the submit button checks in order before
 * building the next intent. When either incoming coordinate is zero, a handler polls for location
 * every 5 seconds. Two provider listeners then write the latitude and longitude fields, which
 * handleLatLng shows through red and green indicators and submit forwards. onDestroy stops the
 * polling and both listeners.
 */
package com.fenretro.hruat.EndrollSites;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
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

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.R;

public class SeedVariety extends AppCompatActivity {
    /**
     * Copied from the launching intent's extras in onCreate and forwarded unchanged to the next
     * screen; CropId also selects the variety list and the id table.
     */
    String SiteName, CropName, CropId, SowDate;

    Button btnSubmitCropCompletion;

    EditText etcropyield, etcropexpectedyield, editVariety;

    /**
     * Set only at submit, from the id table of the current crop at VarietySeedPosition.
     */
    String VarietySeedId;

    Spinner spcroptypeseedvariety, sptypiunits, spexpunits;

    /**
     * Spinner position of the chosen variety; it indexes the id arrays that run parallel to the
     * displayed lists, so position 0 is the placeholder row.
     */
    int VarietySeedPosition;

    /**
     * Starts as the English placeholder so submit rejects it until the spinner listener stores a
     * real choice in whichever language is shown.
     */
    String VarietySeed = "Select One";

    /**
     * Raw coordinate strings from the incoming intent, parsed once into latitude and longitude.
     */
    String Latitude, Longitude;

    TextView croptype1title;

    TextView labelvariety;
    /**
     * Display text of the chosen units, forwarded as extras in the shown language.
     */
    String TypicalYieldUnit = "", ExpYieldUnit = "";


    /**
     * Spinner position as a string; "0" is the placeholder row, which submit rejects.
     */
    String TypicalYieldUnitId = "";
    String ExpYieldUnitId = "";


    Handler handler;
    /**
     * Two instances of one class, one per provider, so onDestroy can remove each registration;
     * both write into the same latitude and longitude fields.
     */
    private final Listener gpsListener = new Listener(), networkListener = new Listener();

    /**
     * Start as the parsed incoming coordinates and are overwritten by every location update;
     * submit forwards whatever they hold at click time.
     */
    double longitude;
    double latitude;
    MyDataBase myDataBase;

    /**
     * Rewritten as strings alongside latitude and longitude on each location update.
     */
    String SiteLat="0.0",SiteLong="0.0";
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    LocationManager locationManager;

    String language;

    /**
     * Status indicators: green means a fix with both coordinates nonzero, red means no fix or GPS
     * off.
     */
    RadioButton green, red;

    /**
     * Each display list pairs with an id list by index, so position i of the shown list maps to
     * entry i of the id list; for example, paddy position 5, "CSR-30", gives id "5".
     */
    private String[] VarietySeedPaddyHindi = {"एक चुनो", "पूसा बासमती 1121", "पूसा बासमती 1401", "पूसा बासमती 1509", "पूसा बासमती 1", "सी एस आर-30", "पंजाब बासमती ३", "बासमती 370/386", "शरबती", "सुगंधा", "पी आर 126", "पी आर 14", "अन्य"};
    private String[] VarietySeedListPaddy = {"Select One", "Pusa Basmati 1121", "Pusa Basmati 1401", "Pusa Basmati 1509", "Pusa Basmati 1", "CSR-30", "Punjab Basmati 3", "Basmati 370/386", "Sharbati", "Sughnda", "PR126", "PR114"};
    private String[] VarietySeedListPaddyId = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "58"};

    private String[] VarietySeedListWheat = {"Select One", "HD 2687", "WH 542", "PBW 343", "WH 896", "HD 4713", "HD 2967", "HD 3086", "HD 2851", "PBW 88", "PBW 725", "HD 3086", "HD 2967", "WH 943", "PBW 291", "Others"};
    private String[] VarietySeedListWheatId = {"0", "42", "43", "44", "45", "46", "47", "48", "49", "50", "51", "52", "53", "54", "55", "56"};

    /**
     * The English and Hindi tomato lists and the id list each have 26 entries; position 3, "Punjab
     * Tropic", gives id "14", and position 25, "Others", gives "57".
     */
    private String[] VarietySeedTomato = {"Select One", "Punjab Ratta", "Punjab Chhuhara", "Punjab Tropic", "Punjab Upma", "Punjab NR 7", "Punjab red charry", "Punjab varka bahar", "Punjab swarana", "Punjab Sona cherry", "Punjab Kesar Charry", "Punjab Gaurav", "Punjab Sartaj", "Arka Saurabh", "Arka Vikas", "Arka Ahuti", "HS 101", "HS 102", "HS 110", "Hisar lalit", "Hisar anmol", "TH 1", "HIMSONA", "RANI", "YUVRAJ", "Others"};
    private String[] VarietySeedTomatoHindi = {"एक चुनो", "पंजाब व्हील", "पंजाब छुहारा", "पंजाब ट्रोपिक", "पंजाब उपमा", "पंजाब न्र 7", "पंजाब लाल चेरी", "पंजाब वर्का बहार", "पंजाब स्वर्ण", "पंजाब सोना चेरी", "पंजाब केसर,चार्र्य", "पंजाब गौरव", "पंजाब सरताज", "अर्का सौरभ", "अर्का विकास", "अर्का आहुति", "एचएस 101", "एचएस 102", "एचएस 110", "हिसार ललित", "हिसार अनमोल", "टीएच 1", "हिमसोना", "रानी", "युवराज", "अन्य"};
    private String[] VarietySeedTomatoId = {"0", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "39", "40", "41", "57"};

    /**
     * Both unit lists keep the same positions, so the stored unit id does not depend on the
     * language; position 0 is the placeholder.
     */
    private String[] UnitList = {"Select One", "Quintals/Acre", "Kg/Acre", "Tonnes/Acre", "Bags/Acre", "Crates/Acre"};
    private String[] UnitListHindi = {"एक चुनो", "क्विंटल/एकड़", "किलो/एकड़", "टन/एकड़", "बैग/एकड़", "क्रेट/एकड़"};

    Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_site_3);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);


        Intent intent = getIntent();
        res = this.getResources();




        SiteName = intent.getStringExtra("SiteName");
        CropName = intent.getStringExtra("CropName");
        CropId = intent.getStringExtra("CropId");
        SowDate = intent.getStringExtra("SowDate");
        Latitude = intent.getStringExtra("Latitude");
        Longitude = intent.getStringExtra("Longitude");

        etcropyield = (EditText) findViewById(R.id.etcropyield);
        etcropexpectedyield = (EditText) findViewById(R.id.etcropexpectedyield);
        editVariety = (EditText) findViewById(R.id.editVariety);


        btnSubmitCropCompletion = (Button) findViewById(R.id.btnSubmitCropCompletion);

        croptype1title = (TextView) findViewById(R.id.croptype1title);

        spcroptypeseedvariety = (Spinner) findViewById(R.id.spcroptypeseedvariety);

        labelvariety = (TextView) findViewById(R.id.labelvariety);

        sptypiunits = (Spinner) findViewById(R.id.sptypiunits);

        spexpunits = (Spinner) findViewById(R.id.spexpunits);


        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);




        croptype1title.setText(SiteName);

        // Double.valueOf parses the incoming extras; a 0.0 in either coordinate counts as having
        // no position.
        latitude = Double.valueOf(Latitude);
        longitude = Double.valueOf(Longitude);




        // Only when both incoming coordinates are nonzero are the indicators hidden and no polling
        // started; "30.9" with "0.0" still starts polling.
        if (longitude != 0.0 && latitude != 0.0) {
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        } else {

            // poll for a location fix until the GPS provider delivers one
            handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    getLocation();
                    boolean enabled = locationManager
                            .isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!enabled) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }

                    // Reschedules itself, so after the first run at 1000 ms it repeats every 5000
                    // ms until the screen is destroyed. Each run calls getLocation again.
                    handler.postDelayed(this, 5000);
                }
            };

            // The first run comes 1000 ms later on the main thread, after onCreate has assigned
            // locationManager below, which the runnable reads directly.
            handler.postDelayed(runnable, 1000);
        }


        // Assigned after the runnable is posted but before it can run, since both happen on the
        // main thread and the first run is delayed.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);



        // With GPS off, only the dialog appears and location is not requested here, though the
        // polling runnable still calls getLocation later.
        if (!enabled) {
            // notify user
            buildAlertMessageNoGps();
        }

        if (enabled) {
            getLocation();
        }

        // The language code is saved under "MYLang"; only "en" and "hi" pick a list, so any other
        // value, including the default "", leaves the adapters below null.
        SharedPreferences shared = getSharedPreferences("Settings", MODE_PRIVATE);
        language = (shared.getString("MYLang", ""));

        ArrayAdapter<String> adapterList = null;
        // Only crop ids "1" and "2" have variety lists here; for any other id, adapterList stays
        // null.
        switch (CropId) {




            case "1":
                if (language.equals("en")) {
                    adapterList = new ArrayAdapter<>(SeedVariety.this, android.R.layout.simple_spinner_dropdown_item, VarietySeedListPaddy);
                } else if (language.equals("hi")) {
                    adapterList = new ArrayAdapter<>(SeedVariety.this, android.R.layout.simple_spinner_dropdown_item, VarietySeedPaddyHindi);
                }
                break;

            case "2":

                if (language.equals("en")) {
                    adapterList = new ArrayAdapter<>(SeedVariety.this, android.R.layout.simple_spinner_dropdown_item, VarietySeedTomato);
                } else if (language.equals("hi")) {
                    adapterList = new ArrayAdapter<>(SeedVariety.this, android.R.layout.simple_spinner_dropdown_item, VarietySeedTomatoHindi);
                }
                break;
        }

        spcroptypeseedvariety.setAdapter(adapterList);
        // Starting on the placeholder keeps VarietySeed a placeholder value until the user picks a
        // variety.
        spcroptypeseedvariety.setSelection(0);


        spcroptypeseedvariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the displayed text, so the value depends on the shown language; the
                // checks compare against both the English and Hindi spellings.
                VarietySeed = adapterView.getItemAtPosition(i).toString();
                VarietySeedPosition = i;

                // The free-text box shows only for the "Others" entry; hiding it keeps any typed
                // text, which submit still forwards as SeedVarietyOthers.
                if (VarietySeed.equals("Others") || VarietySeed.equals("अन्य")) {
                    editVariety.setVisibility(View.VISIBLE);
                    labelvariety.setVisibility(View.VISIBLE);
                } else {
                    editVariety.setVisibility(View.GONE);
                    labelvariety.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        /* Typical yield unit selection start*/

        ArrayAdapter<String> adapterUnitList = null;

        if (language.equals("en")) {
            adapterUnitList = new ArrayAdapter<>(SeedVariety.this, android.R.layout.simple_spinner_dropdown_item, UnitList);
        } else if (language.equals("hi")) {
            adapterUnitList = new ArrayAdapter<>(SeedVariety.this, android.R.layout.simple_spinner_dropdown_item, UnitListHindi);
        }
        sptypiunits.setAdapter(adapterUnitList);
        // Preselects position 1, the first real unit, so the id becomes "1" unless changed;
        // picking "Kg/Acre" gives "2".
        sptypiunits.setSelection(1);

        sptypiunits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TypicalYieldUnit = adapterView.getItemAtPosition(i).toString();
                TypicalYieldUnitId = i + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /* Typical yield unit selection ends*/


        /* Expected yield unit selection starts*/
        ArrayAdapter<String> adpExpYieldUnit = null;
        if (language.equals("en")) {
            adpExpYieldUnit = new ArrayAdapter<>(SeedVariety.this, android.R.layout.simple_spinner_dropdown_item, UnitList);
        } else if (language.equals("hi")) {
            adpExpYieldUnit = new ArrayAdapter<>(SeedVariety.this, android.R.layout.simple_spinner_dropdown_item, UnitListHindi);
        }
        spexpunits.setAdapter(adpExpYieldUnit);
        // Same preselection as the typical unit spinner, so this id also starts as "1".
        spexpunits.setSelection(1);

        spexpunits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ExpYieldUnit = adapterView.getItemAtPosition(i).toString();
                ExpYieldUnitId = i + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /* Expected yield unit selection ends*/


        btnSubmitCropCompletion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read untrimmed for the emptiness checks, while the trimmed text is what gets
                // forwarded.
                String TypicalYield = etcropyield.getText().toString();
                String ExpectedYield = etcropexpectedyield.getText().toString();


                // Checks run in this order and only the first failure shows a message; no intent
                // is built until all pass.
                if (VarietySeed.equals("Select One") || VarietySeed.equals("एक चुनो")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectseed), Toast.LENGTH_SHORT).show();
                } else if ((VarietySeed.equals("Others") || VarietySeed.equals("अन्य")) && editVariety.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.specificseed), Toast.LENGTH_SHORT).show();
                } else if (TypicalYield.equals("")) {
                    Toast.makeText(SeedVariety.this, getResources().getString(R.string.tyvalue), Toast.LENGTH_SHORT).show();
                } else if (ExpectedYield.equals("")) {
                    Toast.makeText(SeedVariety.this, getResources().getString(R.string.exyvalue), Toast.LENGTH_SHORT).show();
                } else if (TypicalYieldUnitId.equals("0")) {
                    Toast.makeText(SeedVariety.this, getResources().getString(R.string.typicalunit), Toast.LENGTH_SHORT).show();
                } else if (ExpYieldUnitId.equals("0")) {
                    Toast.makeText(SeedVariety.this, getResources().getString(R.string.expectedunit), Toast.LENGTH_SHORT).show();
                } else {


                    // Maps the spinner position through the crop's id table, e.g. tomato position
                    // 3 gives "14"; for other crop ids VarietySeedId keeps its previous value.
                    if (CropId.equals("1")) {
                        VarietySeedId = VarietySeedListPaddyId[VarietySeedPosition];
                    } else if (CropId.equals("2")) {

                        VarietySeedId = VarietySeedTomatoId[VarietySeedPosition];
                    }

                    Intent intent = new Intent(SeedVariety.this, MapActivity.class);
                    intent.putExtra("SiteName", SiteName);
                    intent.putExtra("CropName", CropName);
                    intent.putExtra("CropId", CropId);
                    intent.putExtra("SowDate", SowDate);
                    intent.putExtra("VarietySeed", VarietySeed);
                    intent.putExtra("VarietySeedId", VarietySeedId);

                    intent.putExtra("TypicalYield", etcropyield.getText().toString().trim());
                    intent.putExtra("ExpectedYield", etcropexpectedyield.getText().toString().trim());
                    intent.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                    intent.putExtra("ExpYieldUnit", ExpYieldUnit);


                    // Forwards the current fields, which may hold a location update newer than the
                    // incoming coordinates.
                    intent.putExtra("Latitude", latitude + "");
                    intent.putExtra("Longitude", longitude + "");
                    intent.putExtra("SeedVarietyOthers", editVariety.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back finishes the activity; the method returns true for every key, so other keys count
        // as handled and go no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
    /**
     * Requests permission when neither fine nor coarse location is granted. Otherwise it registers
     * updates from both the GPS and network providers, at most every 1000 ms or 1 m of movement.
     * Each call renews the requests of the same two listeners.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);
        }
    }

    @Override
    protected void onDestroy() {
        // handler exists only when polling was started in onCreate; removing all its callbacks
        // stops the self-rescheduling runnable.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Unregisters both provider listeners so no more updates reach this activity's fields.
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        super.onDestroy();
    }
    /**
     * Both coordinates nonzero shows green and both zero shows red. With exactly one zero, e.g.
     * (30.9, 0.0), red shows only when GPS is off; otherwise the indicators stay unchanged.
     */
    private void handleLatLng(double latitude, double longitude) {

        if (latitude != 0.0 && longitude != 0.0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if (longitude == 0.0 && latitude == 0.0) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else {
            boolean enabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!enabled) {
                red.setVisibility(View.VISIBLE);
                green.setVisibility(View.GONE);
            }
        }
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }
    /**
     * Both providers' updates overwrite the same activity fields, so whichever provider reported
     * last wins; the other callbacks do nothing.
     */
    private class Listener implements LocationListener {
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);
            SiteLat = String.valueOf(latitude);
            SiteLong = String.valueOf(longitude);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * A dialog that can't be dismissed by back or outside taps, with one button that opens the
     * system location settings; the screen keeps running behind it.
     */
    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
