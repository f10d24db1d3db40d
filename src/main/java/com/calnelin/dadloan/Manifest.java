/*
 * Exposes the app's custom push-message permission name as a string constant.
 */
package com.calnelin.dadloan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.qhsd.xzzww.permission.JPUSH_MESSAGE";
    }
}
