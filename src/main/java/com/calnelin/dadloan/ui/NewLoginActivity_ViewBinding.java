/*
 * Finds NewLoginActivity's phone and code fields and its get-code button by id under a root view,
 * and stores them in the activity. It also gives get_code and login_tv debounced click listeners
 * that both call onViewClicked with the clicked view, so the activity tells the two apart by id.
 * The binding keeps the activity and both clickable views, so unbind can clear them later. unbind
 * may run only once.
 */
package com.calnelin.dadloan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelin.dadloan.R;

/**
 * Binds the phone and code fields and the get-code button of NewLoginActivity, and wires the
 * get-code and login buttons to onViewClicked. unbind releases all of them.
 */
public class NewLoginActivity_ViewBinding implements Unbinder {
    private NewLoginActivity target;

    private View getCodeView;

    private View loginTvView;

    @UiThread
    public NewLoginActivity_ViewBinding(NewLoginActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or its view
        // has another type.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
        getCodeView = view;
        // A debouncing listener drops a click that comes too soon after one it has just handled,
        // so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
        loginTvView = view;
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
        NewLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind throw at the check above.
        this.target = null;

        target.phoneEt = null;
        target.codeEt = null;
        target.getCode = null;

        // Removing each listener cuts the link from the view back to the activity; then the
        // binding drops the view.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        loginTvView.setOnClickListener(null);
        loginTvView = null;
    }
}
