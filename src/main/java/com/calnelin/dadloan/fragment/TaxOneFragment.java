/*
 * Computes three figures from an entered income once both input fields are non-empty: 17.5% of the
 * income in wxJn, 8% of what remains after that in ns, and the income minus both in dsGz. The
 * income is parsed as an int, so non-integer text or a value beyond int range throws, and the
 * catch leaves every output unchanged.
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

public class TaxOneFragment extends BaseFragment2 {
    @BindView(R.id.sre)
    EditText sre;
    @BindView(R.id.wx_yj)
    EditText wxYj;
    @BindView(R.id.wx_jn)
    TextView wxJn;
    @BindView(R.id.ns)
    TextView ns;
    @BindView(R.id.ds_gz)
    TextView dsGz;
    Unbinder unbinder;



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tax_one;
    }

    @Override
    protected void initView(View view) {


    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Only the first empty field is reported.
        if (sre.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "请输入收入额", Toast.LENGTH_SHORT).show();
        } else if (wxYj.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(),"请输入工作地址",Toast.LENGTH_SHORT).show();
        } else {
            try {

                // Example for 10000: 1750.0, then (10000 - 1750) * 8 / 100 = 660.0, then 10000 -
                // 1750 - 660 = 7590.0; the 17.5 makes this double arithmetic, so fractions are
                // kept.
                wxJn.setText(Integer.valueOf(sre.getText().toString()) * 17.5 / 100 + "");
                double nse = (Integer.valueOf(sre.getText().toString()) -Integer.valueOf(sre.getText().toString())* 17.5 / 100) * 8 / 100;
                ns.setText(nse + "");
                double ds = Integer.valueOf(sre.getText().toString()) -( Integer.valueOf(sre.getText().toString()) * 17.5 / 100)-nse;
                dsGz.setText(ds + "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
