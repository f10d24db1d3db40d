/*
 * Registers an account. appRegister posts the mobile number, password, verification code, channel
 * and app name as form parameters to the register endpoint. It parses the reply with Gson into a
 * Register, hands it to the view, and then hides the loading state. A failed request hides the
 * loading state and reports an HTTP error.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Register;
import com.calnelin.dadloan.mvp.account.iview.RegisterView;
import com.calnelin.dadloan.mvp.account.model.RegisterModel;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterPresenter implements RegisterModel {

    public String TAG = this.getClass().getSimpleName();

    private RegisterView registerView;
    private Context context;

    public RegisterPresenter(RegisterView registerView,Context context) {
        this.registerView = registerView;
        this.context = context;
    }


    @Override
    public void appRegister(String mobel, String pwd, String code, String channel, String appName) {
        HttpParams params = new HttpParams();
        // These keys are capitalised, unlike the camel-case keys of the product requests, and each
        // argument is sent under its key unchanged.
        params.put("Mobile", mobel);
        params.put("Pwd", pwd);
        params.put("VCode", code);
        params.put("Channel", channel);
        params.put("App", appName);
        // No cache mode is set, so OkGo's default applies.
        OkGo.<Register>post(Api.REGISTER)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is logged before parsing, and the view receives the parsed
                        // Register before loading is hidden.
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        Register register = gson.fromJson(s,Register.class);
                        registerView.appRegisterSuccess(register);
                        registerView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the view gets no Register, only hideLoading and then
                        // httpStatusError.
                        super.onError(call, response, e);
                        registerView.hideLoading();
                        registerView.httpStatusError();
                    }
                });
    }
}
