/*
 * Shows each advice notification as a card with its title, message, two ten-character dates and an
 * image, greyed when its read status is "1" and white otherwise. When the connectivity string
 * reports no Internet, the image is loaded by Picasso from a file under the external-storage
 * KisanCamAdvice folder, named after the last segment of the item's image path; otherwise it is
 * loaded from the image path directly. Tapping a card opens AdviceImage_Enlarge with the image,
 * message and audio path. If the item is unread ("0"), the tap first marks it read in the local
 * database, then either records it through insertAdviceNotificationOffline or posts the read
 * status to the server behind a progress dialog. Shared fields pass values between methods:
 * extractFilename reads ImageLocalPath, and UpdateReadStatus reads AdviceId and ImageType, so each
 * must be set before that call.
 */
package com.fenretro.hruat.Adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.AdviceImage_Enlarge;
import com.fenretro.hruat.Model.AdviceNotification;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Profilepicture.BitmapTransform;
import com.fenretro.hruat.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AdviceNotification_Adaptor extends RecyclerView.Adapter<AdviceNotification_Adaptor.MyHolder> {


    private Context context;
    private ArrayList<AdviceNotification> adviceNotifications;
    View view;
    /**
     * These fields hold the values of whichever row was last bound or clicked, and each bind or
     * click overwrites them.
     */
    String UniqueId,ImagePath,Title,Message,ReadStatus,ReadStatusCard,ImageId,ImageType,AdviceId,ImageLocalPath;
    private MyDataBase myDataBase;
    String RecievedDate,SendDate;
    /**
     * Both limits go to BitmapTransform and also set the square Picasso target size computed in
     * onBindViewHolder.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    ProgressDialog pDialog;


    public AdviceNotification_Adaptor(Context context, ArrayList<AdviceNotification> adviceNotifications) {
        this.context = context;
        this.adviceNotifications = adviceNotifications;
    }

    @Override
    public AdviceNotification_Adaptor.MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.advisory_notifaction_view, null);
        return new AdviceNotification_Adaptor.MyHolder(view);
    }


    @Override
    public void onBindViewHolder(final AdviceNotification_Adaptor.MyHolder holder, int position) {

        /////////////////////   database initalisation   /////////////////
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        final AdviceNotification adviceNotification = adviceNotifications.get(position);
        ImagePath = adviceNotification.getAdviceImagePath();
        RecievedDate = adviceNotification.getNotificationDate();
        SendDate = adviceNotification.getNotificationDateRecieved();
        // Only the first ten characters of each date string are kept, and a string shorter than
        // ten characters throws StringIndexOutOfBoundsException.
        RecievedDate = RecievedDate.substring(0, 10);
        SendDate = SendDate.substring(0, 10);
        Title = adviceNotification.getTitle();
        Message = adviceNotification.getNotificationMessage();
        ReadStatusCard = adviceNotification.getReadStatus();

        // The comparison is an exact string match, so any value other than "1" gives a white card,
        // and both branches set a colour so a recycled card never keeps the previous row's colour.
        if (ReadStatusCard.equals("1")) {

            holder.CardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorGrey));

        } else {
            holder.CardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }


        holder.DamageTitle.setText(Title);
        holder.DamageMessage.setText(Message);
        holder.SendDate.setText("Sent: " + SendDate);
        holder.RecievedDate.setText("Recieved: " + RecievedDate);


        // The side length is the square root of the area of a 1024 by 768 image: sqrt(786432) is
        // about 886.8, which rounds up to 887, so the image is fitted inside an 887 by 887 box.
        int targetW = (int) Math.ceil(Math.sqrt(MAX_HEIGHT * MAX_WIDTH));
        int targetH = (int) Math.ceil(Math.sqrt(MAX_HEIGHT * MAX_WIDTH));

        // Only this exact status string counts as offline, and any other string takes the
        // network-loading branch.
        if (NetworkUtil.getConnectivityStatusString(context).equals("Not connected to Internet")) {
            ImageLocalPath = ImagePath;
            // extractFilename reads ImageLocalPath, so that field has to be assigned first, as on
            // the line above.
            String ImageName = extractFilename();

            File file = new File(Environment.getExternalStorageDirectory() + "/KisanCamAdvice/" + ImageName);
            if (file.exists()) {
                // skipMemoryCache makes Picasso decode the file again on every bind instead of
                // reusing a cached bitmap.
                Picasso.with(context)
                        .load(file)
                        .transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT))
                        .skipMemoryCache()
                        .resize(targetW, targetH)
                        .centerInside()
                        .into(holder.DamageImage);
            } else {
                // A missing file shows a toast on every bind of that row, and no image: a recycled
                // row drops the one before.
                Toast.makeText(context, "No Image file in the local", Toast.LENGTH_LONG).show();
                // Cancelling first stops a load still pending from this holder's earlier bind from
                // arriving after the image has been cleared.
                Picasso.with(context).cancelRequest(holder.DamageImage);
                holder.DamageImage.setImageDrawable(null);
            }

        } else {
            Picasso.with(context)
                    .load(ImagePath)
                    .transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT))
                    .skipMemoryCache()
                    .resize(targetW, targetH)
                    .centerInside()
                    .into(holder.DamageImage);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read when the click happens rather than captured at bind time,
                // so the click resolves to the holder's current adapter position.
                int position = holder.getAdapterPosition();
                Intent intent = new Intent(context, AdviceImage_Enlarge.class);
                intent.putExtra("ImagePath", adviceNotifications.get(position).getAdviceImagePath());
                intent.putExtra("Title", adviceNotifications.get(position).getNotificationMessage());
                intent.putExtra("AudioPath", adviceNotifications.get(position).getAdviceAudioPath());

                ImageId = adviceNotifications.get(position).getImageId();
                ImageType = adviceNotifications.get(position).getImageType();
                ReadStatus = adviceNotifications.get(position).getReadStatus();
                // getFlag1 supplies the advice id, which keys the local read-status update and is
                // sent as the ImageId query parameter.
                AdviceId = adviceNotifications.get(position).getFlag1();

                // Only unread items trigger the local update and the offline record or server
                // call, and any other status just opens the enlarge screen.
                if (ReadStatus.equals("0")) {

                    // The local database is updated before the connectivity check, so the item
                    // counts as read locally whether or not the server call later succeeds.
                    myDataBase.updateReadStatus(AdviceId);

                    if (NetworkUtil.getConnectivityStatusString(context).equals("Not connected to Internet")) {
                        myDataBase.insertAdviceNotificationOffline(AdviceId, ImageType);
                    } else {
                        UpdateReadStatus();
                    }

                }

                // The activity starts straight away and does not wait for the server response.
                context.startActivity(intent);

            }
        });


    }

    /**
     * Posts the read status for the current AdviceId and ImageType, which the click handler sets
     * before calling it, and shows a non-cancelable progress dialog that only the success or error
     * listener dismisses.
     */
    private void UpdateReadStatus() {

        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The ids travel in the query string with CurrentSeason fixed at 1, and the request body
        // is empty even though the content type is declared as JSON.
        String API_URL = Config.MAINAPI + "UpdateAdviceReadStatus?ImageId=" + AdviceId + "&ImageType=" + ImageType + "&CurrentSeason=1";

        StringRequest request = new StringRequest(Request.Method.POST, API_URL, createMyReqSuccessReadStatusListener(), createMyReqErrorReadStatusListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {


                return "".getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // A new Volley request queue is created for each call rather than shared.
        Volley.newRequestQueue(context).add(request);

    }

    private Response.Listener<String> createMyReqSuccessReadStatusListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response is only printed, and the reply does not change local state.
                System.out.println("## response:" + response);


                pDialog.dismiss();
            }
        };
    }

    private Response.ErrorListener createMyReqErrorReadStatusListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is closed with no message, and the local read status set
                // before the request stays in place.
                pDialog.dismiss();
            }
        };
    }


    @Override
    public int getItemCount() {
        return adviceNotifications.size();
    }

    /**
     * Looks up the card's image, text and card views once per inflated row, and onBindViewHolder
     * reuses them on each bind.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView DamageImage;
        TextView DamageTitle, DamageMessage, SendDate, RecievedDate;
        CardView CardView;

        public MyHolder(View view) {
            super(view);

            DamageImage = view.findViewById(R.id.DamageImage);
            DamageTitle = view.findViewById(R.id.DamageTitle);
            DamageMessage = view.findViewById(R.id.DamageMessage);
            SendDate = view.findViewById(R.id.SendDate);
            RecievedDate = view.findViewById(R.id.RecievedDate);
            CardView = view.findViewById(R.id.CardViewAdvice);

        }
    }

    /**
     * Returns the text after the last slash of ImageLocalPath, for example "img/p1.jpg" gives
     * "p1.jpg", and returns a path with no slash unchanged.
     */
    private String extractFilename() {

        if (ImageLocalPath.equals("")) {
            return "";
        } else {
            String name;
            if (ImageLocalPath.contains("/")) {
                int forwardSlashIndex = ImageLocalPath.lastIndexOf("/");
                name = ImageLocalPath.substring(forwardSlashIndex + 1);
            } else {
                name = ImageLocalPath;
            }
            return name;
        }

    }

}
