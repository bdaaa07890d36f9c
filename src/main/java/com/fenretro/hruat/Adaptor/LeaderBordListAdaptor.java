/*
 * Shows one leaderboard row per LeaderBoardList, with first name, rank and total coins written
 * directly as text. An extra text view appears only on rows whose rank string is exactly "5". The
 * item count follows the size of the list passed to the constructor, and each bind reads the item
 * at its position.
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
import com.fenretro.hruat.Model.LeaderBoardList;
import com.fenretro.hruat.R;

import java.util.ArrayList;

public class LeaderBordListAdaptor extends RecyclerView.Adapter<LeaderBordListAdaptor.MyHolder> {

    View view;
    private Context context;
    private ArrayList<LeaderBoardList> leaderBoardLists;
    /**
     * Overwritten on every bind, so these hold only the last bound row's values.
     */
    String UniqueId , Farmerrank  , Firstname , Totalcoins , RepeatApprovedNew;
    private MyDataBase myDataBase;

    public LeaderBordListAdaptor(Context context, ArrayList<LeaderBoardList> leaderBoardLists) {

        this.context = context;
        this.leaderBoardLists = leaderBoardLists ;
    }

    @Override
    public LeaderBordListAdaptor.MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.leaderboard_view, null);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(final LeaderBordListAdaptor.MyHolder holder, int position) {

        /////////////////////   database initalisation   /////////////////
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        final LeaderBoardList leaderBoardList = leaderBoardLists.get(position);
        Firstname = leaderBoardList.getFirstName();
        Farmerrank = leaderBoardList.getFarmerRank();
        Totalcoins = leaderBoardList.getTotalCoins();

        // Because the match is on the exact string, "05" or " 5" would hide the view, and both
        // branches set visibility so a recycled row never keeps a stale state.
        if(Farmerrank.equals("5")){

            holder.text.setVisibility(View.VISIBLE);
        }else{
            holder.text.setVisibility(View.GONE);
        }
        // Values are shown as received, with no number formatting or rank ordering done here.
        holder.FarmerName.setText(Firstname);
        holder.FarmerRank.setText(Farmerrank);
        holder.coin.setText(Totalcoins);


    }


    @Override
    public int getItemCount() {

        return leaderBoardLists.size();
    }


    /**
     * Caches the rank, name, coin and extra text views, plus an image view, from leaderboard_view.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        TextView FarmerRank, FarmerName , coin, text;
        ImageView img;

        public MyHolder(View view) {
            super(view);

            FarmerRank = view.findViewById(R.id.FarmerRank);
            FarmerName = view.findViewById(R.id.FarmerName);
            coin = view.findViewById(R.id.coin);
            img = view.findViewById(R.id.img);
            text = view.findViewById(R.id.text);

        }
    }

}
