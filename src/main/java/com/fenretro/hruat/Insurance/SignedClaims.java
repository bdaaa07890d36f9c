package com.fenretro.hruat.Insurance;

import com.fenretro.hruat.R;

/**
 * Signed claims step of the insurance checklist, as PancardDetails with the claim form number and
 * the claims box that Next needs.
 */
public class SignedClaims extends PancardDetails {

    @Override
    protected int layout() {
        return R.layout.signed_claims;
    }

    @Override
    protected boolean saveDocument(String documentNo) {
        myDataBase.insertInsuranceDocs(documentNo, DocumentPath, "SignedClaims", "0", "");
        appPreference.setClaimCheck("1");
        return true;
    }
}
