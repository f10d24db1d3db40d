/*
 * Loads a page of newly listed products and hands it to a NewArrivalView. arrivalList sends
 * pageIndex, pageNo and sortBy to Api.GET_NEW_ARRIVAL as GET parameters. It also sends the app's
 * channel name, read from the context through AppVersionUtil. Caching is turned off, so every call
 * goes to the network. The body is logged, parsed with fastjson into ProductList and passed to
 * getNewArrivalSuccess, then hideLoading is called. A failed request calls hideLoading and then
 * httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.NewArrivalView;
import com.calnelin.dadloan.mvp.account.model.NewArrivalModel;
import com.calnelin.dadloan.utils.AppVersionUtil;

import okhttp3.Call;
import okhttp3.Response;

public class NewArrivalPresenter implements NewArrivalModel {
    private NewArrivalView newArrivalView;
    private Context context;

    public NewArrivalPresenter(NewArrivalView newArrivalView, Context context) {
        this.newArrivalView = newArrivalView;
        this.context = context;
    }

    @Override
    public void arrivalList(int pageIndex, int pageNo, int sortBy) {
        HttpParams params =new HttpParams();
        params.put("pageIndex",pageIndex);
        params.put("pageNo",pageNo);
        params.put("sortBy",sortBy);
        // The context given to the constructor is needed here to resolve the channel name, so it
        // must not be null.
        params.put("channel",AppVersionUtil.getChannelName(context));
        OkGo.get(Api.GET_NEW_ARRIVAL)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        // This file parses with fastjson instead of the Gson used by the other
                        // presenters, so ProductList must map under fastjson's rules.
                        ProductList data =JSON.parseObject(s,ProductList.class);
                        newArrivalView.getNewArrivalSuccess(data);
                        newArrivalView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        newArrivalView.hideLoading();
                        newArrivalView.httpStatusError();
                    }
                });
    }
}
