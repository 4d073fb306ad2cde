/*
 * Titleless dialog that shows a message with two buttons. The cancel button only dismisses the
 * dialog, and the confirm button calls onConfirm. A subclass or anonymous caller overrides
 * onConfirm to act; if the override does not call dismiss, the dialog stays open.
 */
package com.jason.mxclub.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jason.mxclub.R;

/**
 * A question with 取消 and 确定. 确定 calls onConfirm, which callers override; by itself it closes
 * the dialog.
 */
public class ConfirmDialog extends BaseDialog {

    private final String message;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This follows BaseDialog.onCreate, which has already removed the title. The views looked
        // up next exist only once this layout is set.
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        findViewById(R.id.confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirm();
            }
        });
    }

    public void onConfirm() {
        dismiss();
    }
}
