/*
 * Click listener that only dismisses its dialog; ActivityProgram uses it for a "cancle" button.
 */
package com.garmero.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
