/*
 * Builds the normal-mode home screen: five fragments are made up front and handed, with the
 * activity's support fragment manager, to a MainViewAdapter that the TabView reads to draw its
 * tabs and place fragments into main_content.
 */
package com.calnelin.dadloan;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calnelin.dadloan.adapter.MainViewAdapter;
import com.calnelin.dadloan.custom.tabview.TabView;
import com.calnelin.dadloan.fragment.CreditCardFragment;
import com.calnelin.dadloan.fragment.HomeFragment;
import com.calnelin.dadloan.fragment.LoanMarketFragment;
import com.calnelin.dadloan.fragment.LoansFragment;
import com.calnelin.dadloan.fragment.MineFragment;
import com.calnelin.dadloan.ui.BaseActivity;

/**
 * Start screen of the normal mode: five bottom tabs, each showing its fragment in main_content.
 */
public class MainActivity extends BaseActivity {
    private TabView tabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Order matters: position i here is the fragment of tab i in MainViewAdapter's label and
        // icon arrays.
        Fragment[] fragments = new Fragment[]{new HomeFragment(), new LoansFragment(),
                new LoanMarketFragment(), new CreditCardFragment(), new MineFragment()};
        tabView = (TabView) findViewById(R.id.tab_view);
        tabView.setContainerId(R.id.main_content);
        tabView.setAdapter(new MainViewAdapter(getSupportFragmentManager(), fragments));
    }
}
