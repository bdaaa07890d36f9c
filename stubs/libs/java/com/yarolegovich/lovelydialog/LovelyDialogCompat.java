// Stand-in for LovelyDialogCompat of the lovely-dialog library (com.yarolegovich.lovelydialog,
// not served by Maven Central). It is not the real library: wrap turns a DialogInterface listener
// into the View listener that LovelyStandardDialog's buttons take; the listener gets no dialog
// (null) and the button's DialogInterface.BUTTON_ constant.
package com.yarolegovich.lovelydialog;

import android.content.DialogInterface;
import android.view.View;

public class LovelyDialogCompat {

    public static View.OnClickListener wrap(final DialogInterface.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int which = v != null && v.getId() == android.R.id.button2
                        ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE;
                listener.onClick(null, which);
            }
        };
    }
}
