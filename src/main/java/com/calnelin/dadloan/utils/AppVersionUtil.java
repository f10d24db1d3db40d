/*
 * Reads the UMENG_CHANNEL meta-data of this app's application entry and returns it as text, or
 * null when the context, the package manager, the meta-data or the key is missing.
 */
package com.calnelin.dadloan.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /**
     * 获取渠道名称
     * @param ctx       任意Context
     * @return          如果没有获取成功(没有meta-data ， 或者异常)，则返回值为null
     */
    public static String getChannelName(Context ctx) {
        if (ctx == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                // 友盟设置的meta-data在application标签中
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    Object channel = applicationInfo.metaData.get("UMENG_CHANNEL");
                    // Concatenation turns the value into text, so a numeric meta-data value such
                    // as 5 comes back as "5".
                    channelName = channel == null ? null : channel + "";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name ends here, and null is returned.
            e.printStackTrace();
        }
        return channelName;
    }
}
