package com.fenretro.hruat.Insurance;

import android.widget.EditText;

import com.fenretro.hruat.R;

/**
 * Bank passbook step of the insurance checklist, as PancardDetails with the account number, the
 * IFSC code and the bank box.
 */
public class BankPassBook extends PancardDetails {

    @Override
    protected int layout() {
        return R.layout.bank_passbook;
    }

    @Override
    protected boolean saveDocument(String documentNo) {
        EditText etIFSC = (EditText) findViewById(R.id.etIFSC);
        String IFSCCode = etIFSC.getText().toString().trim();
        if (IFSCCode.isEmpty()) {
            etIFSC.setError(getResources().getString(R.string.ifsc_error));
            etIFSC.requestFocus();
            return false;
        }
        myDataBase.insertInsuranceDocs(documentNo, DocumentPath, "BankPassBook", "0", IFSCCode);
        appPreference.setBankCheck("1");
        return true;
    }
}
