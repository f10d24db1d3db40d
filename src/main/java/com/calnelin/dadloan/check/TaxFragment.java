/*
 * Hosts two calculator fragments in one container of the child fragment manager. initView wires
 * the two buttons, and initData adds or re-finds both fragments by tag, then shows the one in
 * current. showTax does the show and hide and recolours the buttons.
 */
package com.calnelin.dadloan.check;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.fragment.BaseFragment2;
import com.calnelin.dadloan.fragment.TaxThreeFragment;
import com.calnelin.dadloan.fragment.TaxTwoFragment;

/**
 * The 个税计算 tab: two buttons at the top switch between the 年终奖 (TaxTwoFragment) and 劳务报酬
 * (TaxThreeFragment) calculators, both kept in the child fragment manager.
 */
public class TaxFragment extends BaseFragment2 {

    private TextView yearEnd;
    private TextView labour;
    private TaxTwoFragment taxTwoFragment;
    private TaxThreeFragment taxThreeFragment;
    /**
     * Index of the calculator on screen, 0 or 1. It starts at 0 and, as a field, survives a
     * rebuilt view, so initData reopens the same calculator.
     */
    private int current;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tax;
    }

    @Override
    protected void initView(View view) {
        yearEnd = view.findViewById(R.id.tax_year_end);
        labour = view.findViewById(R.id.tax_labour);
        yearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTax(0);
            }
        });
        labour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTax(1);
            }
        });
    }

    @Override
    protected void initData() {
        FragmentManager manager = getChildFragmentManager();
        // A view made again keeps the calculators the child manager already holds.
        taxTwoFragment = (TaxTwoFragment) manager.findFragmentByTag("taxTwo");
        taxThreeFragment = (TaxThreeFragment) manager.findFragmentByTag("taxThree");
        // Both fragments are made again if either tag is missing, because showTax needs the pair.
        if (taxTwoFragment == null || taxThreeFragment == null) {
            taxTwoFragment = new TaxTwoFragment();
            taxThreeFragment = new TaxThreeFragment();
            manager.beginTransaction()
                    .add(R.id.tax_container, taxTwoFragment, "taxTwo")
                    .add(R.id.tax_container, taxThreeFragment, "taxThree")
                    .commit();
        }
        // This call needs the fragment fields above and the buttons from initView, so it must run
        // after both.
        showTax(current);
    }

    private void showTax(int index) {
        current = index;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Any index other than 0 shows the 劳务报酬 calculator.
        if (index == 0) {
            transaction.show(taxTwoFragment).hide(taxThreeFragment);
        } else {
            transaction.show(taxThreeFragment).hide(taxTwoFragment);
        }
        transaction.commit();
        // The chosen button gets the highlight colour and the other gets grey, so only 0 and 1
        // highlight a button.
        yearEnd.setTextColor(index == 0 ? 0xff2f7cf6 : 0xff666666);
        labour.setTextColor(index == 1 ? 0xff2f7cf6 : 0xff666666);
    }
}
