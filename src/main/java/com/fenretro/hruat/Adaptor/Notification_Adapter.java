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

/**
 * Lists notifications. Tapping a row opens a dialog with the title and full message.
 */
public class Notification_Adapter extends RecyclerView.Adapter<Notification_Adapter.MyCustomAdapter> {

    private Context context;
    private ArrayList<NotificationResponse> plot_pojoArrayList;
    MyDataBase myDataBase;
    View view;
    Activity activity = (Activity) context;

    public Notification_Adapter(Context context, ArrayList<NotificationResponse> plot_pojoArrayList) {

        this.context = context;
        this.plot_pojoArrayList = plot_pojoArrayList;

    }

    @Override
    public MyCustomAdapter onCreateViewHolder(final ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.notification_adapter, null);

        // The database helper is replaced each time a holder is created, so only the latest one is
        // kept.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        return new MyCustomAdapter(view);
    }


    @Override
    public void onBindViewHolder(MyCustomAdapter myCustomAdapter, int position) {

        final NotificationResponse plot_pojo = plot_pojoArrayList.get(position);

        myCustomAdapter.MessageTitle.setText(plot_pojo.getTitle());
        // Shows only the first 10 characters of the date. A shorter string throws
        // StringIndexOutOfBoundsException.
        myCustomAdapter.MessageTime.setText(plot_pojo.getNotificationDate().substring(0, 10));
        myCustomAdapter.MessageContent.setText(plot_pojo.getNotificationMessage());

        myCustomAdapter.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // plot_pojo is captured at bind time, so the dialog shows the item that was bound
                // to this holder then.
                buildAlertMessage(plot_pojo.getTitle(), plot_pojo.getNotificationMessage());

            }
        });

    }

    /**
     * Position must be between 0 and size - 1, or remove throws IndexOutOfBoundsException. The
     * list is the caller's own reference, so it shrinks too.
     */
    public void delete(int position) {        //removes the row
        plot_pojoArrayList.remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public int getItemCount() {
        return plot_pojoArrayList.size();
    }


    class MyCustomAdapter extends RecyclerView.ViewHolder {

        TextView MessageContent, MessageTime, MessageTitle;
        LinearLayout layout;

        MyCustomAdapter(View view) {
            super(view);
            MessageContent = view.findViewById(R.id.MessageContent);
            MessageTime = view.findViewById(R.id.MessageTime);
            MessageTitle = view.findViewById(R.id.MessageTitle);
            layout = view.findViewById(R.id.layout);

        }
    }

    /**
     * The dialog cannot be cancelled, so only Ok closes it. Showing it needs a context that can
     * host a dialog, such as an Activity.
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
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

}
