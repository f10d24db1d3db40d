package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.UpdatePassword;

/**
 * UpdatePassPresenter calls appUpSuccess and then hideLoading. On failure hideLoading comes before
 * httpStatusError.
 */
public interface UpdatePasswordView {
    void appUpSuccess(UpdatePassword data);

    void hideLoading();

    void httpStatusError();
}
