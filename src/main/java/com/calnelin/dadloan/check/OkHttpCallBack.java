package com.calnelin.dadloan.check;

/**
 * Answer of a CheckingPresenter request: the body on success, or a failure with nothing to show.
 */
public interface OkHttpCallBack {

    void onSucceed(String requestUrl, String response);

    void onFailed();
}
