package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Account;

/**
 * AccountManagerPresenter calls accountInfoSuccess and then hideLoading. On failure it calls
 * hideLoading and then httpStatusError.
 */
public interface AccountManagerView {
    void accountInfoSuccess(Account data);

    void hideLoading();

    void httpStatusError();
}
