/*
 * Fills LoansFragment's list and two filter labels from source and routes clicks on both labels to
 * onViewClicked; the list gets no listener. The constructor also holds the labels in fields of its
 * own. unbind, which may run once, uses them to clear the listeners after nulling the target's
 * fields.
 */
package com.calnelin.dadloan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.calnelin.dadloan.R;

/**
 * Binds LoansFragment's list and its two filter labels, and wires both labels to onViewClicked.
 * unbind releases all of them.
 */
public class LoansFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private LoansFragment target;

    private View loanLimitView;

    private View loanTypeView;

    @UiThread
    public LoansFragment_ViewBinding(final LoansFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        // loan_limit and loan_type each serve as both a field and a click source, so one lookup
        // fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.loan_limit, "field 'loanLimit' and method 'onViewClicked'");
        target.loanLimit = Utils.castView(view, R.id.loan_limit, "field 'loanLimit'", TextView.class);
        loanLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loan_type, "field 'loanType' and method 'onViewClicked'");
        target.loanType = Utils.castView(view, R.id.loan_type, "field 'loanType'", TextView.class);
        loanTypeView = view;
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
        LoansFragment target = this.target;
        // Throws on a second call rather than touching the label fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loanLimit = null;
        target.loanType = null;

        // Clearing the listeners stops the labels from calling into the fragment after unbind.
        loanLimitView.setOnClickListener(null);
        loanLimitView = null;
        loanTypeView.setOnClickListener(null);
        loanTypeView = null;
    }
}
