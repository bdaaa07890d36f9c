/*
 * Applies the chosen language, saves it for later screens and moves on to login. Each language has
 * its own button, and both call the same setLocale.
 */
package com.fenretro.hruat.Register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.fenretro.hruat.LanguageHelper.LocaleHelper;
import com.fenretro.hruat.LoginActivity.LoginActivity_OTP;
import com.fenretro.hruat.R;

/**
 * Launcher: the farmer picks English or Hindi. The choice is applied and stored as "MYLang"
 * ("en"/"hi") in the "Settings" preferences that every other screen reads, then the phone-number
 * login opens.
 */
public class LangSelectionActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lang_selection);
        Button btnEnglish = (Button) findViewById(R.id.btnEnglish);
        Button btnHindi = (Button) findViewById(R.id.btnHindi);
        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("en");
            }
        });
        btnHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("hi");
            }
        });
    }

    private void setLocale(String lang) {
        // The locale is applied first, then saved; both happen before LoginActivity_OTP is
        // started.
        LocaleHelper.setLocale(this, lang);
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        // apply writes to disk in the background, but the new value is visible at once to any
        // later read of "Settings" in this process.
        editor.apply();
        startActivity(new Intent(LangSelectionActivity.this, LoginActivity_OTP.class));
        // Finishing removes the language screen from the back stack, so Back from login does not
        // return here.
        finish();
    }
}
