/*
 * Fetches account information for a session and hands it to an AccountManagerView. getAccount
 * sends the session id as a GET parameter to Api.GET_ACCOUNT_INFO through OkGo. The asynchronous
 * callback parses the body with Gson into Account and passes it to the view. On success the data
 * callback runs before hideLoading. On a failed request the loading state is cleared first, then
 * httpStatusError is raised.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Account;
import com.calnelin.dadloan.mvp.account.iview.AccountManagerView;
import com.calnelin.dadloan.mvp.account.model.AccountManagerModel;

import okhttp3.Call;
import okhttp3.Response;

public class AccountManagerPresenter implements AccountManagerModel {
    public String TAG = getClass().getSimpleName();
    private AccountManagerView accountManagerView;
    private Context context;

    public AccountManagerPresenter(AccountManagerView accountManagerView, Context context) {
        this.accountManagerView = accountManagerView;
        this.context = context;
    }

    @Override
    public void getAccount(String SessionId) {
        HttpParams params=new HttpParams();
        params.put("SessionId",SessionId);
        // tag(this) links the request to this presenter instance, so OkGo can cancel it by that
        // tag.
        OkGo.get(Api.GET_ACCOUNT_INFO)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the raw response body as formatted JSON before it is parsed.
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        Account data = gson.fromJson(s, Account.class);
                        // Gson yields null for an empty body, so the view may receive null here.
                        accountManagerView.accountInfoSuccess(data);
                        accountManagerView.hideLoading();

                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        accountManagerView.hideLoading();
                        accountManagerView.httpStatusError();
                    }
                });


    }
}
