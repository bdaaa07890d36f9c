// Stand-in for LovelyStandardDialog of the lovely-dialog library (com.yarolegovich.lovelydialog,
// not served by Maven Central). It is not the real library: a small builder on the platform
// AlertDialog with a coloured title bar, whose buttons run the given listeners and then close.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The setters record each choice on the AlertDialog.Builder, the title view or a field, and show()
 * then builds the dialog and applies message gravity and button colour, since those views exist
 * only once it is shown.
 */
public class LovelyStandardDialog {

    /** The platform dialog lays its buttons out in a row. */
    public enum ButtonLayout { HORIZONTAL }

    private final Context context;
    private final AlertDialog.Builder builder;
    private final TextView titleView;
    private int buttonsColor;
    private boolean buttonsColorSet;
    private int messageGravity = Gravity.START;
    private AlertDialog dialog;

    /**
     * The buttonLayout argument is ignored in this stub, unlike the library, which uses it to pick
     * how the buttons are laid out.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        titleView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setTextSize(20);
        titleView.setTextColor(Color.WHITE);
        builder.setCustomTitle(titleView);
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        titleView.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        buttonsColor = ContextCompat.getColor(context, colorRes);
        buttonsColorSet = true;
        return this;
    }

    public LovelyStandardDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public LovelyStandardDialog setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public LovelyStandardDialog setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
        return this;
    }

    public LovelyStandardDialog setMessage(int messageRes) {
        builder.setMessage(messageRes);
        return this;
    }

    public LovelyStandardDialog setMessageGravity(int gravity) {
        messageGravity = gravity;
        return this;
    }

    public LovelyStandardDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        builder.setPositiveButton(textRes, forward(listener));
        return this;
    }

    public LovelyStandardDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        builder.setNegativeButton(textRes, forward(listener));
        return this;
    }

    public AlertDialog show() {
        dialog = builder.show();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setGravity(messageGravity);
        }
        if (buttonsColorSet) {
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null) {
                    button.setTextColor(buttonsColor);
                }
            }
        }
        return dialog;
    }

    // The platform dialog closes itself after a button's listener has run.
    private DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(dialog.getButton(which));
                }
            }
        };
    }
}
