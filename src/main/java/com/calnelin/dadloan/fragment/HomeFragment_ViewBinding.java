/*
 * Connects HomeFragment's fields to views found in source and routes clicks on four views to one
 * handler. The constructor fills the target's fields and keeps each clickable view in a field of
 * its own. unbind then uses those same views to null the target's fields and drop the listeners,
 * and it can run only once per binding.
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

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.calnelin.dadloan.R;

/**
 * Binds HomeFragment's list, ad views and title, and wires the four title views to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to detect a second call.
   */
  private HomeFragment target;

  private View view2131689484;

  private View view2131689618;

  private View view2131689720;

  private View view2131689721;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EasyRecyclerView.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", TextView.class);
    // right_title is both a field and a click source, so it is looked up once, cast into the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view2131689484 = view;
    // Each of the four listeners calls the same onViewClicked and passes it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeAd = Utils.findRequiredViewAsType(source, R.id.home_ad, "field 'homeAd'", ImageView.class);
    // tv_title, home_search and home_message are click sources only; no target field holds them,
    // so the fields of this class are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    view2131689618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "method 'onViewClicked'");
    view2131689721 = view;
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
    HomeFragment target = this.target;
    // A second unbind throws here instead of calling into views whose references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.click = null;
    target.rightTitle = null;
    target.homeAd = null;

    // Listeners are cleared so the views no longer call into the fragment after unbind.
    view2131689484.setOnClickListener(null);
    view2131689484 = null;
    view2131689618.setOnClickListener(null);
    view2131689618 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
  }
}
