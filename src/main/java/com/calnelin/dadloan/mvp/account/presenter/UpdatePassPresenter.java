/*
 * Changes a password. upPassward posts the session id, old password, new password and its
 * confirmation to the update password endpoint, and logs the reply through MrjLogUtil. It parses
 * the reply with Gson into an UpdatePassword, hands it to the view, and then hides the loading
 * state. A failed request hides the loading state and reports an HTTP error.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.UpdatePassword;
import com.calnelin.dadloan.mvp.account.iview.UpdatePasswordView;
import com.calnelin.dadloan.mvp.account.model.UpdatePasswordModel;
import com.calnelin.dadloan.utils.MrjLogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class UpdatePassPresenter implements UpdatePasswordModel {
    public String TAG = this.getClass().getSimpleName();

    private UpdatePasswordView updatePasswordView;
    private Context context;

    public UpdatePassPresenter(UpdatePasswordView updatePasswordView, Context context) {
        this.updatePasswordView = updatePasswordView;
        this.context = context;
    }

    @Override
    public void upPassward(String seesionID, String oldPsw, String newPsw, String newPswAgain) {
        // The four values go out as given; nothing here checks that the new password and its
        // confirmation match.
        HttpParams params = new HttpParams();
        params.put("SessionId",seesionID);
        params.put("OldPwd",oldPsw);
        params.put("NewPwd",newPsw);
        params.put("ConfirmNewPwd",newPswAgain);
        // No cache mode is set, so OkGo's default applies.
        OkGo.<UpdatePassword>post(Api.UPDATE_PASSWORD)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw body is logged with the calling method's name before parsing.
                        MrjLogUtil.getInstance().v(MrjLogUtil.recordMethodName(),s);
                        Gson gson = new Gson();
                        UpdatePassword updatePassword = gson.fromJson(s,UpdatePassword.class);
                        // The view receives the result before loading is hidden.
                        updatePasswordView.appUpSuccess(updatePassword);
                        updatePasswordView.hideLoading();
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Loading is hidden first, then the view is told of the HTTP error.
                        super.onError(call, response, e);
                        updatePasswordView.hideLoading();
                        updatePasswordView.httpStatusError();

                    }
                });
    }
}
