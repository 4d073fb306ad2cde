package com.jason.mxclub.utils;

/**
 * GoFragment declares a field of this type and calls nothing on it.
 */
public class DataHelper {
}
