/*
 * Loads the home-screen list and hands it to a HomeListView. getHomeList sends a fixed puppet
 * value of 2 to Api.HOME_LIST. It uses OkGo's FIRST_CACHE_THEN_REQUEST mode under the cache key
 * TAG, the simple class name, so a stored copy can be served before the network reply arrives. The
 * body is parsed with Gson into Home and passed to getHomListSuccess, then hideLoading is called.
 * A failed request calls hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Home;
import com.calnelin.dadloan.mvp.account.iview.HomeListView;
import com.calnelin.dadloan.mvp.account.model.HomeListModel;

import okhttp3.Call;
import okhttp3.Response;

public class HomeListPresenter implements HomeListModel {

    public String TAG = getClass().getSimpleName();
    private HomeListView homeListView;
    private Context context;

    public HomeListPresenter(HomeListView homeListView, Context context) {
        this.homeListView = homeListView;
        this.context = context;
    }

    @Override
    public void getHomeList() {
        HttpParams params=new HttpParams();
        // The request has no caller-supplied parameters. The value 2 is sent on every call.
        params.put("puppet",2);
        OkGo.get(Api.HOME_LIST)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Home data = gson.fromJson(s, Home.class);
                        homeListView.getHomListSuccess(data);
                        homeListView.hideLoading();

                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        homeListView.hideLoading();
                        homeListView.httpStatusError();

                    }


                });

    }

}
