/*
 * Lists NotificationResponse items, showing each title, the first ten characters of its date and
 * its message. Tapping a row's layout opens a non-cancelable dialog with that item's title and
 * full message. delete removes an item from the shared list and tells the RecyclerView which
 * position went away, so the row count and visible rows stay in step.
 */
package com.fenretro.hruat.Adaptor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Pojo.NotificationResponse;
import com.fenretro.hruat.R;

import java.util.ArrayList;

public class Notification_Adapter extends RecyclerView.Adapter<Notification_Adapter.MyHolder> {

    private Context context;
    private ArrayList<NotificationResponse> notifications;
    MyDataBase myDataBase;
    View view;
    Activity activity = (Activity) context;

    public Notification_Adapter(Context context, ArrayList<NotificationResponse> notifications) {

        this.context = context;
        this.notifications = notifications;

    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.notification_adapter, null);

        // A new MyDataBase helper is constructed for every holder the RecyclerView creates.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        final NotificationResponse notification = notifications.get(position);

        holder.MessageTitle.setText(notification.getTitle());
        // A date string shorter than ten characters throws StringIndexOutOfBoundsException here.
        holder.MessageTime.setText(notification.getNotificationDate().substring(0, 10));
        holder.MessageContent.setText(notification.getNotificationMessage());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // notification is captured at bind time, so the dialog shows the item that was bound
                // to this holder then.
                buildAlertMessage(notification.getTitle(), notification.getNotificationMessage());

            }
        });

    }

    /**
     * The list is changed before notifyItemRemoved so getItemCount already reflects the removal. A
     * position outside 0 to size minus 1 throws IndexOutOfBoundsException, and later rows shift up
     * by one.
     */
    public void delete(int position) {        //removes the row
        notifications.remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }


    /**
     * Holds the three text views and the clickable layout from notification_adapter.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView MessageContent, MessageTime, MessageTitle;
        LinearLayout layout;

        MyHolder(View view) {
            super(view);
            MessageContent = view.findViewById(R.id.MessageContent);
            MessageTime = view.findViewById(R.id.MessageTime);
            MessageTitle = view.findViewById(R.id.MessageTitle);
            layout = view.findViewById(R.id.layout);

        }
    }

    /**
     * Builds the dialog from the adapter's context, which must be able to show a window, such as
     * an Activity. Because setCancelable(false) is set, back presses and outside touches do not
     * close it, and only the Ok button does.
     */
    private void buildAlertMessage(String Title, String Message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(Title);
        alertDialog.setMessage(Message).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

}
