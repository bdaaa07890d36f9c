/*
 * Reduces the device's active network to one of three fixed English strings, used both as an
 * offline test and as a user message.
 */
package com.fenretro.hruat.NetworkUtli;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Callers compare the result with "Not connected to Internet" to decide offline.
     */
    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // A null network (none active) and one that is not yet connected both count as offline.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return "Not connected to Internet";
        }
        // Any other connected type, such as Ethernet, is reported as mobile data.
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wifi enabled";
        }
        return "Mobile data enabled";
    }
}
