/*
 * Resets a password by mobile number and verification code, then reports the outcome to a
 * FindPasswordView. upPassward posts Mobile, Pwd, ConfirmPwd and VCode to Api.FIND_PASSWORD. The
 * body is logged, parsed with Gson into FindPassWord and passed to findPwSuccess, then hideLoading
 * is called. A failed request calls hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.FindPassWord;
import com.calnelin.dadloan.mvp.account.iview.FindPasswordView;
import com.calnelin.dadloan.mvp.account.model.FindPasswordModel;

import okhttp3.Call;
import okhttp3.Response;

public class FindPwPresenter implements FindPasswordModel {

    public String TAG = getClass().getSimpleName();
    private FindPasswordView findPasswordView;
    private Context context;

    public FindPwPresenter(FindPasswordView findPasswordView, Context context) {
        this.findPasswordView = findPasswordView;
        this.context = context;
    }


    @Override
    public void upPassward(String Mobile, String Pwd,String ConfirmPwd,String VCode) {
        HttpParams params=new HttpParams();
        // Both password fields are sent exactly as given. Nothing here compares them before the
        // request, so matching them is left to the caller or the server.
        params.put("Mobile",Mobile);
        params.put("Pwd",Pwd);
        params.put("ConfirmPwd",ConfirmPwd);
        params.put("VCode",VCode);

        OkGo.post(Api.FIND_PASSWORD)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        FindPassWord data=gson.fromJson(s, FindPassWord.class);
                        // A successful HTTP reply is always routed to findPwSuccess. Any
                        // server-side rejection has to be read from the parsed data by the view.
                        findPasswordView.findPwSuccess(data);
                        findPasswordView.hideLoading();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        findPasswordView.hideLoading();
                        findPasswordView.httpStatusError();
                    }
                });
    }
}
