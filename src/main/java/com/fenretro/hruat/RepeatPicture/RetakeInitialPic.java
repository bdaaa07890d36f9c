/*
 * Replaces MyCamera's last step. The captured picture is renamed to the initial-picture name. When
 * offline it is saved in the database for later upload; otherwise an AsyncTask uploads it at once.
 * Both paths end in goHome, which opens HomeDrawer and finishes, and the upload's response is not
 * inspected.
 */
package com.fenretro.hruat.RepeatPicture;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.fenretro.hruat.Config.AndroidMultiPartEntity;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Model.RetakeIntialImage;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;

import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.IOException;

/**
 * Retakes a site's rejected initial picture ("site_pojoArrayList", "position"): the new photo is
 * named as the initial picture is named on upload, <FarmerID>_<CropId>_<SiteId>_initial.JPG, and
 * uploaded; offline it is stored for Offline_sync, which uploads it under that name.
 */
public class RetakeInitialPic extends MyCamera {

    private MyDataBase myDataBase;
    private ProgressDialog pDialog;
    /**
     * Set in pictureTaken on the main thread before the upload task starts, and read by that task
     * in the background.
     */
    private File initialImage;

    @Override
    protected void pictureTaken(String path) {
        // The database is opened here because onCreate is inherited from MyCamera unchanged.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        SiteInsertResponse site = site_pojoArrayList.get(Integer.parseInt(position));
        String SiteId = site.getSiteId().trim();
        File picture = new File(path);
        // For unique ID 42, crop 1 and site 7, the picture becomes 42_1_7_initial.JPG in the same
        // folder as the capture.
        initialImage = new File(picture.getParent(), myDataBase.getUniqueId().trim() + "_" + site.getCropId().trim() + "_" + SiteId + "_initial.JPG");
        picture.renameTo(initialImage);
        // Offline is recognised only by this exact status text from NetworkUtil.
        if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            RetakeIntialImage retakeIntialImage = new RetakeIntialImage();
            retakeIntialImage.setSiteId(SiteId);
            retakeIntialImage.setImagePath(initialImage.getAbsolutePath());
            // The stored row holds the site ID and the renamed file's absolute path.
            myDataBase.insertRetakeIntialImage(retakeIntialImage);
            goHome();
        } else {
            new UploadInitialImage().execute();
        }
    }

    private void goHome() {
        startActivity(new Intent(RetakeInitialPic.this, HomeDrawer.class));
        finish();
    }

    private class UploadInitialImage extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(RetakeInitialPic.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            // The season code from the database goes in the query string; the image goes in the
            // multipart body as part "img".
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + myDataBase.getSeasonCode());
            AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
                @Override
                public void transferred(long num) {
                }
            });
            entity.addPart("img", new FileBody(initialImage));
            httppost.setEntity(entity);
            try {
                HttpResponse response = new DefaultHttpClient().execute(httppost);
                return EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                // An IO failure returns its message instead of the body, and onPostExecute treats
                // both alike.
                return e.toString();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            pDialog.dismiss();
            goHome();
        }
    }
}
