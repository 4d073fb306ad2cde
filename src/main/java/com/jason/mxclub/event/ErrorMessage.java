/*
 * Immutable holder for one message string, fixed in the constructor.
 */
package com.jason.mxclub.event;

public class ErrorMessage {
    public final String message;
    public ErrorMessage(String message) {
        this.message = message;
    }
}
