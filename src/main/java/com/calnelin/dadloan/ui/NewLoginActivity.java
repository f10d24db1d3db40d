/*
 * Logs a user in with a phone number and an SMS code. The get-code button checks the number,
 * starts a countdown on the button and posts the number to the send-code endpoint directly with
 * OkGo. The login button checks the phone and the code and hands them to the presenter, which
 * answers through appLoginSuccess or httpStatusError. On success the session data is saved to
 * shared preferences, and initValues fills the phone field from the stored mobile number on each
 * resume. A touch outside the focused field hides the soft keyboard.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.MainActivity;
import com.calnelin.dadloan.MainActivity2;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.CountDownButton;
import com.calnelin.dadloan.mvp.account.entity.Login;
import com.calnelin.dadloan.mvp.account.entity.SendCode;
import com.calnelin.dadloan.mvp.account.iview.NewLoginView;
import com.calnelin.dadloan.mvp.account.model.NewLoginModel;
import com.calnelin.dadloan.mvp.account.presenter.NewLoginPresenter;
import com.calnelin.dadloan.utils.HideInputUtils;
import com.calnelin.dadloan.utils.PostCountUtil;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

public class NewLoginActivity extends BaseActivity implements NewLoginView {


    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code)
    TextView getCode;
    /**
     * Trimmed phone and code text, read again by checkPhone and checkLogin just before each use.
     */
    private String phoneString;
    private String codeString;
    private NewLoginModel loginModel;
    /**
     * Replaced with a new countdown on every accepted code request.
     */
    private CountDownButton helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login, "登录", 1);
        PostCountUtil.postCount("", 5, this);
        ButterKnife.bind(this);
        loginModel = new NewLoginPresenter(this, this);
        // The register and find-password links open their own screens and are wired here by hand,
        // not through onViewClicked.
        findViewById(R.id.login_register_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(RegisterActivity.class);
            }
        });
        findViewById(R.id.login_find_pw_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(FindPasswordActivity.class);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired: onPageStart and onResume here, onPageEnd and onPause in
        // onPause.
        MobclickAgent.onPageStart("登录");
        MobclickAgent.onResume(this);
        // Runs on every resume, so a mobile number saved by an earlier login is filled in when the
        // screen is shown again.
        initValues();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录");
        MobclickAgent.onPause(this);
    }

    private void initValues() {
        // The field is left as it is when no mobile number has been stored.
        if (SharedPrefsUtil.getValue("Mobile", null) != null) {
            phoneEt.setText(SharedPrefsUtil.getValue("Mobile", null));
            phoneEt.requestFocus();
        }
    }

    @Override
    public void appLoginSuccess(Login model) {
        hideShowProgress();
        // Status 1 means the login succeeded; any other status only shows the server message and
        // keeps the user on this screen.
        if (model.getStatus() == 1) {
            SharedPrefsUtil.putValue("avatar", model.getInnerData().getAvatar());
            SharedPrefsUtil.putValue("Mobile", model.getInnerData().getMobile());
            SharedPrefsUtil.putValue("SessionId", model.getInnerData().getSessionId());
            SharedPrefsUtil.putValue("userName", model.getInnerData().getNickName());
            // The needHide flag, false if never stored, chooses which main screen opens.
            if (SharedPrefsUtil.getValue("needHide", false)) {
                startAct(MainActivity2.class);
            } else {
                startAct(MainActivity.class);
            }
            hideKeyboard(codeEt);
            // finish removes the login screen from the back stack, so going back from the main
            // screen doesn't return here.
            finish();
            showToast(model.getMessage());
        } else {
            showToast(model.getMessage());
        }
    }

    @Override
    public void httpStatusError() {
        hideShowProgress();
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /*
         * 点击空白位置 隐藏软键盘
         */
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On ACTION_DOWN the keyboard is hidden when isShouldHideSoftKeyBoard returns true for
            // the focused view; the event still goes to super below, so the touch reaches its
            // target.
            View v = getCurrentFocus();
            if (HideInputUtils.isShouldHideSoftKeyBoard(v, ev)) {
                HideInputUtils.hideSoftKeyBoard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.get_code, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // The countdown and the request start only for a valid phone number; either
                // send-code callback closes the progress dialog.
                if (checkPhone()) {
                    countDownStart();
                    sendCode();
                    showProgressDialog("验证码发送中...");
                }
                break;
            case R.id.login_tv:
                if (checkLogin()) {
                    // The presenter's reply arrives in appLoginSuccess or httpStatusError, and
                    // both close the dialog shown next.
                    loginModel.login(phoneString, codeString);
                    showProgressDialog("正在登录...");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 倒计时
     */
    private void countDownStart() {
        helper = new CountDownButton(getCode, getResources().getString(R.string.login_register_code_get_remain), 60, 1);
        helper.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void finish() {
                // When the countdown ends, the button text goes back to the normal get-code label.
                getCode.setText(getResources().getString(R.string.login_register_code_get));
            }
        });
        helper.start();
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        HttpParams params = new HttpParams();
        // Sends the field's current trimmed text, the same value checkPhone has just validated.
        params.put("mobile", phoneEt.getText().toString().trim());
        OkGo.post(Api.SEND_LOGIN_REGCODE)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // The reply is parsed here, then all view work is posted with
                        // runOnUiThread; the server message is shown whether or not the result
                        // flag is set.
                        final SendCode sendCode = gson.fromJson(s, SendCode.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideShowProgress();
                                if (sendCode.isResult()) {
                                    showToast(sendCode.getMessage());
                                } else {
                                    showToast(sendCode.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only the progress dialog is closed; no message is shown and
                        // the countdown keeps running.
                        super.onError(call, response, e);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideShowProgress();
                            }
                        });
                    }
                });
    }
    private boolean checkPhone() {
        phoneString = phoneEt.getText().toString().trim();
        // matches() must cover the whole string: 11 digits, a leading 1 followed by a digit from 3
        // to 9, so a number starting with 12 fails, as does a 10-digit one.
        if (!phoneString.matches("(13[0-9]|16[0-9]|19[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$")) {
            showToast(getString(R.string.login_register_toast_1));
            return false;
        } else {
            return true;
        }
    }
    private boolean checkLogin() {
        phoneString = phoneEt.getText().toString().trim();
        codeString = codeEt.getText().toString().trim();
        if (!phoneString.matches("(13[0-9]|16[0-9]|19[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$")) {
            showToast(getString(R.string.login_register_toast_1));
        } else if (codeString.equals("") || codeString.length() < 4 || codeString.length() > 8) {
            showToast(getString(R.string.login_register_toast_2));
        } else {
            return true;
        }
        return false;
    }
}
