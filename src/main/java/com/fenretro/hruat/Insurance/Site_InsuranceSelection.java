/*
 * Lists the farmer's sites as checkboxes and saves the ticked ones. onCreate builds one CheckBox
 * per site from getSiteListNameList into siteListLayout. Submit walks siteChecks by index, and for
 * each ticked box writes a product row and a site row linked to the chosen Insurance id.
 */
package com.fenretro.hruat.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.AppPreference.AppPreference;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Model.InsuranceProduct;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;

import java.util.ArrayList;

/**
 * Last insurance step: one box per site of the farmer (siteoffline). The chosen sites are stored
 * in InsuranceProduct and InsuranceSites under the newest Insurance record, then the home screen
 * is opened anew, so that its insurance tab counts the insured sites again.
 */
public class Site_InsuranceSelection extends AppCompatActivity {

    MyDataBase myDataBase;
    ArrayList<SiteInsertResponse> siteList;
    /**
     * Kept in the same order as siteList; index i ties a box to its site, so neither list may be
     * reordered or filtered on its own.
     */
    ArrayList<CheckBox> siteChecks = new ArrayList<CheckBox>();
    LinearLayout siteListLayout;
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_insurance_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        myDataBase = new MyDataBase(Site_InsuranceSelection.this, "db_data", null, 1);
        siteListLayout = (LinearLayout) findViewById(R.id.siteList);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        // With no sites only a toast appears; the screen stays, and Submit then reports that
        // nothing was chosen.
        siteList = myDataBase.getSiteListNameList();
        if (siteList.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.NoSitefound), Toast.LENGTH_SHORT).show();
        }
        for (SiteInsertResponse site : siteList) {
            CheckBox siteCheck = new CheckBox(this);
            siteCheck.setText(site.getSiteName());
            siteListLayout.addView(siteCheck);
            siteChecks.add(siteCheck);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The newest Insurance row is the holder that SecondaryHolder stored; 0 when the
                // farmer insures the sites himself (PolicyId "0" from InsuranceSelection).
                int InsuranceId = new AppPreference(Site_InsuranceSelection.this).getPolicyId().equals("0")
                        ? 0 : myDataBase.getMAXInsurance();
                // Counts the ticked boxes; the rows for each one are written inside the loop.
                int chosen = 0;
                for (int i = 0; i < siteChecks.size(); i++) {
                    if (!siteChecks.get(i).isChecked()) {
                        continue;
                    }
                    SiteInsertResponse site = siteList.get(i);
                    // Runs by site id before the insert, for every ticked site, including ones
                    // insured on an earlier submit.
                    myDataBase.deleteInsuranceProductBasedOnId(site.getSiteId());
                    InsuranceProduct insuranceProduct = new InsuranceProduct();
                    insuranceProduct.setSiteId(site.getSiteId());
                    insuranceProduct.setSiteName(site.getSiteName());
                    // The id returned by the insert links the InsuranceSites row to this product;
                    // for example, an insert that returns 7 stores "7" with the site.
                    long ProductId = myDataBase.insertInsuranceProduct(insuranceProduct);
                    myDataBase.insertInsuranceSites(String.valueOf(ProductId), InsuranceId, site.getSiteId(), site.getSiteName());
                    chosen++;
                }
                // Reached with nothing written only when no box was ticked; the user stays on the
                // screen to choose.
                if (chosen == 0) {
                    Toast.makeText(Site_InsuranceSelection.this, getResources().getString(R.string.choosevalue), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(Site_InsuranceSelection.this, getResources().getString(R.string.site_insured), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Site_InsuranceSelection.this, HomeDrawer.class);
                // CLEAR_TOP drops the insurance screens above an existing HomeDrawer, and without
                // SINGLE_TOP that HomeDrawer is created again, so its counts are read afresh.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by the up arrow stores no site.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
