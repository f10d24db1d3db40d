/*
 * Starts a direct phone call to a number through an ACTION_CALL intent with a tel: URI.
 */
package com.calnelin.dadloan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Tools {

    /**
     * 拨打电话, 需要CALL_PHONE权限
     * @param phone   电话号码
     * @param context 不是Activity时加FLAG_ACTIVITY_NEW_TASK
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity throws unless
        // FLAG_ACTIVITY_NEW_TASK is set, so the flag is added in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
