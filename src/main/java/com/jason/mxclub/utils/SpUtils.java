/*
 * Reads and writes the app's settings in one private SharedPreferences file. put picks the editor
 * method from the value's runtime type, and get picks the getter from the default's type. A key
 * must therefore be read with a default of the same type it was written with.
 */
package com.jason.mxclub.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (token, mobile_phone, paypass, share_*, ...), one preferences file.
 */
public class SpUtils {

    private static final String FILE_NAME = "mxclub";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        // Integer, Boolean, Long and Float keep their type. Anything else is stored as its
        // toString text, so a Double of 1.5 becomes "1.5" and must be read back with a String
        // default.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value makes putString remove the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        editor.apply();
    }

    /** The stored value, typed by the default, which comes back when the key is absent. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default ends up here. A default of any other type, such as a Double,
        // fails this cast, and a key that was written as another type makes getString throw
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
