package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Register;

/**
 * RegisterPresenter calls appRegisterSuccess and then hideLoading. On failure hideLoading comes
 * before httpStatusError.
 */
public interface RegisterView {
    void appRegisterSuccess(Register data);

    void hideLoading();

    void httpStatusError();
}
