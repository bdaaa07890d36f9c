/*
 * Shows the helpline layout under a toolbar titled from nav_help, whose up arrow simply closes the
 * screen.
 */
package com.fenretro.hruat.Navigation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.R;

/**
 * Opened from the drawer: the helpline's number, which opens the dialler when tapped.
 */
public class HelpLine extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpline);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar, so these two lines must
        // stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.nav_help);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home, and finish takes this screen off the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
