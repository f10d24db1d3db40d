/*
 * Loads a page of the session's product browsing history and hands it to a ProductHistroyView.
 * productHistroy sends sessionId, pageIndex and pageNo to Api.GET_RECORD_BROWSE. It uses
 * FIRST_CACHE_THEN_REQUEST under the key TAG. The body is logged, parsed with Gson into
 * ProductHistroy and passed to getPdhSuccess, then hideLoading is called. A failed request calls
 * hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.ProductHistroy;
import com.calnelin.dadloan.mvp.account.iview.ProductHistroyView;
import com.calnelin.dadloan.mvp.account.model.ProductHistroyModel;

import okhttp3.Call;
import okhttp3.Response;

public class ProductHistroyPresenter implements ProductHistroyModel {
    public String TAG = getClass().getSimpleName();
    private ProductHistroyView productHistroyView;
    private Context context;

    public ProductHistroyPresenter(ProductHistroyView productHistroyView, Context context) {
        this.productHistroyView = productHistroyView;
        this.context = context;
    }

    @Override
    public void productHistroy(String sessionId, int pageIndex, int pageNo) {
        HttpParams params = new HttpParams();
        // The history is scoped by the session id sent here, so a stale or empty id is passed to
        // the server unchanged.
        params.put("sessionId", sessionId);
        params.put("pageIndex", pageIndex);
        params.put("pageNo", pageNo);
        OkGo.get(Api.GET_RECORD_BROWSE)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        ProductHistroy data = gson.fromJson(s, ProductHistroy.class);
                        productHistroyView.getPdhSuccess(data);
                        productHistroyView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        productHistroyView.hideLoading();
                        productHistroyView.httpStatusError();
                    }
                });
    }
}
