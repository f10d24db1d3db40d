// Stand-in for the OkGo 2 library: the callback that gets the response body as a String on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /** response is null when no answer came; e is the cause. */
    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed: " + call.request().url(), e);
    }
}
