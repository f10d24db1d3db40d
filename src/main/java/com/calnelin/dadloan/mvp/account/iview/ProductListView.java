package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductList;

/**
 * Each getProductListSuccess is followed by hideLoading.
 */
public interface ProductListView {
    void getProductListSuccess(ProductList data);

    void hideLoading();

    void httpStatusError();
}
