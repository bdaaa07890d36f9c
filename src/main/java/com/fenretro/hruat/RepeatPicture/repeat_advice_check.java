/*
 * Asks whether to see advice for a site after its repeat picture. The yes listener looks the site
 * up by ID in the list read from the database at that moment. It then opens Site_Advice with the
 * list and the found index. If no site matches, or on no, goHome opens HomeDrawer and closes this
 * screen.
 */
package com.fenretro.hruat.RepeatPicture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.LanguageHelper.LocaleHelper;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.R;

import java.util.ArrayList;

/**
 * Asked after a repeat picture in an advice-eligible village: "yes" opens Site_Advice for the site
 * ("SiteId", shown by its "Title"), found in the stored site list; "no" goes home.
 */
public class repeat_advice_check extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.setLocale(this, getSharedPreferences("Settings", MODE_PRIVATE).getString("MYLang", ""));
        setContentView(R.layout.repeat_advice_check);
        // String.valueOf turns a missing extra into the text "null", so trim cannot throw.
        final String SiteId = String.valueOf(getIntent().getStringExtra("SiteId")).trim();
        ((TextView) findViewById(R.id.advicetitle)).setText(getIntent().getStringExtra("Title"));

        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<SiteInsertResponse> site_pojoArrayList = new MyDataBase(repeat_advice_check.this, "db_data", null, 1).getSiteListNameList();
                int position = -1;
                // The loop does not stop at a match, so with duplicate IDs the last one wins.
                for (int i = 0; i < site_pojoArrayList.size(); i++) {
                    // Both IDs are trimmed and compared as text.
                    if (String.valueOf(site_pojoArrayList.get(i).getSiteId()).trim().equals(SiteId)) {
                        position = i;
                    }
                }
                if (position < 0) {
                    goHome();
                    return;
                }
                Intent intent = new Intent(repeat_advice_check.this, Site_Advice.class);
                intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                // The index travels as a string under lowercase "position", for example "3" for
                // the fourth site.
                intent.putExtra("position", String.valueOf(position));
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    private void goHome() {
        startActivity(new Intent(repeat_advice_check.this, HomeDrawer.class));
        finish();
    }
}
