/*
 * Takes a document number and a camera photo, then hands them to saveDocument. onCreate inflates
 * whatever layout() returns, and a tap on the image opens the camera. onActivityResult writes the
 * returned bitmap to a JPEG and sets DocumentPath, which is the state Submit checks. Subclasses
 * change only layout() and saveDocument(); they use the package-level fields myDataBase,
 * appPreference and DocumentPath that this class fills.
 */
package com.fenretro.hruat.Insurance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.fenretro.hruat.AppPreference.AppPreference;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PAN card step of the insurance checklist. The number and a photo from the camera app (saved
 * under KisanCamImages) are stored in InsuranceDocs, the PAN box is ticked, and a new
 * Insurance_Details is opened so that the checklist reads the flags again. The other document
 * steps (Aadharcard, BankPassBook, SignedClaims) extend it with their layout and document.
 */
public class PancardDetails extends AppCompatActivity {

    /**
     * Only compared against requestCode in onActivityResult, so other results are ignored.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int CAMERA_PERMISSION = 100;
    EditText etDocumentNo;
    ImageView ivDocument;
    Button btnSubmit;
    /**
     * Null until a photo has been written to disk, and Submit refuses while it is null; a later
     * photo overwrites it.
     */
    String DocumentPath;
    MyDataBase myDataBase;
    AppPreference appPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass layout must hold the toolbar, etDocumentNo, ivDocument and btnSubmit ids,
        // since the lookups below expect them.
        setContentView(layout());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        appPreference = new AppPreference(this);
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        etDocumentNo = (EditText) findViewById(R.id.etDocumentNo);
        ivDocument = (ImageView) findViewById(R.id.ivDocument);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        // If either permission is missing, both are asked for; the request is asynchronous, so the
        // screen is usable before the user answers.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION);
        }

        ivDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so a number of spaces only counts as empty. Checks run in order
                // (number, photo, saveDocument) and only the first failure is shown.
                String DocumentNo = etDocumentNo.getText().toString().trim();
                if (DocumentNo.isEmpty()) {
                    etDocumentNo.setError(getResources().getString(R.string.document_number_error));
                    etDocumentNo.requestFocus();
                } else if (DocumentPath == null) {
                    Toast.makeText(PancardDetails.this, getResources().getString(R.string.document_photo_error), Toast.LENGTH_SHORT).show();
                } else if (saveDocument(DocumentNo)) {
                    // CLEAR_TOP without SINGLE_TOP ends the old checklist, and the new one reads
                    // the flags in its onCreate.
                    Intent intent = new Intent(PancardDetails.this, Insurance_Details.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // Closing this step keeps Back on the new checklist from returning to a
                    // document already saved.
                    finish();
                }
            }
        });
    }

    /**
     * Overridden by each subclass to supply its own screen.
     */
    protected int layout() {
        return R.layout.pancard_details;
    }

    /** Stores the document and ticks its box; false leaves the user on the screen. */
    protected boolean saveDocument(String documentNo) {
        // The "PanCard" tag is what tells this row apart from the Aadhaar, passbook and claims
        // rows in the same table.
        myDataBase.insertInsuranceDocs(documentNo, DocumentPath, "PanCard", "0", "");
        appPreference.setPanCheck("1");
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without EXTRA_OUTPUT the camera app returns the photo as the "data" bitmap.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File myDir = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages");
            myDir.mkdirs();
            // Named by the current time in milliseconds, so every capture gets a new file; a
            // retaken photo leaves the earlier file on disk.
            File newImage = new File(myDir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(newImage)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // Set inside the try, so if the file cannot be opened, the earlier path and
                // preview stay as they were.
                DocumentPath = newImage.getAbsolutePath();
                ivDocument.setImageBitmap(bitmap);
            } catch (IOException e) {
                // Only logged; the user sees no message and DocumentPath keeps its previous value,
                // so Submit may still refuse.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by the up arrow saves nothing.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
