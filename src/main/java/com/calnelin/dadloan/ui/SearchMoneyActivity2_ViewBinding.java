/*
 * Looks up each view of SearchMoneyActivity2 by id inside a source view, casts it to the type of
 * its field, and stores it in the activity. Four of these views also get a
 * DebouncingOnClickListener that passes the click to target.onViewClicked, so one handler tells
 * them apart by the view it receives. This object keeps those four views in its own fields because
 * unbind needs them to detach the listeners. unbind undoes the constructor and can run only once:
 * it nulls the nine activity fields and then clears the four listeners.
 */
package com.calnelin.dadloan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.calnelin.dadloan.R;

/**
 * Binds the title bar, amount field, filter row, summary and list of SearchMoneyActivity2, and
 * wires back, the filter label, the filter row and 我的 to onViewClicked. unbind releases all of
 * them.
 */
public class SearchMoneyActivity2_ViewBinding implements Unbinder {
    private SearchMoneyActivity2 target;

    private View view2131689480;

    private View tvTimeView;

    private View llSelectView;

    private View view2131689484;

    @UiThread
    public SearchMoneyActivity2_ViewBinding(SearchMoneyActivity2 target) {
        // The window's decor view is the source, so every id is searched in the whole activity
        // layout; the layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMoneyActivity2_ViewBinding(final SearchMoneyActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not under source and puts the quoted description
        // in the message, so a layout without any of these ids fails at bind time instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
        // castView throws when the view it found is not an ImageButton.
        target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageButton.class);
        // This view is kept only for unbind, which has to reach it to remove its listener.
        view2131689480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A view without a click handler is found and cast in one call and is not kept here,
        // because unbind only nulls its field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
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
        SearchMoneyActivity2 target = this.target;
        // target also serves as the bound flag, so once it is cleared any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.tvTime = null;
        target.tvShow = null;
        target.etMoney = null;
        target.llSelect = null;
        target.ivSelect = null;
        target.rightTitle = null;

        // Removing each listener drops an anonymous listener that holds the activity through the
        // captured target.
        view2131689480.setOnClickListener(null);
        view2131689480 = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
        view2131689484.setOnClickListener(null);
        view2131689484 = null;
    }
}
