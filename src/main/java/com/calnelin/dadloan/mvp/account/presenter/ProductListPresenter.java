/*
 * Loads one page of the product list for a view. productList puts the paging, sort and channel
 * values into a GET on the product list endpoint through OkGo. It parses the reply with fastjson
 * into a ProductList, hands it to the view, and then hides the loading state. A failed request
 * hides the loading state and then reports an HTTP error to the view. The channel comes from the
 * static getChannelName, which reads the UMENG_CHANNEL entry from the application's manifest
 * meta-data, so the stored context must be an Activity.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.ProductListView;
import com.calnelin.dadloan.mvp.account.model.ProductListModel;

import okhttp3.Call;
import okhttp3.Response;

public class ProductListPresenter implements ProductListModel {
    /**
     * Also used as the OkGo cache key, so the key is the class's simple name,
     * "ProductListPresenter".
     */
    public String TAG = this.getClass().getSimpleName();
    private Context context;

    private ProductListView productListView;

    public ProductListPresenter(ProductListView productListView,Context context) {
        this.productListView = productListView;
        this.context = context;
    }

    @Override
    public void productList(int pageIndex, int pageNo, int sortBy ) {
        HttpParams params = new HttpParams();
        params.put("pageIndex",pageIndex);
        params.put("pageNo",pageNo);
        params.put("sortBy",sortBy);
        // The cast needs the Context passed to the constructor to be an Activity; any other
        // Context throws ClassCastException here, before a request is made.
        params.put("channel",ProductListPresenter.getChannelName((Activity) context));
        // The tag lets OkGo cancel the request by this presenter. The cache key does not include
        // the parameters, so every page and sort order shares one cache entry.
        OkGo.<ProductList>get(Api.GET_PRODUCTS_LIST)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The list reaches the view before hideLoading, so the view already holds
                        // the data when the loading state ends.
                        ProductList productList = JSON.parseObject(s,ProductList.class);
                        productListView.getProductListSuccess(productList);
                        productListView.hideLoading();
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Loading is hidden before the error is reported, in the same order as on
                        // success.
                        super.onError(call, response, e);
                        productListView.hideLoading();
                        productListView.httpStatusError();
                    }
                });
    }

    /**
     * 获取渠道名称
     * @param ctx       此处习惯性的设置为activity，实际使用中请根据业务修改
     * @return          如果没有获取成功(没有meta-data ， 或者异常)，则返回值为null
     */
    public static String getChannelName(Activity ctx) {
        // A null activity returns null before the package manager is touched.
        if (ctx == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 ActivityInfo,因为友盟设置的meta-data是在application标签中，而不是某activity标签中
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // GET_META_DATA is what fills metaData. Appending "" turns a stored number
                        // or string into a String; a missing entry stays null.
                        Object channel = applicationInfo.metaData.get("UMENG_CHANNEL");
                        channelName = channel == null ? null : channel + "";
                    }
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is only printed, and channelName stays null, so the caller gets
            // null just as it would with no meta-data.
            e.printStackTrace();
        }

        return channelName;
    }
}
