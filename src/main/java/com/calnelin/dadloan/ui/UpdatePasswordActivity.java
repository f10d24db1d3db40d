/*
 * Sends a password change through UpdatePassPresenter and gets the answer back through the
 * UpdatePasswordView callbacks. appUpSuccess handles a server reply, httpStatusError handles a
 * failed request, and hideLoading closes the progress dialog that the click opened.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.UpdatePassword;
import com.calnelin.dadloan.mvp.account.iview.UpdatePasswordView;
import com.calnelin.dadloan.mvp.account.model.UpdatePasswordModel;
import com.calnelin.dadloan.mvp.account.presenter.UpdatePassPresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

/**
 * Change password: old password, new password and the new one again are sent with the stored
 * SessionId. The server's message is shown; a success closes the screen.
 */
public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordView {

    private EditText oldPwdEt;
    private EditText newPwdEt;
    private EditText newPwdAgainEt;
    private UpdatePasswordModel updatePasswordModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password, "修改密码", 0);
        oldPwdEt = (EditText) findViewById(R.id.old_pwd_et);
        newPwdEt = (EditText) findViewById(R.id.new_pwd_et);
        newPwdAgainEt = (EditText) findViewById(R.id.new_pwd_again_et);
        // The activity is passed in as the view, so the presenter's results come back to the
        // callbacks below.
        updatePasswordModel = new UpdatePassPresenter(this, mContext);

        findViewById(R.id.update_pwd_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("正在修改...");
                // No field is checked here: the stored SessionId (an empty string when none is
                // stored) and the three trimmed inputs go to the presenter unchanged.
                updatePasswordModel.upPassward(SharedPrefsUtil.getValue("SessionId", ""),
                        oldPwdEt.getText().toString().trim(),
                        newPwdEt.getText().toString().trim(),
                        newPwdAgainEt.getText().toString().trim());
            }
        });
    }

    @Override
    public void appUpSuccess(UpdatePassword data) {
        showToast(data.getMessage());
        // Only status 1 closes the screen; any other status shows the server's message and keeps
        // the fields for another try.
        if (data.getStatus() == 1) {
            hideKeyboard(newPwdAgainEt);
            finish();
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
