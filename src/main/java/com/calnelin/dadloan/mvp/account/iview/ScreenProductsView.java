/*
 * Callbacks a screen implements to receive a filtered product list, or a notice that the request
 * failed.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductList;

public interface ScreenProductsView {
    void getProductListSuccess(ProductList data);

    void hideLoading();

    void httpStatusError();
}
