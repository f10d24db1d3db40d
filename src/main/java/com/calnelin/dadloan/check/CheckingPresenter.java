/*
 * Builds the strategy GET request, optionally with a Type query parameter, and sends it through
 * OkGo tagged with this presenter. The raw response string, or a failure, goes to the
 * OkHttpCallBack given at construction.
 */
package com.calnelin.dadloan.check;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fetches the strategy articles and hands the raw body to the callback, which parses it.
 */
public class CheckingPresenter implements IChecking {
    private OkHttpCallBack callBack;

    public CheckingPresenter(OkHttpCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void getStrategy() {
        // With empty params, no Type is sent.
        getStrategy(new HttpParams());
    }

    @Override
    public void getStrategy(int type) {
        HttpParams params = new HttpParams();
        params.put("Type", type);
        getStrategy(params);
    }

    private void getStrategy(HttpParams params) {
        OkGo.get(Api.STRATEGY)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body goes on unparsed, together with Api.STRATEGY, which leaves JSON
                        // parsing and the Result check to the callback.
                        callBack.onSucceed(Api.STRATEGY, s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super runs first, then onFailed; the exception itself is not handed to
                        // the callback.
                        super.onError(call, response, e);
                        callBack.onFailed();
                    }
                });
    }
}
