/*
 * Callbacks that NewLoginPresenter invokes with the parsed login result, or when the request
 * fails.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Login;

public interface NewLoginView {
    void appLoginSuccess(Login data);

    void hideLoading();

    void httpStatusError();
}
