/*
 * Non-cancelable dialog with the loading layout; its dismiss does nothing when the dialog is not
 * showing.
 */
package com.jason.mxclub.utils;

import android.app.Dialog;
import android.content.Context;

import com.jason.mxclub.R;

/**
 * A modal spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        // Neither the back key nor an outside tap closes it; only dismiss does.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // This lets callers dismiss on every request outcome, even twice, without touching a
        // dialog that is not shown.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
