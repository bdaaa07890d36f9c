package com.fenretro.hruat.RepeatPicture;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry for a site tapped on the Home tab. No map is shown in this build: the site list and the
 * "position" extra go on unchanged to the site hub, Repeat_Advice.
 */
public class RepeatMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(RepeatMapActivity.this, Repeat_Advice.class);
        intent.putExtra("site_pojoArrayList", getIntent().getSerializableExtra("site_pojoArrayList"));
        intent.putExtra("position", getIntent().getStringExtra("position"));
        startActivity(intent);
        finish();
    }
}
