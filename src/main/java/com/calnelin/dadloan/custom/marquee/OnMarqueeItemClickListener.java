package com.calnelin.dadloan.custom.marquee;

import android.view.View;

/**
 * Click on a marquee item: the clicked view and the item's position in the adapter's data.
 */
public interface OnMarqueeItemClickListener {
    void onClick(View view, int position);
}
