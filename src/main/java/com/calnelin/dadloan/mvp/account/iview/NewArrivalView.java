/*
 * Callbacks that NewArrivalPresenter invokes with the parsed product list, or when the request
 * fails.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductList;

public interface NewArrivalView {
    void getNewArrivalSuccess(ProductList data);

    void hideLoading();

    void httpStatusError();
}
