/*
 * Asks the server to send a verification code to a mobile number. sendCode picks the registration
 * or password recovery endpoint from type, posts the number, parses the reply with Gson into a
 * SendCode, hands it to the view, and then hides the loading state. Failure hides the loading
 * state and reports an HTTP error.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.SendCode;
import com.calnelin.dadloan.mvp.account.iview.SendCodeView;
import com.calnelin.dadloan.mvp.account.model.SendCodeModel;

import okhttp3.Call;
import okhttp3.Response;

public class SendCodePresenter implements SendCodeModel {
    public String TAG = this.getClass().getSimpleName();
    /**
     * The URL is kept in a field, so its value carries over from one sendCode call to the next.
     */
    private String url = "";

    private SendCodeView sendCodeView;
    private Context context;

    public SendCodePresenter(SendCodeView sendCodeView,Context context) {
        this.sendCodeView = sendCodeView;
        this.context = context;
    }

    @Override
    public void sendCode(String moble,int type) {
        HttpParams params = new HttpParams();
        params.put("Mobile", moble);
        // 0: registration code, 1: password recovery code
        switch (type){
            case 0:
                url = Api.SEND_REGCODE;
                break;
            case 1:
                url = Api.SEND_FINDCODE;
                break;
        }
        // Only Mobile is sent, and the chosen URL alone tells the two code kinds apart.
        OkGo.<SendCode>post(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        // The body is logged before parsing, and the view receives the result
                        // before loading is hidden.
                        SendCode sendCode = gson.fromJson(s,SendCode.class);
                        sendCodeView.appSendCodeSuccess(sendCode);
                        sendCodeView.hideLoading();
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Loading is hidden before httpStatusError is reported.
                        super.onError(call, response, e);
                        sendCodeView.hideLoading();
                        sendCodeView.httpStatusError();
                    }
                });
    }
}
