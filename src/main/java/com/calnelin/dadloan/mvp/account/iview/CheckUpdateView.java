package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.UpdateInfo;

/**
 * CheckUpdatePresenter calls checkSuccess only when the answer's result is true; hideLoading
 * follows either way.
 */
public interface CheckUpdateView {
    void checkSuccess(UpdateInfo data);

    void hideLoading();

    void httpStatusError();
}
