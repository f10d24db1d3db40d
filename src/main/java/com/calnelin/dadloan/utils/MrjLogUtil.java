/*
 * A single instance, created on first use, forwards verbose logs to Log.v, and a static helper
 * returns the name of the method that called it.
 */
package com.calnelin.dadloan.utils;

import android.util.Log;

public class MrjLogUtil {

    private static MrjLogUtil instance;

    public static MrjLogUtil getInstance() {
        if (instance == null) {
            instance = new MrjLogUtil();
        }
        return instance;
    }

    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    /**
     * @return 调用者的方法名, 如 "onSuccess"
     */
    public static String recordMethodName() {
        // Frame 0 is recordMethodName itself, so frame 1 is its caller.
        return new Throwable().getStackTrace()[1].getMethodName();
    }
}
