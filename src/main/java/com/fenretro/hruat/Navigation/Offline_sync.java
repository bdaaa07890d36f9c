/*
 * Uploads records saved on the device to the server in a fixed order of stages: sites, repeat
 * pictures, advice, retaken initial images, then site boundaries. Each stage has an index field
 * and an entry method that re-reads its rows from MyDataBase. If the index is below the row count,
 * the method sends that row through Retrofit, and an AsyncTask then posts its files by multipart
 * HttpPost. That task's onPostExecute advances the index and calls the entry method again. A
 * finished stage hands over to the next one with rows. After the last stage every offline table is
 * deleted, the sites are fetched again, per-site repeat flags are stored, and HomeDrawer opens.
 */
package com.fenretro.hruat.Navigation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.Config.AndroidMultiPartEntity;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Model.Advice_offlineInsert;
import com.fenretro.hruat.Model.RepeatCountSync;
import com.fenretro.hruat.Model.Repeat_Sync;
import com.fenretro.hruat.Model.RetakeIntialImage;
import com.fenretro.hruat.Model.SiteBoundary;
import com.fenretro.hruat.NetworkUtli.NetworkChangeReceiver;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.InsertBoundaryPoints;
import com.fenretro.hruat.Pojo.ProblemPictureAdviceResponse;
import com.fenretro.hruat.Pojo.ProblemPictureResponse;
import com.fenretro.hruat.Pojo.RepeatInsertResponse;
import com.fenretro.hruat.Pojo.ReportInsertResponse;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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

public class Offline_sync extends AppCompatActivity{

    /**
     * Byte length of the multipart entity being posted, shared by every upload task. The progress
     * listeners divide bytes sent by it, so each task sets it before calling execute. Example:
     * 50,000 of 200,000 bytes sent gives 25 percent.
     */
    private long totalSize = 0;

    /**
     * Dialog reused by several steps; each new assignment replaces the earlier reference. Steps
     * that can run many requests at once use a local final dialog instead, so each callback
     * dismisses the dialog it showed.
     */
    private ProgressDialog pDialog;
    /**
     * Position, within each stage's freshly read row list, of the row being sent. All start at 0.
     * Each is advanced only in the onPostExecute of that stage's last upload task.
     */
    private int IndexPlotSite=0,IndexPlotRepeat=0,IndexPlotAdvice=0,IndexPlotRetakeImage=0,IndexPlotBoundaries=0;
    /**
     * Pending row counts, read once in onCreate. They only decide which stage runs next. Whether a
     * stage is finished is judged from fresh list sizes compared with the index fields.
     */
    private int siteCount,RepeatCount,AdviceCount,RetakeIntialCount,SiteBoundaryCount;

    /**
     * UniqueId is the farmer id sent with new sites, put into advice file names and used for the
     * final site fetch. SiteId, RepeatId and AdviceInsert hold the server id of the row in flight.
     * Seasoncode is read from the database and added to every upload URL and advice request.
     * RepeatSiteId ends up holding the last site id passed to getRepeatCount.
     */
    private String UniqueId,SiteId,ReportId,AdviceInsert,ImageInsertId, Seasoncode,RepeatId, RepeatSiteId;

    /**
     * Non-null image paths of the repeat row in flight. After the report replies arrive, entry i
     * belongs to report id ReportUniqueId[i].
     */
    private ArrayList<String> ImagePath = new ArrayList<>();
    /**
     * SiteBoundaryImagePath runs parallel to SiteBoundariesLat and SiteBoundariesLong below until
     * the boundary replies reorder it to match BoundaryPointsId. All are cleared after each
     * boundary row.
     */
    private ArrayList<String> AdviceImagePath = new ArrayList<>(),SiteBoundaryImagePath = new ArrayList<>();
    /**
     * Latitudes and longitudes are filled by their own null checks. Index i therefore matches a
     * photo only when each boundary point has its photo and both coordinates, or none of them.
     */
    private ArrayList<String> SiteBoundariesLat = new ArrayList<>(),SiteBoundariesLong = new ArrayList<>();
    /**
     * Server ids of the problem pictures for the advice row in flight, in the order the replies
     * arrived.
     */
    private ArrayList<String> AdviceImageInsertIdArray = new ArrayList<>();
    /**
     * Report ids for the repeat row in flight, in the order the replies arrived. Cleared after
     * each row's upload.
     */
    private ArrayList<String> ReportUniqueId = new ArrayList<>();
    /**
     * Site ids collected from the final site fetch. getRepeatCount reorders them so that entry i
     * belongs to the count in RepeatCountResponse[i].
     */
    private ArrayList<String> RepeatAdviceCheck = new ArrayList<>();
    /**
     * Repeat-count answers, one per site, appended as the replies arrive.
     */
    private ArrayList<String> RepeatCountResponse = new ArrayList<>();
    /**
     * Receives the server's site list in getSiteByUniqueId. InsertSiteDetails and uploadSiteImage
     * declare local lists with the same name that hide this field.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList= new ArrayList<>();
    /**
     * Boundary point ids for the boundary row in flight, in the order the replies arrived.
     */
    private ArrayList<String> BoundaryPointsId = new ArrayList<>();

    /**
     * Opened in onCreate. Every stage re-reads its rows on each step and addresses them by index,
     * so the queries must return rows in the same order each time.
     */
    private MyDataBase myDataBase;
    /**
     * Rebuilt from ApiClient before every request.
     */
    private Apiretro apiretroInterface;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    NetworkChangeReceiver receiver;
    IntentFilter intentFilter;
    /**
     * Reads the pending counts, shows them, and starts the first stage that has rows when the
     * device is online.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_sync);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Listens for the connectivity-change broadcast while this screen exists. What it does
        // with the broadcast lies in NetworkChangeReceiver.
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, intentFilter);

        // Opens the local database under the name "db_data", version 1.
        myDataBase = new MyDataBase(getApplicationContext(), "db_data",null, 1);
        UniqueId = myDataBase.getUniqueId();

        // These snapshot counts steer the hand-over between stages for the whole run, even after
        // the first stage has changed rows in other tables.
        siteCount= myDataBase.getTotalSiteCount();
        Seasoncode = myDataBase.getSeasonCode();
        RepeatCount= myDataBase.getTotalRepeatCount();
        AdviceCount= myDataBase.getTotalAdviceCount();
        RetakeIntialCount= myDataBase.getTotalRetakeIntialCount();
        SiteBoundaryCount= myDataBase.getTotalSiteBoundaryCount();

        TextView RetakeCount = (TextView)this.findViewById(R.id.RetakeCount);
        TextView RepeatCountView = (TextView)this.findViewById(R.id.RepeatCount);
        TextView AdviceCountView = (TextView)this.findViewById(R.id.AdviceCount);
        TextView SiteCount = (TextView)this.findViewById(R.id.SiteCount);
        TextView BoundaryCount = (TextView)this.findViewById(R.id.BoundaryCount);

        Button InternetOn= (Button)this.findViewById(R.id.InternetOn);

        RetakeCount.setText(String.valueOf(RetakeIntialCount));
        RepeatCountView.setText(String.valueOf(RepeatCount));
        AdviceCountView.setText(String.valueOf(AdviceCount));
        SiteCount.setText(String.valueOf(siteCount));
        BoundaryCount.setText(String.valueOf(SiteBoundaryCount));
        // Lets the user open the no-connection dialog again by hand.
        InternetOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildAlertMessageNoInternet();
            }
        });

        // Compares against NetworkUtil's exact text, so any other status string counts as
        // connected. When offline, the counts and the no-connection dialog are shown and nothing
        // is sent.
        if (!NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
        {
            // This chain of stages must match the hand-over chains in each stage's completion
            // branch. The first stage with rows starts, and the later ones follow from it.
            if(siteCount>0)
            {
                AllsiteSynchData();
            }
            else if(RepeatCount>0)
            {
                // Fresh lists for the pairing of paths with server ids before the first repeat row
                // is sent.
                ImagePath=new ArrayList<String>();
                ReportUniqueId=new ArrayList<String>();
                AllRepeatSync();
            }
            else if(AdviceCount>0)
            {
                // Fresh lists for the pairing of advice pictures with ids before the first advice
                // row is sent.
                AdviceImagePath=new ArrayList<String>();
                AdviceImageInsertIdArray=new ArrayList<String>();
                AllAdviceSync();
            }
            else if(RetakeIntialCount>0)
            {
                AllRetakeIntialImageSync();
            }
            else if(SiteBoundaryCount>0)
            {
                AllSiteBoundarySync();
            }
            else
            {
                // With nothing pending only a toast is shown. No table is deleted and no site
                // fetch is made.
                Toast.makeText(getApplicationContext(), getString(R.string.no_offline_date), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // Offline: only the dialog is shown. Sync is decided only in onCreate, so coming back
            // from settings does not start it.
            buildAlertMessageNoInternet();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Entry point of the site stage, called first and then again after each site image upload.
     * Example: with 3 site rows, index values 0, 1 and 2 each send a row. After the third image
     * upload the index is 3, equal to the size, so control passes to the next stage with rows.
     */
    private void AllsiteSynchData() {
        if(myDataBase.getAllsiteDetailsforSync().size() == IndexPlotSite)
        {
            if(RepeatCount>0)
            {
                ImagePath=new ArrayList<String>();
                ReportUniqueId=new ArrayList<String>();
                AllRepeatSync();
            }
            else if(AdviceCount>0)
            {
                AdviceImagePath=new ArrayList<String>();
                AdviceImageInsertIdArray=new ArrayList<String>();
                AllAdviceSync();
            }
            else if(RetakeIntialCount>0)
            {
                AllRetakeIntialImageSync();
            }
            else if(SiteBoundaryCount>0)
            {
                AllSiteBoundarySync();
            }
            else
            {
                // Last stage reached: all six offline tables are cleared. The server's site list
                // then rebuilds the local sites in getSiteByUniqueId.
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSite();
                myDataBase.deleteRepeatDetails();
                myDataBase.deleteAdviceDetails();
                myDataBase.deleteRetakeIntialOffline();
                myDataBase.deleteSiteBoundaryOffline();
                getSiteByUniqueId(UniqueId);
            }
        }
        else
        {
            // Rows remain: send the row at IndexPlotSite.
            InsertSiteDetails();
        }
    }

    /**
     * Copies the site row at IndexPlotSite field by field into a new request and posts it. The
     * image upload waits for the server's site id, because that id is part of the uploaded file
     * name.
     */
    private void InsertSiteDetails() {
        ArrayList<SiteInsertResponse> site_pojoArrayList= myDataBase.getAllsiteDetailsforSync();
        SiteInsertResponse sitepojo = new SiteInsertResponse();

        // The farmer id comes from UniqueId, not from the stored row.
        sitepojo.setFarmerId(UniqueId);
        sitepojo.setSiteName(site_pojoArrayList.get(IndexPlotSite).getSiteName());
        sitepojo.setCropId(site_pojoArrayList.get(IndexPlotSite).getCropId());
        sitepojo.setCropName(site_pojoArrayList.get(IndexPlotSite).getCropName());
        sitepojo.setSowingDate(site_pojoArrayList.get(IndexPlotSite).getSowingDate());
        sitepojo.setSeedVarietyId(site_pojoArrayList.get(IndexPlotSite).getSeedVarietyId());
        sitepojo.setSeedVarietyOthers(site_pojoArrayList.get(IndexPlotSite).getSeedVarietyOthers());
        sitepojo.setTypicalYield(site_pojoArrayList.get(IndexPlotSite).getTypicalYield());
        sitepojo.setTypicalYieldUnits(site_pojoArrayList.get(IndexPlotSite).getTypicalYieldUnits());
        sitepojo.setExpectedYield(site_pojoArrayList.get(IndexPlotSite).getExpectedYield());
        sitepojo.setExpectedYieldUnits(site_pojoArrayList.get(IndexPlotSite).getExpectedYieldUnits());
        sitepojo.setSoilTypeId(site_pojoArrayList.get(IndexPlotSite).getSoilTypeId());
        sitepojo.setSoilTypeOthers(site_pojoArrayList.get(IndexPlotSite).getSoilTypeOthers());
        sitepojo.setIrrigationTypeId(site_pojoArrayList.get(IndexPlotSite).getIrrigationTypeId());
        sitepojo.setDrainageTypeId(site_pojoArrayList.get(IndexPlotSite).getDrainageTypeId());
        sitepojo.setSoilFertilityTypeId(site_pojoArrayList.get(IndexPlotSite).getSoilFertilityTypeId());
        sitepojo.setErosionTypeId(site_pojoArrayList.get(IndexPlotSite).getErosionTypeId());
        sitepojo.setLatitude(site_pojoArrayList.get(IndexPlotSite).getLatitude());
        sitepojo.setLongitude(site_pojoArrayList.get(IndexPlotSite).getLongitude());
        sitepojo.setCreatedOn(site_pojoArrayList.get(IndexPlotSite).getCreatedOn());
        sitepojo.setModifiedOn(site_pojoArrayList.get(IndexPlotSite).getModifiedOn());
        sitepojo.setInitialImagePath(site_pojoArrayList.get(IndexPlotSite).getInitialImagePath());
        sitepojo.setIsInitialImageRetaken(site_pojoArrayList.get(IndexPlotSite).getIsInitialImageRetaken());
        sitepojo.setInitialImageRetakenOn(site_pojoArrayList.get(IndexPlotSite).getInitialImageRetakenOn());
        sitepojo.setIsActive(site_pojoArrayList.get(IndexPlotSite).getIsActive());
        sitepojo.setIsApproved(site_pojoArrayList.get(IndexPlotSite).getIsApproved());
        sitepojo.setDueDate(site_pojoArrayList.get(IndexPlotSite).getDueDate());
        sitepojo.setApproveComment(site_pojoArrayList.get(IndexPlotSite).getApproveComment());
        sitepojo.setApproverId(site_pojoArrayList.get(IndexPlotSite).getApproverId());
        sitepojo.setApprovedOn(site_pojoArrayList.get(IndexPlotSite).getApprovedOn());
        sitepojo.setDirection(site_pojoArrayList.get(IndexPlotSite).getDirection());
        sitepojo.setSeasonCode(site_pojoArrayList.get(IndexPlotSite).getSeasonCode());

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<SiteInsertResponse> call = apiretroInterface.InsertCropSites(sitepojo);

        // Local dialog, so this callback dismisses exactly the one it showed.
        final ProgressDialog pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<SiteInsertResponse>() {
            @Override
            public void onResponse(Call<SiteInsertResponse> call, Response<SiteInsertResponse> response) {

                // The server's site id replaces the device-side id in the repeat, advice,
                // advice-check, boundary and boundary-check tables. Later stages read their rows
                // after this, so they send the server id. Example: offline site 12 given server id
                // 340 makes every row that held 12 hold 340.
                if (response.code() == 200) {
                    SiteId=response.body().getSiteId();

                    // The device-side id is read again from the row at the same index, which has
                    // not been advanced yet.
                    String OfflineSiteId=String.valueOf(myDataBase.getAllsiteDetailsforSync().get(IndexPlotSite).getSiteId());

                    myDataBase.update_repeatPicofflineSiteId(OfflineSiteId,SiteId);

                    myDataBase.update_AdviceofflineSiteId(OfflineSiteId,SiteId);

                    myDataBase.update_AdvicecheckSiteId(OfflineSiteId,SiteId);

                    myDataBase.update_BoundarySiteId(OfflineSiteId,SiteId);

                    myDataBase.update_SiteBoundaryCheckSiteId(OfflineSiteId,SiteId);


                    // The image task's onPostExecute advances IndexPlotSite. On a non-200 reply or
                    // a failed call that task never starts, the index stays put, and the chain
                    // stops with the dialog dismissed.
                    new uploadSiteImage().execute();


                }
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SiteInsertResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });

    }

    /**
     * Entry point of the repeat stage, re-entered after each row's file upload. When the index
     * reaches the row count it hands over to the advice, retake or boundary stage, or clears
     * everything and fetches sites.
     */
    public void AllRepeatSync(){

        ArrayList<Repeat_Sync> repeat_array= myDataBase.getAllrepeatpicDetailsforSync();

        if(repeat_array.size() == IndexPlotRepeat)
        {
            if(AdviceCount>0)
            {
                AdviceImagePath=new ArrayList<String>();
                AdviceImageInsertIdArray=new ArrayList<String>();
                AllAdviceSync();
            }
            else if(RetakeIntialCount>0)
            {
                AllRetakeIntialImageSync();
            }
            else if(SiteBoundaryCount>0)
            {
                AllSiteBoundarySync();
            }
            else
            {
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSite();
                myDataBase.deleteRepeatDetails();
                myDataBase.deleteAdviceDetails();
                myDataBase.deleteRetakeIntialOffline();
                myDataBase.deleteSiteBoundaryOffline();
                getSiteByUniqueId(UniqueId);
            }
        }
        else
        {
            // Builds the repeat record. Several answers are sent empty and both status flags as
            // "1". Some row columns go to differently named fields: DamageAnswer2 to YieldFinal,
            // InputAnswer1 to ExpectedYieldUnit, InputAnswer2 to SeasonCode.
            RepeatInsertResponse repeatInsertResponse = new RepeatInsertResponse();

            repeatInsertResponse.setFarmerId(repeat_array.get(IndexPlotRepeat).getFarmerId());
            repeatInsertResponse.setSiteId(repeat_array.get(IndexPlotRepeat).getSiteId());
            repeatInsertResponse.setGrowthAnswer1("");
            repeatInsertResponse.setInputAnswer1("");
            repeatInsertResponse.setInputAnswer2("");
            repeatInsertResponse.setDamageAnswer1(repeat_array.get(IndexPlotRepeat).getDamageAnswer1());
            repeatInsertResponse.setDamageAnswer2("");
            repeatInsertResponse.setDamageAnswer3("");
            repeatInsertResponse.setYieldFinal(repeat_array.get(IndexPlotRepeat).getDamageAnswer2());
            repeatInsertResponse.setFinalAnswer("");
            repeatInsertResponse.setFinalSubmitStatus("1");
            repeatInsertResponse.setExpectedYieldUnit(repeat_array.get(IndexPlotRepeat).getInputAnswer1());
            repeatInsertResponse.setImageStatus("1");
            repeatInsertResponse.setCreatedOn(repeat_array.get(IndexPlotRepeat).getCreatedDateTime());
            repeatInsertResponse.setModifiedOn(repeat_array.get(IndexPlotRepeat).getLastModifiedDate());
            repeatInsertResponse.setNextDueOn(repeat_array.get(IndexPlotRepeat).getNextDueOn());
            repeatInsertResponse.setSeasonCode(repeat_array.get(IndexPlotRepeat).getInputAnswer2());

            RepeatPictureInsert(repeatInsertResponse);
        }
    }

    /**
     * Posts one repeat record. On 200 it stores the returned RepeatId and collects the row's
     * non-null image paths, slots 1 to 6 in order, into ImagePath. It then creates one report per
     * image.
     */
    private void RepeatPictureInsert(RepeatInsertResponse repeatInsertResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> call = apiretroInterface.InsertRepeatPicture(repeatInsertResponse);

        // Stored in the shared field, which the callback below dismisses.
        pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if(response.code()==200)
                {
                    RepeatId=response.body().getRepeatId();
                    // Re-read here because the callback runs later; the index still points at the
                    // same row.
                    ArrayList<Repeat_Sync> repeat_array= myDataBase.getAllrepeatpicDetailsforSync();

                    if(repeat_array.get(IndexPlotRepeat).getImagePath1() != null)
                    {
                        ImagePath.add(repeat_array.get(IndexPlotRepeat).getImagePath1());
                    }

                    if(repeat_array.get(IndexPlotRepeat).getImagePath2()!= null)
                    {
                        ImagePath.add(repeat_array.get(IndexPlotRepeat).getImagePath2());
                    }

                    if(repeat_array.get(IndexPlotRepeat).getImagePath3() != null)
                    {
                        ImagePath.add(repeat_array.get(IndexPlotRepeat).getImagePath3());
                    }

                    if(repeat_array.get(IndexPlotRepeat).getImagePath4() != null)
                    {
                        ImagePath.add(repeat_array.get(IndexPlotRepeat).getImagePath4());
                    }

                    if(repeat_array.get(IndexPlotRepeat).getImagePath5() != null)
                    {
                        ImagePath.add(repeat_array.get(IndexPlotRepeat).getImagePath5());
                    }

                    if(repeat_array.get(IndexPlotRepeat).getImagePath6() != null)
                    {
                        ImagePath.add(repeat_array.get(IndexPlotRepeat).getImagePath6());
                    }

                    // If all six paths were null, ImagePath is empty and no report or upload
                    // follows. The index does not advance, so the chain stops at this row.
                    InsertReportDetails();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Sends one report per collected image, all at once without waiting for replies. Each report
     * carries the same RepeatId and row data and differs only in its image path.
     */
    public void InsertReportDetails(){
        for(int i=0;i<ImagePath.size();i++)
        {

            // Approval time is the device's current time in the pattern year-month-day
            // hour:minute:second.millis.
            SimpleDateFormat sdfr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            String approvedOn = sdfr.format(new Date());
            approvedOn=approvedOn.replace("T", " ");

            ArrayList<Repeat_Sync> repeat_sync_array= myDataBase.getAllrepeatpicDetailsforSync();

            ReportInsertResponse insertResponse = new ReportInsertResponse();

            insertResponse.setFarmerId(repeat_sync_array.get(IndexPlotRepeat).getFarmerId());
            insertResponse.setSiteId(repeat_sync_array.get(IndexPlotRepeat).getSiteId());
            insertResponse.setRepeatId(RepeatId);
            insertResponse.setImage(ImagePath.get(i));
            insertResponse.setLatitude(repeat_sync_array.get(IndexPlotRepeat).getLatitude());
            insertResponse.setLongitude(repeat_sync_array.get(IndexPlotRepeat).getLongitude());
            insertResponse.setIsApproved("0");
            // The report comment carries the row's AgentId column.
            insertResponse.setComment(repeat_sync_array.get(IndexPlotRepeat).getAgentId());
            insertResponse.setCreatedOn(repeat_sync_array.get(IndexPlotRepeat).getCreatedDateTime());
            insertResponse.setModifiedOn(repeat_sync_array.get(IndexPlotRepeat).getLastModifiedDate());
            insertResponse.setApproveComment("");
            insertResponse.setApproverId("0");
            insertResponse.setApprovedOn(approvedOn);
            insertResponse.setDirection("");
            insertResponse.setSeasonCode(repeat_sync_array.get(IndexPlotRepeat).getInputAnswer2());

            InsertReportPicture(insertResponse);
        }
    }

    /**
     * Posts one report. Its callback reorders ImagePath and records the report id, and the reply
     * that completes the set starts the file upload.
     */
    private void InsertReportPicture(final ReportInsertResponse insertResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> call = apiretroInterface.InsertReports(insertResponse);

        final ProgressDialog pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if(response.code()==200)
                {
                    // Report ids are appended as replies arrive, and each reply moves its own image
                    // to the slot of its id. The file upload starts only once every image has an id.
                    // One non-200 or failed call leaves the sizes unequal, and this row never
                    // reaches its upload.
                    ImagePath.add(ReportUniqueId.size(), ImagePath.remove(ImagePath.indexOf(insertResponse.getImage())));
                    // The move uses the id count before this reply's id is added, because that
                    // count is the slot the new id will take.
                    ReportId=response.body().getUniqueId();
                    ReportUniqueId.add(ReportId);
                    // Example: images A, B, C, and replies arrive for C, then A, then B. After C:
                    // paths [C,A,B], ids [idC]. After A: [C,A,B], [idC,idA]. After B: [C,A,B],
                    // [idC,idA,idB], and 3 equals 3, so the upload starts.
                    if(ImagePath.size()==ReportUniqueId.size())
                    {
                        new UploadFileForDamage().execute();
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
     * Entry point of the advice stage. It sends the advice row at IndexPlotAdvice or, once all
     * rows are done, hands over to the retake or boundary stage or to the final clear and fetch.
     */
    public void AllAdviceSync(){

        ArrayList<Advice_offlineInsert> advice_offline_array= myDataBase.getAllAdviceDetailsforSync();

        if(advice_offline_array.size() == IndexPlotAdvice)
        {
            if(RetakeIntialCount>0)
            {
                AllRetakeIntialImageSync();
            }
            else if(SiteBoundaryCount>0)
            {
                AllSiteBoundarySync();
            }
            else
            {
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSite();
                myDataBase.deleteRepeatDetails();
                myDataBase.deleteAdviceDetails();
                myDataBase.deleteRetakeIntialOffline();
                myDataBase.deleteSiteBoundaryOffline();
                getSiteByUniqueId(UniqueId);
            }
        }
        else
        {
            // The repeat id is sent as "0", and the season comes from the Seasoncode field rather
            // than from the row.
            ProblemPictureAdviceResponse advice_offline = new ProblemPictureAdviceResponse();

            advice_offline.setFarmerId(advice_offline_array.get(IndexPlotAdvice).getFarmerId());
            advice_offline.setSiteId(advice_offline_array.get(IndexPlotAdvice).getSiteId());
            advice_offline.setRepeatId("0");
            advice_offline.setReceivedAudioPath(advice_offline_array.get(IndexPlotAdvice).getReceivedAudioPath());
            advice_offline.setReceivedComment(advice_offline_array.get(IndexPlotAdvice).getRecievedComment());
            advice_offline.setCreatedOn(advice_offline_array.get(IndexPlotAdvice).getCreatedDate());
            advice_offline.setModifiedOn(advice_offline_array.get(IndexPlotAdvice).getModifiedDate());
            advice_offline.setSeasonCode(Seasoncode);

            InsertAdviceData(advice_offline);
        }
    }

    /**
     * Posts one advice record. On 200 it keeps the returned advice id in AdviceInsert and collects
     * the row's non-null damage images, slots 1 to 5 in order. Each image then gets its own
     * picture record.
     */
    private void InsertAdviceData(ProblemPictureAdviceResponse advice_offline) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> call = apiretroInterface.InsertProblemImageAdviceDetails(advice_offline);

        // Stored in the shared field, which the callback below dismisses.
        pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {

                pDialog.dismiss();
                if(response.code()==200)
                {
                    AdviceInsert=response.body().getImageAdviceId();
                    ArrayList<Advice_offlineInsert> array_list_advice= myDataBase.getAllAdviceDetailsforSync();

                    if(array_list_advice.get(IndexPlotAdvice).getDamageImage1() != null)
                    {
                        AdviceImagePath.add(array_list_advice.get(IndexPlotAdvice).getDamageImage1());
                    }

                    if(array_list_advice.get(IndexPlotAdvice).getDamageImage2()!= null)
                    {
                        AdviceImagePath.add(array_list_advice.get(IndexPlotAdvice).getDamageImage2());
                    }

                    if(array_list_advice.get(IndexPlotAdvice).getDamageImage3() != null)
                    {
                        AdviceImagePath.add(array_list_advice.get(IndexPlotAdvice).getDamageImage3());
                    }

                    if(array_list_advice.get(IndexPlotAdvice).getDamageImage4()!= null)
                    {
                        AdviceImagePath.add(array_list_advice.get(IndexPlotAdvice).getDamageImage4());
                    }

                    if(array_list_advice.get(IndexPlotAdvice).getDamageImage5() != null)
                    {
                        AdviceImagePath.add(array_list_advice.get(IndexPlotAdvice).getDamageImage5());
                    }

                    // With no damage images InsertAdviceImageDetails sends nothing, so neither
                    // upload task starts. IndexPlotAdvice stays put and the chain stops at this
                    // row, audio included.
                    InsertAdviceImageDetails();
                }

            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Sends one picture record per collected image, all at once. Each carries AdviceInsert, so it
     * must run after that field is set from the advice reply.
     */
    public void InsertAdviceImageDetails(){
        if(AdviceImagePath.size()>0)
        {
            for(int i=0;i<AdviceImagePath.size();i++)
            {
                ArrayList<Advice_offlineInsert> array_list_advice= myDataBase.getAllAdviceDetailsforSync();

                ProblemPictureResponse problemPictureResponse = new ProblemPictureResponse();
                problemPictureResponse.setImageAdviceId(AdviceInsert);
                problemPictureResponse.setImagePath(AdviceImagePath.get(i));
                problemPictureResponse.setLatitude(array_list_advice.get(IndexPlotAdvice).getLatitude());
                problemPictureResponse.setLongitude(array_list_advice.get(IndexPlotAdvice).getLongitude());
                problemPictureResponse.setCreatedOn(array_list_advice.get(IndexPlotAdvice).getCreatedDate());
                problemPictureResponse.setModifiedOn(array_list_advice.get(IndexPlotAdvice).getModifiedDate());
                problemPictureResponse.setSeasonCode(Seasoncode);

                InsertImageReportDetails(problemPictureResponse);
            }
        }
    }

    /**
     * Posts one problem picture record. The reply that gives the last image its id starts
     * UploadFileForAdviceImage.
     */
    private void InsertImageReportDetails(final ProblemPictureResponse problemPictureResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> call = apiretroInterface.InsertProblemPictureDetails(problemPictureResponse);

        final ProgressDialog pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {

                pDialog.dismiss();
                if(response.code()==200)
                {
                    // Replies arrive in any order: move this request's picture to the slot of its id, so the upload pairs them.
                    AdviceImagePath.add(AdviceImageInsertIdArray.size(), AdviceImagePath.remove(AdviceImagePath.indexOf(problemPictureResponse.getImagePath())));
                    // The move above uses the id count before this id is added; that count is the
                    // slot this id takes.
                    ImageInsertId= response.body().getProblemImageId();
                    AdviceImageInsertIdArray.add(ImageInsertId);

                    // Example: two images P and Q with replies Q then P. After Q: paths [Q,P], ids
                    // [idQ]. After P: [Q,P], [idQ,idP], and 2 equals 2, so the upload starts.
                    if(AdviceImagePath.size()==AdviceImageInsertIdArray.size())
                    {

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
     * Entry point of the retake stage. No record request is made: each row's image file is posted
     * directly, and the upload task advances the index and calls back here.
     */
    public void AllRetakeIntialImageSync(){

        ArrayList<RetakeIntialImage> retake_intial_image_array= myDataBase.getAllRetakeIntialImageforSync();

        if(retake_intial_image_array.size() == IndexPlotRetakeImage)
        {
            if(SiteBoundaryCount>0)
            {
                AllSiteBoundarySync();
            }
            else
            {
                // Retake was the last stage with rows: clear every offline table and rebuild the
                // sites from the server.
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSite();
                myDataBase.deleteRepeatDetails();
                myDataBase.deleteAdviceDetails();
                myDataBase.deleteRetakeIntialOffline();
                myDataBase.deleteSiteBoundaryOffline();
                getSiteByUniqueId(UniqueId);
            }
        }
        else
        {
            new uploadRetakeIntialImage().execute();
        }
    }

    /**
     * Entry point of the boundary stage. For the row at IndexPlotBoundaries it collects photos and
     * coordinates in the order east, south, west, north, first point, second point. It then sends
     * one boundary-point request per photo, all at once. Example: east, south and north filled,
     * west and both points null, give paths [E,S,N] and three latitudes and longitudes.
     */
    public void AllSiteBoundarySync(){

        ArrayList<SiteBoundary> SiteBoundaryArray= myDataBase.getAllSiteBoundaries();

        // Boundaries are the last stage, so finishing them always leads to the clear and the site
        // fetch.
        if(SiteBoundaryArray.size() == IndexPlotBoundaries)
        {
            myDataBase.deleteSiteDetails();
            myDataBase.deleteSiteDetails();
            myDataBase.deleteSite();
            myDataBase.deleteRepeatDetails();
            myDataBase.deleteAdviceDetails();
            myDataBase.deleteRetakeIntialOffline();
            myDataBase.deleteSiteBoundaryOffline();
            getSiteByUniqueId(UniqueId);

        }
        else
        {
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getEastImagePath() != null)
            {
                SiteBoundaryImagePath.add(SiteBoundaryArray.get(IndexPlotBoundaries).getEastImagePath());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getSouthImagePath() != null)
            {
                SiteBoundaryImagePath.add(SiteBoundaryArray.get(IndexPlotBoundaries).getSouthImagePath());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getWestImagePath() != null)
            {
                SiteBoundaryImagePath.add(SiteBoundaryArray.get(IndexPlotBoundaries).getWestImagePath());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getNorthImagePath() != null)
            {
                SiteBoundaryImagePath.add(SiteBoundaryArray.get(IndexPlotBoundaries).getNorthImagePath());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getFirstPointImagePath() != null)
            {
                SiteBoundaryImagePath.add(SiteBoundaryArray.get(IndexPlotBoundaries).getFirstPointImagePath());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getSecondPointImagePath() != null)
            {
                SiteBoundaryImagePath.add(SiteBoundaryArray.get(IndexPlotBoundaries).getSecondPointImagePath());
            }

            if(SiteBoundaryArray.get(IndexPlotBoundaries).getEastLat() != null)
            {
                SiteBoundariesLat.add(SiteBoundaryArray.get(IndexPlotBoundaries).getEastLat());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getSouthLat() != null)
            {
                SiteBoundariesLat.add(SiteBoundaryArray.get(IndexPlotBoundaries).getSouthLat());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getWestLat() != null)
            {
                SiteBoundariesLat.add(SiteBoundaryArray.get(IndexPlotBoundaries).getWestLat());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getNorthLat() != null)
            {
                SiteBoundariesLat.add(SiteBoundaryArray.get(IndexPlotBoundaries).getNorthLat());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getFirstPointLat() != null)
            {
                SiteBoundariesLat.add(SiteBoundaryArray.get(IndexPlotBoundaries).getFirstPointLat());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getSecondPointLat() != null)
            {
                SiteBoundariesLat.add(SiteBoundaryArray.get(IndexPlotBoundaries).getSecondPointLat());
            }

            if(SiteBoundaryArray.get(IndexPlotBoundaries).getEastLong() != null)
            {
                SiteBoundariesLong.add(SiteBoundaryArray.get(IndexPlotBoundaries).getEastLong());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getSouthLong() != null)
            {
                SiteBoundariesLong.add(SiteBoundaryArray.get(IndexPlotBoundaries).getSouthLong());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getWestLong() != null)
            {
                SiteBoundariesLong.add(SiteBoundaryArray.get(IndexPlotBoundaries).getWestLong());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getNorthLong() != null)
            {
                SiteBoundariesLong.add(SiteBoundaryArray.get(IndexPlotBoundaries).getNorthLong());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getFirstPointLong() != null)
            {
                SiteBoundariesLong.add(SiteBoundaryArray.get(IndexPlotBoundaries).getFirstPointLong());
            }
            if(SiteBoundaryArray.get(IndexPlotBoundaries).getSecondPointLong() != null)
            {
                SiteBoundariesLong.add(SiteBoundaryArray.get(IndexPlotBoundaries).getSecondPointLong());
            }

            // Needs at least as many latitudes and longitudes as photos; otherwise get(i) throws
            // IndexOutOfBoundsException. A row without photos sends nothing, so no upload starts
            // and the chain stops at that row.
            for(int i=0;i<SiteBoundaryImagePath.size();i++)
            {
                InsertBoundaryPoints site_boundaryPojo = new InsertBoundaryPoints();
                site_boundaryPojo.setFarmerId(SiteBoundaryArray.get(IndexPlotBoundaries).getFarmerId());
                site_boundaryPojo.setSiteId(SiteBoundaryArray.get(IndexPlotBoundaries).getSiteId());
                site_boundaryPojo.setImagePath(SiteBoundaryImagePath.get(i));
                site_boundaryPojo.setLatitude(SiteBoundariesLat.get(i));
                site_boundaryPojo.setLongitude(SiteBoundariesLong.get(i));
                site_boundaryPojo.setFlag1("1");
                site_boundaryPojo.setFlag2("2");
                // The season comes from the row's own season details here, not from Seasoncode.
                site_boundaryPojo.setSeasonCode(SiteBoundaryArray.get(IndexPlotBoundaries).getSeasonDetails());

                InsertBoundaryPoints(site_boundaryPojo);
            }

        }

    }

    /**
     * Posts one boundary point. The reply that gives the last photo its id starts
     * UploadFileForBoundaryPoints.
     */
    private void InsertBoundaryPoints(final InsertBoundaryPoints site_boundaryPojo) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<InsertBoundaryPoints> call = apiretroInterface.InsertBoundaryDetails(site_boundaryPojo);

        final ProgressDialog pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<InsertBoundaryPoints>() {
            @Override
            public void onResponse(Call<InsertBoundaryPoints> call, Response<InsertBoundaryPoints> response) {
                pDialog.dismiss();

                if(response.code()==200)
                {
                    // Replies arrive in any order: move this request's photo to the slot of its id, so the upload pairs them.
                    SiteBoundaryImagePath.add(BoundaryPointsId.size(), SiteBoundaryImagePath.remove(SiteBoundaryImagePath.indexOf(site_boundaryPojo.getImagePath())));
                    // The id is added after the move above, so the slot used there equals this
                    // id's position.
                    BoundaryPointsId.add(response.body().getBoundaryId());
                    // Example: photos [E,S,N] with replies S, E, N. The lists become [S,E,N] and
                    // [idS,idE,idN], and 3 equals 3 only after N.
                    if(BoundaryPointsId.size()== SiteBoundaryImagePath.size())
                    {
                        new UploadFileForBoundaryPoints().execute();
                    }
                }
            }

            @Override
            public void onFailure(Call<InsertBoundaryPoints> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Runs after the offline tables are cleared. It fetches the farmer's sites for Seasoncode and
     * stores each one locally, adding its id to RepeatAdviceCheck. It then clears the
     * repeat-advice table and asks for a repeat count per site. A non-200 reply, an empty list or
     * a failed call leaves the screen open.
     */
    void getSiteByUniqueId(String refered_id){

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<List<SiteInsertResponse>> call = apiretroInterface.CropSiteByFarmerId(refered_id,Seasoncode);

        pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, Response<List<SiteInsertResponse>> response) {
                pDialog.dismiss();

                if(response.code()==200)
                {
                    site_pojoArrayList= (ArrayList<SiteInsertResponse>) response.body();
                    if (site_pojoArrayList.size()>0)
                    {
                        // A first site id of "0" skips storing and the counts, and opens
                        // HomeDrawer with no intent flags.
                        if(!site_pojoArrayList.get(0).getSiteId().equals("0")){

                            for(int i=0;i<site_pojoArrayList.size();i++)
                            {
                                SiteInsertResponse site_pojo = new SiteInsertResponse();

                                site_pojo.setSiteId(site_pojoArrayList.get(i).getSiteId());
                                // Collects each site id for the repeat-count requests that follow
                                // the loop.
                                RepeatAdviceCheck.add(site_pojoArrayList.get(i).getSiteId());
                                site_pojo.setFarmerId(site_pojoArrayList.get(i).getFarmerId());
                                site_pojo.setSiteName(site_pojoArrayList.get(i).getSiteName());
                                site_pojo.setCropId(site_pojoArrayList.get(i).getCropId());
                                site_pojo.setCropName(site_pojoArrayList.get(i).getCropName());
                                site_pojo.setSowingDate(site_pojoArrayList.get(i).getSowingDate());
                                site_pojo.setSeedVarietyId(site_pojoArrayList.get(i).getSeedVarietyId());
                                site_pojo.setTypicalYield(site_pojoArrayList.get(i).getTypicalYield());
                                site_pojo.setTypicalYieldUnits(site_pojoArrayList.get(i).getTypicalYieldUnits());
                                site_pojo.setExpectedYield(site_pojoArrayList.get(i).getExpectedYield());
                                site_pojo.setExpectedYieldUnits(site_pojoArrayList.get(i).getExpectedYieldUnits());
                                site_pojo.setSoilTypeId(site_pojoArrayList.get(i).getSoilTypeId());
                                site_pojo.setSoilTypeOthers(site_pojoArrayList.get(i).getSoilTypeOthers());
                                site_pojo.setIrrigationTypeId(site_pojoArrayList.get(i).getIrrigationTypeId());
                                site_pojo.setDrainageTypeId(site_pojoArrayList.get(i).getDrainageTypeId());
                                site_pojo.setSoilFertilityTypeId(site_pojoArrayList.get(i).getSoilFertilityTypeId());
                                site_pojo.setErosionTypeId(site_pojoArrayList.get(i).getErosionTypeId());
                                site_pojo.setLatitude(site_pojoArrayList.get(i).getLatitude());
                                site_pojo.setLongitude(site_pojoArrayList.get(i).getLongitude());
                                site_pojo.setCreatedOn(site_pojoArrayList.get(i).getCreatedOn());
                                site_pojo.setModifiedOn(site_pojoArrayList.get(i).getModifiedOn());
                                site_pojo.setInitialImagePath(site_pojoArrayList.get(i).getInitialImagePath());
                                site_pojo.setIsInitialImageRetaken(site_pojoArrayList.get(i).getIsInitialImageRetaken());
                                site_pojo.setInitialImageRetakenOn(site_pojoArrayList.get(i).getInitialImageRetakenOn());
                                site_pojo.setIsActive(site_pojoArrayList.get(i).getIsActive());
                                site_pojo.setIsApproved(site_pojoArrayList.get(i).getIsApproved());
                                site_pojo.setDueDate(site_pojoArrayList.get(i).getDueDate());
                                site_pojo.setApproveComment(site_pojoArrayList.get(i).getApproveComment());
                                site_pojo.setApproverId(site_pojoArrayList.get(i).getApproverId());
                                site_pojo.setApprovedOn(site_pojoArrayList.get(i).getApprovedOn());
                                site_pojo.setDirection(site_pojoArrayList.get(i).getDirection());
                                site_pojo.setSeasonCode(site_pojoArrayList.get(i).getSeasonCode());
                                site_pojo.setTotalCount(site_pojoArrayList.get(i).getTotalCount());

                                // Each site is inserted into the local site table that was emptied
                                // just before this fetch.
                                myDataBase.insertSiteName(site_pojo);
                            }

                            // Old repeat-advice rows are removed before getRepeatCount writes a
                            // fresh flag per site.
                            myDataBase.deleteRepeatAdvicedetail();


                            RepeatCountCheck();

                        }
                        else
                        {
                            startActivity(new Intent(Offline_sync.this,HomeDrawer.class));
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

    /**
     * Asks for the repeat count of every collected site at once. RepeatSiteId is overwritten on
     * each pass and ends as the last site id.
     */
    public void RepeatCountCheck(){
        for(int L=0;L<RepeatAdviceCheck.size();L++)
        {
            RepeatSiteId= RepeatAdviceCheck.get(L);

            getRepeatCount(RepeatSiteId);
        }
    }

    /**
     * Asks for one site's repeat count. Its callback pairs the answer with the site, and the last
     * answer writes all flags and opens HomeDrawer.
     */
    void getRepeatCount(String repeatSite_id){

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<String> call = apiretroInterface.GetRepeatImagesCount(repeatSite_id,Seasoncode);

        final ProgressDialog pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                pDialog.dismiss();

                if(response.code()==200)
                {
                    // Only the reply that brings the count up to the number of sites writes the
                    // flags and opens home. If any request fails or returns a non-200, this point
                    // is never reached and the screen stays open.
                    // Answers arrive in any order: move the asked site to the slot of its answer, so the loop below pairs them.
                    RepeatAdviceCheck.add(RepeatCountResponse.size(), RepeatAdviceCheck.remove(RepeatAdviceCheck.indexOf(repeatSite_id)));
                    // Appended after the move above, so this answer sits in the same slot as its
                    // site id.
                    RepeatCountResponse.add(response.body());

                    if(RepeatCountResponse.size()==RepeatAdviceCheck.size())
                    {
                        // Each site gets a flag: answer "0" stores "0", any other answer stores
                        // "1". Example: sites s1, s2 with answers for s2 "3" first and then s1 "0"
                        // give pairs s2→"3", s1→"0". So s2 is stored with flag "1" and s1 with
                        // "0".
                        int j=0;
                        // i and j advance together, so the loop runs once per site.
                        for(int i=0;i<RepeatAdviceCheck.size() && j<RepeatCountResponse.size(); )
                        {
                            RepeatCountSync countSync;
                            String siteidcount = RepeatAdviceCheck.get(i);

                            if(RepeatCountResponse.get(j).equals("0"))
                            {
                                countSync = new RepeatCountSync(siteidcount,"0","","","");
                                myDataBase.insertRepeatcountSync(countSync);
                            }
                            else
                            {
                                countSync = new RepeatCountSync(siteidcount,"1","","","");
                                myDataBase.insertRepeatcountSync(countSync);
                            }

                            j++;
                            i++;
                        }

                        Intent intent = new Intent(Offline_sync.this, HomeDrawer.class);
                        // NEW_TASK with CLEAR_TOP removes activities above an existing HomeDrawer
                        // in its task instead of stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled, whose one button opens the Wi-Fi settings screen.
     */
    protected void buildAlertMessageNoInternet() {
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your Internet Connection Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
        final AlertDialog alert=builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. Returning true for every key means all key presses are handled
        // here and none reach super.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            finish();
        }
        return true;
    }

    /**
     * Uploading the file to server
     */
    private class UploadFileForDamage extends AsyncTask<Void, Integer, String> {

        /** Set when any of the row's files did not reach the server. */
        private boolean failed;

        /**
         * Shows a horizontal progress dialog in the shared field. Cancel only dismisses the
         * dialog: the upload keeps running and onPostExecute still follows.
         */
        @Override
        protected void onPreExecute() {

            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog,int which)
                {
                    dialog.dismiss();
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

        /**
         * Runs on a background thread. It reads ImagePath and ReportUniqueId, which stay unchanged
         * until onPostExecute clears them.
         */
        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Posts each image of the repeat row to UploadImageFiles with the season code. Entry i of
         * ImagePath goes with ReportUniqueId[i], and each file is renamed to carry its report id
         * before upload. One HttpClient and one HttpPost serve all files, with a new entity each
         * time.
         */
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+Seasoncode);
            try {
                int i=0,j=0;


                // Read once for naming; IndexPlotRepeat does not change while this task runs.
                ArrayList<Repeat_Sync> repeat_array=myDataBase.getAllrepeatpicDetailsforSync();

                while (i<ImagePath.size() && j<ReportUniqueId.size()){

                    String ImagePath_value=ImagePath.get(i);
                    // Splits the path at its last '/': "/a/b/pic.jpg" gives directory "/a/b" and
                    // name "pic.jpg". A path without '/' makes lastIndexOf return -1, and
                    // subSequence then throws StringIndexOutOfBoundsException, which none of the
                    // catch clauses here handle.
                    String newimage = ImagePath_value.subSequence(0, ImagePath_value.lastIndexOf('/')).toString();
                    String fileName = ImagePath_value.substring(ImagePath_value.lastIndexOf('/') + 1);
                    File sourceFile1 = new File(ImagePath_value);
                    System.out.println("## firstlink:" + newimage);
                    System.out.println("## fileName:" + fileName);

                    String Report_Id=ReportUniqueId.get(j);

                    File testFile1;

                    String imageKind="repeat";

                    // The row's repeat picture (ImagePath1) is named "repeat" and every other one
                    // "damage"; the report replies may have moved it from the first entry.
                    if(ImagePath_value.equals(repeat_array.get(IndexPlotRepeat).getImagePath1()))
                    {
                        imageKind="repeat";
                    }
                    else
                    {
                        imageKind="damage";
                    }

                    // New name: farmer id, GrowthAnswer1, site id (all trimmed), report id and
                    // kind. Example: F1, G, S9, R5, repeat gives "/a/b/F1_G_S9_R5_repeat.JPG".
                    testFile1 = new File(newimage + "/" + repeat_array.get(IndexPlotRepeat).getFarmerId().trim()+ "_" + repeat_array.get(IndexPlotRepeat).getGrowthAnswer1().trim() + "_" + repeat_array.get(IndexPlotRepeat).getSiteId().trim() + "_" + Report_Id + "_" + imageKind + ".JPG");
                    sourceFile1.renameTo(testFile1);

                    String SelectedImage2 = testFile1.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + SelectedImage2);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    // Percent of the current file sent, e.g. 40 of 200 bytes gives
                                    // 20. The bar starts over for each file.
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });

                    final File sourceFile = new File(SelectedImage2);

                    entity.addPart("img", new FileBody(sourceFile));
                    // Measured before execute so the listener has its divisor during the transfer.
                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);

                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {

                        // After each accepted file the loop waits two seconds before reading the
                        // reply and moving on.
                        Thread.sleep(2000);

                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        // Only the last file's outcome is returned; failed keeps an earlier error
                        // that a later result overwrites.
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                        failed = true;
                    }
                    i++;
                    j++;

                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
                failed = true;
            } catch (IOException e) {
                responseString = e.toString();
                failed = true;
            } catch (InterruptedException e) {
                e.printStackTrace();

            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            // A picture the server did not take is not sent again by this chain, as its file is
            // renamed before the upload; its report is on the server, though, and Missing images
            // asks for the picture again. So the user is told, and the index moves on. Both lists
            // must be cleared here: the next row's completion check compares their sizes and would
            // fire early if entries carried over.
            if (failed) {
                Toast.makeText(getApplicationContext(), getString(R.string.missing_images_sync), Toast.LENGTH_LONG).show();
            }
            IndexPlotRepeat++;
            ImagePath.clear();
            ReportUniqueId.clear();
            AllRepeatSync();
        }

    }

    /**
     * Second upload for an advice row, started by UploadFileForAdviceImage when the row has an
     * audio path. It renames the audio file to carry the advice id, posts it as part "aud", then
     * advances the advice index.
     */
    private class UploadFileForAdviceAudio extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {

            // Shows a horizontal progress dialog in the shared field; Cancel only hides it.
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog,int which)
                {
                    dialog.dismiss();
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
         * Posts the row's audio file once; the loop below runs a single pass.
         */
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+Seasoncode);

            try {
                // Read on the background thread; the index cannot change until onPostExecute.
                ArrayList<Advice_offlineInsert> advice_offline_array=myDataBase.getAllAdviceDetailsforSync();

                for (int i = 0; i < 1; i++) {

                    String Sub_filepath = advice_offline_array.get(IndexPlotAdvice).getReceivedAudioPath();

                    // The audio path must contain '/'; otherwise subSequence(0, -1) throws an
                    // exception that none of the catch clauses handle.
                    String firstlink = Sub_filepath.subSequence(0, Sub_filepath.lastIndexOf('/')).toString();
                    String fileName = Sub_filepath.substring(Sub_filepath.lastIndexOf('/')+1);
                    File sourceFile = new File(Sub_filepath);
                    System.out.println("## firstlink:" + firstlink);
                    System.out.println("## fileName:" + fileName);
                    File testFile ;

                    // New name: UniqueId, the row's RepeatId (trimmed), site id (trimmed),
                    // AdviceInsert and "_audio.mp3". Example: U1, R0, S9, A7 gives
                    // "U1_R0_S9_A7_audio.mp3".
                    testFile = new File(firstlink + "/" + UniqueId+ "_" + advice_offline_array.get(IndexPlotAdvice).getRepeatId().trim()+ "_" + advice_offline_array.get(IndexPlotAdvice).getSiteId().trim() + "_" + AdviceInsert+"_audio.mp3");

                    sourceFile.renameTo(testFile);
                    String SelectedImage2 = testFile.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + SelectedImage2);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });

                    final File sourceFile2 = new File(SelectedImage2);

                    entity.addPart("aud", new FileBody(sourceFile2));

                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);

                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {

                        // Two-second pause after an accepted file, as in the image tasks.
                        Thread.sleep(2000);

                        responseString = EntityUtils.toString(r_entity);

                    } else {
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            return responseString;

        }

        /**
         * The returned string is not inspected: the row advances whatever the outcome.
         */
        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // Cancel may already have hidden the dialog, so it is dismissed only if still showing.
            if (pDialog.isShowing())
            {
                pDialog.dismiss();
            }
            // Both lists are cleared before the next row, because the completion check in
            // InsertImageReportDetails compares their sizes.
            IndexPlotAdvice++;
            AdviceImagePath.clear();
            AdviceImageInsertIdArray.clear();
            AllAdviceSync();
        }

    }

    /**
     * Uploads the advice row's damage images, each renamed to carry its problem picture id. It
     * then either chains the audio upload or advances to the next advice row.
     */
    private class UploadFileForAdviceImage extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {

            // Shows a horizontal progress dialog in the shared field; Cancel only hides it.
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog,int which)
                {
                    dialog.dismiss();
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
         * Posts each damage image. Entry i of AdviceImagePath goes with
         * AdviceImageInsertIdArray[i], as arranged by the reply handling in
         * InsertImageReportDetails.
         */
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+Seasoncode);

            try {
                int i=0,j=0;

                while (i<AdviceImagePath.size() && j<AdviceImageInsertIdArray.size()){

                    String Sub_filepath_img = AdviceImagePath.get(i);
                    String ImageId = AdviceImageInsertIdArray.get(j);
                    // Splits each path at its last '/'. A path without '/' throws an exception
                    // that none of the catch clauses handle.
                    String firstlink1 = Sub_filepath_img.subSequence(0, Sub_filepath_img.lastIndexOf('/')).toString();
                    String fileName1 = Sub_filepath_img.substring(Sub_filepath_img.lastIndexOf('/')+1);
                    File sourceFile1 = new File(Sub_filepath_img);
                    System.out.println("## firstlink:" + firstlink1);
                    System.out.println("## fileName:" + fileName1);
                    // Re-read on every pass for the naming fields; IndexPlotAdvice stays fixed
                    // while this task runs.
                    ArrayList<Advice_offlineInsert> array_list_advice= myDataBase.getAllAdviceDetailsforSync();

                    File testFile1;

                    // New name: UniqueId, row RepeatId, site id (trimmed), problem picture id and
                    // "_problem.JPG". Example: U1, R0, S9, P4 gives "U1_R0_S9_P4_problem.JPG".
                    testFile1 = new File(firstlink1 + "/" + UniqueId+ "_" + array_list_advice.get(IndexPlotAdvice).getRepeatId()+ "_" + array_list_advice.get(IndexPlotAdvice).getSiteId().trim() + "_" + ImageId+"_problem.JPG");

                    sourceFile1.renameTo(testFile1);
                    String SelectedImage2 = testFile1.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + SelectedImage2);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });

                    final File sourceFile = new File(SelectedImage2);

                    entity.addPart("img", new FileBody(sourceFile));
                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);

                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {

                        // Two-second pause after each accepted file before moving on.
                        Thread.sleep(2000);

                        responseString = EntityUtils.toString(r_entity);

                    } else {
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                    }
                    i++;
                    j++;

                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            return responseString;

        }

        /**
         * For each advice row exactly one task advances the index: the audio task when the row has
         * an audio path, otherwise this one.
         */
        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // Cancel may already have hidden the dialog, so it is dismissed only if still showing.
            if (pDialog.isShowing())
            {
                pDialog.dismiss();
            }
            ArrayList<Advice_offlineInsert> array_list_advice= myDataBase.getAllAdviceDetailsforSync();

            // Starting audio here keeps AdviceInsert and the index on this row until the audio
            // file is sent.
            if(array_list_advice.get(IndexPlotAdvice).getReceivedAudioPath() != null)
            {
                new UploadFileForAdviceAudio().execute();
            }
            else
            {
                // Lists are cleared before the next row so the size check in
                // InsertImageReportDetails starts from zero.
                IndexPlotAdvice++;
                AdviceImagePath.clear();
                AdviceImageInsertIdArray.clear();
                AllAdviceSync();
            }
        }

    }

    /**
     * Uploading the file to server
     */

    private class uploadSiteImage extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {

            // Shows a horizontal progress dialog in the shared field; Cancel only hides it.
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog,int which)
                {
                    dialog.dismiss();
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

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+Seasoncode);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                ArrayList<SiteInsertResponse> site_pojoArrayList= myDataBase.getAllsiteDetailsforSync();

                // The initial image path must be non-null and contain '/', or the File constructor
                // or subSequence throws, and neither error is caught here.
                File sourceFile2 = new File(site_pojoArrayList.get(IndexPlotSite).getInitialImagePath());

                File testFile1;

                String imageKind="initial";

                String newimage = site_pojoArrayList.get(IndexPlotSite).getInitialImagePath().subSequence(0, site_pojoArrayList.get(IndexPlotSite).getInitialImagePath().lastIndexOf('/')).toString();

                // New name: farmer id, crop id (both trimmed), SiteId and "initial". SiteId was
                // set in the insert reply before this task started, so it is this row's server id.
                // Example: F1, C3, 340 gives "F1_C3_340_initial.JPG".
                testFile1 = new File(newimage + "/" + site_pojoArrayList.get(IndexPlotSite).getFarmerId().trim()+ "_" + site_pojoArrayList.get(IndexPlotSite).getCropId().trim() + "_" + SiteId + "_" + imageKind + ".JPG");

                System.out.println("## testFile1:" + testFile1);

                sourceFile2.renameTo(testFile1);

                String SelectedImage2 = testFile1.getAbsolutePath();

                final File sourceFile1 = new File(SelectedImage2);

                entity.addPart("img", new FileBody(sourceFile1));

                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            return responseString;

        }

        /**
         * Advances the site index whatever the result and re-enters the site stage, which sends
         * the next row or hands over.
         */
        @Override
        protected void onPostExecute(String result) {

            // Cancel may already have hidden the dialog, so it is dismissed only if still showing.
            if (pDialog.isShowing())
            {
                pDialog.dismiss();
            }
            super.onPostExecute(result);
            IndexPlotSite++;
            AllsiteSynchData();
        }
    }

    /**
     * Posts the retaken initial image of the row at IndexPlotRetakeImage under its existing file
     * name, then advances to the next retake row.
     */
    private class uploadRetakeIntialImage extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {

            // Shows a horizontal progress dialog in the shared field; Cancel only hides it.
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog,int which)
                {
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
         * One file per row. No rename happens here, so the stored path must already hold the name
         * the server expects.
         */
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+Seasoncode);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                ArrayList<RetakeIntialImage> retake_intial_image_array= myDataBase.getAllRetakeIntialImageforSync();

                // The stored path is made absolute and used as it is.
                String testFile2 = new File(retake_intial_image_array.get(IndexPlotRetakeImage).getImagePath()).getAbsolutePath();

                final File sourceFile = new File(testFile2);

                entity.addPart("img", new FileBody(sourceFile));

                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                HttpResponse response2 = httpclient.execute(httppost);
                HttpEntity r_entity = response2.getEntity();

                int statusCode = response2.getStatusLine().getStatusCode();

                if (statusCode == 200) {

                    // Two-second pause after an accepted file before the reply is read.
                    Thread.sleep(2000);

                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return responseString;

        }

        /**
         * The row advances whatever the result, and the retake stage sends the next row or hands
         * over.
         */
        @Override
        protected void onPostExecute(String result) {

            // Cancel may already have hidden the dialog, so it is dismissed only if still showing.
            if (pDialog.isShowing())
            {
                pDialog.dismiss();
            }

            super.onPostExecute(result);
            IndexPlotRetakeImage++;
            AllRetakeIntialImageSync();
        }
    }

    /**
     * Uploading the file to server
     */

    private class UploadFileForBoundaryPoints extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {

            // Shows a horizontal progress dialog in the shared field; Cancel only hides it.
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog,int which)
                {
                    dialog.dismiss();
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
         * Entry i of SiteBoundaryImagePath goes with BoundaryPointsId[i], as arranged by the reply
         * handling in InsertBoundaryPoints.
         */
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+Seasoncode);
            try {
                int i=0,j=0;

                while (i<SiteBoundaryImagePath.size() && j<BoundaryPointsId.size()){

                    String ImagePath_value=SiteBoundaryImagePath.get(i);
                    // Each photo path must contain '/'; otherwise subSequence throws an exception
                    // that none of the catch clauses handle.
                    String newimage = ImagePath_value.subSequence(0, ImagePath_value.lastIndexOf('/')).toString();
                    String fileName = ImagePath_value.substring(ImagePath_value.lastIndexOf('/') + 1);
                    File sourceFile1 = new File(ImagePath_value);
                    System.out.println("## firstlink:" + newimage);
                    System.out.println("## fileName:" + fileName);

                    String bpoints_Id=BoundaryPointsId.get(j);

                    // Re-read on each pass for the naming fields; IndexPlotBoundaries stays fixed
                    // while this task runs.
                    ArrayList<SiteBoundary> site_boundaryArray= myDataBase.getAllSiteBoundaries();

                    File testFile1;

                    // New name: farmer id, the row's flag, site id (trimmed), boundary id and
                    // "bpoints". Example: F1, 2, S9, B6 gives "F1_2_S9_B6_bpoints.JPG".
                    testFile1 = new File(newimage + "/" + site_boundaryArray.get(IndexPlotBoundaries).getFarmerId()+ "_" + site_boundaryArray.get(IndexPlotBoundaries).getFlag() + "_" + site_boundaryArray.get(IndexPlotBoundaries).getSiteId().trim() + "_" + bpoints_Id + "_" + "bpoints" + ".JPG");
                    sourceFile1.renameTo(testFile1);

                    String SelectedImage2 = testFile1.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + SelectedImage2);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });

                    final File sourceFile = new File(SelectedImage2);

                    entity.addPart("img", new FileBody(sourceFile));
                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);

                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {

                        // Two-second pause after each accepted file before moving on.
                        Thread.sleep(2000);

                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                    }
                    i++;
                    j++;

                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            return responseString;

        }

        /**
         * Advances to the next boundary row whatever the result. All four lists must be emptied
         * first: AllSiteBoundarySync appends to them, and stale entries would be sent again with
         * the next row.
         */
        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            IndexPlotBoundaries++;
            SiteBoundaryImagePath.clear();
            SiteBoundariesLat.clear();
            SiteBoundariesLong.clear();
            BoundaryPointsId.clear();
            AllSiteBoundarySync();
        }

    }
}
