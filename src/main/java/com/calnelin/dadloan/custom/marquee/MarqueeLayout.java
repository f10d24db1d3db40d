package com.calnelin.dadloan.custom.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Shows the items of a MarqueeLayoutAdapter one at a time; every 3 seconds the next one slides in
 * from below.
 */
public class MarqueeLayout extends ViewFlipper {

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the items with the adapter's views and starts flipping.
     */
    public void setAdapter(MarqueeLayoutAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
        start();
    }

    /**
     * Starts flipping when there is more than one item.
     */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
