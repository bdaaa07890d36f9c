/*
 * Shows a single-choice list of nine paddy growth stages for one site and passes the chosen stage
 * on to RepeatPic_Home. On creation it applies the saved language and reads the site list, the
 * position and a set of report flags and values from the launching intent. It then asks MyDataBase
 * for the growth answer stored for that site and id, and disables the stages that answer covers. A
 * change listener on the radio group keeps the strike-through marking in step with the checked
 * stage and records its number in GrowthStageRadioId, which the Next button reads. Next sends
 * every received extra back out with the new GrowthId and Growthcheck; the back key and the
 * toolbar up arrow close the screen.
 */
package com.fenretro.hruat.RepeatPicture;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Model.GrowthStage;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * This class is used to show the Growth List of Paddy
 * <p><u>User Input :</u> select one of the radio buttons (Growth Stage) and press on "Next" button</p>
 */

public class GrowthStage_Paddy extends AppCompatActivity {
    /**
     * Site list received from the launching intent; the entry at Position supplies the site id for
     * the database lookup, and the whole list is forwarded unchanged on Next.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    /**
     * Group holding the nine stage buttons; its checked-change listener drives the strike-through
     * marking and the chosen stage number.
     */
    private RadioGroup GrowthStageRadio;
    /**
     * Buttons for stages one to nine in order; a button's place in this order is the number
     * written to GrowthStageRadioId when it is checked.
     */
    RadioButton radio_stageone, radio_stagetwo, radio_stagethree, radio_stagefour, radio_stagefive, radio_stagesix, radio_stageseven, radio_stageeight, radio_stagenine;
    /**
     * Static, so one value is shared by every instance of this activity and outlives any one of
     * them; the listener writes "stage1" to "stage9" into it.
     */
    static String stage = "";
    private Toolbar toolbar;
    ArrayList<GrowthStage> grw;
    MyDataBase myDataBase;
    Resources res;
    /**
     * ImageBind carries the ImageNew extra through to the next screen; language is the saved
     * locale code handed to setLocale.
     */
    String ImageBind, language;
    /**
     * Values received as intent extras and sent back out under the same keys on Next; only
     * growthcheck1 and GrowthId are changed here, while UniqueId comes from the database instead
     * of the intent.
     */
    String growthcheck1, inputcheck1, reportcheck1, ValidCheck, UniqueId, GrowthId, DamageId, Yield, InputUse, Totalamount;
    /**
     * GrowthStageRadioId holds the chosen stage as "1" to "9" and stays "" while none is chosen;
     * siteValue1 is the site id used as the lookup key.
     */
    String GrowthStageRadioId = "", siteValue1 = "";
    /**
     * Kept as the raw string from the intent so it can be forwarded exactly as received; it is
     * parsed separately only for the list lookup.
     */
    String position;
    Button btnLoginScreen2Next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView, so the layout and its strings are
        // inflated in that locale; an unset preference gives "", which setLocale passes on as is.
        SharedPreferences prefsettings = getSharedPreferences("Settings", MODE_PRIVATE);
        language = prefsettings.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.growthstage_paddy);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed; the up
        // arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myDataBase = new MyDataBase(this, "db_data", null, 1);

        // This id is read again below from a second helper, and that later value is the one used
        // in the growth lookup.
        UniqueId = myDataBase.getUniqueId();

        Intent i = getIntent();
        res = getResources();
        // Unchecked cast: the launcher must put an ArrayList of SiteInsertResponse under this key,
        // or the cast or the later get fails.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");

        position = i.getStringExtra("Position");
        // Position must be a decimal index into the site list: a missing or non-numeric value
        // makes parseInt throw, and an index outside the list makes get throw, both before any
        // stage button is found. For example Position "2" selects the third site.
        int pos_id = Integer.parseInt(position);
        String siteId = site_pojoArrayList.get(pos_id).getSiteId();

        position = i.getStringExtra("Position");
        // These extras are only carried through to Next; a missing key leaves its field null, and
        // null is put back under the same key.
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

        btnLoginScreen2Next = findViewById(R.id.btnLoginScreen2Next);
        GrowthStageRadio = findViewById(R.id.GrowthStageRadio);
        // Each stage is held in its own field because the marking code below addresses every stage
        // by name.
        radio_stageone = findViewById(R.id.radio_stageone);
        radio_stagetwo = findViewById(R.id.radio_stagetwo);
        radio_stagethree = findViewById(R.id.radio_stagethree);
        radio_stagefour = findViewById(R.id.radio_stagefour);
        radio_stagefive = findViewById(R.id.radio_stagefive);
        radio_stagesix = findViewById(R.id.radio_stagesix);
        radio_stageseven = findViewById(R.id.radio_stageseven);
        radio_stageeight = findViewById(R.id.radio_stageeight);
        radio_stagenine = findViewById(R.id.radio_stagenine);

        siteValue1 = i.getStringExtra("siteId");
        // A second helper on the base context replaces the one made above and the id is read from
        // it again; this instance serves the growth lookup.
        myDataBase = new MyDataBase(getBaseContext(), "db_data", null, 1);

        UniqueId = myDataBase.getUniqueId();
        // The lookup key is the id from the site list entry, so the siteId extra just read is
        // replaced; appending "" gives a string, and a null id would become "null".
        siteValue1 = siteId+"";
        // The stored answer is treated as a list of stage numbers separated by '-'; the branches
        // below separate "" (nothing stored), "0" and any other value.
        String stageId = myDataBase.getGrowthAnswer(siteValue1,UniqueId);

        // When the answer is "0", neither branch runs: no stage is disabled and none is
        // pre-checked, so GrowthStageRadioId stays "" until the user checks one.
        if (!stageId.equals("")) {
            if (!stageId.equals("0")) {

                // Stages already recorded for this site are struck through and disabled
                String[] separated = stageId.split("-");
                // Each value n marks the stages from one up to n, so marks add up over the loop:
                // "2-5" leaves stages one to five disabled, the same as "5" alone. Values outside
                // "1" to "9", including the empty pieces a doubled '-' produces, match no case and
                // are skipped.
                for (String selectedStage : separated) {
                    switch (selectedStage) {
                        case "1":
                            // OR-ing the flag adds strike-through while keeping the button's other
                            // paint flags.
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // A disabled button cannot be checked by the user, so recorded stages
                            // can no longer be chosen.
                            radio_stageone.setEnabled(false);
                            break;
                        case "2":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            break;
                        case "3":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            break;
                        case "4":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            break;
                        case "5":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            break;
                        case "6":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stagesix.setEnabled(false);
                            break;
                        case "7":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stagesix.setEnabled(false);
                            radio_stageseven.setEnabled(false);
                            break;
                        case "8":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stagesix.setEnabled(false);
                            radio_stageseven.setEnabled(false);
                            radio_stageeight.setEnabled(false);
                            break;
                        case "9":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stagesix.setEnabled(false);
                            radio_stageseven.setEnabled(false);
                            radio_stageeight.setEnabled(false);
                            radio_stagenine.setEnabled(false);
                            break;
                    }
                }
            }
        }
        else {
            // Stage one is checked before the change listener is attached below, so no callback
            // runs for it and it is chosen here as well.
            radio_stageone.setChecked(true);
            // Stage one is the default choice only when the site has no stored answer at all.
            GrowthStageRadioId = "1";
        }

        // Stages before the selected one are struck through, the rest are cleared
        GrowthStageRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Example: checking stage four strikes one to three, clears four to nine and sets
                // GrowthStageRadioId to "4". Choosing a lower stage after a higher one removes the
                // extra marking. Since recorded stages are disabled, any stage the user can check
                // lies above them, so the stages struck at load are struck again here.
                if (checkedId == R.id.radio_stageone) {
                    stage = "stage1";

                    Log.d("stage1==", stage);
                    // AND with the inverted flag clears strike-through only, leaving the other
                    // paint bits as they were.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    // Stage number as a string; the Next button copies it into GrowthId.
                    GrowthStageRadioId = "1";
                } else if (checkedId == R.id.radio_stagetwo) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage2";

                    Log.d("stage2==", stage);
                    GrowthStageRadioId = "2";
                } else if (checkedId == R.id.radio_stagethree) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage3";

                    Log.d("stage3==", stage);
                    GrowthStageRadioId = "3";
                } else if (checkedId == R.id.radio_stagefour) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage4";

                    Log.d("stage4==", stage);
                    GrowthStageRadioId = "4";
                } else if (checkedId == R.id.radio_stagefive) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage5";

                    Log.d("stage5==", stage);
                    GrowthStageRadioId = "5";
                } else if (checkedId == R.id.radio_stagesix) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage6";

                    Log.d("stage6==", stage);
                    GrowthStageRadioId = "6";
                } else if (checkedId == R.id.radio_stageseven) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage7";

                    Log.d("stage7==", stage);
                    GrowthStageRadioId = "7";
                } else if (checkedId == R.id.radio_stageeight) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage8";

                    Log.d("stage8==", stage);
                    GrowthStageRadioId = "8";
                } else if (checkedId == R.id.radio_stagenine) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage9";

                    Log.d("stage8==", stage);
                    GrowthStageRadioId = "9";
                }

            }
        });


        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty GrowthStageRadioId means no stage is chosen: neither the pre-checked
                // stage one nor a stage the user checked.
                if (!GrowthStageRadioId.equals("")) {
                    // GrowthId is overwritten with the chosen stage and Growthcheck set to "1";
                    // every other value goes out exactly as it came in.
                    GrowthId = GrowthStageRadioId;
                    growthcheck1 = "1";
                    // The extras use the same keys onCreate reads, so the receiving screen gets
                    // back the whole state this one was launched with. This screen is not finished
                    // here.
                    Intent i = new Intent(GrowthStage_Paddy.this, RepeatPic_Home.class);
                    // The list goes out as a Serializable extra, matching how onCreate reads it
                    // with getSerializableExtra.
                    i.putExtra("site_pojoArrayList", site_pojoArrayList);
                    i.putExtra("Position", position);
                    i.putExtra("ImageNew", ImageBind);
                    i.putExtra("Growthcheck", growthcheck1);
                    i.putExtra("reportcheck", reportcheck1);
                    i.putExtra("inputcheck", inputcheck1);
                    i.putExtra("ValidCheck", ValidCheck);
                    i.putExtra("GrowthId", GrowthId);
                    i.putExtra("DamageId", DamageId);
                    i.putExtra("Yield", Yield);
                    i.putExtra("InputUse", InputUse);
                    i.putExtra("Totalamount", Totalamount);
                    // The confirmation toast appears before the next screen starts; nothing is
                    // written to the database here, and the choice travels only in the extras.
                    Toast.makeText(GrowthStage_Paddy.this, getResources().getString(R.string.growwthrecorded), Toast.LENGTH_SHORT).show();
                    startActivity(i);
                } else {
                    // Reached when a non-empty stored answer left nothing pre-checked and the user
                    // has not yet checked a button.
                    Toast.makeText(GrowthStage_Paddy.this, getResources().getString(R.string.choosegrowth), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Applies lang as the default Locale and to the base context's resources, then saves it back
     * under MYLang. An empty code yields the root locale, so the default resources are used.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Only the base context's resources are updated, and onCreate calls this before
        // setContentView, so later resource lookups through it follow the new locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // apply writes asynchronously; the stored value is the one onCreate just read, so the
        // preference stays the same unless it was missing, in which case "" is now stored.
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();


    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen; any
     * other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without any extras being sent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
        }
        // true is returned for every key code, so no key event that reaches this method is passed
        // on to the default handler, not only back.
        return true;

    }

}
