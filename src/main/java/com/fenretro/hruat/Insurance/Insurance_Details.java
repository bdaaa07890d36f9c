/*
 * Shows a checklist of four documents with buttons that open each document's screen, and controls
 * moving on to site selection. The checkbox states come from the AppPreference flags, read once in
 * onCreate, where "1" means checked; InsuranceSelection sets all four to "0" before starting this
 * screen. Five buttons share this activity as their click listener and are told apart by view id
 * in onClick. Next proceeds only when the claims checkbox is ticked, calling deleteInsuredSite on
 * the database before starting Site_InsuranceSelection.
 */
package com.fenretro.hruat.Insurance;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.AppPreference.AppPreference;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.R;

import java.io.File;
import java.util.ArrayList;

public class Insurance_Details extends AppCompatActivity implements View.OnClickListener {
    String PanCheck,AadharCheck,BankCheck,HDFCClaims,SignClaim,PanCardImagePath,Username,Password;
    Resources res;
    private AppPreference appPreference;
    ArrayList<String> siteList = new ArrayList<String>();
    Button btnapplicationNext;
    CheckBox pancardcheck,bankpasscheck,hdfccheck,aadharcheck;
    public File newImage;
    Button txtPan,txtAadhar,txtPassbook,txtClaims;
    String PromoCode="";
    String userID="";
    private Toolbar toolbar;

    MyDataBase myDataBase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applicationinstructions);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        appPreference = new AppPreference(Insurance_Details.this);

        myDataBase = new MyDataBase(Insurance_Details.this, "db_data", null, 1);

        // The flags are read only here, so values changed by the document screens show up only
        // when this activity is created again.
        PanCheck=appPreference.getPanCheck();
        AadharCheck=appPreference.getAadhaarCheck();
        BankCheck=appPreference.getBankCheck();
        HDFCClaims=appPreference.getClaimCheck();

        pancardcheck= (CheckBox)findViewById(R.id.pancardcheck);
        bankpasscheck= (CheckBox)findViewById(R.id.bankpasscheck);
        hdfccheck= (CheckBox)findViewById(R.id.hdfccheck);
        aadharcheck= (CheckBox)findViewById(R.id.aadharcheck);
        btnapplicationNext=(Button)findViewById(R.id.btnapplicationNext);
        // The activity itself handles clicks for Next and the four document buttons; see onClick.
        btnapplicationNext.setOnClickListener(this);

        txtPan=(Button)findViewById(R.id.txtPan);
        txtPan.setOnClickListener(this);
        txtAadhar=(Button)findViewById(R.id.txtAadhar);
        txtAadhar.setOnClickListener(this);
        txtPassbook=(Button)findViewById(R.id.txtPassbook);
        txtPassbook.setOnClickListener(this);
        txtClaims=(Button)findViewById(R.id.txtClaims);
        txtClaims.setOnClickListener(this);

        // Any value other than "1", including the "0" written by InsuranceSelection, leaves the
        // matching box unchecked.
        if(PanCheck.equals("1"))
        {
            pancardcheck.setChecked(true);
        }
        else
        {
            pancardcheck.setChecked(false);
        }
        if(AadharCheck.equals("1"))
        {
            aadharcheck.setChecked(true);
        }
        else
        {
            aadharcheck.setChecked(false);
        }
        if(BankCheck.equals("1"))
        {
            bankpasscheck.setChecked(true);
        }
        else
        {
            bankpasscheck.setChecked(false);
        }
        if(HDFCClaims.equals("1"))
        {
            hdfccheck.setChecked(true);
        }
        else
        {
            hdfccheck.setChecked(false);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen, returning to whatever started it.
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed by returning true. Only Back has an effect, closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.txtPan:
                // Each document button opens its screen on top of this one. This activity does not
                // call finish, so it stays in the back stack.
                startActivity(new Intent(getApplicationContext(), PancardDetails.class));
                break;
            case R.id.txtAadhar:

                startActivity(new Intent(getApplicationContext(), Aadharcard.class));
                break;
            case R.id.txtPassbook:

                startActivity(new Intent(getApplicationContext(), BankPassBook.class));
                break;
            case R.id.txtClaims:

                startActivity(new Intent(getApplicationContext(), SignedClaims.class));
                break;


            case R.id.btnapplicationNext:

                // Only hdfccheck, filled from the claim flag, is tested; the PAN, Aadhaar and bank
                // boxes do not block Next. When it is unchecked, the ProposError toast is shown
                // and nothing else happens.
                if(!hdfccheck.isChecked()){



                    Toast.makeText(Insurance_Details.this, getResources().getString(R.string.ProposError), Toast.LENGTH_SHORT).show();


                }
                else
                {


                    Intent intent = new Intent(Insurance_Details.this, Site_InsuranceSelection.class);

                    // This database call runs on every press that passes the check, before the
                    // site selection screen starts.
                    myDataBase.deleteInsuredSite();
                    startActivity(intent);


                }

                break;

        }
    }





}
