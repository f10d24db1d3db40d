/*
 * Gives subclasses one fixed order of view setup inside onCreateView: layout id, then the
 * ButterKnife binding, then initView, then initData. The bound fields are therefore already filled
 * when initView and initData read them.
 */
package com.calnelin.dadloan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base that inflates getLayoutResId(), binds ButterKnife to it, then calls initView and
 * initData. The binding is released in onDestroyView.
 */
public abstract class BaseFragment2 extends BaseFragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        // The unbinder is kept so onDestroyView can clear this same binding. Binding runs before
        // initView so the annotated fields are set by the time initView uses them.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder comes from onCreateView, so this relies on onCreateView having run first.
        // Unbinding here nulls the bound fields once the view is gone.
        unbinder.unbind();
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void initData();
}
