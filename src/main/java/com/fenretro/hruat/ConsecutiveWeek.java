/*
 * Shows the coins for one site, taken from the site list and the tapped position passed in the
 * intent. The site name becomes the title. When the phone is online, one Retrofit call sends the
 * farmer's unique id, the trimmed season code and the site's server id, and a 200 reply fills the
 * list through ConsecutiveAdaptor. When offline, or when the call fails, only a network toast
 * appears and the list stays empty.
 */
package com.fenretro.hruat;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Adaptor.ConsecutiveAdaptor;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Model.ConsecutiveWeekList;
import com.fenretro.hruat.Model.Site_Pojo;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened from a site on the Coins tab with "site_pojoArrayList" and the tapped "position": that
 * site's coins and consecutive-week bonus from the server, found by the site's server id.
 */
public class ConsecutiveWeek extends AppCompatActivity {

    MyDataBase myDataBase;
    ArrayList<Site_Pojo> site_pojoArrayList;
    Site_Pojo site;
    RecyclerView recyclerView;
    Apiretro apiretroInterface;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consecutive_week);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Uses the same database name and version as the other screens, so it reads the farmer id
        // and season stored by them.
        myDataBase = new MyDataBase(this, "db_data", null, 1);

        site_pojoArrayList = (ArrayList<Site_Pojo>) getIntent().getSerializableExtra("site_pojoArrayList");
        // The position arrives as a string and must parse to a valid index into the passed list. A
        // missing or non-numeric value throws here.
        site = site_pojoArrayList.get(Integer.parseInt(getIntent().getStringExtra("position")));
        setTitle(site.getSite_name());

        recyclerView = (RecyclerView) findViewById(R.id.CoinList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Goes by NetworkUtil's exact status text. Any other status counts as online.
        if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            Toast.makeText(this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
        } else {
            getSiteCoins();
        }
    }

    private void getSiteCoins() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // The season code is trimmed before sending, as on the Coins tab, so surrounding
        // whitespace in the stored value does not reach the server.
        Call<List<ConsecutiveWeekList>> call = apiretroInterface.GetSiteCoins(myDataBase.getUniqueId(), myDataBase.getSeasonCode().trim(), site.getServer_siteid());

        call.enqueue(new Callback<List<ConsecutiveWeekList>>() {
            @Override
            public void onResponse(Call<List<ConsecutiveWeekList>> call, Response<List<ConsecutiveWeekList>> response) {
                // A non-200 reply leaves the list empty and shows no message.
                if (response.code() == 200 && response.isSuccessful()) {
                    // The body is copied into a new ArrayList before it is handed to the adapter.
                    recyclerView.setAdapter(new ConsecutiveAdaptor(ConsecutiveWeek.this, new ArrayList<>(response.body())));
                }
            }

            @Override
            public void onFailure(Call<List<ConsecutiveWeekList>> call, Throwable t) {
                // A failed call shows the same message as being offline.
                Toast.makeText(ConsecutiveWeek.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes this screen and returns to the one that opened it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
