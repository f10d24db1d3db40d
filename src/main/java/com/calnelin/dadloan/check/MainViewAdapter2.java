/*
 * Describes a three-tab bar to the custom tabview BaseAdapter: labels, unselected and selected
 * icons, the caller's fragments and fragment manager, and the message index. The arrays are built
 * in the same order, so index i gives the label and both icons of one tab.
 */
package com.calnelin.dadloan.check;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.tabview.BaseAdapter;

public class MainViewAdapter2 extends BaseAdapter {
    private FragmentManager fragmentManager;
    private Fragment[] fragmentArray;
    /**
     * Returned by hasMsgIndex(). It starts at 0 and changes only through setHasMsgIndex.
     */
    private int hasMsgIndex = 0;

    public MainViewAdapter2( FragmentManager fragmentManager, Fragment[] fragmentArray) {

        this.fragmentManager = fragmentManager;
        this.fragmentArray = fragmentArray;

    }

    public void setHasMsgIndex(int hasMsgIndex) {
        this.hasMsgIndex = hasMsgIndex;
    }

    @Override
    public int getCount() {
        // The count is fixed at 3 whatever the length of fragmentArray. The label array and both
        // icon arrays hold three entries each.
        return 3;
    }

    @Override
    public int hasMsgIndex() {
        return hasMsgIndex;
    }

    @Override
    public String[] getTextArray() {

        // The Chinese tab labels in display order: car loan calculation, income tax calculation
        // and general strategy.
        return new String[]{"车贷计算", "个税计算", "通用策略"};

    }

    @Override
    public Fragment[] getFragmentArray() {
        return fragmentArray;
    }

    @Override
    public int[] getIconImageArray() {

        // Unselected icons. Index i pairs with the label at index i and with the selected icon at
        // the same index.
        return new int[]{
                R.mipmap.ic_home_unselect,
                R.drawable.ic_loan,
                R.drawable.ic_card,
        };
    }

    @Override
    public int[] getSelectedIconImageArray() {

        return new int[]{
                R.mipmap.ic_home_select,
                R.drawable.ic_loan_selected,
                R.drawable.ic_card_selected,
        };
    }

    @Override
    public FragmentManager getFragmentManager() {
        // Returns the manager passed to the constructor unchanged.
        return fragmentManager;
    }


}
