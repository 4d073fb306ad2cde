/*
 * Turns a TextView into a resend countdown. The constructor remembers the view's current text,
 * each tick disables the view and shows the whole seconds left, and onFinish puts the remembered
 * text back and enables the view again.
 */
package com.jason.mxclub.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the code button, which stays disabled until the end, then restores it.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // The text is captured now, so build the timer while the original label is still showing.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division floors the time, so 59,999 ms left shows 59秒后重发.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
