/*
 * Ties TaxTwoFragment to its layout by id: two EditTexts, two TextViews and the sure button, whose
 * clicks call onViewClicked. unbind clears all of them and can run once per binding.
 */
package com.calnelin.dadloan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelin.dadloan.R;

public class TaxTwoFragment_ViewBinding implements Unbinder {
  private TaxTwoFragment target;

  /**
   * Retained for detaching its click listener in unbind.
   */
  private View sureView;

  @UiThread
  public TaxTwoFragment_ViewBinding(final TaxTwoFragment target, View source) {
    this.target = target;

    View view;
    // Each field must resolve to a view of its declared type, or construction throws.
    target.sqYx = Utils.findRequiredViewAsType(source, R.id.sq_yx, "field 'sqYx'", EditText.class);
    target.nzj = Utils.findRequiredViewAsType(source, R.id.nzj, "field 'nzj'", EditText.class);
    target.js = Utils.findRequiredViewAsType(source, R.id.js, "field 'js'", TextView.class);
    target.dsJe = Utils.findRequiredViewAsType(source, R.id.ds_je, "field 'dsJe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    sureView = view;
    // Rapid repeat taps are filtered, so one burst triggers a single calculation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxTwoFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sqYx = null;
    target.nzj = null;
    target.js = null;
    target.dsJe = null;

    // Leaving the listener attached would keep calling into a fragment whose views were just
    // cleared.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
