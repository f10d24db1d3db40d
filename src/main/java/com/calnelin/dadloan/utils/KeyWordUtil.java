/*
 * Colors every literal occurrence of each keyword in a text with one foreground color; an empty
 * keyword list returns the text unchanged.
 */
package com.calnelin.dadloan.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyWordUtil {

    /**
     * 关键字高亮变色
     * @param color   变化的色值
     * @param text    文字
     * @param keyword 文字中的关键字, 每一处出现都变色
     * @return 变色后的文字
     */
    public static SpannableString matcherSearchTitle(int color, String text, List<String> keyword) {
        SpannableString s = new SpannableString(text);
        for (String key : keyword) {
            // Quoting makes regex characters literal, so "1.5" marks only 1.5 and not 1x5. Each
            // search resumes after the previous match ends, so "aa" in "aaa" marks only the first
            // two characters.
            Matcher m = Pattern.compile(Pattern.quote(key)).matcher(s);
            while (m.find()) {
                s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }
}
