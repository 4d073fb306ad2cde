/*
 * EditText for a numeric pay password. The constructor fixes a hidden-digit input type and centred
 * text, and setStyle sets the look and the digit count. getPwdText reads what was typed, and
 * showKeyboard focuses the field and raises the soft keyboard.
 */
package com.jason.mxclub.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The pay password field: a fixed number of hidden digits.
 */
public class PayPwdEditText extends EditText {

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number class with the password variation makes the keyboard offer digits and shows
        // the text as dots.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param bgDrawable     the field's background
     * @param length         how many digits
     * @param splitWidth     the space between digits, in ems
     * @param splitColor     the cells' border colour, which the background drawable draws here
     * @param pwdColor       the colour of the digits' dots
     * @param pwdSize        their size in sp
     */
    public void setStyle(int bgDrawable, int length, float splitWidth, int splitColor, int pwdColor, int pwdSize) {
        setBackgroundResource(bgDrawable);
        // This replaces any earlier filters. With a length of 6, a seventh digit is refused.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setLetterSpacing(splitWidth);
        // pwdColor is a colour resource id that is resolved here, not a colour value.
        setTextColor(getResources().getColor(pwdColor));
        // The size is in scaled pixels, so it follows the user's font size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
    }

    public String getPwdText() {
        return getText().toString();
    }

    public void showKeyboard() {
        // The input method shows only for the focused view, so focus has to come first.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }
}
