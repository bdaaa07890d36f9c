/*
 * Runs one camera capture. onCreate checks the camera and storage permissions, captureImage hands
 * a file Uri to the camera app, and onActivityResult passes that file's path to pictureTaken,
 * which subclasses can replace. The target Uri is kept in fileUri and saved with the instance
 * state, because the activity may be recreated while the camera app is in front. Any refusal or
 * cancellation simply finishes the activity.
 */
package com.fenretro.hruat.RepeatPicture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.fenretro.hruat.Pojo.SiteInsertResponse;

/**
 * Takes the repeat picture of a site through the camera app into KisanCamImages, then opens
 * RepeatPic_Home with the picture as "ImageNew". Cancelling the camera returns to the site hub.
 * RetakeInitialPic takes its picture the same way.
 */
public class MyCamera extends AppCompatActivity {

    /**
     * One request code serves both the permission request and the camera result.
     */
    private static final int CAMERA_REQUEST = 1888;
    ArrayList<SiteInsertResponse> site_pojoArrayList;
    String position;
    /**
     * This is the file the camera app writes to; it is set in captureImage and read back in
     * onActivityResult.
     */
    private Uri fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        position = getIntent().getStringExtra("position");
        // allows the file:// uri handed to the camera app
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // On recreation only the Uri is restored and the camera is not launched again; the pending
        // camera result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("file_uri");
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
        } else {
            captureImage();
        }
    }

    private void captureImage() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages/");
        dir.mkdirs();
        // Names are unique only to the second: two pictures taken within one second get the same
        // Repeat<timestamp>.JPG name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        fileUri = Uri.fromFile(new File(dir, "Repeat" + timeStamp + ".JPG"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions must be granted. An empty result, which Android sends when the request
        // is interrupted, also ends in finish.
        if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            captureImage();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri", fileUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // getPath of a file Uri gives the absolute path of the picture.
            pictureTaken(fileUri.getPath());
        } else {
            finish();
        }
    }

    /**
     * RetakeInitialPic overrides this; this version forwards the picture into the repeat-picture
     * steps.
     */
    protected void pictureTaken(String path) {
        // RepeatPic_Home and the screens after it spell the key "Position".
        Intent intent = new Intent(MyCamera.this, RepeatPic_Home.class);
        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
        intent.putExtra("Position", position);
        intent.putExtra("ImageNew", path);
        startActivity(intent);
        finish();
    }
}
