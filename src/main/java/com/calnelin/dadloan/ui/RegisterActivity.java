/*
 * Registers a phone number with two requests. The get-code button checks the number, starts a
 * countdown on itself and asks the send-code presenter for a type 0 code. The register button
 * compares the two passwords locally, then sends the phone, password, code, channel name and app
 * name. Both presenters call back into this activity, sharing the error handler, hideLoading and
 * the one progress dialog.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.CountDownButton;
import com.calnelin.dadloan.mvp.account.entity.Register;
import com.calnelin.dadloan.mvp.account.entity.SendCode;
import com.calnelin.dadloan.mvp.account.iview.RegisterView;
import com.calnelin.dadloan.mvp.account.iview.SendCodeView;
import com.calnelin.dadloan.mvp.account.model.RegisterModel;
import com.calnelin.dadloan.mvp.account.model.SendCodeModel;
import com.calnelin.dadloan.mvp.account.presenter.RegisterPresenter;
import com.calnelin.dadloan.mvp.account.presenter.SendCodePresenter;
import com.calnelin.dadloan.utils.AppVersionUtil;

/**
 * Register with phone, SMS code (type 0) and password typed twice. The server's message is shown;
 * a success closes the screen and leaves the login screen below it.
 */
public class RegisterActivity extends BaseActivity implements RegisterView, SendCodeView {

    private EditText phoneEt;
    private EditText codeEt;
    private EditText pwdEt;
    private EditText pwdAgainEt;
    private TextView getCode;
    private RegisterModel registerModel;
    private SendCodeModel sendCodeModel;
    /**
     * The countdown from the latest code request; each request creates a new one.
     */
    private CountDownButton helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register, "注册", 0);
        phoneEt = (EditText) findViewById(R.id.register_phone_et);
        codeEt = (EditText) findViewById(R.id.register_code_et);
        pwdEt = (EditText) findViewById(R.id.register_pwd_et);
        pwdAgainEt = (EditText) findViewById(R.id.register_pwd_again_et);
        getCode = (TextView) findViewById(R.id.register_get_code);
        registerModel = new RegisterPresenter(this, mContext);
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
                // The countdown starts before the code request is sent, so it runs whatever the
                // reply turns out to be.
                countDownStart();
                showProgressDialog("验证码发送中...");
                // Code type 0; FindPasswordActivity makes the same call with type 1.
                sendCodeModel.sendCode(phone, 0);
            }
        });
        findViewById(R.id.register_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = pwdEt.getText().toString().trim();
                // Both entries are trimmed before they are compared, so "abc " and "abc" count as
                // equal, and the trimmed value is the one sent.
                if (!pwd.equals(pwdAgainEt.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                showProgressDialog("正在注册...");
                // Argument order: phone, password, code, the channel name from AppVersionUtil,
                // then the app_name string.
                registerModel.appRegister(phoneEt.getText().toString().trim(), pwd,
                        codeEt.getText().toString().trim(),
                        AppVersionUtil.getChannelName(mContext), getString(R.string.app_name));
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
    public void appRegisterSuccess(Register data) {
        showToast(data.getMessage());
        // Any other status keeps the form filled, so the user can correct it after reading the
        // message.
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
