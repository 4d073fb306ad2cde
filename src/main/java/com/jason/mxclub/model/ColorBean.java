/*
 * Pairs a display string with a mutable selection flag, for a row of chips or swatches.
 */
package com.jason.mxclub.model;

/** A choice shown as a chip or a colour swatch; flag marks the selected one. */
public class ColorBean {
    private boolean flag;
    /**
     * Shown as is; this class does not parse or check it as a colour value.
     */
    private String color;

    public ColorBean(boolean flag, String color) {
        this.flag = flag;
        this.color = color;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getColor() {
        return color;
    }
}
