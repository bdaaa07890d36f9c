/*
 * Shows two lists read from the local database and a button that opens SiteCreation. The database
 * helper is made in onCreate, the views and the button listener are bound in onCreateView, and the
 * adapters are attached in onResume, so the fragment lifecycle's order (onCreate, onCreateView,
 * onResume) is what guarantees both the helper and the lists exist before any query runs.
 */
package com.fenretro.hruat.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Adaptor.PlotAdapter;
import com.fenretro.hruat.Adaptor.SiteListAdapter;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.EndrollSites.SiteCreation;
import com.fenretro.hruat.R;

/**
 * Create tab: the stored sites with their crop and picture, the plots, and the button that starts
 * a new site.
 */
public class Create extends Fragment {

    MyDataBase myDataBase;
    RecyclerView SiteList, PlotList;
    Button AddSite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same "db_data" name and version 1 as the insurance screens, so all of them read
        // and write one database.
        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create, container, false);
        getActivity().setTitle(getResources().getString(R.string.app_name));

        SiteList = (RecyclerView) view.findViewById(R.id.SiteList);
        PlotList = (RecyclerView) view.findViewById(R.id.PlotList);
        // A RecyclerView draws nothing without a layout manager; both lists scroll vertically.
        SiteList.setLayoutManager(new LinearLayoutManager(getContext()));
        PlotList.setLayoutManager(new LinearLayoutManager(getContext()));

        AddSite = (Button) view.findViewById(R.id.AddSite);
        AddSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), SiteCreation.class);
                // No result is awaited; the new site shows up because onResume rebuilds the lists.
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every return, so a site created meanwhile is listed.
        SiteList.setAdapter(new SiteListAdapter(getContext(), myDataBase.getSiteListNameList()));
        // Fresh adapters replace the old ones, so each resume runs both queries again.
        PlotList.setAdapter(new PlotAdapter(getContext(), myDataBase.getPlotRequiredToShow()));
    }
}
