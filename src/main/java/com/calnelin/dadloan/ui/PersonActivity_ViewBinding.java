/*
 * Connects PersonActivity's fields to views found by id under a root view. Nine of those views get
 * a debounced click listener that forwards to onViewClicked. Eight views are stored in activity
 * fields: seven of them clickable, plus ll_icon, which only becomes a field. ll_feedback and
 * ll_share are clickable but not stored. Each clickable view is also kept in a field of this
 * binding, so unbind can clear the activity's fields and then remove every listener. A second
 * unbind throws.
 */
package com.calnelin.dadloan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.CircleImageView;

/**
 * Binds PersonActivity's title back button, avatar, name and rows, and wires the ids of its
 * numeric @OnClick list (pinned in public.xml) to onViewClicked. unbind releases all of them.
 */
public class PersonActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind uses this to catch a second call.
     */
    private PersonActivity target;

    /**
     * Keeps left_back so unbind can remove its listener. The numbered fields below do the same for
     * the other clickable views.
     */
    private View view2131689480;

    private View view2131689658;

    private View view2131689612;

    private View view2131689659;

    private View view2131689660;

    private View view2131689662;

    private View view2131689664;

    private View view2131689665;

    private View view2131689661;

    @UiThread
    public PersonActivity_ViewBinding(PersonActivity target) {
        // Binds against the window's decor view, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageButton.
        target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageButton.class);
        view2131689480 = view;
        // All nine listeners forward to the same onViewClicked, which has to tell the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both the avatar and the name are clickable, so a tap on either one reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
        target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
        view2131689658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_userName, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        view2131689612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_icon is bound as a field only: it gets no listener, and this binding keeps no view
        // for it.
        target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_applay, "field 'llApplay' and method 'onViewClicked'");
        target.llApplay = Utils.castView(view, R.id.ll_applay, "field 'llApplay'", LinearLayout.class);
        view2131689659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_feedback is clickable but is not stored in the activity; the activity sees it only as
        // onViewClicked's argument.
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
        view2131689660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
        target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        view2131689662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        view2131689664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
        target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
        view2131689665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_share is the last clickable view; like ll_feedback, it has no activity field.
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        view2131689661 = view;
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
        // Copies target into a local before clearing the field, so the activity's fields can still
        // be nulled below.
        PersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the eight activity fields set in the constructor, so the activity holds none of
        // these views after unbind.
        target.leftBack = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.llIcon = null;
        target.llApplay = null;
        target.llContact = null;
        target.llWeixin = null;
        target.llAbout = null;

        // Each kept view loses its listener, which held the activity, and then the binding drops
        // the view.
        view2131689480.setOnClickListener(null);
        view2131689480 = null;
        view2131689658.setOnClickListener(null);
        view2131689658 = null;
        view2131689612.setOnClickListener(null);
        view2131689612 = null;
        view2131689659.setOnClickListener(null);
        view2131689659 = null;
        view2131689660.setOnClickListener(null);
        view2131689660 = null;
        view2131689662.setOnClickListener(null);
        view2131689662 = null;
        view2131689664.setOnClickListener(null);
        view2131689664 = null;
        view2131689665.setOnClickListener(null);
        view2131689665 = null;
        view2131689661.setOnClickListener(null);
        view2131689661 = null;
    }
}
