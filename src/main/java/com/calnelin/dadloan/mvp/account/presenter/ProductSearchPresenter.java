/*
 * Runs a product search for a view. searchProduct sends paging, sort, amount, duration, condition
 * and channel as a GET, parses the reply with Gson into a Product, passes it to the view, and then
 * hides the loading state. On failure it hides the loading state and reports an HTTP error. The
 * channel comes from AppVersionUtil, which receives the Context as it is, with no cast to
 * Activity.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Product;
import com.calnelin.dadloan.mvp.account.iview.ProductSearchView;
import com.calnelin.dadloan.mvp.account.model.ProductSearchModel;
import com.calnelin.dadloan.utils.AppVersionUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter for product search. It uses the same endpoint as the list query, but sends an extra
 * puppet value, the amount, the duration and the conditions, and does no caching.
 */
public class ProductSearchPresenter implements ProductSearchModel {
    public String TAG = this.getClass().getSimpleName();

    private ProductSearchView productSearchView;
    private Context context;


    public ProductSearchPresenter(ProductSearchView productSearchView, Context context) {
        this.productSearchView = productSearchView;
        this.context = context;
    }

    @Override
    public void searchProduct(int pageIndex, int pageNo, int sortBy, String money, int time, String cond) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageIndex",pageIndex);
        httpParams.put("pageNo",pageNo);
        httpParams.put("sortBy",sortBy);
        // The amount as ScreenProductsPresenter's range with start and end equal: from money up.
        httpParams.put("moneyRangeStart",money);
        httpParams.put("moneyRangeEnd",money);
        httpParams.put("time",time);
        httpParams.put("cond",cond);
        // Only sortBy is logged, under the tag "trace".
        Log.d("trace", "searchProduct: "+sortBy);
        httpParams.put("channel", AppVersionUtil.getChannelName(context));
        // puppet is always sent as 2, whatever the arguments.
        httpParams.put("puppet",2);
        OkGo.<Product>get(Api.GET_PRODUCTS_LIST)
                .tag(this)
                .params(httpParams)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw body is logged before parsing, so it shows up in the log even if
                        // Gson cannot map it.
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        Product product = gson.fromJson(s,Product.class);
                        // The result reaches the view first, and the loading state is hidden
                        // afterwards.
                        productSearchView.searchSuccess(product);
                        productSearchView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Loading is hidden before httpStatusError, so the view can show its error
                        // without a spinner still up.
                        super.onError(call, response, e);
                        productSearchView.hideLoading();
                        productSearchView.httpStatusError();
                    }
                });
    }
}
