// Stand-in for the ConvenientBanner library: a click on a banner page, by its position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
