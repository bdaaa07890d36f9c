/*
 * Drives a screen where the user picks which farm inputs were used, or declares that none were,
 * and enters the amount spent, then forwards everything to RepeatPic_Home. onCreate applies the
 * saved language, reads the values passed in from the previous screen and wires one listener per
 * checkbox. Each input checkbox adds or removes its numeric code in the shared InputUseValue list.
 * The "no input" checkbox sets Inputcheckyesno and locks the other controls. The Next button reads
 * both of these to decide whether to show a prompt or to start the next screen with the values
 * passed back out.
 */
package com.fenretro.hruat.RepeatPicture;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;

import java.util.ArrayList;
import java.util.Locale;

public class InputUsePic_new extends AppCompatActivity {
    Resources res;
    ImageView seed,pestici,fertiliserimg,tractorimg,labourimg,irrigationimg,Noinputuse;
    /**
     * Each holds the code its checkbox last added ("1" to "6"). The unchecked branch removes that
     * same string, so the code must be set before the first uncheck, which it always is because an
     * uncheck only follows a check.
     */
    String seedValue = "", pesticideValue = "", fertiliserValue = "", tractorValue = "",labourValue = "",irrigationValue = "";
    /**
     * InputUse's "Null" default is replaced in onCreate by the incoming extra, and in the Next
     * handler by the list text.
     */
    String Yield,InputUse="Null",GrowthId,DamageId;
    /**
     * Codes of the currently ticked inputs, in the order they were ticked. Ticking pesticide and
     * then seed gives ["3", "1"]; unticking pesticide leaves ["1"].
     */
    public ArrayList<String> InputUseValue;
    CheckBox seedcheck,pesticicheck,fertiliserimgcheck,tractorcheck,labourcheck,irrigationcheck,Noinputusecheck;
    EditText rupees;
    Button btnLoginScreen2Next;
    private Toolbar toolbar;
    MyDataBase myDataBase;
    String language,UniqueId,position,ImageBind,reportcheck1,inputcheck1,growthcheck1,ValidCheck;
    /**
     * Inputcheckyesno has three states. It starts as "NA" and only the "no input" checkbox moves
     * it to "No" or "Yes"; ticking an input checkbox leaves it unchanged.
     */
    String Inputcheckyesno="NA",Totalamount,Totalamount1="";
    private ArrayList<SiteInsertResponse> site_pojoArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref;
        pref = this.getSharedPreferences("Settings", this.MODE_PRIVATE);
        language = pref.getString("MYLang", "");
        // The locale is applied before setContentView so the layout and its strings are loaded in
        // the saved language.
        setLocale(language);
        setContentView(R.layout.inputuse_pic_new);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        seed = (ImageView) findViewById(R.id.seed);
        seedcheck = (CheckBox) findViewById(R.id.seedcheck);
        pestici = (ImageView) findViewById(R.id.pestici);
        pesticicheck = (CheckBox) findViewById(R.id.pesticicheck);
        fertiliserimg = (ImageView) findViewById(R.id.fertiliserimg);
        fertiliserimgcheck = (CheckBox) findViewById(R.id.fertiliserimgcheck);
        tractorimg = (ImageView) findViewById(R.id.tractorimg);
        tractorcheck = (CheckBox) findViewById(R.id.tractorcheck);
        labourimg = (ImageView) findViewById(R.id.labourimg);
        labourcheck = (CheckBox) findViewById(R.id.labourcheck);
        irrigationimg = (ImageView) findViewById(R.id.irrigationimg);
        irrigationcheck = (CheckBox) findViewById(R.id.irrigationcheck);

        rupees = (EditText) findViewById(R.id.rupees);
        Noinputusecheck = (CheckBox) findViewById(R.id.Noinputusecheck);
        Noinputuse = (ImageView) findViewById(R.id.Noinputuse);
        btnLoginScreen2Next = (Button) findViewById(R.id.btnLoginScreen2Next);


        // This list, like the other extras read below, is not changed here and is handed on to
        // RepeatPic_Home unchanged.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        Intent i = getIntent();
        res = getResources();
        position = i.getStringExtra("Position");
        ImageBind = i.getStringExtra("ImageNew");
        growthcheck1 = i.getStringExtra("Growthcheck");
        ValidCheck = i.getStringExtra("ValidCheck");
        reportcheck1 = i.getStringExtra("reportcheck");
        inputcheck1 = i.getStringExtra("inputcheck");
        GrowthId = i.getStringExtra("GrowthId");
        DamageId = i.getStringExtra("DamageId");
        Yield = i.getStringExtra("Yield");
        InputUse = i.getStringExtra("InputUse");
        Totalamount = i.getStringExtra("Totalamount");

        // The list starts empty on every launch, so earlier selections passed in through the
        // InputUse extra are not shown as ticked.
        InputUseValue = new ArrayList<>();

        Noinputusecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                // Disabling the input checkboxes and the amount field while "no input" is ticked
                // keeps the list empty, so the "No" branch of the Next handler never sees
                // selections.
                if (compoundButton.isChecked()) {
                    Inputcheckyesno = "No";
                    pesticicheck.setEnabled(false);
                    fertiliserimgcheck.setEnabled(false);
                    tractorcheck.setEnabled(false);
                    labourcheck.setEnabled(false);
                    seedcheck.setEnabled(false);
                    irrigationcheck.setEnabled(false);
                    rupees.setEnabled(false);
                    // Clearing the list first means the remove calls fired by the
                    // setChecked(false) lines below find nothing to remove. Boxes that are already
                    // unticked fire no callback.
                    InputUseValue.clear();
                    pesticicheck.setChecked(false);
                    fertiliserimgcheck.setChecked(false);
                    tractorcheck.setChecked(false);
                    labourcheck.setChecked(false);
                    seedcheck.setChecked(false);
                    irrigationcheck.setChecked(false);
                    rupees.setText("");
                } else {
                    // Unticking "no input" does not restore earlier selections; the user starts
                    // again from an empty list.
                    Inputcheckyesno = "Yes";
                    pesticicheck.setEnabled(true);
                    fertiliserimgcheck.setEnabled(true);
                    tractorcheck.setEnabled(true);
                    labourcheck.setEnabled(true);
                    seedcheck.setEnabled(true);
                    irrigationcheck.setEnabled(true);
                    rupees.setEnabled(true);
                }
            }
        });

        pesticicheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                if (compoundButton.isChecked()) {
                    pesticideValue = "3";
                    InputUseValue.add(pesticideValue);
                } else {
                    // ArrayList.remove(Object) drops the first equal string, and each code is
                    // added at most once while its box stays ticked.
                    InputUseValue.remove(pesticideValue);
                }
            }
        });

        fertiliserimgcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                if (compoundButton.isChecked()) {
                    fertiliserValue = "2";
                    InputUseValue.add(fertiliserValue);
                } else {
                    InputUseValue.remove(fertiliserValue);
                }
            }
        });

        tractorcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                if (compoundButton.isChecked()) {
                    tractorValue = "5";
                    InputUseValue.add(tractorValue);
                } else {
                    InputUseValue.remove(tractorValue);
                }
            }
        });

        labourcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                if (compoundButton.isChecked()) {
                    labourValue = "6";
                    InputUseValue.add(labourValue);
                } else {
                    InputUseValue.remove(labourValue);
                }
            }
        });

        seedcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                if (compoundButton.isChecked()) {
                    seedValue = "1";
                    InputUseValue.add(seedValue);
                } else {

                    InputUseValue.remove(seedValue);
                }
            }
        });

        irrigationcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                if (compoundButton.isChecked()) {
                    irrigationValue = "4";
                    InputUseValue.add(irrigationValue);
                } else {
                    InputUseValue.remove(irrigationValue);

                }

            }
        });

        // The order of the checks matters. Any selection, or an explicit "Yes", takes the first
        // branch even while the state is still "NA". Only an empty list with state "NA" reaches
        // the last prompt.
        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state "Yes" with an empty list is reached by ticking and then unticking "no
                // input"; it shows the pick-an-input prompt instead of moving on.
                if (Inputcheckyesno.equals("Yes") || InputUseValue.size() > 0) {
                    if (InputUseValue.size() == 0) {
                        Toast.makeText(InputUsePic_new.this, InputUsePic_new.this.getResources().getString(R.string.lastpic), Toast.LENGTH_SHORT).show();
                    }
                    else if (rupees.getText().toString().isEmpty()) {
                        Toast.makeText(InputUsePic_new.this, getResources().getString(R.string.amountspent), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // ArrayList.toString gives a bracketed, comma-separated form. For ["3",
                        // "1"] the value sent is "[3, 1]".
                        InputUse = InputUseValue.toString();
                        Totalamount = rupees.getText().toString();
                        // inputcheck is set to "1" in both forwarding branches, so the next screen
                        // can tell that this step was completed.
                        inputcheck1 = "1";
                        Intent intent = new Intent(InputUsePic_new.this, RepeatPic_Home.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("Position", position);
                        intent.putExtra("ValidCheck", ValidCheck);
                        intent.putExtra("ImageNew", ImageBind);
                        intent.putExtra("Growthcheck", growthcheck1);
                        intent.putExtra("reportcheck", reportcheck1);
                        intent.putExtra("inputcheck", inputcheck1);
                        intent.putExtra("GrowthId", GrowthId);
                        intent.putExtra("DamageId", DamageId);
                        intent.putExtra("Yield", Yield);
                        intent.putExtra("InputUse", InputUse);
                        intent.putExtra("Totalamount", Totalamount);
                        Toast.makeText(InputUsePic_new.this, getResources().getString(R.string.inputrecorded), Toast.LENGTH_SHORT).show();
                        // This activity is not finished here, so it stays on the back stack
                        // beneath RepeatPic_Home.
                        startActivity(intent);
                    }
                }else if (Inputcheckyesno.equals("No")) {
                    inputcheck1 = "1";
                    Intent intent = new Intent(InputUsePic_new.this, RepeatPic_Home.class);
                    intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                    intent.putExtra("Position", position);
                    intent.putExtra("ValidCheck", ValidCheck);
                    intent.putExtra("Growthcheck", growthcheck1);
                    intent.putExtra("ImageNew", ImageBind);
                    intent.putExtra("reportcheck", reportcheck1);
                    intent.putExtra("inputcheck", inputcheck1);
                    intent.putExtra("GrowthId", GrowthId);
                    intent.putExtra("DamageId", DamageId);
                    intent.putExtra("Yield", Yield);
                    // In place of a code list and an amount, fixed text strings are sent for the
                    // no-input case.
                    intent.putExtra("InputUse", "No Input Use");
                    intent.putExtra("Totalamount", "No Amount Spent");
                    Toast.makeText(InputUsePic_new.this, getResources().getString(R.string.inputrecorded), Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                }
                else if (Inputcheckyesno.equals("NA")) {
                    Toast.makeText(InputUsePic_new.this, getString(R.string.choose_any_input), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sets the default locale, updates the base context's resources and writes the same language
     * back to the "Settings" preferences under "MYLang", which onCreate reads next time.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }
    /**
     * The back key closes the screen, while true is returned for every key code, so no key event
     * is passed on to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id belongs to the up arrow enabled in onCreate; it closes this screen like
            // the back key does.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
