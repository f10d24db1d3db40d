package com.calnelin.dadloan.custom.tabview;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public class Display {

    /**
     * dp to px, rounded; e.g. 0.5 dp at density 2.0 gives 1 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
