package com.fenretro.hruat.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Adaptor.AdviceNotification_Adaptor;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.R;

/**
 * Advice tab: the advice notifications stored on the phone. A card opens the advice large and
 * marks it read.
 */
public class Advice extends Fragment {

    MyDataBase myDataBase;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advice, container, false);
        getActivity().setTitle(getResources().getString(R.string.app_name));

        recyclerView = (RecyclerView) view.findViewById(R.id.AdviceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every return, so an advice opened meanwhile shows as read.
        recyclerView.setAdapter(new AdviceNotification_Adaptor(getContext(), myDataBase.getAllAdviceNotification()));
    }
}
