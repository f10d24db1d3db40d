/*
 * Connects TaxOneFragment to its layout: the constructor looks up the two inputs and three outputs
 * by id and routes clicks on the sure button to onViewClicked, and unbind reverses all of it.
 * unbind may run only once, with the target field serving as the bound flag.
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

public class TaxOneFragment_ViewBinding implements Unbinder {
  private TaxOneFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View sureView;

  @UiThread
  public TaxOneFragment_ViewBinding(final TaxOneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing from source or
    // has another type.
    target.sre = Utils.findRequiredViewAsType(source, R.id.sre, "field 'sre'", EditText.class);
    target.wxYj = Utils.findRequiredViewAsType(source, R.id.wx_yj, "field 'wxYj'", EditText.class);
    target.wxJn = Utils.findRequiredViewAsType(source, R.id.wx_jn, "field 'wxJn'", TextView.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", TextView.class);
    target.dsGz = Utils.findRequiredViewAsType(source, R.id.ds_gz, "field 'dsGz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    sureView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been handled.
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
    TaxOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the check above.
    this.target = null;

    target.sre = null;
    target.wxYj = null;
    target.wxJn = null;
    target.ns = null;
    target.dsGz = null;

    // Removing the listener drops the view's reference to the fragment, held through the anonymous
    // class.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
