/*
 * Collects the device and app figures once in onCreate and fills the single MetaDetails text
 * through the meta_details format string, which takes eight arguments in the order passed at the
 * end.
 */
package com.fenretro.hruat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Opened from the drawer: the device details that HomeDrawer reports to the server (Android
 * version, app version code, free and total storage, maker, model, IMEI), read the same way.
 */
public class MetaData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meta_data);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.nav_meta);

        StatFs external = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free external space in whole MB, with integer division cutting off the remainder:
        // 5,000,000 free blocks × 4096 bytes = 20,480,000,000 bytes, ÷ 1,048,576 = 19531 MB. The
        // product is a long, so it does not overflow.
        long megAvailable = external.getAvailableBlocksLong() * external.getBlockSizeLong() / 1048576;

        StatFs data = new StatFs(Environment.getDataDirectory().getPath());
        // Total (not free) internal storage, turned by Formatter into a localized size with its
        // unit.
        String deviceStorage = Formatter.formatFileSize(this, data.getBlockCountLong() * data.getBlockSizeLong());

        // Stays 0 when the package lookup fails.
        int versioncode = 0;
        try {
            versioncode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String IMEINumber;
        // Any exception from the telephony lookup gives "", and a null result gives " ", so the
        // text always has a value to show.
        try {
            TelephonyManager mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            IMEINumber = mngr.getDeviceId();
        } catch (Exception e) {
            IMEINumber = "";
        }
        if (IMEINumber == null) {
            IMEINumber = " ";
        }

        ((TextView) findViewById(R.id.MetaDetails)).setText(getString(R.string.meta_details,
                String.valueOf(Build.VERSION.SDK_INT), Build.VERSION.RELEASE, String.valueOf(versioncode),
                megAvailable + " MB", deviceStorage, Build.MANUFACTURER, Build.MODEL, IMEINumber));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just closes the screen; it holds no state.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
