/*
 * Runs the signed-in farmer's main screen: a side drawer of menu actions and a bottom bar whose
 * tabs swap fragments into one frame. onCreate reads the farmer from the local database and shows
 * name, phone and photo. When no photo file exists on external storage, it looks up the photo's
 * server path and downloads the file. It also sends a device metadata record when the stored flag,
 * SDK level or free space says one is due; getTotalInternalMemorySize must run first because it
 * fills InterFreeSpace for that record. Logout and a missing farmer both clear the local tables
 * and open language selection.
 */
package com.fenretro.hruat.Home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Fragment.Advice;
import com.fenretro.hruat.Fragment.Coins;
import com.fenretro.hruat.Fragment.Create;
import com.fenretro.hruat.Fragment.Home;
import com.fenretro.hruat.Fragment.Insurance;
import com.fenretro.hruat.LanguageHelper.LocaleHelper;
import com.fenretro.hruat.MetaData;
import com.fenretro.hruat.MissingImage.MissingImageActivity;
import com.fenretro.hruat.Navigation.DigitalSignature;
import com.fenretro.hruat.Navigation.HelpLine;
import com.fenretro.hruat.Navigation.Notification;
import com.fenretro.hruat.Navigation.Offline_sync;
import com.fenretro.hruat.Navigation.Update_Check;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.LoginResponse;
import com.fenretro.hruat.Pojo.MetadataResponse;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.Profilepicture.ProfilePicture;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Register.LangSelectionActivity;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDrawer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Local store for the farmer's id, name, phone, acres, season and flags, cleared on logout;
     * onCreate opens it with database name "db_data" and version 1.
     */
    MyDataBase myDataBase;

    private FrameLayout frameLayout;

    /**
     * Tab fragments, each created once at the end of onCreate and reused on every bottom-bar tap,
     * so a tab comes back as the same instance.
     */
    private Home home;
    private Advice advice;
    private Insurance insurance;
    private Create create;
    private Coins coins;

    /**
     * Uniqueid is the farmer id used in file names and server calls. FarmerImageServerPath is set
     * from the photo lookup response and read by ImageDownloadMethod, so the lookup must finish
     * first.
     */
    String Uniqueid,FarmerImageServerPath;
    /**
     * InterFreeSpace is filled only as a side effect of formatSize and then sent by
     * InsertMetaData.
     */
    private String StorageDirectory,InterFreeSpace;

    View hview;

    private String FirstName="";
    private String LastName="";
    private String MainMobile="";
    private String Acres="";

    String ImagePath;

    String AdviceMsg="";


    TextView UserName,MainPhono;

    private RequestOptions myOptions;

    CircleImageView Profileimage;

    String IMEINumber,IMEINUM;

    String SeasonCode;

    Apiretro apiretroInterface;

    /**
     * Shared by the photo lookup and the download, each of which replaces it with a new dialog;
     * the sign check's failure handler only dismisses whatever is stored here.
     */
    ProgressDialog pDialog;

    /**
     * Free space on external storage in whole mebibytes, computed in onCreate and compared with
     * the stored figure to decide whether metadata must be sent again.
     */
    private long megAvailable;

    /**
     * App version code; stays 0 if the package lookup fails.
     */
    private int versioncode;

    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;


    /**
     * Reads the farmer before the header, tabs and metadata are set up, so a missing farmer stops
     * the activity early. The tab fragments are created last, which works because bottom-bar taps
     * can only arrive after onCreate returns.
     */
    @SuppressWarnings("unchecked")


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice__drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        myDataBase = new MyDataBase(getBaseContext(),"db_data",null,1);


        Uniqueid = myDataBase.getUniqueId();
        FirstName = myDataBase.getFirstName();
        LastName = myDataBase.getLastName();
        // A null or empty last name (getLastName answers "" with no farmer stored) is treated as no
        // stored farmer. Local tables are cleared and language selection is opened.
        if(LastName==null || LastName.isEmpty()){

            // The finish and return stop the rest of onCreate from running against the
            // just-emptied tables.
            Logout();

            finish();
            return;
        }

        StorageDirectory = Environment.getExternalStorageDirectory().getPath();
        // mkdir creates only the last folder level and its result is ignored; every photo path
        // below lives in this folder.
        File ImagesDirectory = new File(StorageDirectory + File.separator + "KisanCamImages");
        if (!ImagesDirectory.exists()) {
            ImagesDirectory.mkdir();
        }

        MainMobile = myDataBase.getMainPhoneNumber();

        Acres = myDataBase.getTotalAcres();

        SeasonCode = myDataBase.getSeasonCode();


        frameLayout = findViewById(R.id.FrameLayout);

        // The first Home shown is a fresh instance, not the cached home field, which is assigned
        // only at the end of onCreate.
        setFragment(new Home());

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        BottomNavigationView navigation = findViewById(R.id.navigation);

        hview = navigationView.getHeaderView(0);

        String AdviceCheck = myDataBase.getAdviceEligableCheck();

        String AdviceFlag = AdviceCheck.trim();

        // A stored flag of "0" hides the advice tab, and any other value keeps it; trim is called
        // on the stored text, so it must not be null.
        if(AdviceFlag.equals("0")){
            navigation.getMenu().removeItem(R.id.navigation_advice);

        }




        Profileimage = (CircleImageView)hview.findViewById(R.id.Profileimage);

        UserName = (TextView)hview.findViewById(R.id.UserName);

        MainPhono = (TextView)hview.findViewById(R.id.MainPhono);


        String Values = FirstName+" "+LastName;

        UserName.setText(Values);//Name

        MainPhono.setText(MainMobile);//Main Phone Number



        myOptions = new RequestOptions().centerCrop();

        // Two candidate photos are checked in order: the farmer's own profile picture named after
        // the id with "_profile.JPG", then the file named by the stored farmer image path. With
        // neither present, the path is fetched from the server.
        File Profilefile = new File(Environment.getExternalStorageDirectory()+"/KisanCamImages/"+Uniqueid+"_profile.JPG");
        File FarmerFile = new File(Environment.getExternalStorageDirectory()+"/KisanCamImages/"+ myDataBase.getFarmerImagePath());

        if(Profilefile.exists()) {

            ImagePath = Environment.getExternalStorageDirectory()+"/KisanCamImages/"+Uniqueid+"_profile.JPG";

            File imgFile = new  File(ImagePath);

            // Memory and disk caching are both off, so the image is read from the file each time
            // and a picture replaced under the same file name shows its new content.
            Glide.with(HomeDrawer.this)
                    .asBitmap()
                    .apply(myOptions)
                    .load(imgFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(Profileimage);
        }
        else if(FarmerFile.exists()){

            ImagePath = Environment.getExternalStorageDirectory()+"/KisanCamImages/"+ myDataBase.getFarmerImagePath();

            File imgFile = new  File(ImagePath);

            Glide.with(HomeDrawer.this)
                    .asBitmap()
                    .apply(myOptions)
                    .load(imgFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(Profileimage);
        }
        else {
            getFarmerDetailByUniqueId();
        }



        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        Profileimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent profile = new Intent(HomeDrawer.this, ProfilePicture.class);
                startActivity(profile);

            }
        });


        int nDeviceVersion = android.os.Build.VERSION.SDK_INT;

        File path = Environment.getExternalStorageDirectory();

        StatFs stat = new StatFs(path.getPath());
        long blockSize, availableBlocks;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }

         // Bytes are divided by 1048576 (1024 × 1024) with integer division; for example 262,144
         // free blocks of 4,096 bytes are 1,073,741,824 bytes, so megAvailable is 1024.
         megAvailable = availableBlocks * blockSize / 1048576;

        try {
            // getDeviceId can throw, for example a SecurityException without the phone-state
            // permission, and the id then becomes empty.
            TelephonyManager mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            IMEINumber = mngr.getDeviceId();
        }
        catch (Exception e) {
            IMEINumber = "";
        }

        IMEINUM = IMEINumber;
        // A null id becomes a single space, so the metadata record carries a non-null IMEI.
        if(IMEINUM==null)
        {
            IMEINUM = " ";
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versioncode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String MetaFlag = myDataBase.getMetaDataFlag();

        String MT = MetaFlag.trim();

        // Metadata is sent in three cases. If the stored flag is "0", the flag is updated first so
        // later launches take the else branch. If the stored API level differs from the device's,
        // the new level and free space are stored. If the level matches but the free megabytes
        // differ, the new figure is stored. Each case calls getTotalInternalMemorySize before
        // InsertMetaData so that InterFreeSpace is filled.
        if(MT.equals("0"))
        {
            myDataBase.update_MetaDataFlag(myDataBase.getUniqueId());

            getTotalInternalMemorySize();

            InsertMetaData();
        }
        else
        {

            // The stored API level and free-megabyte figure must be numeric text; Integer.parseInt
            // and Long.parseLong throw NumberFormatException otherwise.
            int API_CODE = Integer.parseInt(myDataBase.getCurrentApiVersion());

            if(nDeviceVersion != API_CODE)
            {
                myDataBase.updateApiVersion(nDeviceVersion,myDataBase.getUniqueId());
                myDataBase.updateMBAvailable(String.valueOf(megAvailable),myDataBase.getUniqueId());

                getTotalInternalMemorySize();

                InsertMetaData();

            }  else
            {
                // Compared in whole megabytes, so any change between launches sends the record
                // again; for example stored 1024 and now 1023 triggers a send.
                if(megAvailable != Long.parseLong(myDataBase.getMBAvailable())){
                    myDataBase.updateMBAvailable(String.valueOf(megAvailable),myDataBase.getUniqueId());
                    System.out.println("fgdg"+myDataBase.getMBAvailable());
                    getTotalInternalMemorySize();

                    InsertMetaData();
                }

            }

        }



        home = new Home();
        advice = new Advice();
        insurance = new Insurance();
        create = new Create();
        coins = new Coins();




    }



    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.advice__drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here; the settings item toggles the app language.
        int id = item.getItemId();

        if (id == R.id.action_settings) {


            // The language is kept in preferences "Settings" under "MYLang", written by setLocale.
            // Only "en" and "hi" are toggled; any other value, including none stored, leaves the
            // language and the screen as they are.
            SharedPreferences pref = getSharedPreferences("Settings",0);
            String Lang = pref.getString("MYLang", "");

            if(Lang.equals("en")){
                setLocale("hi");
                // A new HomeDrawer is started so the screen is drawn in the new language; this
                // method does not finish the current one.
                startActivity(new Intent(HomeDrawer.this,HomeDrawer.class));


            }else if(Lang.equals("hi")){

                setLocale("en");
                startActivity(new Intent(HomeDrawer.this,HomeDrawer.class));

            }



            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Each tab shows its cached fragment. Returning true marks the tap handled so the bar
            // highlights that item, while an unknown id returns false and leaves the selection
            // unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:

                    setFragment(home);

                    return true;
                case R.id.navigation_advice:
                    setFragment(advice);
                    return true;



                case R.id.navigation_insurance:

                    setFragment(insurance);

                    return true;

                case R.id.navigation_create:

                    setFragment(create);

                    return true;
                case R.id.navigation_coins:

                    setFragment(coins);

                    return true;
            }
            return false;
        }
    };


    /**
     * Replaces whatever fragment is in the frame. The transaction is not added to the back stack,
     * so Back does not return to the previous tab, and commit applies it asynchronously.
     */
    private void setFragment(Fragment fragment){

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.FrameLayout,fragment);
        fragmentTransaction.commit();

    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_notification) {

            Intent Notofication = new Intent(HomeDrawer.this,Notification.class);
            startActivity(Notofication);


        } else if (id == R.id.nav_Logout) {

            // Same table clearing as Logout, followed by finish so this screen is removed once
            // language selection starts.
            myDataBase.deleteFarmer();
            myDataBase.deleteSite();
            myDataBase.deleteSiteDetails();
            myDataBase.deleteRepeatDetails();
            myDataBase.deleteAdviceDetails();
            myDataBase.deleteRetakeIntialOffline();
            myDataBase.deleteRepeatAdvicedetail();
            myDataBase.deleteAdviceEligableDetails();
            myDataBase.deleteAdviceNotification();
            myDataBase.deleteInsuredSite();
            myDataBase.deleteInsurance();
            myDataBase.deleteSiteBoundaryCheck();
            myDataBase.deleteSiteBoundaryOffline();
            myDataBase.deleteInsuranceDocs();



            Intent reg = new Intent(HomeDrawer.this,LangSelectionActivity.class);
            startActivity(reg);
            finish();

        }else if (id == R.id.nav_update) {

            Intent intent = new Intent(HomeDrawer.this, Update_Check.class);
            startActivity(intent);
        }   else if (id == R.id.nav_help) {

            Intent intent = new Intent(HomeDrawer.this, HelpLine.class);
            startActivity(intent);
        } else if (id == R.id.nav_sync){

            Intent intent = new Intent(HomeDrawer.this, Offline_sync.class);
            startActivity(intent);
        } else if (id == R.id.nav_image){

            Intent intent = new Intent(HomeDrawer.this, MissingImageActivity.class);
            startActivity(intent);
        }
        else if (id == R.id.nav_meta){

            Intent intent = new Intent(HomeDrawer.this, MetaData.class);
            startActivity(intent);
        }
        else if (id == R.id.nav_sign){

            // Compares with the exact text NetworkUtil returns for no connection; any other status
            // is treated as online.
            String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());

            if(!status.equals("Not connected to Internet")){

                CheckFarmerSignExist();

            } else {
                Toast.makeText(HomeDrawer.this,"Turn On Data Connection",Toast.LENGTH_SHORT).show();
            }



        }



        // Every drawer action, including those that start another screen, closes the drawer and
        // reports the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Asks the server whether a signature file exists for this farmer. A result status of 0 opens
     * the signature screen, and any other status shows the "sign exists" message. Responses other
     * than a successful 200 do nothing.
     */
    private void CheckFarmerSignExist() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> call = apiretroInterface.CheckFarmerFileExist(Uniqueid);

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {


                if(response.code() == 200 && response.isSuccessful())
                {
                   if(response.body().getResultStatus() == 0) {

                       Intent intent = new Intent(HomeDrawer.this, DigitalSignature.class);
                       startActivity(intent);

                   } else {
                       Toast.makeText(HomeDrawer.this,R.string.signexist,Toast.LENGTH_SHORT).show();
                   }
                }


            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                // This call shows no dialog of its own; the null check covers the case where no
                // other request has created pDialog yet.
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer closed, Back sends the user to the launcher instead of finishing this
        // activity. With it open, and for every other key, the default handling runs, so Back
        // reaches onBackPressed and closes the drawer.
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * LocaleHelper applies the locale. The choice is also stored under "MYLang" so
     * onOptionsItemSelected can tell which language is active, and apply writes it in the
     * background.
     */
    private void setLocale(String lang) {

        LocaleHelper.setLocale(this, lang);
        SharedPreferences.Editor editor = getSharedPreferences("Settings",MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();

    }


    /**
     * Empties the farmer, site, advice and insurance tables listed below and opens language
     * selection. It does not finish this activity, so the caller must.
     */
    private void Logout() {

        myDataBase.deleteFarmer();
        myDataBase.deleteSite();
        myDataBase.deleteSiteDetails();
        myDataBase.deleteRepeatDetails();
        myDataBase.deleteAdviceDetails();
        myDataBase.deleteRetakeIntialOffline();
        myDataBase.deleteRepeatAdvicedetail();
        myDataBase.deleteAdviceEligableDetails();
        myDataBase.deleteAdviceNotification();
        myDataBase.deleteInsuredSite();
        myDataBase.deleteInsurance();
        myDataBase.deleteSiteBoundaryCheck();
        myDataBase.deleteSiteBoundaryOffline();
        myDataBase.deleteInsuranceDocs();

        Intent reg = new Intent(HomeDrawer.this,LangSelectionActivity.class);
        startActivity(reg);
    }

    /**
     * Looks up the farmer by id and season to learn the server path of the photo. On a 200 answer
     * the path goes into both FarmerImageServerPath and the database before ImageDownloadMethod,
     * which reads that field, is called.
     */
    private void getFarmerDetailByUniqueId() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<LoginResponse> call = apiretroInterface.FarmerDetailById(myDataBase.getUniqueId(),myDataBase.getSeasonCode());

        // Cancelable, so the user can close it with Back while the lookup is still running.
        pDialog = new ProgressDialog(HomeDrawer.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(true);
        pDialog.show();

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {


                if(response.code() == 200 && response.isSuccessful())
                {
                   pDialog.dismiss();


                    FarmerImageServerPath = response.body().getFarmer_photographPath();

                    myDataBase.update_farmerphoto(FarmerImageServerPath,myDataBase.getUniqueId());

                    ImageDownloadMethod();

                }



            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Builds the download address by appending the server path to Config.FarmerImagePath, and the
     * local target by placing the same path under KisanCamImages, so the stored database path
     * later finds the downloaded file.
     */
    private void ImageDownloadMethod() {

        pDialog = new ProgressDialog(HomeDrawer.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();


        String FilePath = FarmerImageServerPath;
        String DownloadUrl = Config.FarmerImagePath+""+FilePath;
        String LocalPath = StorageDirectory + File.separator + "KisanCamImages" +File.separator+FilePath;

        File imageFile = new File(LocalPath);
        File imageFolder = new File(StorageDirectory + File.separator + "KisanCamImages");

        // Downloads only when the file is not already present and the resolved target stays inside
        // the image folder; for example a server path of "../a.jpg" resolves to the folder's
        // parent and is skipped.
        if(!imageFile.exists() && isInsideFolder(imageFolder, imageFile)){
            String paths[] = {DownloadUrl, LocalPath};
            new DownloadFile().execute(paths);
        } else {
            pDialog.dismiss();
        }


        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }

    }

    /**
     * Resolves both paths to canonical form, which removes "." and ".." parts and follows symbolic
     * links, then checks for the folder as a prefix. The separator is appended so a sibling such
     * as KisanCamImages2 does not pass, and the folder itself fails too. If resolving throws, the
     * answer is false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }



    @SuppressLint("StaticFieldLeak")
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url1 = new URL(strings[0]);
                URLConnection connection = url1.openConnection();
                connection.connect();
                // getContentLength gives the byte count from the response headers, or -1 when
                // unknown.
                int lenghtOfFile = connection.getContentLength();
                // openStream opens a second connection to the same address, and the data is read
                // from this one.
                InputStream inputStream = new BufferedInputStream(url1.openStream());
                // Creates any folders that the server path names below KisanCamImages before
                // writing.
                new File(strings[1]).getParentFile().mkdirs();
                OutputStream outputStream = new FileOutputStream(strings[1]);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // Copies in 1024-byte chunks. Progress is the percent done, for example 2048 of
                // 50,000 bytes gives 2048 × 100 / 50,000 = 4; nothing here overrides
                // onProgressUpdate, so it is not displayed.
                while ((count = inputStream.read(data)) != -1) {
                    total = total + count;
                    publishProgress((int) (total * 100 / lenghtOfFile));
                    outputStream.write(data, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                // Non-null result tells onPostExecute the download completed
                return strings[1];
            } catch (Exception ignored) {
                // A partial file is removed, so the next launch downloads the photo again.
                new File(strings[1]).delete();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Closed only if still showing, since ImageDownloadMethod may already have closed it.
            if(pDialog.isShowing()){
                pDialog.dismiss();
            }

            if(s != null){


                // Reads the path from the database rather than the task's result. Both name the
                // same file, because the lookup stored the server path there before the download
                // began.
                ImagePath = Environment.getExternalStorageDirectory()+"/KisanCamImages/"+myDataBase.getFarmerImagePath();

                File imgFile = new  File(ImagePath);

                Glide.with(HomeDrawer.this)
                        .asBitmap()
                        .apply(myOptions)
                        .load(imgFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(Profileimage);

            }


        }
    }



    /**
     * Builds a device record for the farmer and season and posts it. InterFreeSpace must already
     * be set by getTotalInternalMemorySize, and versioncode and IMEINUM by onCreate. The response
     * content is not used; either outcome only closes the dialog.
     */
    private void InsertMetaData() {

        String FormattedDate;

        // Created and modified times are the same instant, formatted as year-month-day
        // hours:minutes:seconds.milliseconds in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = new Date();
        FormattedDate = dateFormat.format(date);

        int API_CODE = android.os.Build.VERSION.SDK_INT;



        MetadataResponse metadataResponse = new MetadataResponse();

        metadataResponse.setSeasonCode(myDataBase.getSeasonCode());
        metadataResponse.setFarmerId(myDataBase.getUniqueId());
        metadataResponse.setVersion(String.valueOf(API_CODE));
        metadataResponse.setVersionRelease(String.valueOf(Build.VERSION.RELEASE));
        metadataResponse.setVersionCode(String.valueOf(versioncode));
        metadataResponse.setAvailableStorage(megAvailable+" MB");
        metadataResponse.setDeviceStorage(InterFreeSpace);
        metadataResponse.setManufacture(String.valueOf(Build.MANUFACTURER));
        metadataResponse.setModel(String.valueOf(Build.MODEL));
        metadataResponse.setIMEI(IMEINUM);
        metadataResponse.setCreatedOn(FormattedDate);
        metadataResponse.setModifiedOn(FormattedDate);



        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<MetadataResponse> call = apiretroInterface.InsertMetaDataDetails(metadataResponse);

        // Its own dialog, so the farmer-photo request started with it keeps and closes its own.
        final ProgressDialog pDialog = new ProgressDialog(HomeDrawer.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();



        call.enqueue(new Callback<MetadataResponse>() {
            @Override
            public void onResponse(Call<MetadataResponse> call, Response<MetadataResponse> response) {

                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<MetadataResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });


    }




    /**
     * Measures the total size of the data partition, block count times block size, rather than
     * available blocks. The int getters are widened to long before multiplying, so large
     * partitions do not overflow.
     */
    public String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return formatSize(totalBlocks * blockSize);
    }

    /**
     * Divides by 1024 at most twice, so MB is the largest unit, then inserts commas. For example
     * 64,000,000,000 bytes become 62,500,000 KB and then 61035 MB by integer division, printed as
     * "61,035 MB"; below 1024 bytes no suffix is added. The text is also stored in InterFreeSpace.
     */
    public String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = " KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = " MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // commaOffset starts three digits from the end and moves left by three; for "61035" it is
        // 2, giving "61,035", and with three digits or fewer the loop does not run.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        InterFreeSpace = resultBuffer.toString();
        return resultBuffer.toString();
    }

}
