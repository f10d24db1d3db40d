/*
 * Finds each required view in the fragment's root view, stores it in the matching RateFragment
 * field, and keeps the three clickable views so unbind can later detach their listeners. The
 * constructor must run before the fragment reads those fields. After unbind the fields are null,
 * and a second unbind fails.
 */
package com.calnelin.dadloan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.MarqueeView;

/**
 * Binds RateFragment's title views, marquee, list and ad image, and wires back, title and 我的 to
 * onViewClicked. unbind releases all of them.
 */
public class RateFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a second call.
     */
    private RateFragment target;

    /**
     * Kept only so unbind can remove the listener on left_back; view2131689618 and view2131689484
     * do the same for tv_title and right_title.
     */
    private View view2131689480;

    private View view2131689618;

    private View view2131689484;

    @UiThread
    public RateFragment_ViewBinding(final RateFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when tv_title is absent from the layout, and castView throws
        // when it is not a TextView; the message names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131689618 = view;
        // DebouncingOnClickListener ignores repeat taps that come before it re-enables clicks, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view, so onViewClicked can tell the three clickable views
                // apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
        target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageButton.class);
        view2131689480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        view2131689484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views only fill fields and get no listener, so unbind does not need to keep
        // them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.mvShow = Utils.findRequiredViewAsType(source, R.id.mv_show, "field 'mvShow'", MarqueeView.class);
        target.adImg = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'adImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RateFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind reach the check above.
        this.target = null;

        target.tvTitle = null;
        target.leftBack = null;
        target.rightTitle = null;
        target.recyclerView = null;
        target.mvShow = null;
        target.adImg = null;

        // Removing each listener drops the anonymous class that refers to the fragment, so the
        // view no longer reaches it.
        view2131689480.setOnClickListener(null);
        view2131689480 = null;
        view2131689618.setOnClickListener(null);
        view2131689618 = null;
        view2131689484.setOnClickListener(null);
        view2131689484 = null;
    }
}
