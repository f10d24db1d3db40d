package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductList;

/**
 * ProductListPresenter may call getProductListSuccess twice, first with the cached copy, each time
 * followed by hideLoading.
 */
public interface ProductListView {
    void getProductListSuccess(ProductList data);

    void hideLoading();

    void httpStatusError();
}
