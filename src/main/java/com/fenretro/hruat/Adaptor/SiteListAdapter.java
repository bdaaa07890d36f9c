/*
 * Fills one row per SiteInsertResponse with the site name, the crop name and the site photo, and
 * sets no click handling. Each bind opens MyDataBase to read the unique id. It also checks
 * connectivity through the NetworkUtil status string. Offline, the photo is looked up among local
 * files; online, it is loaded from the server base path joined with the stored image path.
 */
package com.fenretro.hruat.Adaptor;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;

import java.io.File;
import java.util.ArrayList;

public class SiteListAdapter extends RecyclerView.Adapter<SiteListAdapter.MyHolder> {
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    private Context context;
    private View view;
    ImageView SiteImage;
    String InitalImagePath;
    String Imagepath;

    public static String SiteName;
    String UniqueId, SiteId;
    private MyDataBase myDataBase;

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView textView, cropType;
        ImageView SiteImage;


        public MyHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tvSiteName);
            cropType = (TextView) view.findViewById(R.id.cropType);

            SiteImage = (ImageView) view.findViewById(R.id.SiteImage);


        }
    }

    private ArrayList<SiteInsertResponse> site_pojoArrayList;

    public SiteListAdapter(Context context, ArrayList<SiteInsertResponse> site_pojoArrayList) {
        this.context = context;
        this.site_pojoArrayList = site_pojoArrayList;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null parent means the XML root layout parameters are dropped and RecyclerView's
        // defaults are used.
        view = LayoutInflater.from(context).inflate(R.layout.sitelistadapter_view, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // A fresh MyDataBase is opened on every bind, only to read the unique id into a shared
        // field.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        SiteInsertResponse site = site_pojoArrayList.get(position);
        holder.textView.setText(site.getSiteName());
        holder.cropType.setText(site.getCropName());
        SiteId = site_pojoArrayList.get(position).getSiteId();
        String CropId = site_pojoArrayList.get(position).getCropId();
        // Stored in a field shared by all rows, so it holds the path of whichever row was bound
        // last.
        InitalImagePath = site_pojoArrayList.get(position).getInitialImagePath();

        // MAX_WIDTH × MAX_HEIGHT is 1024 × 768 = 786432. Its square root, rounded up, is 887.
        double res = Math.sqrt(MAX_WIDTH * MAX_HEIGHT);
        res = Math.ceil(res);

        // Offline status is detected by matching NetworkUtil's exact status text; any other text
        // counts as online.
        if (NetworkUtil.getConnectivityStatusString(context).equals("Not connected to Internet")) {
            // Offline: use the local copy, first from the KisanCamImages folder, then the stored path itself
            File path = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages/" + InitalImagePath);
            File path1 = new File(InitalImagePath);
            File imgfile;
            // If neither file exists, no load is started and the image view is left as it is.
            if (path.exists()) {
                Imagepath = Environment.getExternalStorageDirectory() + "/KisanCamImages/" + InitalImagePath;
                imgfile = new File(Imagepath);
                // Both Glide caches are skipped, so each bind rereads the file and picks up a
                // photo replaced at the same path.
                Glide.with(context).load(imgfile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.SiteImage);
            }
            else if (path1.exists()) {
                Imagepath = InitalImagePath;
                imgfile = new File(Imagepath);
                Glide.with(context).load(imgfile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.SiteImage);
            }

        }
        else {
            // Online, the photo URL is the Config base path with the stored path appended.
            Imagepath = Config.SiteImagePath + InitalImagePath;

            Glide.with(context).load(Imagepath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.SiteImage);

        }


    }


    @Override
    public int getItemCount() {

        // Returns the current size of the caller's list, so rows change only after the caller
        // notifies the adapter.
        return site_pojoArrayList.size();
    }
}
