/*
 * Reads and writes string and boolean settings in the private preferences file dadloan_config. The
 * context comes from App.getInstance, so App.onCreate must have run before the first call.
 */
package com.calnelin.dadloan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the app (SessionId, Mobile, userName, avatar, ...), all in one SharedPreferences
 * file of the Application.
 */
public class SharedPrefsUtil {

    private static final String NAME = "dadloan_config";

    private static SharedPreferences getPrefs() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static boolean getValue(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putValue(String key, String value) {
        // commit writes the file on the calling thread before it returns.
        getPrefs().edit().putString(key, value).commit();
    }

    public static void putValue(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }
}
