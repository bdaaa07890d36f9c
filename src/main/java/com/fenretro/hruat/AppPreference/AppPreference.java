/*
 * Keeps four checklist flags and a policy id as strings in one private SharedPreferences file.
 * Each value has a setter that writes it and a getter that reads it back. Nothing here checks what
 * the strings hold. Any key never written, the policy id included, reads back as "0".
 */
package com.fenretro.hruat.AppPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The insurance checklist flags and the chosen policy holder. Each setter and its getter share one key; a flag never set
 * reads "0".
 */
public class AppPreference {

    /**
     * Every instance opens this same file name, so a value set through one instance is seen by
     * every other instance in the app.
     */
    private static final String PREF_NAME = "AppPreference";
    private static final String AADHAAR_CHECK = "AadhaarCheck";
    private static final String PAN_CHECK = "PanCheck";
    private static final String BANK_CHECK = "BankCheck";
    private static final String CLAIM_CHECK = "ClaimCheck";
    private static final String POLICY_ID = "PolicyId";

    private SharedPreferences sharedPreferences;

    public AppPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setAadhaarCheck(String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value. No write result comes back to the caller.
        sharedPreferences.edit().putString(AADHAAR_CHECK, value).apply();
    }

    public String getAadhaarCheck() {
        return sharedPreferences.getString(AADHAAR_CHECK, "0");
    }

    public void setPanCheck(String value) {
        sharedPreferences.edit().putString(PAN_CHECK, value).apply();
    }

    public String getPanCheck() {
        return sharedPreferences.getString(PAN_CHECK, "0");
    }

    public void setBankCheck(String value) {
        sharedPreferences.edit().putString(BANK_CHECK, value).apply();
    }

    public String getBankCheck() {
        return sharedPreferences.getString(BANK_CHECK, "0");
    }

    public void setClaimCheck(String value) {
        sharedPreferences.edit().putString(CLAIM_CHECK, value).apply();
    }

    public String getClaimCheck() {
        return sharedPreferences.getString(CLAIM_CHECK, "0");
    }

    public void setPolicyId(String value) {
        sharedPreferences.edit().putString(POLICY_ID, value).apply();
    }

    public String getPolicyId() {
        // The policy id also falls back to "0", so a caller cannot tell a stored "0" from an id
        // that was never set.
        return sharedPreferences.getString(POLICY_ID, "0");
    }
}
