/*
 * Fetches the details of one product by its id and hands them to a ProductDetailView. getDetial
 * sends pid to Api.GET_PRODUCTS_LIST_DETIAL. It uses FIRST_CACHE_THEN_REQUEST with the cache key
 * TAG, so a stored reply can be served before the network one. The body is parsed with Gson into
 * ProductDetial and passed to getPdSuccess, then hideLoading is called. A failed request calls
 * hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.ProductDetial;
import com.calnelin.dadloan.mvp.account.iview.ProductDetailView;
import com.calnelin.dadloan.mvp.account.model.ProductDetialModel;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetialPresenter implements ProductDetialModel {
    public String TAG = getClass().getSimpleName();
    private ProductDetailView productDetailView;
    private Context context;

    public ProductDetialPresenter(ProductDetailView productDetailView, Context context) {
        this.productDetailView = productDetailView;
        this.context = context;
    }

    @Override
    public void getDetial(int pid) {
        HttpParams params = new HttpParams();
        params.put("pid", pid);
        OkGo.get(Api.GET_PRODUCTS_LIST_DETIAL)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        ProductDetial data = gson.fromJson(s, ProductDetial.class);
                        productDetailView.getPdSuccess(data);
                        productDetailView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        productDetailView.hideLoading();
                        productDetailView.httpStatusError();
                    }
                });
    }
}
