/*
 * Captures a photo and GPS position for two additional points of a site, appends them to the four
 * boundary photos and positions handed over in the intent, then stores or sends all six. A chain
 * of dialogs and buttons paces the capture: FirstPoint reveals btnReady, FaceSite swaps it for
 * btn1, btn1 opens the camera, and onActivityResult stores the result and, after the first point,
 * opens SecondPoint to repeat the cycle before revealing submit. Both location listeners write the
 * shared latitude and longitude fields that each capture reads. On submit, an offline device saves
 * one SiteBoundary row to the local database, while an online one posts each point through
 * Retrofit, collects the returned ids, and only when every id has arrived starts an AsyncTask that
 * renames and uploads each image.
 */
package com.fenretro.hruat.SiteBoundary;

import android.Manifest;
import android.app.Activity;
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

/**
 * Expects ImagePath and LocationDetails with at least four entries each, East, South, West and
 * North in that order, since captures insert at indices 4 and 5 and the offline submit reads
 * indices 0 to 3 by direction.
 */
public class AdditionalPoints extends AppCompatActivity {
    private Bitmap bitmap;
    /**
     * Image paths in point order: 0 to 3 come from the intent, 4 and 5 are the first and second
     * captures. During the online submit the entries are moved so that their order matches
     * BoundaryPointsId.
     */
    private ArrayList<String> ImagePath;
    /**
     * One latitude/longitude string per ImagePath entry at the same index, kept in step with it by
     * every insert and move.
     */
    private ArrayList<String> LocationDetails;
    private String SiteId;
    private String SiteName;
    ImageView ivInitialCapture1, ivInitialCapture2;
    private LocationManager locationManager;
    /**
     * Latest fix from either location listener; both stay 0.0 until the first fix arrives, which
     * btn1 treats as no location.
     */
    private double longitude;
    private double latitude;
    private RadioButton red, green;
    private Resources res;
    Button submit;
    /**
     * Static, so the counter keeps rising across instances of this screen within the process; it
     * prefixes each captured file name.
     */
    static int userIdImage;
    public File newImage;
    Button btnReady, btn1;
    /**
     * 1 before the first capture and 2 after it, choosing which slot onActivityResult fills.
     */
    int CamValue = 1;
    /**
     * Content length of the image being sent, used as the divisor for the upload progress
     * percentage.
     */
    long totalSize = 0;
    /**
     * Shared by the upload task's onPreExecute, onProgressUpdate and onPostExecute;
     * InsertBoundaryPoints uses its own local dialog of the same name.
     */
    private ProgressDialog pDialog;
    private String SelectedProfileImage;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private MyDataBase myDataBase;
    private String FarmerId;
    /**
     * Server ids of posted points in the order replies arrive; once a reply is handled, slot k
     * holds the id for ImagePath entry k.
     */
    private ArrayList<String> BoundaryPointsId = new ArrayList<>();
    /**
     * Two listeners so GPS and network updates can be registered and removed separately.
     */
    private final Listener gpsListener = new Listener(), networkListener = new Listener();
    private Apiretro apiretroInterface;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Coordinates taken with each additional point, kept as strings and read by the offline submit
     * instead of LocationDetails.
     */
    private String FirstPointlat, FirstPointlogi;
    private String SecondPointlat, SecondPointlogi;
    private String CropId;
    private TextView Title;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_points);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ivInitialCapture1 = (ImageView) findViewById(R.id.ivInitialCapture1);
        ivInitialCapture2 = (ImageView) findViewById(R.id.ivInitialCapture2);
        Title = (TextView) findViewById(R.id.Title);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);
        btnReady = (Button) findViewById(R.id.btnReady);
        btn1 = (Button) findViewById(R.id.btn1);
        submit = (Button) findViewById(R.id.submit);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, only the settings prompt appears and no updates are requested here; btn1
        // later calls getLocation while the coordinates are still zero.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }

        // The unique id read from the local database becomes the FarmerId stamped on every saved
        // row and posted point.
        myDataBase = new MyDataBase(AdditionalPoints.this, "db_data", null, 1);
        FarmerId = myDataBase.getUniqueId();

        Intent intent = getIntent();
        res = getResources();
        ImagePath = intent.getStringArrayListExtra("ImagePath");
        LocationDetails = intent.getStringArrayListExtra("LocationDetails");
        SiteId = intent.getStringExtra("SiteId");
        SiteName = intent.getStringExtra("SiteName");
        CropId = intent.getStringExtra("CropId");
        Title.setText("Additional Points-" + SiteName);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted; granted plus denied gives -1 and triggers the request.
        int accessCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (accessCamera != PackageManager.PERMISSION_GRANTED) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }

        // Starts the capture cycle: the dialog's OK reveals btnReady.
        FirstPoint();

        btnReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FaceSite();
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero coordinate means no fix has arrived yet, so the camera stays closed and
                // location updates are requested again.
                if (latitude != 0.0 && longitude != 0.0) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.lat), Toast.LENGTH_SHORT).show();
                    getLocation();
                }
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compares against the exact status text NetworkUtil returns for no connection;
                // any other text takes the online path.
                String NetworkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (NetworkStatus.equals("Not connected to Internet")) {

                    // Each entry splits into [0] latitude and [1] longitude.
                    String East = LocationDetails.get(0);
                    String EastLat = East.split(Config.LAT_LONG_SEPARATOR)[0];
                    String EastLong = East.split(Config.LAT_LONG_SEPARATOR)[1];

                    String South = LocationDetails.get(1);
                    String SouthLat = South.split(Config.LAT_LONG_SEPARATOR)[0];
                    String SouthLong = South.split(Config.LAT_LONG_SEPARATOR)[1];

                    String West = LocationDetails.get(2);
                    String WestLat = West.split(Config.LAT_LONG_SEPARATOR)[0];
                    String WestLong = West.split(Config.LAT_LONG_SEPARATOR)[1];

                    String North = LocationDetails.get(3);
                    String NorthLat = North.split(Config.LAT_LONG_SEPARATOR)[0];
                    String NorthLong = North.split(Config.LAT_LONG_SEPARATOR)[1];
                    // One row holds all six points: four by direction from the intent and the two
                    // captures from their own coordinate fields, with images read from ImagePath
                    // indices 0 to 5, which exist because submit only appears after the second
                    // capture.
                    SiteBoundary siteBoundary = new SiteBoundary();
                    siteBoundary.setFarmerId(FarmerId);
                    siteBoundary.setSiteId(SiteId);
                    siteBoundary.setEastImagePath(ImagePath.get(0));
                    siteBoundary.setEastLat(EastLat);
                    siteBoundary.setEastLong(EastLong);
                    siteBoundary.setSouthImagePath(ImagePath.get(1));
                    siteBoundary.setSouthLat(SouthLat);
                    siteBoundary.setSouthLong(SouthLong);
                    siteBoundary.setWestImagePath(ImagePath.get(2));
                    siteBoundary.setWestLat(WestLat);
                    siteBoundary.setWestLong(WestLong);
                    siteBoundary.setNorthImagePath(ImagePath.get(3));
                    siteBoundary.setNorthLat(NorthLat);
                    siteBoundary.setNorthLong(NorthLong);
                    siteBoundary.setFirstPointImagePath(ImagePath.get(4));
                    siteBoundary.setFirstPointLat(FirstPointlat);
                    siteBoundary.setFirstPointLong(FirstPointlogi);
                    siteBoundary.setSecondPointImagePath(ImagePath.get(5));
                    siteBoundary.setSecondPointLat(SecondPointlat);
                    siteBoundary.setSecondPointLong(SecondPointlogi);
                    // The season marker is fixed at "1", the season code comes from the database
                    // and CropId is stored as the flag.
                    siteBoundary.setCurrentSeason("1");
                    siteBoundary.setSeasonDetails(myDataBase.getSeasonCode());
                    siteBoundary.setFlag(CropId);
                    myDataBase.insertSiteBoundary(siteBoundary);
                    // Marks the site as having a boundary: an existing check row is updated,
                    // otherwise one is inserted with status "1".
                    int IsThere = myDataBase.getTotalSiteIsTakenBoundaryCount(SiteId);
                    if (IsThere > 0) {
                        myDataBase.update_BoundaryIstakenSiteId(SiteId);
                    } else {
                        SiteBoundaryCheck siteBoundaryCheck = new SiteBoundaryCheck(FarmerId, SiteId, "1", "");
                        myDataBase.insertSiteBoundaryCheck(siteBoundaryCheck);
                    }
                    // Opens HomeDrawer without finishing this screen, so this screen stays on the
                    // back stack.
                    startActivity(new Intent(AdditionalPoints.this,HomeDrawer.class));

                } else {
                    // Online path: each point is posted separately and the image upload follows
                    // once all ids are back.
                    InsertSiteArray();
                }
            }
        });

    }


    /**
     * Builds one request per ImagePath entry, with its coordinates from LocationDetails at the
     * same index, and enqueues them all at once, so the requests run in parallel and their replies
     * can arrive in any order.
     */
    private void InsertSiteArray() {
        // A new submit after a failed call sends every point again and collects every id anew.
        BoundaryPointsId.clear();
        for (int i = 0; i < ImagePath.size(); i++) {
            String path = ImagePath.get(i);
            String LatLong = LocationDetails.get(i);
            String Latitude = LatLong.split(Config.LAT_LONG_SEPARATOR)[0];
            String Longitude = LatLong.split(Config.LAT_LONG_SEPARATOR)[1];
            InsertBoundaryPoints insertBoundaryPoints = new InsertBoundaryPoints();
            insertBoundaryPoints.setFarmerId(FarmerId);
            insertBoundaryPoints.setSiteId(String.valueOf(SiteId));
            insertBoundaryPoints.setImagePath(path);
            insertBoundaryPoints.setLatitude(Latitude);
            insertBoundaryPoints.setLongitude(Longitude);
            // Both flag values are the same for every point.
            insertBoundaryPoints.setFlag1("1");
            insertBoundaryPoints.setFlag2("2");
            insertBoundaryPoints.setSeasonCode(myDataBase.getSeasonCode());
            InsertBoundaryPoints(insertBoundaryPoints);
        }
    }


    /**
     * A new ProgressDialog is created and shown for each point, and its own reply dismisses it.
     */
    private void InsertBoundaryPoints(final InsertBoundaryPoints insertBoundaryPoints) {
        // A new Retrofit service is created for each point.
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<InsertBoundaryPoints> call = apiretroInterface.InsertBoundaryDetails(insertBoundaryPoints);
        final ProgressDialog pDialog = new ProgressDialog(AdditionalPoints.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<InsertBoundaryPoints>() {
            @Override
            public void onResponse(Call<InsertBoundaryPoints> call, Response<InsertBoundaryPoints> response) {
                pDialog.dismiss();
                // Only status 200 counts; like the offline path, the site check row is updated or
                // inserted, here once per successful reply.
                if (response.code() == 200) {
                    int IsThere = myDataBase.getTotalSiteIsTakenBoundaryCount(SiteId);
                    if (IsThere > 0) {
                        myDataBase.update_BoundaryIstakenSiteId(SiteId);
                    } else {
                        SiteBoundaryCheck siteBoundaryCheck = new SiteBoundaryCheck(FarmerId, SiteId, "1", "");
                        myDataBase.insertSiteBoundaryCheck(siteBoundaryCheck);
                    }

                    // Ids are collected in the order replies arrive, and this request's image and
                    // its location move to the slot of its id. A failed call or a non-200 reply adds
                    // nothing and tells the user, so the count never reaches ImagePath.size() and the
                    // image upload does not start; submit stays to send again.
                    int asked = ImagePath.indexOf(insertBoundaryPoints.getImagePath());
                    // Example with images A, B, C and replies for B then A: B sits at index 1,
                    // moves to 0, giving [B, A, C] with ids [idB]; A then sits at 1 and stays at
                    // 1, giving ids [idB, idA]. indexOf takes the first entry with a matching
                    // path.
                    ImagePath.add(BoundaryPointsId.size(), ImagePath.remove(asked));
                    LocationDetails.add(BoundaryPointsId.size(), LocationDetails.remove(asked));
                    BoundaryPointsId.add(response.body().getBoundaryId());

                    // Equality is reached only on the reply that completes the set, so one upload
                    // task starts per complete round.
                    if (BoundaryPointsId.size() == ImagePath.size()) {
                        new UploadFileForBoundaryPoints().execute();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InsertBoundaryPoints> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renames each image to carry its ids and posts it as multipart with progress. It then returns
     * to HomeDrawer once the server has accepted every image, and otherwise tells the user and
     * stays.
     */
    private class UploadFileForBoundaryPoints extends AsyncTask<Void, Integer, String> {
        /**
         * Count of images answered with status 200, compared with ImagePath.size() in
         * onPostExecute.
         */
        private int uploaded;

        @Override
        protected void onPreExecute() {
            // Horizontal bar from 0 to 100, fed by onProgressUpdate.
            pDialog = new ProgressDialog(AdditionalPoints.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only dismisses the dialog; the task keeps running and onPostExecute still
            // acts on its result.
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
            // Receives the percentage published from the transfer callback on the background
            // thread.
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            // The returned text reaches onPostExecute, which decides by the uploaded count rather
            // than by this text.
            return uploadFile();
        }


        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            // One POST request carries the season code as a query parameter and is reused for
            // every image, each time with a new entity.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + myDataBase.getSeasonCode());

            try {
                int count = 0;
                for (int i = 0; i < ImagePath.size(); i++) {
                    // count stays equal to i here, so image i is paired with the i-th id
                    // collected, the id of its own request. Images beyond the number of ids are
                    // skipped.
                    if ((count < ImagePath.size()) && (count < BoundaryPointsId.size())) {
                        String Path = ImagePath.get(i);
                        String BoundaryId = BoundaryPointsId.get(count);

                        // Splits the path at its last slash into folder and file name; the renamed
                        // file stays in the same folder.
                        String firstlink = Path.subSequence(0, Path.lastIndexOf('/')).toString();
                        String fileName = Path.substring(Path.lastIndexOf('/') + 1);
                        File source = new File(Path);

                        System.out.println("## firstlink:" + firstlink);
                        System.out.println("## fileName:" + fileName);
                        // The new name joins FarmerId, CropId, SiteId and this point's BoundaryId,
                        // e.g. F1_C2_S3_B4_bpoints.JPG.
                        File target = new File(firstlink + "/" + FarmerId + "_" + CropId + "_" + SiteId + "_" + BoundaryId + "_" + "bpoints.JPG");
                        source.renameTo(target);
                        String SelectedImage2 = target.getAbsolutePath();
                        System.out.println("## SelectedImage2 after:" + SelectedImage2);

                        AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                                new AndroidMultiPartEntity.ProgressListener() {
                                    @Override
                                    public void transferred(long num) {
                                        // Example: 50,000 of 200,000 bytes sent gives (50000 /
                                        // 200000f) * 100 = 25.
                                        publishProgress((int) ((num / (float) totalSize) * 100));
                                    }
                                });
                        File sourceFile = new File(SelectedImage2);

                        entity.addPart("img", new FileBody(sourceFile));
                         // Set after the part is added so the length includes the file; the
                         // progress callback reads it during execute.
                         totalSize = entity.getContentLength();
                        httppost.setEntity(entity);

                        // Making server call
                        HttpResponse response = httpclient.execute(httppost);
                        HttpEntity r_entity = response.getEntity();

                        int statusCode = response.getStatusLine().getStatusCode();
                        // A 200 counts the image as uploaded and pauses two seconds before the
                        // next one; any other status records an error text and moves on.
                        if (statusCode == 200) {
                            uploaded++;
                            Thread.sleep(2000);
                            responseString = EntityUtils.toString(r_entity);
                        } else {
                            responseString = "Error occurred! Http Status Code: "
                                    + statusCode;
                        }
                        // count rises for every attempted image, whether it succeeded or not.
                        count++;
                    }
                }
            } catch (InterruptedException e) {
                // Any caught exception ends the loop early, so uploaded falls short of
                // ImagePath.size() and onPostExecute shows the network message.
                e.printStackTrace();
            } catch (ClientProtocolException e) {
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
            // Home only when every image reached the server; a failure is shown and the points stay.
            if (uploaded == ImagePath.size()) {
                // As on the offline path, HomeDrawer opens on top of this screen.
                startActivity(new Intent(AdditionalPoints.this,HomeDrawer.class));
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses CAMERA_REQUEST as the request code, the same value that tags camera results, so
     * onRequestPermissionsResult matches it.
     */
    private void makeRequestForCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
    }

    /**
     * The switch handles only CAMERA_REQUEST; a reply to the location request (99) falls through,
     * so location updates begin on a later getLocation call, such as the one btn1 makes.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST:
                // Only the first result, the camera, is inspected, and either outcome is only
                // logged.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Log.i("TAG", "Permission has been granted by user");
                else {
                    Log.i("TAG", "Permission has been denied by user");
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes nothing here, and btn1 stays visible to try again.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            if (CamValue == 1) {

                // The "data" extra is the small thumbnail the camera returns when no output file
                // is given; it is what gets saved and shown.
                bitmap = (Bitmap) data.getExtras().get("data");
                userIdImage = userIdImage + 1;
                File sdcard = Environment.getExternalStorageDirectory();

                File dir = new File(sdcard, "SiteBoundaries");
                if (!dir.exists()) {
                    dir.mkdir();
                }


                // The name joins the static counter and the current time in milliseconds; counter
                // 3 gives "3" followed by the millis and ".jpg".
                newImage = new File(dir, String.valueOf(userIdImage) + System.currentTimeMillis() + ".jpg");

                SelectedProfileImage = newImage.getAbsolutePath();
                // Inserted at 4 so it follows the four boundary points; this needs ImagePath to
                // hold at least four entries.
                ImagePath.add(4, SelectedProfileImage);
                // Coordinates are read from the fields at the moment the photo returns, not when
                // the camera opened.
                FirstPointlat = String.valueOf(latitude);
                FirstPointlogi = String.valueOf(longitude);
                String FirstPoint = FirstPointlat + "-" + FirstPointlogi;
                LocationDetails.add(4, FirstPoint);

                try {
                    // The path is already in ImagePath before the write, so a failed write still
                    // leaves it listed.
                    FileOutputStream out = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ivInitialCapture1.setVisibility(View.VISIBLE);
                ivInitialCapture1.setImageBitmap(bitmap);
                btn1.setVisibility(View.GONE);
                // Moves to the second slot and opens SecondPoint, which restarts the btnReady,
                // FaceSite, btn1 cycle.
                CamValue++;
                SecondPoint();

            } else if (CamValue == 2) {
                bitmap = (Bitmap) data.getExtras().get("data");
                userIdImage = userIdImage + 1;
                File sdcard = Environment.getExternalStorageDirectory();

                File dir = new File(sdcard, "SiteBoundaries");
                if (!dir.exists()) {
                    dir.mkdir();
                }


                newImage = new File(dir, String.valueOf(userIdImage) + System.currentTimeMillis() + ".jpg");

                SelectedProfileImage = newImage.getAbsolutePath();
                // Index 5 follows the first capture at 4.
                ImagePath.add(5, SelectedProfileImage);
                SecondPointlat = String.valueOf(latitude);
                SecondPointlogi = String.valueOf(longitude);
                String SecondPoint = SecondPointlat + "-" + SecondPointlogi;
                LocationDetails.add(5, SecondPoint);

                try {
                    FileOutputStream out = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ivInitialCapture2.setVisibility(View.VISIBLE);
                ivInitialCapture2.setImageBitmap(bitmap);
                btn1.setVisibility(View.GONE);
                // Submit appears only now, after both captures, so the six entries it reads exist.
                submit.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Non-cancelable prompt for the first point; OK reveals btnReady.
     */
    protected void FirstPoint() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.first_point))
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                btnReady.setVisibility(View.VISIBLE);


                            }
                        });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same prompt for the second point, shown after the first capture; OK reveals btnReady again.
     */
    protected void SecondPoint() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.second_point))
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                btnReady.setVisibility(View.VISIBLE);

                            }
                        });

        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Shown from btnReady; OK hides btnReady and shows btn1, the camera button.
     */
    protected void FaceSite() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.face_center))
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                btnReady.setVisibility(View.GONE);
                                btn1.setVisibility(View.VISIBLE);


                            }
                        });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The only way out is the button, which opens the system location settings; returning from
     * them does not call getLocation.
     */
    protected void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.turn_on_gps))
                .setCancelable(false)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                startActivity(new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Writes each fix into the activity's latitude and longitude fields and refreshes the
     * indicator; the provider callbacks do nothing.
     */
    private class Listener implements LocationListener {
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);
        }

        public void onProviderDisabled(String arg0) {
        }

        public void onProviderEnabled(String arg0) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * Requests only fine location when neither fine nor coarse is granted; with either one
     * granted, updates go to both listeners.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            // Both providers feed the same fields at most every 1000 ms or 1 m, so whichever
            // reports last wins. A new call renews the two listeners' requests.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes both listeners so the location manager stops calling into a destroyed activity.
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        super.onDestroy();
    }

    /**
     * The parameters shadow the fields. Both nonzero shows green and both zero shows red; the last
     * branch runs only when exactly one is zero and GPS is disabled.
     */
    private void handleLatLng(double latitude, double longitude) {
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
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
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returns to the BoundaryPoints below this screen, which keeps its site and its
                // four points; a new BoundaryPoints could not open without its site list.
                Intent intent = new Intent(AdditionalPoints.this, BoundaryPoints.class);
                // The lists go back as they stand, including any points captured here.
                intent.putStringArrayListExtra("ImagePath", ImagePath);
                intent.putExtra("SiteId", String.valueOf(SiteId));
                intent.putStringArrayListExtra("LocationDetails", LocationDetails);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Returns true for every key, so all key events are consumed; back finishes this screen
     * directly instead of rebuilding BoundaryPoints as the up button does.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

}
