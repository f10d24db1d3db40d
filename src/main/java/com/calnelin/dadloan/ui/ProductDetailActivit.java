/*
 * Shows one product's detail and lets the user apply for it. onCreate reads pid, ActionClickType
 * and the optional je and Time extras, then asks the presenter for the detail. getPdSuccess keeps
 * the reply in product and fills the views. A tap on apply without a login opens NewLoginActivity.
 * With a login, the tap does nothing until a reply has been stored; after that it records the
 * browse, counts the click and opens the product's page.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.ProductDetial;
import com.calnelin.dadloan.mvp.account.iview.ProductDetailView;
import com.calnelin.dadloan.mvp.account.presenter.ProductDetialPresenter;
import com.calnelin.dadloan.utils.PostCountUtil;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows one product (extra "pid"). Applying needs a login: it records the browse, reports the
 * click with the extra "ActionClickType" and opens the product's page (Extend1).
 */
public class ProductDetailActivit extends BaseActivity implements ProductDetailView {

    /**
     * 0 if the extra is missing; that value is still sent in the detail request.
     */
    private int pid;
    private int actionClickType;
    /**
     * Null until getPdSuccess receives a non-null reply. apply reads its Extend1 and name.
     */
    private ProductDetial product;
    private ImageView productImg;
    private TextView productName, applyCounts, limit, time, rate, fastestTime, applyInfo, conditions, materials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail, "产品详情", 0);
        pid = getIntent().getIntExtra("pid", 0);
        actionClickType = getIntent().getIntExtra("ActionClickType", 0);
        productImg = (ImageView) findViewById(R.id.product_img);
        productName = (TextView) findViewById(R.id.product_name);
        applyCounts = (TextView) findViewById(R.id.tv_apply_counts);
        limit = (TextView) findViewById(R.id.tv_limit);
        time = (TextView) findViewById(R.id.tv_time);
        rate = (TextView) findViewById(R.id.tv_rate);
        fastestTime = (TextView) findViewById(R.id.tv_fastest_time);
        applyInfo = (TextView) findViewById(R.id.tv_apply_info);
        conditions = (TextView) findViewById(R.id.tv_conditions);
        materials = (TextView) findViewById(R.id.tv_materials);
        // The search screen passes the amount and days the user asked for.
        String je = getIntent().getStringExtra("je");
        int days = getIntent().getIntExtra("Time", 0);
        // The line appears when either value is given. For example, je 5000 with Time 30 shows
        // 您的需求:5000元 30天, while je alone leaves out the days part.
        if (!TextUtils.isEmpty(je) || days > 0) {
            applyInfo.setVisibility(View.VISIBLE);
            applyInfo.setText("您的需求:" + (TextUtils.isEmpty(je) ? "" : je + "元 ") + (days > 0 ? days + "天" : ""));
        }
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
        showProgressDialog("拼命加载中..");
        new ProductDetialPresenter(this, mContext).getDetial(pid);
    }

    private void apply() {
        // Login is checked before product, so a user with no session goes to login even while the
        // detail is still loading.
        if (!isCheckedLogin()) {
            startAct(NewLoginActivity.class);
            return;
        }
        // Without a loaded product there is no page to open, so the tap is ignored.
        if (product == null) {
            return;
        }
        // The browse record and the click count are sent before the web page opens, and neither
        // result is waited for.
        recordBrowse();
        // pid is sent as a string, with the click type from the extra, which is 0 when none was
        // passed.
        PostCountUtil.postCount(String.valueOf(pid), actionClickType, this);
        Bundle bundle = new Bundle();
        bundle.putString("url", product.getExtend1());
        bundle.putString("titleName", product.getName());
        startAct(WebActivity.class, bundle);
    }

    // 记录浏览信息
    private void recordBrowse() {
        HttpParams params = new HttpParams();
        // Reads the session stored under Api.SESSIONID, or an empty string if none is stored.
        params.put("SessionId", SharedPrefsUtil.getValue(Api.SESSIONID, ""));
        params.put("pid", pid);
        // tag(this) files the request under this activity in OkGo, so it can be cancelled by that
        // tag.
        OkGo.post(Api.RECORD_BROWSE)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
    }

    @Override
    public void getPdSuccess(ProductDetial data) {
        // A null reply leaves product null, so apply keeps ignoring taps.
        if (data == null) {
            return;
        }
        product = data;
        // Glide loads the image from Extend5 into product_img.
        Glide.with(this).load(data.getExtend5()).into(productImg);
        productName.setText(data.getName());
        applyCounts.setText("申请人数:" + data.getApplyCounts());
        limit.setText("额度:" + data.getExtend2());
        time.setText("期限:" + data.getExtend4());
        rate.setText("利率:" + data.getRate() + "%");
        fastestTime.setText("最快放款:" + data.getFastestTime());
        // The condition and material lists are joined with one item per line. A null list leaves
        // whatever text the layout set.
        if (data.getExtend6Convert() != null) {
            conditions.setText(TextUtils.join("\n", data.getExtend6Convert()));
        }
        if (data.getExtend7Convert() != null) {
            materials.setText(TextUtils.join("\n", data.getExtend7Convert()));
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
    }
}
