package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnelin.dadloan.BuildConfig;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.UpdateInfo;
import com.calnelin.dadloan.mvp.account.iview.CheckUpdateView;
import com.calnelin.dadloan.mvp.account.model.CheckUpdateModel;
import com.calnelin.dadloan.mvp.account.presenter.CheckUpdatePresenter;

/**
 * About page: the app version, and a row that asks the server for a newer version. The presenter
 * calls checkSuccess only when there is one, and hideLoading in every case, so hideLoading says
 * "up to date" unless checkSuccess came first; a network error then replaces that text.
 */
public class AboutUsActivity extends BaseActivity implements CheckUpdateView {

    private TextView updateTv;
    private CheckUpdateModel checkUpdateModel;
    private boolean hasUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us, "关于我们", 0);
        ((TextView) findViewById(R.id.about_version_tv)).setText("当前版本 V" + BuildConfig.VERSION_NAME);
        updateTv = (TextView) findViewById(R.id.about_update_tv);
        checkUpdateModel = new CheckUpdatePresenter(this, mContext);

        findViewById(R.id.about_check_update_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasUpdate = false;
                showProgressDialog("正在检查更新...");
                // T 类型, P 平台, V 当前版本
                checkUpdateModel.checkUpdate("1", "Android", BuildConfig.VERSION_NAME);
            }
        });
    }

    @Override
    public void checkSuccess(UpdateInfo data) {
        hasUpdate = true;
        updateTv.setText("发现新版本 V" + data.getInnerData().getVersion());
        showToast("发现新版本 V" + data.getInnerData().getVersion());
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
        if (!hasUpdate) {
            updateTv.setText("已是最新版本");
        }
    }

    @Override
    public void httpStatusError() {
        updateTv.setText("");
        showToast("网络错误,请稍后重试");
    }
}
