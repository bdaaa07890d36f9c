/*
 * Fetches the farmer's notifications from the server and lists them. onCreate builds the toolbar,
 * opens the local database and the list, and calls getNotifications only when NetworkUtil does not
 * report offline. getNotifications reads the farmer's unique id and season code from the database
 * and sends them through Retrofit. On a 200 reply it hands a copy of the returned list to
 * Notification_Adapter, and any failed call shows the connection toast.
 */
package com.fenretro.hruat.Navigation;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Adaptor.Notification_Adapter;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.NotificationResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened from the drawer: the farmer's notifications from the server. Tapping one shows its whole
 * message.
 */
public class Notification extends AppCompatActivity {

    MyDataBase myDataBase;
    RecyclerView recyclerView;
    Apiretro apiretroInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.nav_notification);

        // Must be opened before getNotifications runs, because that method reads the request's
        // identifiers from it.
        myDataBase = new MyDataBase(this, "db_data", null, 1);

        recyclerView = (RecyclerView) findViewById(R.id.NotificationList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Offline is detected by an exact match with NetworkUtil's text. If that text ever
        // changes, this branch never runs and the request is sent regardless.
        if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            Toast.makeText(this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
        } else {
            getNotifications();
        }
    }

    private void getNotifications() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // trim needs the stored season code to be non-null, and it strips surrounding spaces
        // before the code is sent.
        Call<List<NotificationResponse>> call = apiretroInterface.GetNotificationDetails(myDataBase.getUniqueId(), myDataBase.getSeasonCode().trim());

        call.enqueue(new Callback<List<NotificationResponse>>() {
            @Override
            public void onResponse(Call<List<NotificationResponse>> call, Response<List<NotificationResponse>> response) {
                // Only a plain 200 fills the list. A 204, for example, passes isSuccessful but
                // leaves the screen empty with no message.
                if (response.code() == 200 && response.isSuccessful()) {
                    recyclerView.setAdapter(new Notification_Adapter(Notification.this, new ArrayList<>(response.body())));
                }
            }

            @Override
            public void onFailure(Call<List<NotificationResponse>> call, Throwable t) {
                // Retrofit reaches onFailure both for transport errors and for bodies it cannot
                // convert, so both show the same connection message.
                Toast.makeText(Notification.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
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
}
