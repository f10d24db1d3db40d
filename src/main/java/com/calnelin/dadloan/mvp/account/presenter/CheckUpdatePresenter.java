/*
 * Asks the server whether a newer app build exists and reports the answer to a CheckUpdateView.
 * checkUpdate sends T, P and V as GET parameters to Api.CHECK_UPDATE. The response is parsed with
 * Gson into UpdateInfo. The view gets checkSuccess only when the server marks the result as true.
 * hideLoading runs after every successful response, whatever the result flag holds. On a failed
 * request, hideLoading runs and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.UpdateInfo;
import com.calnelin.dadloan.mvp.account.iview.CheckUpdateView;
import com.calnelin.dadloan.mvp.account.model.CheckUpdateModel;

import okhttp3.Call;
import okhttp3.Response;

public class CheckUpdatePresenter implements CheckUpdateModel {

    private String TAG = getClass().getSimpleName();
    private CheckUpdateView view;
    private Context context;

    public CheckUpdatePresenter(CheckUpdateView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void checkUpdate(String T, String P, String V) {
        HttpParams params = new HttpParams();
        params.put("T", T);
        params.put("P", P);
        params.put("V", V);
        // The three parameters are written to the debug log before the request is sent.
        Log.d("debug", "checkUpdate: T====" + T);
        Log.d("debug", "checkUpdate: P====" + P);
        Log.d("debug", "checkUpdate: V====" + V);
        OkGo.get(Api.CHECK_UPDATE)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        UpdateInfo updateInfo = gson.fromJson(s, UpdateInfo.class);
                        // A false result produces no data callback, so the view only sees
                        // hideLoading and never learns the details of the check.
                        if (updateInfo.isResult()){
                            view.checkSuccess(updateInfo);
                        }
                        view.hideLoading();

                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideLoading();
                        view.httpStatusError();

                    }


                });
    }
}
