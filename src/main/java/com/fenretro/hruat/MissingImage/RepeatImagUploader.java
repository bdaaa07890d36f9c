/*
 * Lets the user take or pick a repeat photo for one site and upload it to the server. The site,
 * repeat, report and crop ids arrive as intent extras, and tapping the image opens
 * SiteUploadImageMissing_Surface, whose result supplies the file path. Submit runs
 * uploadRepeatImage off the main thread. It renames the file using the stored unique id and those
 * ids, posts it as multipart data with the stored season code, and drives a horizontal progress
 * bar. A reply starting "Error occurred" keeps the user on this screen; any other reply opens
 * HomeDrawer.
 */
package com.fenretro.hruat.MissingImage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.Config.AndroidMultiPartEntity;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.R;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RepeatImagUploader extends AppCompatActivity{

    ImageView siteinitial;
    private ProgressDialog pDialog;
    Button btnLoginScreen5Submit;
    /**
     * SitePhotoPath stays null until a non-empty path comes back from the photo screen, and submit
     * checks it before uploading.
     */
    private String SitePhotoPath = null,RepeatId,SiteId,CropId,ReportId;
    /**
     * totalSize holds the byte length of the multipart body, which the progress callback divides
     * by.
     */
    long totalSize = 0;
    private MyDataBase myDataBase;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siteimage_upload);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        siteinitial =(ImageView) findViewById(R.id.siteinitial);
        btnLoginScreen5Submit =(Button) findViewById(R.id.btnLoginScreen5Submit);
        myDataBase = new MyDataBase(RepeatImagUploader.this, "db_data", null, 1);
        Intent intent =getIntent();
        String SiteName = intent.getStringExtra("SiteName");
        SiteId = intent.getStringExtra("SiteId");
        RepeatId = intent.getStringExtra("RepeatId");
        ReportId = intent.getStringExtra("ReportId");
        CropId = intent.getStringExtra("CropId");
        TextView textView = (TextView) findViewById(R.id.IntialPicTitle);
        textView.setText(SiteName);

        siteinitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent newintent =new Intent(RepeatImagUploader.this, SiteUploadImageMissing_Surface.class);
                // The photo screen is started with request code 1, and its "filepath" extra
                // arrives in onActivityResult.
                startActivityForResult(newintent, 1);
            }
        });

        btnLoginScreen5Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The upload starts only once a photo path is held; otherwise the tap does
                // nothing.
                if(siteinitial!= null && SitePhotoPath != null) {
                    new uploadRepeatImage().execute();
                }

            }
        });
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns early and leaves any earlier photo in place; the
        // request code is not checked.
        if (resultCode != RESULT_OK || data == null) return;
        SitePhotoPath=data.getStringExtra("filepath");

        if(!SitePhotoPath.equals("")){
            Bitmap bitmap = BitmapFactory.decodeFile(SitePhotoPath);
            siteinitial.setImageBitmap(bitmap);
        }else{
            // An empty path is treated as no photo, so the field is reset to null and submit stays
            // inert.
            SitePhotoPath = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK )){
            finish();
        }
        // True is returned for every key, so all key events are consumed here and only back closes
        // the screen.
        return true;
    }

    /**
     * onPreExecute shows the dialog on the UI thread, doInBackground runs uploadFile off the main
     * thread, and onPostExecute handles the reply back on the UI thread.
     */
    private class uploadRepeatImage  extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(RepeatImagUploader.this);
            pDialog.setMessage("Uploading Repeat Image ..Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }



        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+myDataBase.getSeasonCode());
            try
            {

                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {

                        // The percentage comes from bytes sent over the total, for example 250000
                        // of 500000 bytes gives 50.
                        publishProgress((int) ((num / (float) totalSize) * 100));
                    }
                });
                File testFile = new File(SitePhotoPath);
                // This keeps the directory part of the path, so "/a/b/pic.jpg" gives "/a/b".
                String file_path=SitePhotoPath.subSequence(0,SitePhotoPath.lastIndexOf('/')).toString();
                String UniqueID =myDataBase.getUniqueId();
                // With unique id U1, crop 3, site 7 and report 9, the new name is
                // U1_3_7_9_repeat.JPG in the same directory.
                File testFile1= new File(file_path+'/'+UniqueID+'_'+CropId+'_'+SiteId+'_'+ReportId+ "_repeat"+ ".JPG");
                System.out.println("## testFile1:"+testFile1);
                testFile.renameTo(testFile1);
                final String path  = testFile1.getAbsolutePath();
                File sourceFile = new File(path);
                // The renamed file is sent under the part name "img".
                entity.addPart("img", new FileBody(sourceFile));
                // The length is taken after the part is added and before execute, so progress
                // callbacks during sending use the full body size.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);


                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200)
                {
                    responseString = EntityUtils.toString(r_entity);
                }
                else
                    {
                    // A non-200 status becomes text with the "Error occurred" prefix, which
                    // onPostExecute checks for.
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }
            }
            catch (ClientProtocolException e)
            {
                // Protocol and IO exceptions use the same prefix so onPostExecute treats them as
                // failures.
                responseString = "Error occurred! " + e;
            }
            catch (IOException e)
            {
                responseString = "Error occurred! " + e;
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            if(pDialog.isShowing()) {
                pDialog.dismiss();
            }
            super.onPostExecute(result);
            // A failed upload is shown and the screen stays, so the picture can be submitted again.
            if (result == null || result.startsWith("Error occurred")) {
                Toast.makeText(RepeatImagUploader.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
                return;
            }
            // On success HomeDrawer is opened, but this activity is not finished.
            Intent intent = new Intent(RepeatImagUploader.this, HomeDrawer.class);
            startActivity(intent);

        }
    }
}
