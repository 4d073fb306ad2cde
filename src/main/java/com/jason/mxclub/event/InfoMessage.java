/*
 * Immutable holder of two strings; the constructor takes info first, then message.
 */
package com.jason.mxclub.event;

public class InfoMessage {
    public final String message;
    public final String info;
    public InfoMessage(String info, String message) {
        this.message = message;
        this.info = info;
    }
}
