/*
 * Asks whether the insurance enrolment is for the user or for a secondary holder, and routes to
 * the matching screen. The radio group listener writes the choice into two fields, Validcheck and
 * PolicyId, which the Next button's listener later reads. On Next, the four document flags in
 * AppPreference are reset to "0", the policy id is saved there, and either Insurance_Details or
 * SecondaryHolder is started.
 */
package com.fenretro.hruat.Insurance;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.AppPreference.AppPreference;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.R;

public class InsuranceSelection extends AppCompatActivity {
    private AppPreference appPreference;
    Resources res;
    RadioGroup InsuranceenrollRadio;
    MyDataBase myDataBase;
    Button btnNext;
    RadioButton radioMyself, radioSecondary;
    String Username,Password;
    /**
     * Policy id passed on through AppPreference: "0" once radioMyself is checked, and "1" for any
     * other selection or before any selection is made.
     */
    String PolicyId="1";
    /**
     * Starts as "YesNo", which matches neither "Yes" nor "No" in the Next switch, so pressing Next
     * before choosing a radio button only shows the choosevalue toast.
     */
    String Validcheck="YesNo";
    String userID="";
    private Toolbar toolbar;
    Button cancelAppHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_insurance);
        appPreference = new AppPreference(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        myDataBase = new MyDataBase(InsuranceSelection.this, "db_data", null, 1);
        btnNext = (Button) findViewById(R.id.btnNext);
        InsuranceenrollRadio =(RadioGroup)findViewById(R.id.InsuranceenrollRadio);
        radioMyself =(RadioButton) findViewById(R.id.radioMyself);
        radioSecondary=(RadioButton)findViewById(R.id.radioSecondary);
        InsuranceenrollRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only radioMyself is tested here. Any other checked id, such as radioSecondary or
                // -1 after the group is cleared, falls to the default and selects the
                // secondary-holder path.
                switch (checkedId) {
                    case R.id.radioMyself:
                        Validcheck="Yes";
                        PolicyId="0";
                        break;
                    default:
                        PolicyId="1";
                        Validcheck="No";
                        break;
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (Validcheck) {
                    case "Yes":
                        Intent intent = new Intent(InsuranceSelection.this, Insurance_Details.class);

                        // All four flags go back to "0" before moving on, so Insurance_Details,
                        // which reads them in onCreate, opens with every checkbox unchecked.
                        appPreference.setAadhaarCheck("0");
                        appPreference.setPanCheck("0");
                        appPreference.setBankCheck("0");
                        appPreference.setClaimCheck("0");
                        appPreference.setPolicyId(PolicyId);
                        startActivity(intent);

                        break;
                    case "No":
                        Intent intent_Second = new Intent(InsuranceSelection.this, SecondaryHolder.class);
                        appPreference.setAadhaarCheck("0");
                        appPreference.setPanCheck("0");
                        appPreference.setBankCheck("0");
                        appPreference.setClaimCheck("0");

                        appPreference.setPolicyId(PolicyId);
                        startActivity(intent_Second);
                        break;
                    default:
                        Toast.makeText(InsuranceSelection.this,getResources().getString(R.string.choosevalue), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow, enabled in onCreate, closes this screen instead of navigating to
        // a parent.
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
        // Returns true for every key code, so no key reaches the default handling. Back finishes
        // the activity and other keys do nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
}
