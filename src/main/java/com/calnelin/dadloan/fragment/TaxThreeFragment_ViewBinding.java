/*
 * Binds TaxThreeFragment's two inputs and two outputs by id and forwards sure-button clicks to
 * onViewClicked; unbind nulls those fields, detaches the listener and throws if called a second
 * time.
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

public class TaxThreeFragment_ViewBinding implements Unbinder {
  private TaxThreeFragment target;

  /**
   * Held only so unbind can remove the listener it carries.
   */
  private View sureView;

  @UiThread
  public TaxThreeFragment_ViewBinding(final TaxThreeFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view stops binding with an exception whose message names the
    // field.
    target.srLx = Utils.findRequiredViewAsType(source, R.id.sr_lx, "field 'srLx'", EditText.class);
    target.sre = Utils.findRequiredViewAsType(source, R.id.sre, "field 'sre'", EditText.class);
    target.js = Utils.findRequiredViewAsType(source, R.id.js, "field 'js'", TextView.class);
    target.dsJe = Utils.findRequiredViewAsType(source, R.id.ds_je, "field 'dsJe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    sureView = view;
    // Debouncing drops clicks that follow too closely on one already being handled.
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
    TaxThreeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLx = null;
    target.sre = null;
    target.js = null;
    target.dsJe = null;

    // Detaching keeps the button from invoking onViewClicked on a fragment whose fields are now
    // null.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
