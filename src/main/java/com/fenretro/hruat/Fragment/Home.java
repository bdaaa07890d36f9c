/*
 * Shows the user's crop sites on the home screen, reading them from the local database or the
 * server, and also checks for an immediate in-app update and asks for GPS. onCreate reads the user
 * id and season from MyDataBase and prepares the KisanCamImages folder. onCreateView then takes
 * one of three paths: when offline it lists local sites; when local records exist it opens
 * Offline_sync; otherwise getSiteByFarmerId fetches the sites, and ImageDownloadMethod fetches
 * each missing initial image through DownloadFile before the list is shown. Location fixes from
 * both providers go to two Listener objects that store and log the latest fix, and onDestroy
 * unregisters both.
 */
package com.fenretro.hruat.Fragment;

import static com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Adaptor.Repeatpicture_Adaptor;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.EndrollSites.SiteCreation;
import com.fenretro.hruat.Navigation.Offline_sync;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends Fragment {


    private View view;
    MyDataBase myDataBase;
    public String UniqueId, VillageId, VillageID, RepeatSiteId, SeasonCode, AdviceInsert, currentVersion;
    public String Season = "1", ImageInsertId, RepeatAdviceCheck;
    int SiteId, RepeatId, ReportId;
    int SiteCount, RepeatCount, AdviceCount,RetakeIntialCount;
    int IndexPlotSite = 0, IndexPlotRepeat = 0, IndexPlotAdvice = 0,IndexPlotRetakeImage=0;
    double longitude;
    double latitude;
    Button AddSite1;
    int DamageIdNEW;
    int SiteBoundaryCount;



    private RecyclerView recyclerView;
    private Repeatpicture_Adaptor siteListAdapter;
    private String SiteIdDownload ,ImageDownloadPath,urlDownloadLink,StorageDirectory,ImageLocalPath;
    private RecyclerView.LayoutManager layoutManager;
    CardView card_view;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    /**
     * Assigned in onCreateView and used by getLocation and onDestroy to register and remove the
     * two listeners.
     */
    LocationManager locationManager;
    // One listener per provider, so a new view's request replaces the last one instead of adding.
    private final Listener gpsListener = new Listener(), networkListener = new Listener();
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    private ArrayList<String> RepeatCountResponse;
    private ArrayList<String> AdviceImagePath;
    private ArrayList<String> RepeatAdivceCheck;
    private ArrayList<String> AdviceImageInsertIdArray;
    private ArrayList<String> ImagePath;
    private ArrayList<String> ReportUniqueId;
    private AppUpdateManager appUpdateManager;
    private ProgressDialog pDialog;


    public File newImage;
    Apiretro apiretroInterface;

    long totalSize = 0;
    private Activity activity;
    private Context context;

    /**
     * Parallel lists filled together in getSiteByFarmerId, so index i in each belongs to the same
     * site from the server response.
     */
    private ArrayList<String> SiteImage = new ArrayList<>();
    private ArrayList<String> SiteID = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Opens the "db_data" helper at version 1. UniqueId and SeasonCode are read once here and
        // reused by the later server call.
        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        VillageId = myDataBase.getVillageId();
        SeasonCode = myDataBase.getSeasonCode();
        // Removes surrounding whitespace before SeasonCode is passed to CropSiteByFarmerId.
        SeasonCode = SeasonCode.trim();


        appUpdateManager = AppUpdateManagerFactory.create(getContext());
        appUpdateManager.getAppUpdateInfo();
        // Starts the full-screen IMMEDIATE flow only when Play reports an update and allows that
        // type. Request code 1 is delivered to the host activity's result callback, which is why
        // the context is cast to Activity.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)) {

                    try {

                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                IMMEDIATE,
                                (Activity) getContext(),
                                1);

                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });







        // Images are kept under the shared storage root. mkdir creates only the last folder level,
        // so it relies on that root already existing.
        StorageDirectory = Environment.getExternalStorageDirectory().getPath();

        File newdir = new File(StorageDirectory + File.separator + "KisanCamImages"); // folder where the site images are saved
        if (!newdir.exists()) {
            //if folder not exist create one
            newdir.mkdir();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // If the user leaves and comes back while an immediate update started earlier is still
        // running, Play reports DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS and the blocking flow is
        // shown again on every resume.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.updateAvailability()
                                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            // If an in-app update is already running, resume the update.
                            try {
                                appUpdateManager.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        IMMEDIATE,
                                        (Activity) getContext(),
                                        1);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });




    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the exact instances passed to requestLocationUpdates, which stops the
        // one-second updates from both providers.
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        site_pojoArrayList = new ArrayList<>();
        getActivity().setTitle(getResources().getString(R.string.app_name));
        recyclerView = (RecyclerView) view.findViewById(R.id.RvfriendList);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Counts of locally stored records; at the branch below, any positive count sends the user
        // to Offline_sync instead of loading sites from the server.
        SiteCount = myDataBase.getTotalSiteCount();
        RepeatCount = myDataBase.getTotalRepeatCount();
        AdviceCount = myDataBase.getTotalAdviceCount();
        RetakeIntialCount=myDataBase.getTotalRetakeIntialCount();
        SiteBoundaryCount=myDataBase.getTotalSiteBoundaryCount();



        RepeatAdivceCheck = new ArrayList<>();
        RepeatCountResponse = new ArrayList<>();


        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // When GPS is off, the user is only prompted to enable it and no location updates are
        // requested for this view; the else-if is simply the opposite test.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }


        AddSite1 = (Button) view.findViewById(R.id.AddSite1);
        card_view = (CardView) view.findViewById(R.id.card_view);

        myDataBase.getAllsiteDetailsforSync();
        myDataBase.getAllrepeatpicDetailsforSync();
        myDataBase.getAllAdviceDetailsforSync();

        myDataBase.getAllRetakeIntialImageforSync();


        site_pojoArrayList.clear();

        // Offline is detected by an exact match on the status text returned by NetworkUtil, and
        // only this path reads sites from the local database.
        if (NetworkUtil.getConnectivityStatusString(getContext()).equals("Not connected to Internet")) {
            site_pojoArrayList = myDataBase.getSiteListNameList();
            siteListAdapter = new Repeatpicture_Adaptor(getContext(), site_pojoArrayList);
            recyclerView.setAdapter(siteListAdapter);

            // An empty local list reveals the add-site button and its card; with sites present
            // they keep their layout visibility.
            if (site_pojoArrayList.size() == 0) {
                AddSite1.setVisibility(View.VISIBLE);
                card_view.setVisibility(View.VISIBLE);
            }
        } else {

            // The server fetch runs only when all five counts are zero or less. For example,
            // SiteCount 0 with RepeatCount 2 opens Offline_sync, and no sites are loaded here.
            if ((SiteCount <= 0) && (RepeatCount <= 0) && (AdviceCount <= 0) && (RetakeIntialCount<=0) && (SiteBoundaryCount<=0)) {

                getSiteByFarmerId();



            } else {

                GoOffline();

            }
        }

        AddSite1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addsite = new Intent(getContext(), SiteCreation.class);
                startActivity(addsite);
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity is kept so GoOffline can build its Intent from it rather than from
        // getContext.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

    }

    private void GoOffline() {

        startActivity(new Intent(activity, Offline_sync.class));

    }


    private void getSiteByFarmerId() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // The progress dialog cannot be cancelled, so it stays until onResponse or onFailure
        // dismisses it.
        Call<List<SiteInsertResponse>> siteinsertcall = apiretroInterface.CropSiteByFarmerId(UniqueId, SeasonCode);
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        siteinsertcall.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, Response<List<SiteInsertResponse>> response) {
                pDialog.dismiss();

                if (response.isSuccessful()) {

                    site_pojoArrayList = (ArrayList<SiteInsertResponse>) response.body();

                    if (site_pojoArrayList.size() > 0) {
                        // A non-empty response whose first entry has SiteId "0" means the farmer
                        // has no sites: a toast is shown and the add-site controls are revealed.
                        if (!site_pojoArrayList.get(0).getSiteId().equals("0")) {

                            for (int i = 0; i < site_pojoArrayList.size(); i++) {
                                SiteID.add(site_pojoArrayList.get(i).getSiteId());
                                SiteImage.add(site_pojoArrayList.get(i).getInitialImagePath());

                            }
                            if (SiteImage.size() > 0) {

                                ImageDownloadMethod();


                            } else {
                                siteListAdapter = new Repeatpicture_Adaptor(getContext(), site_pojoArrayList);
                                recyclerView.setAdapter(siteListAdapter);
                                siteListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.NoSitefound), Toast.LENGTH_SHORT).show();
                            AddSite1.setVisibility(View.VISIBLE);
                            card_view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SiteInsertResponse>> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }


    void ImageDownloadMethod() {

        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        // Walks both lists in step and stops at the shorter one. Each image that is missing on
        // disk starts its own DownloadFile; otherwise the adapter is rebuilt at once. For example,
        // with three sites where only image 2 exists, downloads start for images 1 and 3, the list
        // is set in iteration 2, and each finished download sets it again.
        for (int i = 0, j = 0; i < SiteImage.size() && j < SiteID.size(); i++, j++) {

            ImageDownloadPath = SiteImage.get(i);
            SiteIdDownload = SiteID.get(j);

            urlDownloadLink = Config.SiteImagePath + ImageDownloadPath;
            // The local path mirrors the server-relative image path under KisanCamImages, so
            // folders in ImageDownloadPath become folders on disk, which DownloadFile creates with
            // mkdirs.
            ImageLocalPath = StorageDirectory + File.separator + "KisanCamImages" + File.separator + ImageDownloadPath;

            File checkfile = new File(ImageLocalPath);


            // Downloads only when the resolved path stays inside the image folder and the file is
            // not already there. A path such as "../x.jpg" or an existing file goes to the else
            // branch.
            if (isInImageFolder(checkfile) && !checkfile.exists()) {
                new DownloadFile().execute(urlDownloadLink, ImageLocalPath);
            } else {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                siteListAdapter = new Repeatpicture_Adaptor(getContext(), site_pojoArrayList);
                recyclerView.setAdapter(siteListAdapter);
                siteListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Canonical paths resolve ".", ".." and symlinks before the prefix check. The trailing
     * separator keeps a sibling such as "KisanCamImages2" from matching, and an IOException counts
     * as outside the folder.
     */
    private boolean isInImageFolder(File file) {
        try {
            String base = new File(StorageDirectory + File.separator + "KisanCamImages").getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void getLocation() {

        // If neither fine nor coarse permission is granted, only fine is requested and no updates
        // are registered this time. With either permission, both providers register with a 1000 ms
        // minimum interval and a 1 m minimum distance.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);

        } else {

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);

        }

    }

    /**
     * Only logs the fix; the latitude and longitude fields hold the latest value from whichever
     * provider reported last.
     */
    private void handleLatLng(double latitude, double longitude) {
        Log.v("TAG", "(" + latitude + "," + longitude + ")");

    }

    /**
     * The dialog cannot be cancelled and has only a positive button, so the way to close it is to
     * open the location settings screen.
     */
    protected void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
        builder.setMessage(getString(R.string.turn_on_gps))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Both provider listeners are instances of this class and write to the same fields, so the
     * newest fix from either provider overwrites the older one.
     */
    private class Listener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {

            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }


    }


    private class DownloadFile extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {

                // The first connection is used only to read the content length; url.openStream
                // opens a second connection to read the body.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file
                InputStream input = new BufferedInputStream(url.openStream());

                // Output stream to write file SDCard, in the server path's folders
                new File(f_url[1]).getParentFile().mkdirs();
                OutputStream output = new FileOutputStream(f_url[1]);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // publishing the progress....

                    // After this onProgressUpdate will be called
                    publishProgress((int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();


            } catch (Exception e) {
                // A partial file is removed, so the next visit downloads it again.
                new File(f_url[1]).delete();
            }

            // The result is always null, and onPostExecute does not use it.
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

                // Each finished download rebuilds the adapter with the full site list so the new
                // file can be shown. The first download to finish dismisses the shared dialog,
                // which is the one most recently assigned to pDialog.
                siteListAdapter = new Repeatpicture_Adaptor(getContext(), site_pojoArrayList);
                recyclerView.setAdapter(siteListAdapter);
                siteListAdapter.notifyDataSetChanged();
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }




        }

    }

}
