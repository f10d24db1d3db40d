package com.calnelin.dadloan;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calnelin.dadloan.check.CheckingFragment;
import com.calnelin.dadloan.check.MainViewAdapter2;
import com.calnelin.dadloan.check.TaxFragment;
import com.calnelin.dadloan.custom.tabview.TabView;
import com.calnelin.dadloan.fragment.TaxOneFragment;
import com.calnelin.dadloan.ui.BaseActivity;

/**
 * Start screen of the check mode: three bottom tabs, the calculators and the strategies, each
 * showing its fragment in main2_content.
 */
public class MainActivity2 extends BaseActivity {
    private TabView tabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Fragment[] fragments = new Fragment[]{new TaxOneFragment(), new TaxFragment(), new CheckingFragment()};
        tabView = (TabView) findViewById(R.id.tab_view);
        tabView.setContainerId(R.id.main2_content);
        tabView.setAdapter(new MainViewAdapter2(getSupportFragmentManager(), fragments));
    }
}
