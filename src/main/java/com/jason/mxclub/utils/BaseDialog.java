/*
 * Base for the app's dialogs: it keeps the context for subclasses and removes the title bar before
 * the dialog's own creation runs.
 */
package com.jason.mxclub.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog without a title; subclasses set their layout in onCreate.
 */
public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so a subclass's setContentView always comes after it;
        // the reverse order throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
