/*
 * Computes a 3% deduction from an entered income and the amount left after it, once both the type
 * and amount fields are non-empty; only the amount enters the numbers. The math is int arithmetic,
 * so the deduction is truncated.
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

public class TaxThreeFragment extends BaseFragment2 {
    @BindView(R.id.sr_lx)
    EditText srLx;
    @BindView(R.id.sre)
    EditText sre;
    @BindView(R.id.js)
    TextView js;
    @BindView(R.id.ds_je)
    TextView dsJe;
    Unbinder unbinder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tax_three;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Type is checked before amount, and only the first empty one is reported.
        if (srLx.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "请输入收入类型", Toast.LENGTH_SHORT).show();
        } else if (sre.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "请输入收入额", Toast.LENGTH_SHORT).show();
        } else {
            try {

                // Integer division truncates: 999 gives 2997 / 100 = 29. Amounts above 715827882
                // make the product exceed int range and wrap.
                js.setText(Integer.valueOf(sre.getText().toString()) * 3 / 100 + "");//计税
                // Subtracts the same truncated 3%, so 1050 shows 1050 - 31 = 1019.0.
                double ds = Integer.valueOf(sre.getText().toString()) - (Integer.valueOf(sre.getText().toString()) * 3 / 100);//到手金额
                dsJe.setText(ds + "");

            } catch (Exception e) {
                // Text that is not an int throws NumberFormatException at the first parse, leaving
                // both outputs unchanged.
                e.printStackTrace();
            }
        }
    }


}
