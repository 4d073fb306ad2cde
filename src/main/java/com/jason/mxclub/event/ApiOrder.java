/*
 * Empty class with no fields or methods of its own.
 */
package com.jason.mxclub.event;

public class ApiOrder {
}
