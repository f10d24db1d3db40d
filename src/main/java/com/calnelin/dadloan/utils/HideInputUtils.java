/*
 * isShouldHideSoftKeyBoard uses the focused view's rectangle in the window to decide whether a
 * touch landed outside it, and hideSoftKeyBoard then closes the keyboard for a window token.
 */
package com.calnelin.dadloan.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when a touch lands outside the focused EditText.
 */
public class HideInputUtils {

    /**
     * @param v     当前获得焦点的View
     * @param event 窗口坐标的触摸事件
     * @return 焦点在EditText上且点击位置在它外面时返回true
     */
    public static boolean isShouldHideSoftKeyBoard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The rectangle is taken in window coordinates to match the event, which is expected
            // in the same frame.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so the edges count as outside: with left 100 and width
            // 200, right is 300, and a touch at x 300 returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyBoard(IBinder token, Context context) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open when it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
