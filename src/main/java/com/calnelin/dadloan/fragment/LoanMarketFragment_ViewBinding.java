/*
 * Fills LoanMarketFragment's ten view fields from source and connects four views to onViewClicked.
 * Each tab is found as three views: its icon, its label, and the LinearLayout that holds them, and
 * only the LinearLayout is clickable. right_title is clickable but is not stored in the target.
 * The constructor must run before unbind, and unbind may run once; it nulls the target's fields
 * first, then uses its own copies of the clickable views to clear their listeners.
 */
package com.calnelin.dadloan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelin.dadloan.R;

/**
 * Binds LoanMarketFragment's three tabs (icon, label, container), its pager and the 我的 button,
 * and wires the tab containers and 我的 to onViewClicked. unbind releases all of them.
 */
public class LoanMarketFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between the constructor and unbind. unbind sets it to null and checks it
     * to refuse a second run.
     */
    private LoanMarketFragment target;

    /**
     * This class's own references to the clickable views, so their listeners can still be removed
     * after the target's fields are nulled.
     */
    private View llLimitView;

    private View llRateView;

    private View llLoanView;

    private View view2131689484;

    @UiThread
    public LoanMarketFragment_ViewBinding(final LoanMarketFragment target, View source) {
        this.target = target;

        View view;
        target.ivLimit = Utils.findRequiredViewAsType(source, R.id.iv_limit, "field 'ivLimit'", ImageView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        // ll_limit is found once, cast into the target's field and given the listener; the rate
        // and loan tabs repeat the same steps.
        view = Utils.findRequiredView(source, R.id.ll_limit, "field 'llLimit' and method 'onViewClicked'");
        target.llLimit = Utils.castView(view, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
        llLimitView = view;
        // Every listener here calls the same onViewClicked and passes it the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
        target.llRate = Utils.castView(view, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
        llRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLoan = Utils.findRequiredViewAsType(source, R.id.iv_loan, "field 'ivLoan'", ImageView.class);
        target.tvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'tvLoan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_loan, "field 'llLoan' and method 'onViewClicked'");
        target.llLoan = Utils.castView(view, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
        llLoanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tabContent is the ViewPager; it is bound as a field only and gets no click listener.
        target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", ViewPager.class);
        // right_title has only a click binding, so view2131689484 is the only reference this class
        // keeps to it.
        view = Utils.findRequiredView(source, R.id.right_title, "method 'onViewClicked'");
        view2131689484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanMarketFragment target = this.target;
        // A repeat call stops here, before it reaches the listener fields that the first call
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLimit = null;
        target.tvLimit = null;
        target.llLimit = null;
        target.ivRate = null;
        target.tvRate = null;
        target.llRate = null;
        target.ivLoan = null;
        target.tvLoan = null;
        target.llLoan = null;
        target.tabContent = null;

        // Listeners are cleared last, through this class's fields, because the target's fields are
        // already null.
        llLimitView.setOnClickListener(null);
        llLimitView = null;
        llRateView.setOnClickListener(null);
        llRateView = null;
        llLoanView.setOnClickListener(null);
        llLoanView = null;
        view2131689484.setOnClickListener(null);
        view2131689484 = null;
    }
}
