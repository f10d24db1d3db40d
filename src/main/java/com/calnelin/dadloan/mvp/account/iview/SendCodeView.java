package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.SendCode;

/**
 * SendCodePresenter calls appSendCodeSuccess and then hideLoading. On failure hideLoading comes
 * before httpStatusError.
 */
public interface SendCodeView {
    void appSendCodeSuccess(SendCode data);

    void hideLoading();

    void httpStatusError();
}
