/*
 * Fills one row per Site_Pojo with the site name and its server site id, and opens ConsecutiveWeek
 * with the whole list and the tapped position. Each bind also opens MyDataBase to read the unique
 * id and stores the bound site's name in the static SiteName, so that field always holds the name
 * of the most recently bound row.
 */
package com.fenretro.hruat.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.ConsecutiveWeek;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Model.Site_Pojo;
import com.fenretro.hruat.R;

import java.util.ArrayList;

public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.MyHolder> {
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    private Context context;
    private View view;
    ImageView SiteImage;
    String Imagepath;

    public static String SiteName;
    String UniqueId;
    int SiteId;
    private MyDataBase myDataBase;

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textView, cropType;
        ImageView SiteImage;


        MyHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tvSiteName);
            cropType = (TextView) view.findViewById(R.id.cropType);


        }
    }

    private ArrayList<Site_Pojo> site_pojoArrayList;

    public SiteAdapter(Context context, ArrayList<Site_Pojo> site_pojoArrayList) {
        this.context = context;
        this.site_pojoArrayList = site_pojoArrayList;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null parent drops the XML root layout parameters, so RecyclerView applies its defaults
        // to the row.
        view = LayoutInflater.from(context).inflate(R.layout.siteview, null);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        Site_Pojo site = site_pojoArrayList.get(position);
        holder.textView.setText(site.getSite_name());
        // The view with the cropType id shows the server site id, not a crop name.
        holder.cropType.setText(site.getServer_siteid());
        SiteId = site_pojoArrayList.get(position).getSiteId();

        // MAX_WIDTH × MAX_HEIGHT is 1024 × 768 = 786432. Its square root, rounded up, is 887.
        double res = Math.sqrt(MAX_WIDTH * MAX_HEIGHT);
        res = Math.ceil(res);

        // Static and overwritten on every bind, so it reflects the last row bound, which need not
        // be the one the user taps.
        SiteName = site.getSite_name();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the holder's current position at tap time and sends it as a string, which
                // the receiving screen must parse.
                String String_Position = Integer.toString(holder.getAdapterPosition());
                Intent intent = new Intent(context, ConsecutiveWeek.class);
                intent.putExtra("position", String_Position);
                // The list goes as a Serializable extra, so every Site_Pojo in it has to be
                // serializable for the intent to be delivered.
                intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {

        // Row count tracks the list passed in by reference.
        return site_pojoArrayList.size();
    }
}
