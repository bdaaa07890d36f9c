/*
 * Every answer of the repeat-picture flow lives in intent extras rather than in stored state.
 * onCreate copies the extras into fields and restores the radio buttons and yield box from them.
 * next() folds the current on-screen answers back into those fields and copies all of them into
 * the intent for the following screen. A step screen reports completion through its flag extra
 * ("Growthcheck", "inputcheck") set to "1". Next checks the steps in a fixed order and shows the
 * first missing one as a toast.
 */
package com.fenretro.hruat.RepeatPicture;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.LanguageHelper.LocaleHelper;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The steps of a repeat picture: growth stage (GrowthStage_Paddy for crop "1", else
 * GrowthStage_Potato), inputs used (InputUsePic_new), the damage question and the expected yield
 * with its unit. Each step screen starts a new RepeatPic_Home with the extras it was given, so the
 * answers travel in the extras; the yield unit, which the step screens drop, comes from the
 * spinner, preset to the unit the site was enrolled with.
 */
public class RepeatPic_Home extends AppCompatActivity {

    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    /**
     * A flag is "1" when its step is done. ValidCheck is "Yes", "No", or null while the damage
     * question is unanswered, and DamageId is "1" or "0" to match.
     */
    String position, ImageBind, growthcheck1, reportcheck1, inputcheck1, ValidCheck, GrowthId, DamageId, Yield, InputUse, Totalamount, CropId;
    RadioButton damageyes, damageno;
    EditText yield;
    Spinner yieldunit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView so that the layout's strings come
        // out in it.
        LocaleHelper.setLocale(this, getSharedPreferences("Settings", MODE_PRIVATE).getString("MYLang", ""));
        setContentView(R.layout.repeatpic_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent i = getIntent();
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) i.getSerializableExtra("site_pojoArrayList");
        position = i.getStringExtra("Position");
        ImageBind = i.getStringExtra("ImageNew");
        growthcheck1 = i.getStringExtra("Growthcheck");
        reportcheck1 = i.getStringExtra("reportcheck");
        inputcheck1 = i.getStringExtra("inputcheck");
        ValidCheck = i.getStringExtra("ValidCheck");
        GrowthId = i.getStringExtra("GrowthId");
        DamageId = i.getStringExtra("DamageId");
        Yield = i.getStringExtra("Yield");
        InputUse = i.getStringExtra("InputUse");
        Totalamount = i.getStringExtra("Totalamount");
        // position is a string index into the site list, so "2" selects the third site; a missing
        // or non-numeric value throws here.
        SiteInsertResponse site = site_pojoArrayList.get(Integer.parseInt(position));
        // String.valueOf turns a null crop ID into "null", which is not "1" and so leads to the
        // potato stage screen.
        CropId = String.valueOf(site.getCropId()).trim();

        ((TextView) findViewById(R.id.SiteName)).setText(site.getSiteName());
        damageyes = findViewById(R.id.damageyes);
        damageno = findViewById(R.id.damageno);
        yield = findViewById(R.id.yield);
        yieldunit = findViewById(R.id.yieldunit);
        damageyes.setChecked("Yes".equals(ValidCheck));
        damageno.setChecked("No".equals(ValidCheck));
        yield.setText(Yield);
        String[] units = getResources().getStringArray(R.array.yield_units);
        yieldunit.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, units));
        // A unit not in the list gives indexOf -1, which is clamped to 0. That is the first entry,
        // which the Next check treats as no unit chosen.
        yieldunit.setSelection(Math.max(0, Arrays.asList(units).indexOf(site.getExpectedYieldUnits())));

        ((Button) findViewById(R.id.btnGrowth)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(next(CropId.equals("1") ? GrowthStage_Paddy.class : GrowthStage_Potato.class));
            }
        });
        ((Button) findViewById(R.id.btnInput)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(next(InputUsePic_new.class));
            }
        });
        ((Button) findViewById(R.id.btnNext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built before the checks because next() is what copies the radio
                // buttons and yield box into ValidCheck and Yield, which the checks then read.
                Intent intent = next(Repeat_Pic_Final_Submit_yes.class);
                if (!"1".equals(growthcheck1)) {
                    Toast.makeText(RepeatPic_Home.this, getString(R.string.choosegrowth), Toast.LENGTH_SHORT).show();
                } else if (!"1".equals(inputcheck1)) {
                    Toast.makeText(RepeatPic_Home.this, getString(R.string.choose_any_input), Toast.LENGTH_SHORT).show();
                } else if (ValidCheck == null) {
                    Toast.makeText(RepeatPic_Home.this, getString(R.string.choosevalue), Toast.LENGTH_SHORT).show();
                } else if (Yield.isEmpty()) {
                    Toast.makeText(RepeatPic_Home.this, getString(R.string.exyvalue), Toast.LENGTH_SHORT).show();
                } else if (yieldunit.getSelectedItemPosition() == 0) {
                    Toast.makeText(RepeatPic_Home.this, getString(R.string.expectedunit), Toast.LENGTH_SHORT).show();
                } else {
                    // Only the final screen gets the unit; next() never adds "YieldUnit", so the
                    // step screens do not carry it.
                    intent.putExtra("YieldUnit", yieldunit.getSelectedItem().toString());
                    startActivity(intent);
                }
            }
        });
    }

    /** Takes the answers on this screen and carries every extra on to the next screen. */
    private Intent next(Class<?> cls) {
        // With neither radio checked, the values from the extras stay, so an earlier answer is not
        // cleared.
        if (damageyes.isChecked() || damageno.isChecked()) {
            ValidCheck = damageyes.isChecked() ? "Yes" : "No";
            DamageId = damageyes.isChecked() ? "1" : "0";
            reportcheck1 = "1";
        }
        // The yield is always taken from the box and trimmed, so " 12 " travels as "12" and a
        // blank box as the empty string.
        Yield = yield.getText().toString().trim();
        Intent intent = new Intent(RepeatPic_Home.this, cls);
        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
        intent.putExtra("Position", position);
        intent.putExtra("ImageNew", ImageBind);
        intent.putExtra("Growthcheck", growthcheck1);
        intent.putExtra("reportcheck", reportcheck1);
        intent.putExtra("inputcheck", inputcheck1);
        intent.putExtra("ValidCheck", ValidCheck);
        intent.putExtra("GrowthId", GrowthId);
        intent.putExtra("DamageId", DamageId);
        intent.putExtra("Yield", Yield);
        intent.putExtra("InputUse", InputUse);
        intent.putExtra("Totalamount", Totalamount);
        return intent;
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
