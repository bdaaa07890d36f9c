/*
 * Fills each site row with the site name, the due date reformatted for display, a progress bar
 * bucketed from the site's total count, and the site photo. When online, each bind also writes the
 * count and approval status back to the local MyDataBase per site. When offline, the photo comes
 * from local files; when online, it comes from the server path. A tap opens RepeatMapActivity with
 * the whole list and the tapped position, unless the device is online and the local database still
 * holds pending offline records, in which case HomeDrawer opens instead.
 */
package com.fenretro.hruat.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;
import com.fenretro.hruat.RepeatPicture.RepeatMapActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Repeatpicture_Adaptor extends RecyclerView.Adapter<Repeatpicture_Adaptor.MyHolder> {

    private Context context;
    private View view;
    String CropId;
    String Currentseason;
    String InitalImagePath;
    private MyDataBase myDataBase;
    File path, path1;


    Date date1;
    String Imagepath;

    public static String SiteName;
    String UniqueId, SiteId;

    /**
     * Looks up each child view once when the row is created, so binding only sets values on the
     * cached references.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView textView, percentage, DueDate;
        ImageView SiteImage;
        CardView cardview;
        ProgressBar progressBar;


        MyHolder(View view) {
            super(view);

            textView = (TextView) view.findViewById(R.id.SiteName);
            percentage = (TextView) view.findViewById(R.id.percentage);
            DueDate = (TextView) view.findViewById(R.id.DueDate);
            cardview = (CardView) view.findViewById(R.id.cardview);
            SiteImage = (ImageView) view.findViewById(R.id.SiteImage);
            progressBar = (ProgressBar)view.findViewById(R.id.top_progressbar);


        }
    }

    /**
     * Held by reference, not copied, so the caller's later changes to this list show up here once
     * the adapter is notified.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList;

    public Repeatpicture_Adaptor(Context context, ArrayList<SiteInsertResponse> site_pojoArrayList) {
        this.context = context;
        this.site_pojoArrayList = site_pojoArrayList;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the root layout parameters given in the XML, so
        // RecyclerView gives the row its default layout parameters.
        view = LayoutInflater.from(context).inflate(R.layout.sitelist_view, null);
        return new MyHolder(view);
    }

    /**
     * Fields shared by every row: each bind overwrites them, and the click listeners read them
     * when tapped, so a tap sees the totals from the most recent bind of any row.
     */
    int SiteCount, RepeatCount, AdviceCount, RetakeIntialCount;


    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        SiteInsertResponse site = site_pojoArrayList.get(position);
        // A new MyDataBase is opened on every bind. The four totals it returns cover the whole
        // database, not only this site.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        SiteCount = myDataBase.getTotalSiteCount();
        RepeatCount = myDataBase.getTotalRepeatCount();
        AdviceCount = myDataBase.getTotalAdviceCount();
        RetakeIntialCount = myDataBase.getTotalRetakeIntialCount();
        int Count;
        // The stored due date is month/day/year followed by a space and more text; only the part
        // before the first space is parsed.
        String retrievedDate = site_pojoArrayList.get(position).getDueDate();
        String[] currrentDate = retrievedDate.split(" ");
        String myDate = currrentDate[0];

        try {
            date1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(myDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Renders as abbreviated weekday, abbreviated month, two-digit day and four-digit year,
        // with US English names whatever the device language.
        SimpleDateFormat myFormat = new SimpleDateFormat("EEE, MMM dd yyyy", Locale.US);
        String newDate = myFormat.format(date1);

        SiteId = site_pojoArrayList.get(position).getSiteId();
        CropId = site_pojoArrayList.get(position).getCropId();
        InitalImagePath = site_pojoArrayList.get(position).getInitialImagePath();
        holder.textView.setText(site.getSiteName());
        holder.DueDate.setText(context.getString(R.string.photo_dueon) + " " + newDate);
        // Doubles the drawn height of the bar without changing its layout height.
        holder.progressBar.setScaleY(2);

        Count = site.getTotalCount();
        final String IsApproved = site.getIsApproved().trim();

        // Local points and approval are refreshed only from server data seen while online; offline
        // binds leave the stored values as they were.
        if (!NetworkUtil.getConnectivityStatusString(context).equals("Not connected to Internet")) {
            myDataBase.updatePointsBySiteId(Count, site.getSiteId());
            myDataBase.updateIsApprovedBySiteId(IsApproved, site.getSiteId());
        }

        // Progress bucket by total count: up to 20, up to 50, above 50
        if (Count > 0 ){
            // The bounds are inclusive. A count of 1 to 20 gives 30% in red, 21 to 50 gives 70% in
            // orange, and 51 or more gives 100% in green. A count of 0 or less clears the bar.
            if(Count <=  20)
            {
                holder.progressBar.setProgress(30);
                holder.progressBar.getProgressDrawable().setColorFilter(Color.RED,PorterDuff.Mode.SRC_IN);
                holder.percentage.setText(30 + "%");
            }
            else if (Count <= 50)
            {
                holder.progressBar.setProgress(70);
                holder.progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.orange),PorterDuff.Mode.SRC_IN);
                holder.percentage.setText(70 + "%");
            }

            else
            {
                holder.progressBar.setProgress(100);
                holder.progressBar.getProgressDrawable().setColorFilter(Color.GREEN,PorterDuff.Mode.SRC_IN);
                holder.percentage.setText(100 + "%");
            }
        } else {
            // A recycled row must not keep the bar of the site bound before.
            holder.progressBar.setProgress(0);
            holder.progressBar.getProgressDrawable().clearColorFilter();
            holder.percentage.setText("");
        }


        // Connectivity is asked again here, so the image source follows the status at this moment,
        // not the one used for the database update above.
        if (NetworkUtil.getConnectivityStatusString(context).equals("Not connected to Internet")) {

            // Offline: use the local copy, first from the KisanCamImages folder, then the stored path itself
            path = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages/" + InitalImagePath);
            path1 = new File(InitalImagePath);
            File imgfile;
            // If neither file exists, the row shows no image (a recycled row drops the one before).
            if (path.exists()) {
                Imagepath = Environment.getExternalStorageDirectory() + "/KisanCamImages/" + InitalImagePath;
                imgfile = new File(Imagepath);
                // Skipping both Glide caches makes every bind reread the file, so a photo replaced
                // at the same path appears at once.
                Glide.with(context).load(imgfile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.SiteImage);
            }
            else if (path1.exists()) {
                Imagepath = InitalImagePath;
                imgfile = new File(Imagepath);
                Glide.with(context).load(imgfile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.SiteImage);
            } else {
                Glide.with(context).clear(holder.SiteImage);
            }

        } else {
            // Online, the stored image path is appended to the server base path from Config and
            // loaded as a URL.
            Imagepath = Config.SiteImagePath + InitalImagePath;
            Glide.with(context).load(Imagepath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.SiteImage);

        }

        // Set on every bind, replacing the listener of the site this recycled row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked at tap time, so the branch taken follows the status when the user taps,
                // not when the row was bound.
                String conn = NetworkUtil.getConnectivityStatusString(context);
                if (!conn.equals("Not connected to Internet")) {

                    // Any positive pending count means offline records have not been sent yet. The
                    // map opens only when all four counts are zero or less.
                    if (SiteCount <= 0 && RepeatCount <= 0 && AdviceCount <= 0 && RetakeIntialCount <= 0) {
                        // The holder's current adapter position is used instead of the bound
                        // position, so the tap maps to the row's present index in the list.
                        int pos = holder.getAdapterPosition();
                        String String_Position = Integer.toString(pos);
                        String isapp = site_pojoArrayList.get(pos).getIsApproved().trim();


                        Intent intent = new Intent(context, RepeatMapActivity.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        // The position travels as a string, not an int, so the receiving screen
                        // has to parse it back.
                        intent.putExtra("position", String_Position);
                        context.startActivity(intent);
                    } else {

                        // The user is sent to HomeDrawer after the toast, leaving this list.
                        Toast.makeText(context, "Complete the offline sync", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(context, HomeDrawer.class);
                        context.startActivity(intent);
                    }
                } else {
                    // Offline, the pending-count check is skipped and the map opens directly.
                    int pos = holder.getAdapterPosition();
                    String String_Position = Integer.toString(pos);
                    String isapp = site_pojoArrayList.get(pos).getIsApproved().trim();


                    Intent intent = new Intent(context, RepeatMapActivity.class);
                    intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                    intent.putExtra("position", String_Position);
                    context.startActivity(intent);

                }

            }

        });
    }


    @Override
    public int getItemCount() {

        // One row per list entry; an empty list shows no rows.
        return site_pojoArrayList.size();
    }
}
