package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Avatar;

/**
 * UpLoadImagePresenter calls upLoadImageSuccess and then hideLoading. On failure hideLoading comes
 * before httpStatusError.
 */
public interface UpLoadImageView {
    void upLoadImageSuccess(Avatar data);

    void hideLoading();

    void httpStatusError();
}
