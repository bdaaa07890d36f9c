package com.fenretro.hruat.NetworkUtli;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receives android.net.conn.CONNECTIVITY_CHANGE while the screen that registered it is open and
 * tells the user the new connection state, in NetworkUtil's words.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The sticky broadcast handed over at registration is the current state, not a change.
        if (isInitialStickyBroadcast()) {
            return;
        }
        String status = NetworkUtil.getConnectivityStatusString(context);
        Toast.makeText(context, status, Toast.LENGTH_LONG).show();
    }
}
