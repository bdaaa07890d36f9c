/*
 * Takes the site photo during enrollment. It receives the earlier steps' values and a starting fix
 * as strings. Location updates from GPS and the network provider keep latitude and longitude
 * current, and a green or red button shows whether a fix exists. Capture is allowed only with a
 * fix. The returned camera bitmap is saved as a JPEG, and the file path is stored together with
 * the fix at that moment. Next is refused until a photo has been saved, then forwards all values
 * to SoilType.
 */
package com.fenretro.hruat.EndrollSites;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.fenretro.hruat.LanguageHelper.LocaleHelper;
import com.fenretro.hruat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Site photo step of the enrollment. Once a location fix is known the photo is taken with the
 * camera app and saved under KisanCamImages. SoilType gets the earlier screens' values, the photo
 * path and the place where the photo was taken.
 */
public class MapActivity extends AppCompatActivity {

    /**
     * Values from the earlier steps, passed on unchanged to SoilType.
     */
    String SiteName, CropName, CropId, SowDate, VarietySeed, VarietySeedId, TypicalYield,
            ExpectedYield, TypicalYieldUnit, ExpYieldUnit, SeedVarietyOthers;

    /**
     * All three are set together, and only after a photo file has been written. A null
     * SitePhotoPath means no photo yet. PhotoLat and PhotoLong keep the fix at save time, not
     * later updates.
     */
    String SitePhotoPath, PhotoLat, PhotoLong;

    TextView maptitle;
    ImageView ivSitePhoto;
    Button btnCapture, btnNext;
    RadioButton green, red;

    /**
     * The current fix. It starts from the intent values, each location update overwrites it, and
     * 0.0 means no fix.
     */
    double longitude;
    double latitude;
    /**
     * Request codes. CAMERA_REQUEST is the code onActivityResult checks to recognise the camera's
     * reply.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private static final int CAMERA_PERMISSION = 100;
    private static final int CAMERA_REQUEST = 1888;
    LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and setContentView so the layout inflates in
        // the chosen language. An unset language gives "".
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        LocaleHelper.setLocale(this, prefs.getString("MYLang", ""));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        SiteName = intent.getStringExtra("SiteName");
        CropName = intent.getStringExtra("CropName");
        CropId = intent.getStringExtra("CropId");
        SowDate = intent.getStringExtra("SowDate");
        VarietySeed = intent.getStringExtra("VarietySeed");
        VarietySeedId = intent.getStringExtra("VarietySeedId");
        TypicalYield = intent.getStringExtra("TypicalYield");
        ExpectedYield = intent.getStringExtra("ExpectedYield");
        TypicalYieldUnit = intent.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = intent.getStringExtra("ExpYieldUnit");
        SeedVarietyOthers = intent.getStringExtra("SeedVarietyOthers");
        // The Latitude and Longitude extras must be numeric strings. SiteCreation sends "0.0"
        // while it has no fix, and a missing extra throws here.
        latitude = Double.valueOf(intent.getStringExtra("Latitude"));
        longitude = Double.valueOf(intent.getStringExtra("Longitude"));

        maptitle = (TextView) findViewById(R.id.maptitle);
        ivSitePhoto = (ImageView) findViewById(R.id.ivSitePhoto);
        btnCapture = (Button) findViewById(R.id.btnCapture);
        btnNext = (Button) findViewById(R.id.btnNext);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        maptitle.setText(SiteName);
        // Sets the indicator from the passed fix before any update arrives.
        handleLatLng(latitude, longitude);

        // If either the camera or storage permission is missing, both are asked for in one
        // request.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION);
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, only the settings dialog is shown and no updates are registered here. The
        // capture button later calls getLocation again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            getLocation();
        }

        // The photo is taken only with a fix, so the place it was taken is known.
        btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A coordinate of exactly 0.0 in either value counts as no fix.
                if (latitude != 0.0 && longitude != 0.0) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                } else {
                    Toast.makeText(MapActivity.this, getResources().getString(R.string.lat), Toast.LENGTH_SHORT).show();
                    // Registers the listeners again. Each call adds two more listeners, since none
                    // are removed.
                    getLocation();
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next is refused until a photo has been saved.
                if (SitePhotoPath == null) {
                    Toast.makeText(MapActivity.this, getResources().getString(R.string.sitephotoerror), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(MapActivity.this, SoilType.class);
                intent.putExtra("SiteName", SiteName);
                intent.putExtra("CropName", CropName);
                intent.putExtra("CropId", CropId);
                intent.putExtra("SowDate", SowDate);
                intent.putExtra("VarietySeed", VarietySeed);
                intent.putExtra("VarietySeedId", VarietySeedId);
                intent.putExtra("TypicalYield", TypicalYield);
                intent.putExtra("ExpectedYield", ExpectedYield);
                intent.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                intent.putExtra("ExpYieldUnit", ExpYieldUnit);
                intent.putExtra("SeedVarietyOthers", SeedVarietyOthers);
                intent.putExtra("SitePhotoPath", SitePhotoPath);
                // Sends the fix recorded when the photo was saved, not the current latitude and
                // longitude.
                intent.putExtra("Latitude", PhotoLat);
                intent.putExtra("Longitude", PhotoLong);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without EXTRA_OUTPUT the camera app returns the photo as the "data" bitmap.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT the camera returns a small thumbnail bitmap, which is what gets
            // saved and shown.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // The folder sits at the root of shared external storage. If it already exists, mkdirs
            // does nothing and the result is ignored.
            File myDir = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages");
            myDir.mkdirs();
            // The file is named by the current millisecond time, so each capture writes a new file
            // instead of replacing the last one.
            File newImage = new File(myDir, System.currentTimeMillis() + ".jpg");
            // Try-with-resources closes the stream. The path and fix are recorded only after
            // compress returns without an exception, so on an IOException the previous photo, if
            // any, stays selected.
            try (FileOutputStream out = new FileOutputStream(newImage)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                SitePhotoPath = newImage.getAbsolutePath();
                PhotoLat = latitude + "";
                // The double is turned into its string form, for example 17.385 becomes "17.385".
                PhotoLong = longitude + "";
                ivSitePhoto.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getLocation() {
        // Asks only when neither fine nor coarse location is granted, and then asks only for fine
        // location. No updates are registered in that case.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            // Asks both providers for updates at most once a second and after moving at least one
            // metre. Each provider gets its own listener, and whichever reports last sets the fix.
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
     * Each update stores the new fix in the activity's fields and then refreshes the indicator.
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
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        builder.create().show();
    }
}
