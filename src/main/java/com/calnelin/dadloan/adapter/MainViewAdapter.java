/*
 * Supplies the TabView with four parallel arrays (labels, normal icons, selected icons and
 * fragments) plus the fragment manager it switches fragments with, and index i of each array
 * describes the same tab.
 */
package com.calnelin.dadloan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.tabview.BaseAdapter;

/**
 * Bottom tabs of the normal mode: 首页, 贷款, 贷款超市, 信用卡, 我的. The fragment array must follow
 * the same order.
 */
public class MainViewAdapter extends BaseAdapter {
    private FragmentManager fragmentManager;
    private Fragment[] fragmentArray;

    /**
     * Keeps the caller's array itself, and getFragmentArray returns that same array, so its order
     * decides which fragment each tab shows.
     */
    public MainViewAdapter(FragmentManager fragmentManager, Fragment[] fragmentArray) {
        this.fragmentManager = fragmentManager;
        this.fragmentArray = fragmentArray;
    }

    @Override
    public int getCount() {
        // The count is fixed at five, so the label and icon arrays below and the fragment array
        // passed in must each hold five entries.
        return 5;
    }

    @Override
    public int hasMsgIndex() {
        return 0;
    }

    @Override
    public String[] getTextArray() {
        return new String[]{"首页", "贷款", "贷款超市", "信用卡", "我的"};
    }

    @Override
    public Fragment[] getFragmentArray() {
        return fragmentArray;
    }

    @Override
    public int[] getIconImageArray() {
        // These icons are shown while a tab is not chosen, and getSelectedIconImageArray gives the
        // chosen-state icon at the same index.
        return new int[]{
                R.mipmap.ic_home_unselect,
                R.drawable.ic_loan,
                R.drawable.ic_loan,
                R.drawable.ic_card,
                R.mipmap.ic_home_unselect,
        };
    }

    @Override
    public int[] getSelectedIconImageArray() {
        return new int[]{
                R.mipmap.ic_home_select,
                R.drawable.ic_loan_selected,
                R.drawable.ic_loan_selected,
                R.drawable.ic_card_selected,
                R.mipmap.ic_mine_blue,
        };
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
