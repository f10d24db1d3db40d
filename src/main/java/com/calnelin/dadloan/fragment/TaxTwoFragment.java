/*
 * Computes a 3% deduction on an entered year-end bonus and the amount left, after checking that
 * both the pre-tax monthly salary and bonus fields are non-empty; only the bonus enters the
 * numbers.
 */
package com.calnelin.dadloan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnelin.dadloan.R;

public class TaxTwoFragment extends BaseFragment2 {
    @BindView(R.id.sq_yx)
    EditText sqYx;
    @BindView(R.id.nzj)
    EditText nzj;
    @BindView(R.id.js)
    TextView js;
    @BindView(R.id.ds_je)
    TextView dsJe;
    Unbinder unbinder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tax_two;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.sure)
    public void onViewClicked() {
        if (sqYx.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "请输入税前月薪", Toast.LENGTH_SHORT).show();
        } else if (nzj.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "请输入年终奖", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Int arithmetic: 50000 gives 1500 and 48500.0; 1234 gives 3702 / 100 = 37 and
                // 1197.0.
                js.setText(Integer.valueOf(nzj.getText().toString()) * 3 / 100 + "");
                double ds = Integer.valueOf(nzj.getText().toString()) - (Integer.valueOf(nzj.getText().toString()) * 3 / 100);
                dsJe.setText(ds + "");

            } catch (Exception e) {
                // Non-integer or out-of-range bonus text throws before either output is set.
                e.printStackTrace();
            }
        }
    }
}
