/*
 * Builds the Coins tab. The site list comes from the sites stored on the phone, copying each
 * site's name and server id into a Site_Pojo for SiteAdapter, so it shows even offline. When
 * online, two separate Retrofit calls load the season leaderboard and this farmer's coins. Each
 * reply fills its own list on a 200 status, in whatever order the replies arrive. Failures are
 * silent, and offline only a toast is shown.
 */
package com.fenretro.hruat.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Adaptor.ConsecutiveAdaptor;
import com.fenretro.hruat.Adaptor.LeaderBordListAdaptor;
import com.fenretro.hruat.Adaptor.SiteAdapter;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Model.ConsecutiveWeekList;
import com.fenretro.hruat.Model.LeaderBoardList;
import com.fenretro.hruat.Model.Site_Pojo;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.fenretro.hruat.Retrofit.Apiretro;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coins tab: the farmers ranked by their coins and this farmer's coins, both from the server, and
 * the stored sites, each of which opens its consecutive-week coins.
 */
public class Coins extends Fragment {

    MyDataBase myDataBase;
    /**
     * Both are read once in onCreate. The season code is trimmed before use.
     */
    String UniqueId, SeasonCode;
    RecyclerView LeaderBoardList, CoinList, SiteList;
    Apiretro apiretroInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same database name and version as the other screens, so it reads the farmer id,
        // season and sites stored by them.
        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        SeasonCode = myDataBase.getSeasonCode().trim();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coins, container, false);
        getActivity().setTitle(getResources().getString(R.string.app_name));

        LeaderBoardList = (RecyclerView) view.findViewById(R.id.LeaderBoardList);
        CoinList = (RecyclerView) view.findViewById(R.id.CoinList);
        SiteList = (RecyclerView) view.findViewById(R.id.SiteList);
        LeaderBoardList.setLayoutManager(new LinearLayoutManager(getContext()));
        CoinList.setLayoutManager(new LinearLayoutManager(getContext()));
        SiteList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The farmer's sites are the siteoffline rows, as on the Home and Create tabs.
        ArrayList<Site_Pojo> sites = new ArrayList<>();
        // Only the name and server id are copied, and these are the two fields ConsecutiveWeek
        // reads from the tapped site.
        for (SiteInsertResponse stored : myDataBase.getSiteListNameList()) {
            Site_Pojo site = new Site_Pojo();
            site.setSite_name(stored.getSiteName());
            site.setServer_siteid(stored.getSiteId());
            sites.add(site);
        }
        // Set before the network check, so the sites show whether or not the phone is online.
        SiteList.setAdapter(new SiteAdapter(getContext(), sites));

        // Coins are kept only on the server.
        if (NetworkUtil.getConnectivityStatusString(getContext()).equals("Not connected to Internet")) {
            Toast.makeText(getContext(), R.string.networkConnection, Toast.LENGTH_SHORT).show();
        } else {
            // The two calls do not depend on each other. Either may finish first, or fail alone.
            getLeaderBoard();
            getFarmerCoins();
        }

        return view;
    }

    private void getLeaderBoard() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // The leaderboard is asked for by season only, so it covers all farmers rather than this
        // one.
        Call<List<LeaderBoardList>> call = apiretroInterface.GetLeaderBoard(SeasonCode);

        call.enqueue(new Callback<List<LeaderBoardList>>() {
            @Override
            public void onResponse(Call<List<LeaderBoardList>> call, Response<List<LeaderBoardList>> response) {
                if (response.code() == 200 && response.isSuccessful()) {
                    LeaderBoardList.setAdapter(new LeaderBordListAdaptor(getContext(), new ArrayList<>(response.body())));
                }
            }

            @Override
            public void onFailure(Call<List<LeaderBoardList>> call, Throwable t) {
            }
        });
    }

    private void getFarmerCoins() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // Uses the same model and adapter as ConsecutiveWeek, but asks for the farmer's coins
        // across all sites instead of one site's coins.
        Call<List<ConsecutiveWeekList>> call = apiretroInterface.GetFarmerCoins(UniqueId, SeasonCode);

        call.enqueue(new Callback<List<ConsecutiveWeekList>>() {
            @Override
            public void onResponse(Call<List<ConsecutiveWeekList>> call, Response<List<ConsecutiveWeekList>> response) {
                if (response.code() == 200 && response.isSuccessful()) {
                    CoinList.setAdapter(new ConsecutiveAdaptor(getContext(), new ArrayList<>(response.body())));
                }
            }

            @Override
            public void onFailure(Call<List<ConsecutiveWeekList>> call, Throwable t) {
            }
        });
    }
}
