package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.FindPassWord;

/**
 * FindPwPresenter calls findPwSuccess for any answer, then hideLoading. On failure hideLoading
 * comes before httpStatusError.
 */
public interface FindPasswordView {
    void findPwSuccess(FindPassWord data);

    void hideLoading();

    void httpStatusError();
}
