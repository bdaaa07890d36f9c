/*
 * Collects one piece of field advice for a chosen site: a voice note, up to five photos each
 * tagged with the GPS fix at capture, and an optional comment. Submit then either stores
 * everything as one unsynced database row, or runs a network chain. That chain posts the advice
 * record, posts one record per photo, uploads the renamed photo files once every photo id has
 * arrived, uploads the renamed recording, and returns to the home screen. The photo paths and
 * their location strings sit in two parallel lists indexed by camera slot. These lists are shared
 * by the capture result handler, the submit handler, the Retrofit callbacks and the upload tasks,
 * and they must always change together.
 */
package com.fenretro.hruat.RepeatPicture;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.Config.AndroidMultiPartEntity;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Home.MyLocation;
import com.fenretro.hruat.Model.Advice_offlineInsert;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.ProblemPictureAdviceResponse;
import com.fenretro.hruat.Pojo.ProblemPictureResponse;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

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
 * State lives in fields shared by the click listeners, the Retrofit callbacks and the two
 * AsyncTasks, all of which run their result code on the main thread.
 */
public class Site_Advice extends AppCompatActivity {

    /**
     * onActivityResult sends results carrying this code through the same slot and preview handling
     * as camera results.
     */
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    private Apiretro apiretroInterface;
    CircleImageView camera, camera1, camera2, camera3, camera4;
    EditText Comments;
    TextView comment;
    MyDataBase myDataBase;

    /**
     * Request code given to the camera intent in captureImage, and matched in onActivityResult to
     * handle the captured photo.
     */
    private static final int CAMERA_REQUEST = 1888;
    MediaRecorder mediaRecorder;
    Button Stop, Play, Record, AdviceSubmit;
    /**
     * Both coordinates stay 0 until MyLocation reports a fix. The submit handler and the first
     * camera button treat a 0/0 pair as no fix yet and ask for a location instead.
     */
    double latitude;
    double longitude;

    LocationManager locationManager;

    /**
     * AdviceInsert holds the advice id returned by the first request; it is set on every photo
     * record and is part of the uploaded audio file name. ImageInsertId holds the latest photo id
     * returned.
     */
    String Random, AdviceInsert, ImageInsertId;
    /**
     * Null means there is no usable recording: it is set when a recording starts and reset to null
     * if prepare or start fails. Submit refuses to continue while it is null.
     */
    String OutputFile = null;
    File recordingDir, extRoot;
    UUID uuid;
    /**
     * str is the fixed input for the UUID built in onCreate. timeStamp is computed once in
     * onCreate and names the recording file.
     */
    String str = "1234", timeStamp, CommentString, SiteLat, SiteLong;
    TextView siteadvtitle;
    /**
     * UniqueId comes from the local database, while SiteId and CropId come from the site picked on
     * the previous screen. All three are part of the names of the uploaded files.
     */
    private String UniqueId, SiteId, CropId;
    private String filePath = null;

    RadioButton red, green;
    String language;
    private ProgressDialog pDialog;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    public File newImage;
    /**
     * position is the list index passed in the intent. ImagePath1 to ImagePath6 are filled only
     * for the offline row, from ImageDetails in slot order.
     */
    String position, ImagePath1, ImagePath2, ImagePath3, ImagePath4, ImagePath5, ImagePath6;
    /**
     * Photo paths indexed by slot (0 to 4). After the photo records are posted, these entries are
     * reordered to match the order of ImageInsertIdArray.
     */
    private ArrayList<String> ImageDetails = new ArrayList<String>();
    /**
     * Server photo ids in the order their replies arrived. The upload pairs entry i here with
     * entry i of ImageDetails.
     */
    private ArrayList<String> ImageInsertIdArray = new ArrayList<String>();
    private ArrayList<String> LocationArrayList = new ArrayList<String>();
    /**
     * Location strings kept at the same index as their photo in ImageDetails. Every add, remove or
     * move on one list is done on the other as well.
     */
    private ArrayList<String> LocationDetails = new ArrayList<String>();

    Resources res;
    private Uri fileUri; // file url to store image/video
    /**
     * Set to "1" through "5" by the camera view tapped. It is read back when the photo returns, to
     * choose slot 0 through 4. It is saved across recreation because the camera app runs in
     * between.
     */
    String valueCamera = "0";
    /**
     * Byte length of the multipart entity being sent, used as the divisor when upload progress is
     * turned into a percentage.
     */
    long totalSize = 0;

    /**
     * Builds the path for a new photo in the KisanCamImages folder, creating the folder when
     * needed. Only type 1 yields a file. The name carries the time to the second, so two captures
     * in the same second get the same name.
     */
    private static File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages/");
        mediaStorageDir.mkdirs();
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir, "AdviceImage" + timeStamp + ".JPG");
        } else {
            return null;
        }
        return mediaFile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved language is applied before setContentView so the inflated layout and getString
        // calls use it. setLocale writes the same value back to the preference.
        SharedPreferences pref = getSharedPreferences("Settings", MODE_PRIVATE);
        language = pref.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.site_advice);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        siteadvtitle = (TextView) findViewById(R.id.siteadvtitle);

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // With GPS off, a dialog asks the user to turn it on and no fix is requested now. The
        // camera and submit handlers call getLocation again later while the coordinates are still
        // 0.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }

        // Opens the app database, which supplies the user id here and the season code for every
        // network request.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        final Chronometer myChronometer = (Chronometer) findViewById(R.id.chronometer);
        Intent intent1 = getIntent();
        // The intent must carry the site list and a "position" string holding a decimal index into
        // it. parseInt throws on a missing or non-numeric value, and get throws when the index is
        // out of range.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        res = this.getResources();
        position = intent1.getStringExtra("position");

        int pos = Integer.parseInt(position);
        siteadvtitle.setText(site_pojoArrayList.get(pos).getSiteName());
        SiteId = site_pojoArrayList.get(pos).getSiteId();
        CropId = site_pojoArrayList.get(pos).getCropId();
        // A builder with no detections enabled produces a VM policy that checks nothing. It
        // replaces the current policy so the file Uri handed to the camera app in captureImage is
        // not flagged.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Stop = (Button) findViewById(R.id.stop);
        Play = (Button) findViewById(R.id.play);
        AdviceSubmit = (Button) findViewById(R.id.AdviceSubmit);
        Record = (Button) findViewById(R.id.record);
        camera = (CircleImageView) findViewById(R.id.camera);
        camera1 = (CircleImageView) findViewById(R.id.camera1);
        camera2 = (CircleImageView) findViewById(R.id.camera2);
        camera3 = (CircleImageView) findViewById(R.id.camera3);
        camera4 = (CircleImageView) findViewById(R.id.camera4);

        Comments = (EditText) findViewById(R.id.Comments);
        comment = (TextView) findViewById(R.id.ivtext1);

        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        // Stop is enabled only while recording and Play only after a recording has been stopped.
        // The Record and Stop handlers switch these states.
        Stop.setEnabled(false);
        Play.setEnabled(false);

        // The recordings folder lives under the external storage root. It is created once here,
        // and the Record handler assumes it exists.
        extRoot = Environment.getExternalStorageDirectory();
        recordingDir = new File(extRoot, "KisanCam Recording");
        if (!recordingDir.exists()) {
            recordingDir.mkdir();
        }

        // nameUUIDFromBytes is deterministic, so the same input "1234" gives the same name-based
        // UUID on every run.
        uuid = UUID.nameUUIDFromBytes(str.getBytes());
        Random = uuid.toString();

        // Computed once per screen, so every recording made here is written to the same path and a
        // new recording replaces the earlier file.
        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());

        Record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh recorder is configured on each press. If prepare or start fails, the
                // recording is dropped and shown as failed, and the buttons stay as they were.
                OutputFile = recordingDir.getAbsolutePath() + "/" + timeStamp + ".mp3";

                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(OutputFile);
                // The chronometer is reset to the current time and started before prepare, so a
                // failed start has to stop it again in the catch block.
                myChronometer.setBase(SystemClock.elapsedRealtime());
                myChronometer.start();
                try {
                    mediaRecorder.prepare();
                    mediaRecorder.start();

                } catch (IllegalStateException | IOException e) {
                    mediaRecorder.release();
                    myChronometer.stop();
                    OutputFile = null;
                    Toast.makeText(Site_Advice.this, getString(R.string.recording_failed), Toast.LENGTH_LONG).show();
                    return;
                }

                // Reached only after start succeeded. Record is locked until Stop so two recorders
                // cannot write the same file.
                Record.setEnabled(false);
                Stop.setEnabled(true);

                Toast.makeText(Site_Advice.this, getString(R.string.recording_started), Toast.LENGTH_LONG).show();

            }
        });

        Stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // stop throws a RuntimeException when no valid audio was captured, for example
                    // when Stop is pressed right after starting. The exception is swallowed so the
                    // buttons and chronometer still reset.
                    mediaRecorder.stop();
                    mediaRecorder.release();
                } catch (RuntimeException e) {
                }

                // A fresh recorder replaces the released one. The next Record press builds its own
                // recorder anyway.
                mediaRecorder = new MediaRecorder();

                Stop.setEnabled(false);
                Play.setEnabled(true);
                myChronometer.stop();
                Record.setEnabled(true);

                Toast.makeText(Site_Advice.this, getString(R.string.recording_completed), Toast.LENGTH_LONG).show();

            }
        });
        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each press creates a new player for the current file. Any failure in setting the
                // source, preparing or starting shows a toast instead of playing.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(OutputFile);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                } catch (Exception e) {
                    Toast.makeText(Site_Advice.this, getString(R.string.recording_playing), Toast.LENGTH_LONG).show();
                }
            }
        });

        AdviceSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One timestamp serves as both the created and modified time for the advice
                // record, online or offline.
                final String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                // The checks run in order: at least one photo, then a recording, then a fix. The
                // first that fails shows its message. A missing fix only starts a new location
                // request, so the user has to press submit again.
                if (ImageDetails.size() == 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.adviceimageval), Toast.LENGTH_SHORT).show();
                } else if (OutputFile == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.adviceval), Toast.LENGTH_SHORT).show();
                } else if ((latitude == 0) && (longitude == 0)) {
                    Toast.makeText(getApplicationContext(), "Getting Lat Long Value", Toast.LENGTH_SHORT).show();
                    getLocation();
                } else {
                    // A comment made only of spaces is also stored as an empty string, because
                    // trim removes them.
                    if (Comments.getText().toString().length() == 0) {
                        CommentString = "";
                    } else {
                        CommentString = Comments.getText().toString().trim();
                    }
                    // The exact string returned by NetworkUtil decides the path: only the
                    // not-connected text leads to the offline row, and any other status takes the
                    // network chain.
                    if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {

                        // Copies the slot list into the fixed path fields. For example, three
                        // photos set ImagePath1 to ImagePath3 and leave ImagePath4 to ImagePath6
                        // null. ImagePath6 is null in every case.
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
                            }
                        }
                        // The offline row stores the current fix as a single location, not the
                        // per-photo locations. It is marked IsSynch "0", and the screen then moves
                        // to the home screen without any network call.
                        Advice_offlineInsert advice_offlineInsert = new Advice_offlineInsert();
                        {
                            advice_offlineInsert.setFarmerId(UniqueId);
                            advice_offlineInsert.setSiteId(SiteId);
                            advice_offlineInsert.setRepeatId(CropId);
                            advice_offlineInsert.setReceivedAudioPath(OutputFile);
                            advice_offlineInsert.setRecievedComment(CommentString);
                            advice_offlineInsert.setCreatedDate(timestamp);
                            advice_offlineInsert.setModifiedDate(timestamp);
                            advice_offlineInsert.setDamageImage1(ImagePath1);
                            advice_offlineInsert.setDamageImage2(ImagePath2);
                            advice_offlineInsert.setDamageImage3(ImagePath3);
                            advice_offlineInsert.setDamageImage4(ImagePath4);
                            advice_offlineInsert.setDamageImage5(ImagePath5);
                            advice_offlineInsert.setIsSynch("0");
                            advice_offlineInsert.setLatitude(String.valueOf(latitude));
                            advice_offlineInsert.setLongitude(String.valueOf(longitude));
                        }
                        myDataBase.insertAdvice_OfflineSync(advice_offlineInsert);
                        Intent intent = new Intent(Site_Advice.this, HomeDrawer.class);
                        startActivity(intent);
                    } else {
                        // Submit is disabled before the network chain starts so the advice cannot
                        // be sent twice. Only a failed first request, which stores nothing,
                        // enables it again.
                        AdviceSubmit.setEnabled(false);
                        // The advice record sent first carries RepeatId "0" and the season code.
                        // The photos are sent afterwards under the advice id this request returns.
                        ProblemPictureAdviceResponse problemPictureResponse = new ProblemPictureAdviceResponse();
                        problemPictureResponse.setFarmerId(UniqueId);
                        problemPictureResponse.setSiteId(SiteId);
                        problemPictureResponse.setRepeatId("0");
                        problemPictureResponse.setReceivedAudioPath(OutputFile);
                        problemPictureResponse.setReceivedComment(CommentString);
                        problemPictureResponse.setCreatedOn(timestamp);
                        problemPictureResponse.setModifiedOn(timestamp);
                        problemPictureResponse.setSeasonCode(myDataBase.getSeasonCode());
                        InsertAdviceData(problemPictureResponse);
                    }
                }
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valueCamera = "1";
                if ((latitude == 0) && (longitude == 0)) {
                    Toast.makeText(Site_Advice.this, getResources().getString(R.string.lat), Toast.LENGTH_SHORT).show();
                    getLocation();
                } else {
                    captureImage();
                }
            }
        });

        camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "2";
                captureImage();
            }
        });

        camera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "3";
                captureImage();
            }
        });

        camera3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "4";
                captureImage();
            }
        });
        camera4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "5";
                captureImage();
            }
        });
    }

    /**
     * Creates the Retrofit service, shows a progress dialog in the shared pDialog field and sends
     * the advice record asynchronously. Success hands control to InsertAdviceImageDetails.
     */
    private void InsertAdviceData(ProblemPictureAdviceResponse problemPictureResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> call = apiretroInterface.InsertProblemImageAdviceDetails(problemPictureResponse);
        pDialog = new ProgressDialog(Site_Advice.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                // Only HTTP 200 continues the chain. Other codes and failures close the dialog,
                // show the failure and enable submit again, as nothing was stored yet.
                if (response.code() == 200) {
                    // The advice id must be stored before the photo records are built, because
                    // each of them carries it.
                    AdviceInsert = response.body().getImageAdviceId();
                    InsertAdviceImageDetails();
                } else {
                    Toast.makeText(Site_Advice.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
                    AdviceSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(Site_Advice.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
                AdviceSubmit.setEnabled(true);
            }
        });
    }


    /**
     * Sends one photo record per entry in ImageDetails, all started at once without waiting for
     * replies. Each record uses the location stored with that photo at capture, not the current
     * fix, and its own timestamp.
     */
    public void InsertAdviceImageDetails() {
        if (ImageDetails.size() > 0) {
            for (int i = 0; i < ImageDetails.size(); i++) {
                String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                String location = LocationDetails.get(i);
                String selectedImagePath = ImageDetails.get(i);
                // The location string was built in launchUploadActivity as latitude, "-",
                // longitude, so splitting on the separator recovers the two halves.
                String[] parts = location.split(Config.LAT_LONG_SEPARATOR);
                // parts[0] is the latitude text and parts[1] the longitude text. split must return
                // at least two parts for this indexing to succeed.
                String part1 = parts[0];
                String part2 = parts[1];
                ProblemPictureResponse problemPictureResponse = new ProblemPictureResponse();
                problemPictureResponse.setImageAdviceId(AdviceInsert);
                problemPictureResponse.setImagePath(selectedImagePath);
                problemPictureResponse.setLatitude(part1);
                problemPictureResponse.setLongitude(part2);
                problemPictureResponse.setCreatedOn(timestamp);
                problemPictureResponse.setModifiedOn(timestamp);
                problemPictureResponse.setSeasonCode(myDataBase.getSeasonCode());
                InsertImageReportDetails(problemPictureResponse);
            }
        }
    }

    /**
     * Sends one photo record. On a 200 reply it collects the returned id, and it starts the file
     * upload once every photo has an id.
     */
    private void InsertImageReportDetails(final ProblemPictureResponse problemPictureResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> call = apiretroInterface.InsertProblemPictureDetails(problemPictureResponse);
        // Each image request keeps its own dialog, so each reply dismisses its own.
        final ProgressDialog pDialog = new ProgressDialog(Site_Advice.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    // Replies arrive in any order: move this request's image and its location to
                    // the slot of its id, so the upload pairs them.
                    int asked = ImageDetails.indexOf(problemPictureResponse.getImagePath());
                    // Moves this photo to the next id position. For example, with ImageDetails
                    // [A,B,C] and replies arriving for B, C, A: B moves from 1 to 0, giving
                    // [B,A,C]; C moves from 2 to 1, giving [B,C,A]; A stays at 2. The ids
                    // [idB,idC,idA] then match position by position.
                    ImageDetails.add(ImageInsertIdArray.size(), ImageDetails.remove(asked));
                    LocationDetails.add(ImageInsertIdArray.size(), LocationDetails.remove(asked));
                    ImageInsertId = response.body().getProblemImageId();
                    ImageInsertIdArray.add(ImageInsertId);
                    // The upload starts only when the id count equals the photo count. A non-200
                    // reply or a failure adds no id, so in that case the count never matches and
                    // no upload starts.
                    if (ImageDetails.size() == ImageInsertIdArray.size()) {

                        new UploadFileForAdviceImage().execute();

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
     * A new file Uri is made for every capture and kept in fileUri. The camera app writes the
     * photo there, and launchUploadActivity reads the same field when the result comes back.
     */
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = getOutputMediaFileUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * fileUri, the slot and the photos so far are saved because the activity may be recreated
     * while the camera app is in front. Without them, onActivityResult would have no path or slot
     * for the new photo.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri", fileUri);
        outState.putString("valueCamera", valueCamera);
        outState.putStringArrayList("ImageDetails", ImageDetails);
        outState.putStringArrayList("LocationDetails", LocationDetails);
    }

    /**
     * Replaces the slot state and the two lists with the copies saved before recreation, so the
     * pending camera result finds its file and slot.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fileUri = savedInstanceState.getParcelable("file_uri");
        valueCamera = savedInstanceState.getString("valueCamera");
        ImageDetails = savedInstanceState.getStringArrayList("ImageDetails");
        LocationDetails = savedInstanceState.getStringArrayList("LocationDetails");
    }

    /**
     * Only RESULT_OK moves on to slot handling. Cancelled or failed captures show a toast and
     * leave the lists unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                launchUploadActivity(true);
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getApplicationContext(),
                        "User cancelled image capture", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to capture image
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                launchUploadActivity(false);
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled recording
                Toast.makeText(getApplicationContext(),
                        "User cancelled video recording", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to record video
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to record video", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Puts the returned photo into the slot chosen by valueCamera, shows its downsampled preview
     * and reveals the next camera view. The isImage argument is not read.
     */
    private void launchUploadActivity(boolean isImage) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int value = -1;
        switch (valueCamera) {
            case "1":
                value = 0;
                break;
            case "2":
                value = 1;
                break;
            case "3":
                value = 2;
                break;
            case "4":
                value = 3;
                break;
            case "5":
                value = 4;
                break;
        }
        // a new slot is appended, an existing one is replaced
        switch (value) {
            case 0:
                filePath = fileUri.getPath();
                // True only when the list is empty, so the first photo is added; otherwise the old
                // photo at slot 0 and its location are replaced.
                if (0 >= ImageDetails.size()) {
                    ImageDetails.add(0, filePath);
                    // The location text is the current fix, with the two coordinates joined by
                    // "-". InsertAdviceImageDetails later splits this text back into latitude and
                    // longitude.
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
            case 1:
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
            case 2:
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
            case 3:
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
            case 4:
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
        // A sample size of 8 decodes one pixel in eight along each side. For example, a 4000×3000
        // photo becomes a 500×375 preview bitmap.
        options.inSampleSize = 8;
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        int value1 = -1;
        switch (valueCamera) {
            case "1":
                value1 = 0;
                break;
            case "2":
                value1 = 1;
                break;
            case "3":
                value1 = 2;
                break;
            case "4":
                value1 = 3;
                break;
            case "5":
                value1 = 4;
                break;
        }
        // Each filled slot shows its photo and makes the following camera view visible. The fifth
        // slot has no view after it.
        switch (value1) {
            case 0:
                camera.setImageBitmap(bitmap);
                camera1.setVisibility(View.VISIBLE);
                break;
            case 1:
                camera1.setImageBitmap(bitmap);
                camera2.setVisibility(View.VISIBLE);
                break;
            case 2:
                camera2.setImageBitmap(bitmap);
                camera3.setVisibility(View.VISIBLE);

                break;
            case 3:
                camera3.setImageBitmap(bitmap);
                camera4.setVisibility(View.VISIBLE);

                break;
            case 4:
                camera4.setImageBitmap(bitmap);
                break;

        }
    }

    /**
     * Wraps the photo file from getOutputMediaFile in a file: scheme Uri for the camera intent's
     * output extra.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * The toolbar's up arrow closes this screen. All other menu items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true for every key, so no key event reaches the default handling; only back does
     * anything, and it closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * Shows a dialog that cannot be cancelled. Yes opens the system location settings, and nothing
     * here re-checks GPS when the user comes back.
     */
    protected void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.turn_on_gps))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks MyLocation for a fix. When the fix arrives, the callback stores both coordinates, which
     * photos and submit read later, and shows either the good or the bad signal indicator.
     */
    private void getLocation() {


        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                //Got the location!

                latitude = location.getLatitude();
                longitude = location.getLongitude();
                SiteLat = String.valueOf(location.getLatitude());
                SiteLong = String.valueOf(location.getLongitude());

                // Green needs both coordinates non-zero, and red shows when both are zero. A fix
                // with exactly one zero coordinate falls to the last branch, which shows red only
                // when GPS is off.
                if ((latitude != 0) && (longitude != 0)) {
                    green.setVisibility(View.VISIBLE);
                    red.setVisibility(View.GONE);

                } else if ((latitude == 0) && (longitude == 0)) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);

                } else {
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                }
            }
        };
        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(Site_Advice.this, locationResult);
    }


    /**
     * This task uploads each captured image, renamed with its server id, to the file endpoint.
     * Once they are sent it starts the audio upload or returns home.
     */
    private class UploadFileForAdviceImage extends AsyncTask<Void, Integer, String> {
        /**
         * The dialog replaces whatever the shared pDialog field held before. Its Cancel button
         * only dismisses the dialog, and the upload keeps running in the background.
         */
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Site_Advice.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        /**
         * Runs on the main thread for each value passed to publishProgress, moving the horizontal
         * bar (0 to 100) to the latest percentage.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // updating progress bar value
            pDialog.setProgress(progress[0]);
        }

        /**
         * Runs off the main thread. The string returned here goes to onPostExecute, which decides
         * between the audio upload and an error message.
         */
        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Sends each photo in its own POST through the same client and request object, stepping i
         * and j together so photo i goes with id j. The result is the body of the last successful
         * reply, or an error text.
         */
        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + myDataBase.getSeasonCode());
            try {
                int i = 0;
                int j = 0;
                while (i < ImageDetails.size() && j < ImageInsertIdArray.size()) {

                    final String selectedImagePath = ImageDetails.get(i);
                    String ImageIdToInsert = ImageInsertIdArray.get(j);
                    // firstlink is the folder of the photo, used to rename it in place. FileName
                    // is computed only for the log line.
                    String firstlink = selectedImagePath.subSequence(0, selectedImagePath.lastIndexOf('/')).toString();

                    String FileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1);

                    File f = new File(selectedImagePath);
                    System.out.println("## firstlink:" + firstlink);
                    System.out.println("## fileName:" + FileName);
                    // The photo is renamed to user, crop, site and photo id followed by "problem",
                    // in the same folder. The new path is what gets uploaded, which ties the
                    // server file to its photo record.
                    File renameImage = new File(firstlink + "/" + UniqueId + "_" + CropId + "_" + SiteId + "_" + ImageIdToInsert + "_" + "problem" + ".JPG");
                    f.renameTo(renameImage);
                    String SelectedImage2 = renameImage.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + SelectedImage2);
                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    // The percentage is bytes sent over the total. For example,
                                    // 512,000 of 1,024,000 bytes gives 50.
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });


                    File sourceFile = new File(SelectedImage2);

                    // Adding file data to http body
                    entity.addPart("img", new FileBody(sourceFile));

                    // The total is updated for each photo before the request runs, so each photo's
                    // progress goes from 0 to 100 against its own size.
                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);

                    // Making server call
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {
                        // Server response
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);

                    } else {
                        // The first failed file ends the uploads, as an I/O error does, so its
                        // error is the result.
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                        break;
                    }
                    i++;
                    j++;
                }

            } catch (InterruptedException e) {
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
            // A body that does not start with the error prefix counts as success. The recording is
            // uploaded next, or the screen goes home when there is no recording path.
            super.onPostExecute(result);
            pDialog.dismiss();
            // A failed upload is shown and the screen stays; the audio is not sent.
            if (result == null || result.startsWith("Error occurred")) {
                Toast.makeText(Site_Advice.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
                return;
            }
            if (OutputFile == null || OutputFile.equals("")) {
                Intent intent = new Intent(Site_Advice.this, HomeDrawer.class);
                startActivity(intent);

            } else {
                new UploadFileForAdviceAudio().execute();
            }

        }
    }

    /**
     * This task uploads the renamed recording to the same endpoint under the "aud" part, then
     * returns to the home screen once it is sent.
     */
    private class UploadFileForAdviceAudio extends AsyncTask<Void, Integer, String> {
        /**
         * Set up the same way as the photo task's dialog: it overwrites the shared pDialog field,
         * and Cancel only dismisses it.
         */
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Site_Advice.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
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

        /**
         * Renames the recording using the advice id and sends it as one POST to the same endpoint
         * as the photos. Like the photo upload, it waits two seconds after a 200 reply before
         * reading the body.
         */
        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + myDataBase.getSeasonCode());
            try {

                final String selectedImagePath = OutputFile;
                // The folder part is kept so the rename happens in place. FileName, as in the
                // photo task, is used only for logging.
                String firstlink = selectedImagePath.subSequence(0, selectedImagePath.lastIndexOf('/')).toString();
                String FileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1);
                File f = new File(selectedImagePath);
                System.out.println("## firstlink:" + firstlink);
                System.out.println("## fileName:" + FileName);
                // The audio name uses the advice id, not a photo id, so the server can link the
                // recording to the advice record from the first request.
                File renameAudio = new File(firstlink + "/" + UniqueId + "_" + CropId + "_" + SiteId + "_" + AdviceInsert + "_" + "audio" + ".mp3");
                f.renameTo(renameAudio);
                String SelectedImage2 = renameAudio.getAbsolutePath();
                System.out.println("## SelectedImage2 after:" + SelectedImage2);
				/* Start of the File Upload */
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // Same percentage as for the photos, against the size of the audio
                                // entity set just below.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });
                File sourceFile = new File(SelectedImage2);
                // Adding file data to http body
                entity.addPart("aud", new FileBody(sourceFile));
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    Thread.sleep(2000);
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                responseString = null;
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
            // A failed upload is shown and the screen stays.
            if (result == null || result.startsWith("Error occurred")) {
                Toast.makeText(Site_Advice.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(Site_Advice.this, HomeDrawer.class);
            startActivity(intent);
        }
    }

    /**
     * Sets the JVM default locale and the base context's resource configuration to the given
     * language, then saves it to preferences. It has to run before views are inflated so the
     * layout picks up the language.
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

}
