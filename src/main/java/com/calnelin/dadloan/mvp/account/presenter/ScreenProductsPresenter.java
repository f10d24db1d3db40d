/*
 * Loads products filtered by a money range for a view. getScreenProducts sends paging, sort,
 * channel and the range start and end as a GET on the product list endpoint. It parses the reply
 * with fastjson into a ProductList, gives it to the view, and then hides the loading state.
 * Failure hides the loading state and reports an HTTP error. getChannelName reads UMENG_CHANNEL
 * from the application meta-data, so the stored context must be an Activity.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.ScreenProductsView;
import com.calnelin.dadloan.mvp.account.model.ScreenProductsModel;

import okhttp3.Call;
import okhttp3.Response;

public class ScreenProductsPresenter implements ScreenProductsModel{
    /**
     * Serves as the cache key, "ScreenProductsPresenter", which keeps this cache apart from
     * ProductListPresenter's entry.
     */
    public String TAG = this.getClass().getSimpleName();
    private Context context;
    private ScreenProductsView screenProductsView;

    /**
     * The arguments come in the order context, then view, the reverse of the other presenters.
     */
    public ScreenProductsPresenter(Context context, ScreenProductsView screenProductsView) {
        this.context = context;
        this.screenProductsView = screenProductsView;
    }

    @Override
    public void getScreenProducts(int pageIndex, int pageNo, int sortBy, int moneyRangeStart, int moneyRangeEnd) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageIndex",pageIndex);
        httpParams.put("pageNo",pageNo);
        httpParams.put("sortBy",sortBy);
        // A Context that is not an Activity throws ClassCastException here, before a request is
        // made.
        httpParams.put("channel",ScreenProductsPresenter.getChannelName((Activity) context));
        httpParams.put("moneyRangeStart",moneyRangeStart);
        httpParams.put("moneyRangeEnd",moneyRangeEnd);
        // Both range values and the full parameter set are logged under the tag "trace" before the
        // request.
        Log.d("trace", "moneyRangeStart==="+moneyRangeStart+"\n moneyRangeEnd==="+moneyRangeEnd);
        Log.d("trace", "getScreenProducts: "+httpParams.toString());
        OkGo.<ProductList>get(Api.GET_PRODUCTS_LIST)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The parsed list reaches the view before hideLoading is called.
                        ProductList productList = JSON.parseObject(s,ProductList.class);
                        screenProductsView.getProductListSuccess(productList);
                        screenProductsView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The same failure order as success: hide the loading state first, then
                        // report the error.
                        super.onError(call, response, e);
                        screenProductsView.hideLoading();
                        screenProductsView.httpStatusError();
                    }
                });
    }

    /**
     * 获取渠道名称
     * @param ctx       此处习惯性的设置为activity，实际使用中请根据业务修改
     * @return          如果没有获取成功(没有meta-data ， 或者异常)，则返回值为null
     */
    public static String getChannelName(Activity ctx) {
        // A null activity returns null at once.
        if (ctx == null) {
            return null;
        }
        // Stays null unless the meta-data holds a UMENG_CHANNEL entry.
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 ActivityInfo,因为友盟设置的meta-data是在application标签中，而不是某activity标签中
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Appending "" turns the stored value, number or text, into a String; a
                        // missing entry stays null.
                        Object channel = applicationInfo.metaData.get("UMENG_CHANNEL");
                        channelName = channel == null ? null : channel + "";
                    }
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, and the method returns null.
            e.printStackTrace();
        }

        return channelName;
    }
}
