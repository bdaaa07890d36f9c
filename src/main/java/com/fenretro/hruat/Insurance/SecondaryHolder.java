/*
 * Form for a policy holder other than the farmer. Next validates the fields, writes one Insurance
 * row, opens the document checklist and closes the form. Site_InsuranceSelection later links the
 * chosen sites to the newest Insurance row, which is the one written here.
 */
package com.fenretro.hruat.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Model.Insurance;
import com.fenretro.hruat.R;

/**
 * The policy holder when it is not the farmer. The holder's details are stored as a new
 * Insurance row, and the same document checklist as for "myself" follows.
 */
public class SecondaryHolder extends AppCompatActivity {

    EditText etFirstName, etLastName, etAge, etCaste, etMobileNo;
    RadioGroup genderRadio;
    Button btnNext;
    MyDataBase myDataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondary_holder);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Same "db_data" database, version 1, as the other insurance steps.
        myDataBase = new MyDataBase(SecondaryHolder.this, "db_data", null, 1);
        etFirstName = (EditText) findViewById(R.id.etFirstName);
        etLastName = (EditText) findViewById(R.id.etLastName);
        etAge = (EditText) findViewById(R.id.etAge);
        etCaste = (EditText) findViewById(R.id.etCaste);
        etMobileNo = (EditText) findViewById(R.id.etMobileNo);
        genderRadio = (RadioGroup) findViewById(R.id.genderRadio);
        btnNext = (Button) findViewById(R.id.btnNext);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only these three fields and the gender choice are validated; age and caste are
                // stored as typed, empty included.
                String FirstName = etFirstName.getText().toString().trim();
                String LastName = etLastName.getText().toString().trim();
                String MobileNo = etMobileNo.getText().toString().trim();
                // Checks run in order (first name, last name, mobile, gender), and only the first
                // failure is shown and focused.
                if (FirstName.isEmpty()) {
                    etFirstName.setError(getResources().getString(R.string.nameError));
                    etFirstName.requestFocus();
                } else if (LastName.isEmpty()) {
                    etLastName.setError(getResources().getString(R.string.lastnameError));
                    etLastName.requestFocus();
                } else if (MobileNo.length() != 10) {
                    etMobileNo.setError(getResources().getString(R.string.mobileLength));
                    etMobileNo.requestFocus();
                } else if (genderRadio.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(SecondaryHolder.this, getResources().getString(R.string.choosevalue), Toast.LENGTH_SHORT).show();
                } else {
                    Insurance insurance = new Insurance();
                    // Fixed to "0" here, as this form is only for a holder who is not the farmer.
                    insurance.setisLandOwner("0");
                    insurance.setFirstName(FirstName);
                    insurance.setLastName(LastName);
                    // The gender is stored as the checked button's visible text, so the saved
                    // value follows the app language in use at the time.
                    insurance.setGender(((RadioButton) findViewById(genderRadio.getCheckedRadioButtonId())).getText().toString());
                    insurance.setAge(etAge.getText().toString().trim());
                    insurance.setCaste(etCaste.getText().toString().trim());
                    insurance.setMobileNo(MobileNo);
                    insurance.setisSync("0");
                    myDataBase.insertInsurance(insurance);
                    startActivity(new Intent(SecondaryHolder.this, Insurance_Details.class));
                    // Closing the form keeps Back from reopening it, where a second Next would
                    // insert another Insurance row.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by the up arrow writes nothing.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
