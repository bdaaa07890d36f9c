/*
 * Finds the farmer's photo in KisanCamImages, loads it with Glide, and leads to the detail update
 * screen. onCreate opens the local database for the image names. The click listener reads the
 * farmer's ID, first name and village ID from that same database when tapped and passes them on as
 * extras.
 */
package com.fenretro.hruat.Profilepicture;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.LoginActivity.UpdateFarmerDetail;
import com.fenretro.hruat.R;

import java.io.File;

/**
 * Opened from the drawer header photo. Shows the farmer's photo; the button opens
 * UpdateFarmerDetail with the stored farmer's FarmerID, FirstName and VillageID, where the photo
 * and the names are taken again.
 */
public class ProfilePicture extends AppCompatActivity {

    private MyDataBase myDataBase;

    private ImageView ProfileImage;
    private Button btnUpdateProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_picture);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // This is the same "db_data" database, version 1, that the other screens open.
        myDataBase = new MyDataBase(this, "db_data", null, 1);

        ProfileImage = (ImageView) findViewById(R.id.ProfileImage);
        btnUpdateProfile = (Button) findViewById(R.id.btnUpdateProfile);

        // Same order as the drawer header: the farmer's own photo, then the stored farmer image.
        String folder = Environment.getExternalStorageDirectory() + "/KisanCamImages/";
        // The farmer's own photo is named after the unique ID, so an ID of 42 looks for
        // KisanCamImages/42_profile.JPG. The stored farmer image name is used only if that file is
        // missing.
        File imgFile = new File(folder + myDataBase.getUniqueId() + "_profile.JPG");
        if (!imgFile.exists()) {
            imgFile = new File(folder + myDataBase.getFarmerImagePath());
        }
        // isFile also fails for a directory or a missing file. When neither picture is found,
        // nothing is loaded and the image view keeps its layout content.
        if (imgFile.isFile()) {
            // Both Glide caches are skipped so that a photo rewritten under the same file name is
            // read again from disk each time the screen opens.
            Glide.with(this)
                    .load(imgFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ProfileImage);
        }

        btnUpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfilePicture.this, UpdateFarmerDetail.class);
                intent.putExtra("FarmerID", myDataBase.getUniqueId().trim());
                intent.putExtra("FirstName", myDataBase.getFirstName());
                intent.putExtra("VillageID", myDataBase.getVillageId());
                startActivity(intent);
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
