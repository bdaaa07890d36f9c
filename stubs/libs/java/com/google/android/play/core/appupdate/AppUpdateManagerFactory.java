// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:core, not served by
// Maven Central). It is not the real library.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
