package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Product;

/**
 * ProductSearchPresenter calls searchSuccess and then hideLoading. On failure hideLoading comes
 * before httpStatusError.
 */
public interface ProductSearchView {
    void searchSuccess(Product data);

    void hideLoading();

    void httpStatusError();
}
