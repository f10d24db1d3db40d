/*
 * Binds NewArrivalActivity's recycler view, back button and banner image to its fields by id,
 * wires the back button's click to onViewClicked, and undoes all of it in unbind.
 */
package com.calnelin.dadloan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.calnelin.dadloan.R;

public class NewArrivalActivity_ViewBinding implements Unbinder {
    private NewArrivalActivity target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131689480;

    @UiThread
    public NewArrivalActivity_ViewBinding(NewArrivalActivity target) {
        // Uses the activity's decor view as the root in which the ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewArrivalActivity_ViewBinding(final NewArrivalActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if an id is missing from the layout, naming the field in
        // the message.
        target.acaNewArrivalRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'acaNewArrivalRecycle'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
        target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageButton.class);
        view2131689480 = view;
        // A debouncing listener, so taps in quick succession reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bg_banner, "field 'bgBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewArrivalActivity target = this.target;
        // A second unbind call throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acaNewArrivalRecycle = null;
        target.leftBack = null;
        target.bgBanner = null;

        // Removing the listener drops the view's reference back to the activity.
        view2131689480.setOnClickListener(null);
        view2131689480 = null;
    }
}
