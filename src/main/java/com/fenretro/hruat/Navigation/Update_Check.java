/*
 * Shows the installed version name and asks Play Core whether a newer version can be installed.
 * The version comes synchronously from PackageManager, while the update check is asynchronous. Its
 * success listener writes the status text and, when an immediate update is allowed, starts that
 * update flow from this activity.
 */
package com.fenretro.hruat.Navigation;

import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import static com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE;

/**
 * Opened from the drawer: the installed version, and the store's answer whether a newer one
 * exists. An available update starts the same immediate update flow as the Home tab.
 */
public class Update_Check extends AppCompatActivity {

    TextView AppVersion, UpdateStatus;
    /**
     * Kept as a field because the success listener needs the same manager to start the update
     * flow.
     */
    private AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_check);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.nav_update);

        AppVersion = (TextView) findViewById(R.id.AppVersion);
        UpdateStatus = (TextView) findViewById(R.id.UpdateStatus);

        try {
            // The app_version string is formatted with versionName. If the lookup throws, the
            // layout's own text stays.
            AppVersion.setText(getString(R.string.app_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Only success is handled, so if the info request fails, UpdateStatus keeps whatever the
        // layout shows.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Both tests must pass. An available update that allows only the flexible type is
                // shown as already latest.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)) {

                    UpdateStatus.setText(R.string.update_available);
                    try {
                        // Request code 1 tags the result that comes back to this activity when the
                        // flow ends.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, Update_Check.this, 1);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    UpdateStatus.setText(R.string.update_latest);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
