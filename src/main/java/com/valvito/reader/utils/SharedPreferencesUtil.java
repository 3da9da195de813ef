/*
 * Wraps the app's one SharedPreferences file as a static singleton. init creates the instance and
 * getInstance returns it. The typed getters return the given default when a key is missing, and
 * the putters write each value through its own apply.
 */
package com.valvito.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences; init must run (in the Application) before getInstance.
 */
public class SharedPreferencesUtil {

    /**
     * Null until init runs, so getInstance returns null before then. A later init replaces the
     * instance.
     */
    private static SharedPreferencesUtil sInstance;
    private final SharedPreferences mPrefs;

    private SharedPreferencesUtil(Context context) {
        // The file is named after the package and is private to the app.
        mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept, so the singleton does not hold an activity.
        sInstance = new SharedPreferencesUtil(context.getApplicationContext());
    }

    public static SharedPreferencesUtil getInstance() {
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background. A
        // getString right after returns the new value.
        mPrefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }
}
