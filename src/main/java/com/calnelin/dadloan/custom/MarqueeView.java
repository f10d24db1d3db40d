package com.calnelin.dadloan.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.calnelin.dadloan.custom.marquee.MarqueeLayout;
import com.calnelin.dadloan.mvp.account.entity.ProductList;

import java.util.List;

/**
 * One-line bulletin ticker: shows the title of each bulletin in turn, the next one sliding in from
 * below every 3 seconds.
 */
public class MarqueeView extends MarqueeLayout {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown bulletins with list and starts cycling when there is more than one.
     */
    public void startWithList(List<ProductList.BullentinBean> list) {
        stopFlipping();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (ProductList.BullentinBean bean : list) {
            TextView textView = new TextView(getContext());
            textView.setText(bean.getTitle());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        start();
    }
}
