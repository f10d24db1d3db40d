/*
 * Logs a user in by mobile number and verification code, then reports the result to a
 * NewLoginView. login posts mobile and vcode to Api.NEW_LOGIN, together with the channel name from
 * AppVersionUtil and the app_name string resource. The reply is parsed with Gson into Login and
 * passed to appLoginSuccess, then hideLoading is called. A failed request calls hideLoading and
 * then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.Login;
import com.calnelin.dadloan.mvp.account.iview.NewLoginView;
import com.calnelin.dadloan.mvp.account.model.NewLoginModel;
import com.calnelin.dadloan.utils.AppVersionUtil;

import okhttp3.Call;
import okhttp3.Response;

public class NewLoginPresenter implements NewLoginModel {
    public String TAG = getClass().getSimpleName();
    private Context context;
    private NewLoginView loginView;

    /**
     * The context comes first here, whereas the other presenters take the view first. Callers must
     * pass the arguments in this order.
     */
    public NewLoginPresenter(Context context, NewLoginView loginView) {
        this.context = context;
        this.loginView = loginView;
    }

    @Override
    public void login(String phone, String code) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("vcode", code);
        params.put("channel", AppVersionUtil.getChannelName(context));
        // Reads the app name from resources on each call, which needs a context that can still
        // reach its resources.
        params.put("app", context.getResources().getString(R.string.app_name));
        OkGo.post(Api.NEW_LOGIN)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Login data = gson.fromJson(s, Login.class);
                        // Every successful HTTP reply reaches appLoginSuccess, so the view has to
                        // check the parsed Login for a rejected code.
                        loginView.appLoginSuccess(data);
                        loginView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loginView.hideLoading();
                        loginView.httpStatusError();
                    }
                });
    }
}
