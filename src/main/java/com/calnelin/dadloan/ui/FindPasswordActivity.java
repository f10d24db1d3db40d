/*
 * Resets a password with two requests that both read the phone field. The get-code button checks
 * the number, starts a countdown on itself and asks the send-code presenter for a type 1 code. The
 * submit button sends the phone, both passwords and the code to the find-password presenter
 * without checking them here. Each presenter replies through its own callback, but both use
 * httpStatusError and hideLoading, so either request closes the one progress dialog.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.CountDownButton;
import com.calnelin.dadloan.mvp.account.entity.FindPassWord;
import com.calnelin.dadloan.mvp.account.entity.SendCode;
import com.calnelin.dadloan.mvp.account.iview.FindPasswordView;
import com.calnelin.dadloan.mvp.account.iview.SendCodeView;
import com.calnelin.dadloan.mvp.account.model.FindPasswordModel;
import com.calnelin.dadloan.mvp.account.model.SendCodeModel;
import com.calnelin.dadloan.mvp.account.presenter.FindPwPresenter;
import com.calnelin.dadloan.mvp.account.presenter.SendCodePresenter;

/**
 * Find password: phone, SMS code (type 1), new password and the new one again. Both copies go to
 * the server, which compares them. The server's message is shown; a success closes the screen.
 */
public class FindPasswordActivity extends BaseActivity implements FindPasswordView, SendCodeView {

    private EditText phoneEt;
    private EditText codeEt;
    private EditText pwdEt;
    private EditText pwdAgainEt;
    private TextView getCode;
    private FindPasswordModel findPasswordModel;
    private SendCodeModel sendCodeModel;
    /**
     * The countdown from the latest code request; each request creates a new one.
     */
    private CountDownButton helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password, "找回密码", 0);
        phoneEt = (EditText) findViewById(R.id.find_phone_et);
        codeEt = (EditText) findViewById(R.id.find_code_et);
        pwdEt = (EditText) findViewById(R.id.find_pwd_et);
        pwdAgainEt = (EditText) findViewById(R.id.find_pwd_again_et);
        getCode = (TextView) findViewById(R.id.find_get_code);
        findPasswordModel = new FindPwPresenter(this, mContext);
        sendCodeModel = new SendCodePresenter(this, mContext);

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                // The same number rule as the login screen.
                if (!phone.matches("(13[0-9]|16[0-9]|19[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$")) {
                    showToast(getString(R.string.login_register_toast_1));
                    return;
                }
                // The countdown starts before the code request is sent, so the button counts down
                // whatever the reply turns out to be.
                countDownStart();
                showProgressDialog("验证码发送中...");
                // Code type 1; RegisterActivity makes the same call with type 0.
                sendCodeModel.sendCode(phone, 1);
            }
        });
        findViewById(R.id.find_pw_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("正在提交...");
                // Argument order: phone, new password, repeated password, code.
                findPasswordModel.upPassward(phoneEt.getText().toString().trim(),
                        pwdEt.getText().toString().trim(),
                        pwdAgainEt.getText().toString().trim(),
                        codeEt.getText().toString().trim());
            }
        });
    }

    private void countDownStart() {
        // The countdown gets getCode, the remaining-time text, 60 and 1. When it ends, the finish
        // listener puts back the get-code text.
        helper = new CountDownButton(getCode, getResources().getString(R.string.login_register_code_get_remain), 60, 1);
        helper.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void finish() {
                getCode.setText(getResources().getString(R.string.login_register_code_get));
            }
        });
        helper.start();
    }

    @Override
    public void appSendCodeSuccess(SendCode data) {
        showToast(data.getMessage());
    }

    @Override
    public void findPwSuccess(FindPassWord data) {
        showToast(data.getMessage());
        // Status 1 closes the screen. Any other status keeps the entries for another try after the
        // message has been read.
        if (data.getStatus() == 1) {
            hideKeyboard(pwdAgainEt);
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
