/*
 * Fills one row per ConsecutiveWeekList with three labelled values: repeat-picture coins,
 * site-creation bonus and consecutive-week bonus. The adapter keeps the list it was given, so the
 * row count follows that list's size, and each bind reads the item at its position and writes the
 * label text into the holder's text views.
 */
package com.fenretro.hruat.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Model.ConsecutiveWeekList;
import com.fenretro.hruat.R;

import java.util.ArrayList;

public class ConsecutiveAdaptor extends RecyclerView.Adapter<ConsecutiveAdaptor.MyHolder> {

    View view;
    /**
     * These fields are overwritten on every bind and hold the most recently bound row's values.
     */
    String UniqueId,RepeatCoins,SiteCoins,WeekBonus,Consecutive12,Consecutive8,Consecutive4;
    private MyDataBase myDataBase;
    private Context context;
    private ArrayList<ConsecutiveWeekList> consecutiveWeekLists;

    public ConsecutiveAdaptor(Context context, ArrayList<ConsecutiveWeekList> consecutiveWeekLists) {

        this.context = context;
        this.consecutiveWeekLists = consecutiveWeekLists ;
    }

    @Override
    public ConsecutiveAdaptor.MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.consecutive_view, null);
        return new ConsecutiveAdaptor.MyHolder(view);
    }


    @Override
    public void onBindViewHolder(final ConsecutiveAdaptor.MyHolder holder, int position) {

        /////////////////////   database initalisation   /////////////////
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        final ConsecutiveWeekList consecutiveWeekList = consecutiveWeekLists.get(position);

        RepeatCoins = consecutiveWeekList.getRepeatCoins();
        SiteCoins = consecutiveWeekList.getSiteCoins();
        WeekBonus = consecutiveWeekList.getWeekBonus();
        Consecutive12 = consecutiveWeekList.getCountofConsectiveWeek12();
        Consecutive8 = consecutiveWeekList.getCountofConsectiveWeek8();
        Consecutive4 = consecutiveWeekList.getCountofConsectiveWeek4();

        // Each value is joined to its label as it is, so a null value displays as the text "null".
        holder.RepeatCoins.setText("Repeat Picture Coins : "+RepeatCoins);
        holder.SiteCoins.setText("Site Creation Bonus : "+SiteCoins);
        holder.WeekBonus.setText("Consective Week Bonus : "+WeekBonus);

    }



    @Override
    public int getItemCount() {
        // The count is read from the list passed in, so changes to that list show only after the
        // adapter is notified.
        return consecutiveWeekLists.size();
    }

    /**
     * Caches the three label views and an image view found by id in consecutive_view.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        TextView RepeatCoins , SiteCoins,WeekBonus ;
        ImageView img;

        public MyHolder(View view) {
            super(view);

            RepeatCoins = view.findViewById(R.id.repeat);
            SiteCoins = view.findViewById(R.id.site);
            WeekBonus = view.findViewById(R.id.consecutive);
            img = view.findViewById(R.id.img);

        }
    }
}
