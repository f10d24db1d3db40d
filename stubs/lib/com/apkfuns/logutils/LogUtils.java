// Stand-in for the LogUtils library (com.apkfuns.logutils): logs a JSON string, indented, with android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void json(String json) {
        String text = json == null ? "" : json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // not valid JSON: log it as it came
        }
        Log.d(TAG, text);
    }
}
