package com.calnelin.dadloan.custom.tabview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Supplies the tabs of a TabView: label, icons and fragment per index, and the FragmentManager
 * that shows the fragments. All arrays are read index by index, so they share one order.
 */
public abstract class BaseAdapter {

    public abstract int getCount();

    public abstract int hasMsgIndex();

    public abstract String[] getTextArray();

    public abstract Fragment[] getFragmentArray();

    public abstract int[] getIconImageArray();

    public abstract int[] getSelectedIconImageArray();

    public abstract FragmentManager getFragmentManager();
}
