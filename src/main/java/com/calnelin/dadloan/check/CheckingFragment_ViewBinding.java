/*
 * Binding class for CheckingFragment: the constructor fills the fragment's two view fields and
 * routes five clickable views to its onViewClicked. It keeps each clickable view so that unbind
 * can detach its listener and release everything.
 */
package com.calnelin.dadloan.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelin.dadloan.R;

/**
 * Binds CheckingFragment's grid and list, and wires the title button and the four Type entries to
 * onViewClicked.
 */
public class CheckingFragment_ViewBinding implements Unbinder {
  private CheckingFragment target;

  /**
   * Held only so that unbind can clear this view's click listener; the next four fields serve the
   * same purpose.
   */
  private View rightTitleView;

  private View applyCardView;

  private View increaseLimitView;

  private View byStagesView;

  private View allContentView;

  @UiThread
  public CheckingFragment_ViewBinding(final CheckingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source or the view has another type, so a layout mismatch shows up at bind time.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onViewClicked'");
    rightTitleView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the next
    // main-loop pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and it is the only thing that tells the
        // five click sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_card, "method 'onViewClicked'");
    applyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_limit, "method 'onViewClicked'");
    increaseLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.by_stages, "method 'onViewClicked'");
    byStagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_content, "method 'onViewClicked'");
    allContentView = view;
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
    CheckingFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and the listeners lets the fragment and its old views be freed
    // once the view hierarchy goes away.
    target.grid = null;
    target.myListView = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    applyCardView.setOnClickListener(null);
    applyCardView = null;
    increaseLimitView.setOnClickListener(null);
    increaseLimitView = null;
    byStagesView.setOnClickListener(null);
    byStagesView = null;
    allContentView.setOnClickListener(null);
    allContentView = null;
  }
}
