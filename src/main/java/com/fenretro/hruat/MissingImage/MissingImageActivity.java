/*
 * Fetches, for the current user and season, the repeat reports still lacking a picture, and shows
 * one row per report. Tapping a row starts RepeatImagUploader with that report's ids. onCreate
 * wires the views and the click listener, then either shows the offline message or calls
 * getMissingImages. getMissingImages runs an asynchronous Retrofit call behind a progress dialog
 * that cannot be cancelled. Its callback replaces the shared missingImages list and rebuilds the
 * adapter from it.
 */
package com.fenretro.hruat.MissingImage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.MissingImageResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the farmer's repeat reports whose picture the server never received, and opens
 * RepeatImagUploader for the one tapped.
 */
public class MissingImageActivity extends AppCompatActivity {

    private ListView missingList;
    private TextView noMissing;
    private ProgressDialog pDialog;
    private MyDataBase myDataBase;
    /**
     * Starts empty rather than null, and is replaced wholesale by the server reply; row positions
     * index straight into it.
     */
    private List<MissingImageResponse> missingImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_image);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar has to run before the getSupportActionBar calls below, so that they
        // act on this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.nav_image);
        missingList = (ListView) findViewById(R.id.missingList);
        noMissing = (TextView) findViewById(R.id.noMissing);
        // Supplies the unique id and season code that are sent with the request.
        myDataBase = new MyDataBase(this, "db_data", null, 1);

        missingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the index here because the rows were built from this same
                // list, in the same order.
                MissingImageResponse missing = missingImages.get(position);
                Intent intent = new Intent(MissingImageActivity.this, RepeatImagUploader.class);
                // RepeatImagUploader receives the tapped report's site name, site id, repeat id,
                // report id and crop id under these five extra names.
                intent.putExtra("SiteName", missing.getSiteName());
                intent.putExtra("SiteId", missing.getSiteId());
                intent.putExtra("RepeatId", missing.getRepeatId());
                intent.putExtra("ReportId", missing.getReportId());
                intent.putExtra("CropId", missing.getCropId());
                startActivity(intent);
            }
        });

        // The status is compared by exact text, so the offline branch only fires when NetworkUtil
        // returns exactly this wording; any other string counts as connected.
        if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            noMissing.setText(R.string.missing_images_offline);
        } else {
            getMissingImages();
        }
    }

    private void getMissingImages() {
        Apiretro apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<List<MissingImageResponse>> call = apiretroInterface.GetMissingImages(myDataBase.getUniqueId(), myDataBase.getSeasonCode());
        pDialog = new ProgressDialog(MissingImageActivity.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        // Because it is not cancelable, the dialog stays on screen until onResponse or onFailure
        // dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<List<MissingImageResponse>>() {
            @Override
            public void onResponse(Call<List<MissingImageResponse>> call, Response<List<MissingImageResponse>> response) {
                pDialog.dismiss();
                // Only status 200 fills the list; any other status just drops the dialog and
                // leaves the list and message as they were.
                if (response.code() == 200) {
                    missingImages = response.body();
                    List<String> rows = new ArrayList<>();
                    for (MissingImageResponse missing : missingImages) {
                        // The format's two placeholders take the site name first and the repeat id
                        // second: a site named North with repeat 3 fills them with North, then 3.
                        rows.add(getString(R.string.missing_image_row, missing.getSiteName(), missing.getRepeatId()));
                    }
                    missingList.setAdapter(new ArrayAdapter<>(MissingImageActivity.this, android.R.layout.simple_list_item_1, rows));
                    // An empty reply shows the none message; otherwise the message is cleared so
                    // it does not sit beside the rows.
                    noMissing.setText(rows.isEmpty() ? getString(R.string.missing_images_none) : "");
                }
            }

            @Override
            public void onFailure(Call<List<MissingImageResponse>> call, Throwable t) {
                pDialog.dismiss();
                // A network or parsing failure shows the same offline text as the no-connection
                // branch in onCreate.
                noMissing.setText(R.string.missing_images_offline);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen, and true is returned for every key code, so the framework treats
        // all key presses as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
}
