package com.fenretro.hruat.Insurance;

import com.fenretro.hruat.R;

/** Aadhaar card step of the insurance checklist, as PancardDetails with its own number and box. */
public class Aadharcard extends PancardDetails {

    @Override
    protected int layout() {
        return R.layout.aadharcard;
    }

    @Override
    protected boolean saveDocument(String documentNo) {
        myDataBase.insertInsuranceDocs(documentNo, DocumentPath, "AadharCard", "0", "");
        appPreference.setAadhaarCheck("1");
        return true;
    }
}
