/*
 * Runs a guided capture of a site's boundary: for each of four points taken in the order east,
 * south, west, north, the user takes a camera photo, and the current location fix is recorded with
 * it. onActivityResult uses the step counter valuecamera to decide which point a photo belongs to,
 * writes the JPEG to a SiteBoundaries folder on external storage, and puts its path and location
 * at that point's index in two parallel lists. On submit the user can either carry both lists to
 * AdditionalPoints or finish here. Finishing offline stores one SiteBoundary row in MyDataBase.
 * Finishing online sends one Retrofit request per point, gathers the boundary ids from the
 * replies, and then uploads the renamed images with a multipart POST in
 * UploadFileForBoundaryPoints.
 */
package com.fenretro.hruat.SiteBoundary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import androidx.core.content.ContextCompat;

import com.fenretro.hruat.Config.AndroidMultiPartEntity;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Model.SiteBoundary;
import com.fenretro.hruat.Model.SiteBoundaryCheck;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.InsertBoundaryPoints;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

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

public class BoundaryPoints extends AppCompatActivity {
    private Button btn1, btnready1, btnready2, btnready3, btnready4;
    /**
     * Serves as the request code for both the camera activity and the camera/storage permission
     * request, so onActivityResult and onRequestPermissionsResult both match on it.
     */
    private static final int CAMERA_REQUEST = 1888;
    private TextView Title;

    /**
     * Written by both location listeners and read when each photo is taken; 0.0 in either value is
     * treated as having no fix yet.
     */
    private double latitude, longitude;
    private LocationManager locationManager;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private RadioButton red, green;
    private String SelectedProfileImage;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    private Resources res;
    private String position;
    private Button submit;
    private String eastlat, eastlogi, southlat, southlogi, westlat, westlogi, northlat, northlogi;
    private Apiretro apiretroInterface;
    private ProgressDialog pDialog;
    private String SiteId, FarmerId, SiteName, CropId;
    private MyDataBase myDataBase;
    private final int REQUEST_CAMERA_USAGE = 200;
    private Toolbar toolbar;

    /**
     * Static, so the counter keeps rising across instances of this activity within the same
     * process; it is only used to build image file names.
     */
    static int userIdImage = 0;
    private File newImage;
    private long totalSize = 0;
    private Bitmap bitmap;
    /**
     * Capture step: 1 to 4 select east, south, west and north in onActivityResult, and after the
     * north photo it becomes 5, which no branch matches, so any later camera result is ignored.
     */
    private int valuecamera = 1;
    private ImageView eastimage, southimage, westimage, northimage;

    /**
     * ImagePath and LocationDetails are parallel: the entry at index i of each describes the same
     * point, and InsertBoundaryPoints reorders both together so that this pairing holds.
     */
    private ArrayList<String> ImagePath = new ArrayList<>();
    private ArrayList<String> LocationDetails = new ArrayList<>();
    private ArrayList<String> BoundaryPointsId = new ArrayList<>();
    /**
     * Two separate listener objects, so that each provider's request can be registered and removed
     * on its own in getLocation and onDestroy.
     */
    private final Listener gpsListener = new Listener(), networkListener = new Listener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boundary_points);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Location updates start here only if GPS is already on; otherwise the settings dialog
        // opens, and updates begin on a later getLocation call, such as pressing btnready1 with no
        // fix.
        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }
        // checkSelfPermission returns 0 when granted and -1 when denied, so the sum is nonzero as
        // soon as either permission is missing: granted + denied = 0 + -1 = -1, which triggers the
        // request.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }
        btnready1 = (Button) findViewById(R.id.btnready1);
        btnready2 = (Button) findViewById(R.id.btnready2);
        btnready3 = (Button) findViewById(R.id.btnready3);
        btnready4 = (Button) findViewById(R.id.btnready4);

        eastimage = (ImageView) findViewById(R.id.eastimage);
        southimage = (ImageView) findViewById(R.id.southimage);
        westimage = (ImageView) findViewById(R.id.westimage);
        northimage = (ImageView) findViewById(R.id.northimage);

        Title = (TextView) findViewById(R.id.Title);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);
        submit = (Button) findViewById(R.id.submit);
        btn1 = (Button) findViewById(R.id.btn1);
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        FarmerId = myDataBase.getUniqueId();
        // position must be a decimal string that indexes into the serialized site list passed by
        // the caller; the site id, name and crop id are all read from that entry.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        Intent j = getIntent();
        res = getResources();
        position = j.getStringExtra("position");
        SiteId = site_pojoArrayList.get(Integer.valueOf(position)).getSiteId();
        SiteName = site_pojoArrayList.get(Integer.valueOf(position)).getSiteName();
        CropId = site_pojoArrayList.get(Integer.valueOf(position)).getCropId();
        Title.setText(getString(R.string.Site_Boundary_Title) + "-" + site_pojoArrayList.get(Integer.valueOf(position)).getSiteName());
        // Shows the first instruction at once. btn1 then opens FaceEast, whose OK reveals
        // btnready1, the button that opens the camera.
        GotoCenter();
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceEast();

            }
        });
        // Opens the camera whenever a fix exists, whatever the step. onActivityResult, not the
        // button, decides which direction the photo belongs to, so this button serves every step
        // once FaceEast shows it again.
        btnready1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no fix, the camera does not open; the location request is renewed so the
                // next press can succeed.
                if (latitude != 0.00 && longitude != 0.00) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.lat),
                            Toast.LENGTH_SHORT).show();
                    getLocation();
                }
            }
        });
        // btnready2 to btnready4 open the camera only while valuecamera equals their own step
        // number.
        btnready2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valuecamera == 2) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        });
        btnready3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valuecamera == 3) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        });
        btnready4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valuecamera == 4) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        });

        // Submitting leads to a yes/no choice between adding more points and sending the four
        // already taken.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakeAdditionalBoundaries();
            }
        });
    }

    /**
     * Needs all four photos: it reads ImagePath at indexes 0 to 3 and the per-direction coordinate
     * strings set in onActivityResult, and leaves the two extra point slots empty.
     */
    private void InsertOfflineSiteBoundaries() {
        SiteBoundary site = new SiteBoundary();
        site.setFarmerId(FarmerId);
        site.setSiteId(SiteId);
        site.setEastImagePath(ImagePath.get(0));
        site.setEastLat(eastlat);
        site.setEastLong(eastlogi);
        site.setSouthImagePath(ImagePath.get(1));
        site.setSouthLat(southlat);
        site.setSouthLong(southlogi);
        site.setWestImagePath(ImagePath.get(2));
        site.setWestLat(westlat);
        site.setWestLong(westlogi);
        site.setNorthImagePath(ImagePath.get(3));
        site.setNorthLat(northlat);
        site.setNorthLong(northlogi);
        site.setFirstPointImagePath(null);
        site.setFirstPointLat("");
        site.setFirstPointLong("");
        site.setSecondPointImagePath(null);
        site.setSecondPointLat("");
        site.setSecondPointLong("");
        site.setCurrentSeason("1");
        site.setSeasonDetails(myDataBase.getSeasonCode());
        site.setFlag(CropId);
        myDataBase.insertSiteBoundary(site);
        // Marks the site as having its boundary taken: an existing check row is updated, and if
        // there is none, a new SiteBoundaryCheck with "1" is inserted. The online path does the
        // same after each accepted point.
        int count = myDataBase.getTotalSiteIsTakenBoundaryCount(SiteId);
        if (count > 0) {
            myDataBase.update_BoundaryIstakenSiteId(SiteId);
        } else {
            SiteBoundaryCheck siteBoundaryCheck = new SiteBoundaryCheck(FarmerId, SiteId, "1", "");
            myDataBase.insertSiteBoundaryCheck(siteBoundaryCheck);
        }
        // Opens HomeDrawer on top; this activity is not finished here.
        startActivity(new Intent(this, HomeDrawer.class));
    }

    /**
     * Builds one InsertBoundaryPoints request per captured point, taking the path and location
     * from the same index, and sends each at once. All requests run at the same time, so their
     * replies can return in any order.
     */
    private void InsertSiteArray() {
        // A new submit after a failed call sends every point again and collects every id anew.
        BoundaryPointsId.clear();
        for (int i = 0; i < ImagePath.size(); i++) {
            String imagePath = ImagePath.get(i);
            // Part [0] of the split is read as latitude and part [1] as longitude; the string was
            // written as lat-long in onActivityResult.
            String Latitude = LocationDetails.get(i).split(Config.LAT_LONG_SEPARATOR)[0];
            String Longitude = LocationDetails.get(i).split(Config.LAT_LONG_SEPARATOR)[1];

            InsertBoundaryPoints insertBoundaryPoints = new InsertBoundaryPoints();

            insertBoundaryPoints.setFarmerId(FarmerId);
            insertBoundaryPoints.setSiteId(String.valueOf(SiteId));
            insertBoundaryPoints.setImagePath(imagePath);
            insertBoundaryPoints.setLatitude(Latitude);
            insertBoundaryPoints.setLongitude(Longitude);
            insertBoundaryPoints.setFlag1("1");
            insertBoundaryPoints.setFlag2("2");
            insertBoundaryPoints.setSeasonCode(myDataBase.getSeasonCode());
            InsertBoundaryPoints(insertBoundaryPoints);
        }
    }

    /**
     * Sends a single point and shows its own modal progress dialog, which is separate from the
     * pDialog field used by the upload task. Each accepted reply adds one boundary id, and the
     * reply that brings the count up to the number of images starts the upload.
     */
    private void InsertBoundaryPoints(final InsertBoundaryPoints insertBoundaryPoints) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<InsertBoundaryPoints> call = apiretroInterface.InsertBoundaryDetails(insertBoundaryPoints);
        // A local dialog per request, so the four concurrent calls each dismiss their own dialog
        // in onResponse or onFailure.
        final ProgressDialog pDialog = new ProgressDialog(BoundaryPoints.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<InsertBoundaryPoints>() {
            @Override
            public void onResponse(Call<InsertBoundaryPoints> call, Response<InsertBoundaryPoints> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    int count = myDataBase.getTotalSiteIsTakenBoundaryCount(SiteId);
                    if (count > 0) {
                        myDataBase.update_BoundaryIstakenSiteId(SiteId);
                    } else {
                        SiteBoundaryCheck siteBoundaryCheck = new SiteBoundaryCheck(FarmerId, SiteId, "1", "");
                        myDataBase.insertSiteBoundaryCheck(siteBoundaryCheck);
                    }
                    // An id is added only on HTTP 200. A failed or non-200 call adds none and tells
                    // the user, so the size check below never passes and the image upload never
                    // starts for this submission; submit stays to send again. Replies arrive in any
                    // order: this request's image and its location move to the slot of its id, so
                    // the upload pairs them.
                    int asked = ImagePath.indexOf(insertBoundaryPoints.getImagePath());
                    // The slot index is read before the new id is appended, so it equals the
                    // number of ids so far. Example with [E,S,W,N]: the W reply comes first, so W
                    // moves to 0, giving [W,E,S,N] with ids [w]. E then moves to 1, giving
                    // [W,E,S,N] with ids [w,e]. N moves to 2, giving [W,E,N,S], and S moves to 3.
                    // Each image now sits at the index of its own id.
                    ImagePath.add(BoundaryPointsId.size(), ImagePath.remove(asked));
                    LocationDetails.add(BoundaryPointsId.size(), LocationDetails.remove(asked));
                    BoundaryPointsId.add(response.body().getBoundaryId());
                    if (BoundaryPointsId.size() == ImagePath.size()) {
                        new UploadFileForBoundaryPoints().execute();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkConnection),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InsertBoundaryPoints> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkConnection),
                        Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks for camera and storage permissions together under CAMERA_REQUEST, the code that
     * onRequestPermissionsResult matches.
     */
    private void makeRequestForCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST: {

                // Only grantResults[0], the camera result, is checked, and either way the outcome
                // is only logged. Results for the location request code (99) and for
                // REQUEST_CAMERA_USAGE reach no case.
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    Log.i("TAG", "Permission has been denied by user");
                } else {
                    Log.i("TAG", "Permission has been granted by user");
                }
                return;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every activity result, including a cancelled capture, and asks again for camera
        // permission if it is still missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_USAGE);
            }
        }
        // A cancelled capture returns another result code, so no path is stored and valuecamera
        // stays on the same step.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            if (valuecamera == 1) {
                // With no output URI in the capture intent, the camera app returns a small Bitmap
                // in the "data" extra, and that Bitmap is what gets saved and shown.
                bitmap = (Bitmap) data.getExtras().get("data");
                userIdImage++;
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard, "SiteBoundaries");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // userIdImage is an int and currentTimeMillis a long, so the two are added as
                // numbers before ".jpg" is appended. For example, 1 + 5000 gives "5001.jpg".
                newImage = new File(dir, userIdImage + System.currentTimeMillis() + ".jpg");
                SelectedProfileImage = newImage.getAbsolutePath();
                // The inserts at 0 to 3 assume the earlier steps have already filled the lower
                // indexes. The coordinates stored are whatever the listeners last wrote, which may
                // be 0.0 for steps 2 to 4, since only btnready1 checks for a fix.
                ImagePath.add(0, SelectedProfileImage);
                eastlat = String.valueOf(latitude);
                eastlogi = String.valueOf(longitude);
                // Stored as "lat-long", e.g. "12.5-77.25" or "-33.9--70.6". InsertSiteArray splits on
                // the "-" after a digit and reads parts [0] and [1], so the format here and there
                // must stay in step.
                String LatLongCombo = eastlat + "-" + eastlogi;
                LocationDetails.add(0, LatLongCombo);
                try {
                    FileOutputStream stream = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                eastimage.setVisibility(View.VISIBLE);
                eastimage.setImageBitmap(bitmap);
                // Moves to the next step; the instruction dialog for the next direction then
                // re-shows btn1 so the FaceEast, btnready1 and camera cycle can repeat.
                valuecamera++;
                btnready1.setVisibility(View.GONE);
                GotoSouth();
            } else if (valuecamera == 2) {
                bitmap = (Bitmap) data.getExtras().get("data");
                userIdImage++;
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard, "SiteBoundaries");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                newImage = new File(dir, userIdImage + System.currentTimeMillis() + ".jpg");
                SelectedProfileImage = newImage.getAbsolutePath();
                ImagePath.add(1, SelectedProfileImage);
                southlat = String.valueOf(latitude);
                southlogi = String.valueOf(longitude);
                String LatLongCombo = southlat + "-" + southlogi;
                LocationDetails.add(1, LatLongCombo);
                try {
                    FileOutputStream stream = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                southimage.setVisibility(View.VISIBLE);
                southimage.setImageBitmap(bitmap);
                valuecamera++;
                btnready1.setVisibility(View.GONE);
                GotoWest();
            } else if (valuecamera == 3) {
                bitmap = (Bitmap) data.getExtras().get("data");
                userIdImage++;
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard, "SiteBoundaries");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                newImage = new File(dir, userIdImage + System.currentTimeMillis() + ".jpg");
                SelectedProfileImage = newImage.getAbsolutePath();
                ImagePath.add(2, SelectedProfileImage);
                westlat = String.valueOf(latitude);
                westlogi = String.valueOf(longitude);
                String LatLongCombo = westlat + "-" + westlogi;
                LocationDetails.add(2, LatLongCombo);
                try {
                    FileOutputStream stream = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                westimage.setVisibility(View.VISIBLE);
                westimage.setImageBitmap(bitmap);
                valuecamera++;
                btnready3.setVisibility(View.GONE);
                btnready1.setVisibility(View.GONE);
                GotoNorth();
            } else if (valuecamera == 4) {
                bitmap = (Bitmap) data.getExtras().get("data");
                userIdImage++;
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard, "SiteBoundaries");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                newImage = new File(dir, userIdImage + System.currentTimeMillis() + ".jpg");
                SelectedProfileImage = newImage.getAbsolutePath();
                ImagePath.add(3, SelectedProfileImage);
                northlat = String.valueOf(latitude);
                northlogi = String.valueOf(longitude);
                String LatLongCombo = northlat + "-" + northlogi;
                LocationDetails.add(3, LatLongCombo);
                try {
                    FileOutputStream stream = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                northimage.setVisibility(View.VISIBLE);
                northimage.setImageBitmap(bitmap);
                valuecamera++;
                btnready4.setVisibility(View.GONE);
                btnready1.setVisibility(View.GONE);
                // All four points are in, so submit is shown; valuecamera is now 5.
                submit.setVisibility(View.VISIBLE);
                thanks();
            }
        }
    }

    private void getLocation() {
        // Permission is requested only when both fine and coarse location are missing, and only
        // fine location is asked for. Updates are registered when either one is granted.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            // Both providers write the same fields, so whichever reports last sets latitude and
            // longitude. Updates come at most every 1000 ms and after a 1 m move; a new call renews
            // the two listeners' requests rather than adding listeners.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);
        }
    }

    /**
     * Removes both listeners' requests so the location manager stops calling into this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        super.onDestroy();
    }

    /**
     * Shows the green radio when both coordinates are nonzero and the red one when both are zero.
     * When exactly one is zero, red shows only if GPS is off, and otherwise nothing changes.
     */
    private void handleLatLng(double latitude, double longitude) {
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
        if (latitude != 0.00 && longitude != 0.00) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if (latitude == 0.00 && longitude == 0.00) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }
    }

    /**
     * Each instance writes straight into the activity's latitude and longitude fields, so the GPS
     * and network instances overwrite each other's fix.
     */
    private class Listener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Returns true for every key, so the activity consumes all key events; only Back does
     * anything, and it finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
    /**
     * First instruction of the sequence. Its OK and Cancel buttons both just close it, and the
     * flow continues through btn1.
     */
    protected void GotoCenter() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.go_east))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                dialog.dismiss();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Its OK shows btnready1 again and hides btn1. GotoSouth, GotoWest and GotoNorth show btn1
     * again, so this dialog opens before every photo.
     */
    protected void FaceEast() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.face_center))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        btnready1.setVisibility(View.VISIBLE);
                        btn1.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * GotoSouth, GotoWest and GotoNorth differ only in their message. Each shows btn1 again so
     * that the next capture can start through FaceEast.
     */
    protected void GotoSouth() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.south_corner))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        btn1.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    protected void GotoWest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.west_corner))
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        btn1.setVisibility(View.VISIBLE);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    protected void GotoNorth() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.north_corner))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        btn1.setVisibility(View.VISIBLE);

                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    protected void thanks() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.thanks_highlight))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        dialog.dismiss();

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Yes hands both lists and the site ids to AdditionalPoints without sending anything from
     * here. No sends the four points, either to the local database or to the server.
     */
    protected void TakeAdditionalBoundaries() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.add_points))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent = new Intent(BoundaryPoints.this, AdditionalPoints.class);
                        intent.putStringArrayListExtra("ImagePath", ImagePath);
                        intent.putExtra("SiteId", SiteId);
                        intent.putExtra("SiteName", SiteName);
                        intent.putExtra("CropId", CropId);
                        intent.putStringArrayListExtra("LocationDetails", LocationDetails);
                        startActivity(intent);
                    }
                }).
                setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Offline is detected by matching the exact status text that NetworkUtil
                        // returns; any other text takes the online path.
                        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());

                        if (status.equals("Not connected to Internet")) {
                            InsertOfflineSiteBoundaries();
                        } else {
                            InsertSiteArray();
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Has only a Yes button, which opens the system location settings. It does not start location
     * updates itself.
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

    /**
     * Uploads every captured image after all boundary ids are known. It then returns to HomeDrawer
     * once the server has accepted every image, and otherwise tells the user and stays.
     */
    private class UploadFileForBoundaryPoints extends AsyncTask<Void, Integer, String> {
        /**
         * Counts files accepted with HTTP 200. A new task starts at 0, so a retry counts from zero
         * again.
         */
        private int uploaded;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(BoundaryPoints.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only closes the dialog. The task keeps running, and onPostExecute still ends
            // it.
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
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Posts each image as its own request to the same HttpPost, whose entity is replaced every
         * time. Before each post the file is renamed on disk so that its name carries the farmer,
         * crop, site and boundary ids.
         */
        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;
            int j = 0;
            int i = 0;
            HttpClient httpclient = new DefaultHttpClient();
            // The season code is sent as a query parameter on every upload.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + myDataBase.getSeasonCode());
            try {
                // It starts only when the number of ids equals the number of images, and j
                // advances on every pass that posts, so i and j stay equal and each image is
                // paired with the id at its own index.
                for (; i < ImagePath.size(); i++) {
                    // The upload pairs ImagePath.get(i) with BoundaryPointsId.get(j) by position;
                    // each reply put its image at the index of its id.
                    if (j < BoundaryPointsId.size()) {
                        String Path = ImagePath.get(i);
                        String BoundaryId = BoundaryPointsId.get(j);

                        // Splits the path at its last '/'. For example,
                        // ".../SiteBoundaries/5001.jpg" gives Firstlink ".../SiteBoundaries" and
                        // Lastlink "5001.jpg". The renamed file stays in the same folder.
                        String Firstlink = Path.subSequence(0,
                                Path.lastIndexOf('/')).toString();
                        String Lastlink = Path
                                .substring(Path.lastIndexOf('/') + 1);

                        File oldFile = new File(Path);

                        System.out.println("## firstlink:" + Firstlink);
                        System.out.println("## fileName:" + Lastlink);
                        // The new name is FarmerId_CropId_SiteId_BoundaryId_bpoints.JPG, which
                        // links the file to the id the server returned for that point.
                        File newFile = new File(Firstlink + "/" + FarmerId + "_" + CropId + "_" + SiteId + "_" + BoundaryId + "_" + "bpoints.JPG");
                        oldFile.renameTo(newFile);
                        String RenamedPath = newFile.getAbsolutePath();
                        System.out.println("## SelectedImage2 after:" + RenamedPath);
                        AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                                new AndroidMultiPartEntity.ProgressListener() {
                                    @Override
                                    public void transferred(long num) {
                                        // totalSize is set from the entity's length before
                                        // execute, so the percentage applies to the current file.
                                        // For example, 50000 bytes sent of 200000 gives 25.
                                        publishProgress((int) ((num / (float) totalSize) * 100));
                                    }
                                });
                        File sourceFile = new File(RenamedPath);
                        entity.addPart("img", new FileBody(sourceFile));
                        totalSize = entity.getContentLength();
                        httppost.setEntity(entity);
                        HttpResponse response = httpclient.execute(httppost);
                        HttpEntity r_entity = response.getEntity();
                        int statusCode = response.getStatusLine().getStatusCode();
                        // responseString keeps only the last file's outcome; onPostExecute counts
                        // the files the server accepted.
                        if (statusCode == 200) {
                            uploaded++;
                            // After each accepted file, the task waits 2000 ms before reading the
                            // reply and posting the next file.
                            Thread.sleep(2000);
                            responseString = EntityUtils.toString(r_entity);
                        } else {
                            responseString = "Error occurred! Http Status Code: " + statusCode;
                        }
                        j++;

                    }
                }
            } catch (InterruptedException e) {
                // An interrupt during the pause ends the loop; the files not yet sent are not
                // counted, so onPostExecute shows the error toast.
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                // A network or protocol error also ends the loop early, and the exception text
                // becomes the result.
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Success requires every file to be accepted. Any shortfall leaves the user here with
            // the network toast, and the text returned by uploadFile is not used.
            if (uploaded == ImagePath.size()) {
                startActivity(new Intent(BoundaryPoints.this, HomeDrawer.class));
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkConnection),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
