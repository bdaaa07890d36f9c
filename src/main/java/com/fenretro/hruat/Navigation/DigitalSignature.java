/*
 * Submit runs three steps in order: refuse an empty pad, render the pad to a JPEG, then start an
 * AsyncTask that posts the file while a horizontal dialog shows percent sent. SignPath is the
 * state shared between saveSignature and the task, so the upload starts only after a save returns
 * true. totalSize is measured from the multipart entity before sending, so the progress callback
 * can turn bytes into a percentage.
 */
package com.fenretro.hruat.Navigation;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.Config.AndroidMultiPartEntity;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Opened from the drawer when the server holds no signature of the farmer. The farmer signs in
 * the box with a finger; Submit saves the drawing as KisanCamImages/<FarmerID>_sign.JPG and
 * uploads it to UploadImageFiles as part "img", after which CheckFarmerFileExist reports it.
 */
public class DigitalSignature extends AppCompatActivity {

    private MyDataBase myDataBase;
    private SignatureView signatureView;
    private ProgressDialog pDialog;
    /**
     * Absolute path of the last saved signature; written by saveSignature and read by the upload
     * task, so it is null until the first save.
     */
    private String SignPath;
    /**
     * Byte count of the multipart body; it stays 0 until doInBackground measures the entity, and
     * the progress callback divides by it.
     */
    long totalSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_signature);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        myDataBase = new MyDataBase(this, "db_data", null, 1);

        signatureView = new SignatureView(this);
        ((FrameLayout) findViewById(R.id.SignaturePad)).addView(signatureView);

        Button btnClear = (Button) findViewById(R.id.btnClear);
        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad only shows a message; otherwise the file is written first, and only
                // a true return from saveSignature starts the upload, since the task reads
                // SignPath.
                if (!signatureView.signed) {
                    Toast.makeText(DigitalSignature.this, R.string.sign_empty, Toast.LENGTH_SHORT).show();
                } else if (saveSignature()) {
                    new uploadSignature().execute();
                }
            }
        });
    }

    /** Draws the signature on white (JPEG has no transparency) and writes it to SignPath. */
    private boolean saveSignature() {
        // The bitmap matches the view's current size, so a 1080x600 pad gives a 1080x600 image; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(signatureView.getWidth(), signatureView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        signatureView.draw(canvas);

        // mkdir's result is not checked; a failed create surfaces as an IOException when the
        // stream below is opened, and that is caught.
        File myDir = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        // The ID is trimmed so stray spaces stay out of the name: an ID of 42 gives 42_sign.JPG,
        // and a later save overwrites the same file.
        File signFile = new File(myDir, myDataBase.getUniqueId().trim() + "_sign.JPG");
        SignPath = signFile.getAbsolutePath();
        try {
            FileOutputStream out = new FileOutputStream(signFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Returning false stops the click handler from uploading a missing or partial file.
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    private class uploadSignature extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            // Horizontal style with max 100, so onProgressUpdate can pass percentages directly;
            // setCancelable(false) keeps the back key from hiding the dialog mid-upload.
            pDialog = new ProgressDialog(DigitalSignature.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles");
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                        // Bytes sent become a percent: with totalSize 50000 and num 12500,
                        // 12500/50000 = 0.25, times 100 gives 25. Dividing by a float keeps the
                        // result from truncating to 0.
                        publishProgress((int) ((num / (float) totalSize) * 100));
                    }
                });
                entity.addPart("img", new FileBody(new File(SignPath)));
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                HttpResponse response = httpclient.execute(httppost);
                // Only HTTP 200 counts as uploaded; any other status, such as 500, returns false
                // just as an IOException does.
                return response.getStatusLine().getStatusCode() == 200;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean uploaded) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Back to the drawer once the server has it; on failure the farmer can submit again.
            if (uploaded) {
                Toast.makeText(DigitalSignature.this, R.string.sign_saved, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(DigitalSignature.this, R.string.networkConnection, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Draws the finger's strokes as one path, in black on the white pad. */
    static class SignatureView extends View {

        /**
         * One Path holds every stroke; each ACTION_DOWN starts a new subpath with moveTo, so
         * separate strokes are not joined by a line.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Set once any segment is added and reset by clear; Submit reads it to refuse an empty
         * pad. A bare tap still sets it, because ACTION_UP adds a segment.
         */
        boolean signed;

        SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // getAction is matched without masking, so multi-touch pointer events match no case
            // and return false; moves still use the first pointer's coordinates.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    signed = true;
                    invalidate();
                    return true;
                default:
                    return false;
            }
        }

        void clear() {
            // Clears the path and the signed flag together, so Submit refuses a cleared pad again.
            path.reset();
            signed = false;
            invalidate();
        }
    }
}
