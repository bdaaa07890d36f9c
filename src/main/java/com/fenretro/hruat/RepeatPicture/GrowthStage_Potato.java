/*
 * Lets the user record a potato growth stage for one site, then passes it to RepeatPic_Home.
 * onCreate reads the site list and position from the launching intent. It looks up any stored
 * growth answer for that site and the stored unique id, and strikes through and disables every
 * stage up to the highest one stored. The user picks one of five stages in a radio group, which
 * sets GrowthStageRadioId; the Next handler reads that field and forwards it as GrowthId with the
 * other incoming extras. The pre-selection in onCreate runs before the radio listener is attached.
 */
package com.fenretro.hruat.RepeatPicture;

import android.content.Intent;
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

public class GrowthStage_Potato  extends AppCompatActivity {
    private Toolbar toolbar;
    private RadioGroup GrowthStageRadio;
    /**
     * GrowthStageRadioId is empty until a stage is chosen and then holds "1" to "5". The incoming
     * extras are kept in fields only so the Next handler can send them on.
     */
    String CropName, GrowthStageRadioId = "", siteValue1 = "", ImageBind, position, growthcheck1, reportcheck1, inputcheck1, UniqueId, ValidCheck,
            GrowthId, DamageId, Yield, InputUse, Totalamount;
    /**
     * Static, so one value is shared by every instance of this activity and survives between
     * launches. Only the radio listener sets it, to "stage1" through "stage5", and it is only
     * logged here.
     */
    static String stage = "";
    ArrayList<GrowthStage> grw;
    RadioButton radio_stageone, radio_stagetwo, radio_stagethree, radio_stagefour,
            radio_stagefive, radio_stagesix, radio_stageseven, radio_stageeight;
    Button btnLoginScreen2Next;

    MyDataBase myDataBase;


    Resources res;

    private ArrayList<SiteInsertResponse> site_pojoArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.growthstage_potato);


        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent it = getIntent();
        res = getResources();
        // The cast is unchecked, and both this list and the Position extra must be present for the
        // lookup below to work.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        position = it.getStringExtra("Position");
        //Checking that the position is a number
        Integer.parseInt(position);
//get that Specific item
        int pos1 = Integer.parseInt(position);
        SiteInsertResponse site = site_pojoArrayList.get(pos1);
        String siteId = site.getSiteId();

        // These extras are not used on this screen; they are only carried forward when Next is
        // pressed.
        ImageBind = it.getStringExtra("ImageNew");
        growthcheck1 = it.getStringExtra("Growthcheck");
        reportcheck1 = it.getStringExtra("reportcheck");
        inputcheck1 = it.getStringExtra("inputcheck");
        ValidCheck = it.getStringExtra("ValidCheck");
        siteValue1 = it.getStringExtra("siteId");

        GrowthId = it.getStringExtra("GrowthId");
        DamageId = it.getStringExtra("DamageId");
        Yield = it.getStringExtra("Yield");
        InputUse = it.getStringExtra("InputUse");
        Totalamount = it.getStringExtra("Totalamount");


        btnLoginScreen2Next = (Button) findViewById(R.id.btnLoginScreen2Next);

        GrowthStageRadio = (RadioGroup) findViewById(R.id.GrowthStageRadio);

        radio_stageone = (RadioButton) findViewById(R.id.radio_stageone);
        radio_stagetwo = (RadioButton) findViewById(R.id.radio_stagetwo);
        radio_stagethree = (RadioButton) findViewById(R.id.radio_stagethree);
        radio_stagefour = (RadioButton) findViewById(R.id.radio_stagefour);
        radio_stagefive = (RadioButton) findViewById(R.id.radio_stagefive);


        siteValue1 = it.getStringExtra("siteId");

        // The database is opened again with the base context and UniqueId is read again.
        // siteValue1 is then replaced by the chosen item's site id, so the "siteId" extra read
        // earlier is never used; String.valueOf turns a null id into "null".
        myDataBase = new MyDataBase(getBaseContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        siteValue1 = String.valueOf(siteId);

        // Three cases follow. An empty answer pre-checks stage one. "0" leaves every stage
        // enabled, with nothing checked. Anything else is read as stage numbers joined by dashes.
        String stageId = myDataBase.getGrowthAnswer(siteValue1,UniqueId);
        if(!stageId.equals(""))
        {
            if(!stageId.equals("0"))
            {
                // For example, "2-4" gives the tokens "2" and "4". The first strikes and disables
                // stages one and two, and the second does the same for one through four.
                String[] separated = stageId.split("-");
                for(String selectedStage:separated)
                {
                    // x is the zero-based index of the stage. A token other than "1" to "5",
                    // including an empty one from a doubled dash, leaves it at -1 and changes
                    // nothing.
                    int x=-1;
                    switch (selectedStage)
                    {
                        case "1":
                            x=0;
                            break;
                        case "2":
                            x=1;
                            break;
                        case "3":
                            x=2;
                            break;
                        case "4":
                            x=3;
                            break;
                        case "5":
                            x=4;
                            break;
                        default:
                            break;
                    }
                    // Each branch strikes and disables stage x+1 and every stage below it. Flags
                    // are only ever added here, so the highest stage in the answer decides the
                    // result, whatever order the tokens come in.
                    if (x == 0) {
                        radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        radio_stageone.setEnabled(false);
                    }
                    else if (x == 1) {
                        radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stageone.setEnabled(false);
                        radio_stagetwo.setEnabled(false);
                    }
                    else if (x == 2) {
                        radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stageone.setEnabled(false);
                        radio_stagetwo.setEnabled(false);
                        radio_stagethree.setEnabled(false);
                    }
                    else if (x == 3) {
                        radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        radio_stageone.setEnabled(false);
                        radio_stagetwo.setEnabled(false);
                        radio_stagethree.setEnabled(false);
                        radio_stagefour.setEnabled(false);
                    }
                    else if (x == 4) {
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
                    }


                }
            }
        }
        else {
            // The listener below is not attached yet, so stage one is chosen here as well.
            radio_stageone.setChecked(true);
            // Only this path fills GrowthStageRadioId before the user acts. The static stage field
            // is not set here because the listener is not attached yet.
            GrowthStageRadioId = "1";
        }








        // On each pick, the stages below the chosen one get the strike-through flag, and the
        // chosen stage and those above it lose it. Enabled state is never changed here, so stages
        // disabled in onCreate stay unselectable.
        GrowthStageRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //check which radio button is selected
                if(checkedId == R.id.radio_stageone) {
                    stage = "stage1";
                    Log.d("stage1==",stage);
                    // OR with the flag adds strike-through and AND with its complement removes it.
                    // Choosing stage one clears the flag from all five buttons.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                    GrowthStageRadioId = "1";
                }
                else if (checkedId == R.id.radio_stagetwo) {
                    // Choosing stage two strikes only stage one. This also clears any strike set
                    // in onCreate on stages two to five. For example, after a stored "2", picking
                    // four keeps one to three struck and leaves four and five plain.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                    stage = "stage2";
                    Log.d("stage2==",stage);
                    GrowthStageRadioId = "2";
                }

                else if (checkedId == R.id.radio_stagethree) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                    stage = "stage3";
                    Log.d("stage3==",stage);
                    GrowthStageRadioId = "3";
                }


                else if (checkedId == R.id.radio_stagefour) {
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                    stage = "stage4";
                    Log.d("stage4==",stage);
                    GrowthStageRadioId = "4";
                }
                else if (checkedId == R.id.radio_stagefive) {
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                    stage = "stage5";
                    Log.d("stage5==",stage);
                    GrowthStageRadioId = "5";
                }


            }
        });


        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Next works only once a stage is chosen: the pre-checked stage one or a pick
                // through the listener. Without one, it shows a toast and stays on this screen.
                if (!GrowthStageRadioId.equals("")) {

                    // The pick replaces the GrowthId that came in with the intent, and Growthcheck
                    // is set to "1" to mark this step as done.
                    GrowthId = GrowthStageRadioId;

                    growthcheck1 = "1";

                    // The same keys that were read are sent back, except siteId. This activity is
                    // not finished here, so it stays on the back stack below RepeatPic_Home.
                    Intent intent = new Intent(GrowthStage_Potato.this, RepeatPic_Home.class);
                    intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                    intent.putExtra("Position", position);
                    intent.putExtra("ImageNew", ImageBind);
                    intent.putExtra("Growthcheck", growthcheck1);
                    intent.putExtra("reportcheck", reportcheck1);
                    intent.putExtra("inputcheck", inputcheck1);
                    intent.putExtra("ValidCheck", ValidCheck);
                    intent.putExtra("GrowthId", GrowthId);
                    intent.putExtra("DamageId", DamageId);
                    intent.putExtra("Yield",Yield );
                    intent.putExtra("InputUse",InputUse );
                    intent.putExtra("Totalamount",Totalamount );

                    // The confirmation toast is shown before the next screen starts; a failed
                    // check shows the choosegrowth message instead and stays on this screen.
                    Toast.makeText(GrowthStage_Potato.this, getResources().getString(R.string.growwthrecorded), Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                } else {
                    Toast.makeText(GrowthStage_Potato.this, getResources().getString(R.string.choosegrowth), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow, enabled in onCreate, closes this screen without recording
        // anything.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without recording a stage. This method returns true for every key
        // code, so no key event reaches the default handling in the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
        }
        return true;
    }

}
