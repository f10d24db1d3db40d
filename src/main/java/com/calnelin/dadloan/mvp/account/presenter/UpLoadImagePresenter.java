/*
 * Uploads an image for a session. upLoadImage builds a POST to the upload endpoint holding the
 * session id and the file, then parses the reply with Gson into an Avatar. It hands the Avatar to
 * the view and hides the loading state. Failure hides the loading state and reports an HTTP error.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Avatar;
import com.calnelin.dadloan.mvp.account.iview.UpLoadImageView;
import com.calnelin.dadloan.mvp.account.model.UpLoadImageModel;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class UpLoadImagePresenter implements UpLoadImageModel {
    public String TAG = this.getClass().getSimpleName();
    private UpLoadImageView upLoadImageView;
    private Context context;

    public UpLoadImagePresenter(UpLoadImageView upLoadImageView,Context context) {
        this.upLoadImageView = upLoadImageView;
        this.context = context;
    }

    @Override
    public void upLoadImage(String Sessionid,File file) {
        HttpParams params = new HttpParams();
        // The request is set up one call at a time instead of chained; the params must be added
        // before execute.
        PostRequest request = OkGo.post(Api.UPLOADE_IMAGE);
        request.tag(this);
        // With DEFAULT, OkGo follows the HTTP cache headers, stored under the key TAG.
        request.cacheMode(CacheMode.DEFAULT);
        request.cacheKey(TAG);
        params.put("Sessionid",Sessionid);
        // Putting a File value into HttpParams makes OkGo send the body as multipart form data.
        params.put("Img",file);
        request.params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.json(s);
                Gson gson = new Gson();
                // The parsed Avatar reaches the view before the loading state is hidden.
                Avatar avatar = gson.fromJson(s,Avatar.class);
                upLoadImageView.upLoadImageSuccess(avatar);
                upLoadImageView.hideLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Loading is hidden before the error is reported.
                super.onError(call, response, e);
                upLoadImageView.hideLoading();
                upLoadImageView.httpStatusError();
            }
        });
    }
}
