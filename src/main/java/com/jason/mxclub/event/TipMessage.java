/*
 * Immutable holder for one message string, fixed in the constructor.
 */
package com.jason.mxclub.event;

public class TipMessage {
    public final String message;
    public TipMessage(String message) {
        this.message = message;
    }
}
