package com.calnelin.dadloan.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 点击上报, the same request as CreditCardAdapter.postCount with the caller's type and Extend1.
 */
public class PostCountUtil {

    /**
     * @param extend1         附加信息, 如产品id
     * @param actionClickType 点击类型
     * @param context         作为请求的tag
     */
    public static void postCount(String extend1, int actionClickType, Context context) {
        HttpParams params = new HttpParams();
        params.put("Sessionid", SharedPrefsUtil.getValue(Api.SESSIONID, ""));
        params.put("ActionClickType", actionClickType);
        params.put("Extend1", extend1);
        params.put("resource", 3);
        // The answer is ignored, like the credit card report.
        OkGo.post(Api.POST_COUNT)
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
    }
}
