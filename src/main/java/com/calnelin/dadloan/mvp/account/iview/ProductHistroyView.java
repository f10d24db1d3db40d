package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductHistroy;

/**
 * ProductHistroyPresenter delivers one page of browse records, then hideLoading. On failure
 * hideLoading comes before httpStatusError.
 */
public interface ProductHistroyView {
    void getPdhSuccess(ProductHistroy data);

    void hideLoading();

    void httpStatusError();
}
