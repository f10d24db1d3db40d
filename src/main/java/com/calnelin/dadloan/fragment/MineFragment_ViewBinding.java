/*
 * Fills MineFragment's avatar and name fields from source and sends clicks on four views, the user
 * header and three rows, to onViewClicked. None of the clickable views is a field of the target,
 * so this class's four view fields are the only references kept to them. unbind uses those fields
 * to drop the listeners, and it may run once after the constructor.
 */
package com.calnelin.dadloan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelin.dadloan.R;

/**
 * Binds MineFragment's avatar and name, and wires the user header and the three rows to
 * onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes any later unbind throw.
   */
  private MineFragment target;

  private View userRlView;

  private View llRefuseToPayView;

  private View llServiceView;

  private View llCooperationView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // avatar and user_name are fields only and get no listener.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // These lookups carry only a method message, and the layout must hold user_rl,
    // ll_refuse_to_pay, ll_service and ll_cooperation.
    view = Utils.findRequiredView(source, R.id.user_rl, "method 'onViewClicked'");
    userRlView = view;
    // All four listeners call the same onViewClicked and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refuse_to_pay, "method 'onViewClicked'");
    llRefuseToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooperation, "method 'onViewClicked'");
    llCooperationView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;

    // Listeners are removed so the views stop calling into the fragment once it is unbound.
    userRlView.setOnClickListener(null);
    userRlView = null;
    llRefuseToPayView.setOnClickListener(null);
    llRefuseToPayView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llCooperationView.setOnClickListener(null);
    llCooperationView = null;
  }
}
