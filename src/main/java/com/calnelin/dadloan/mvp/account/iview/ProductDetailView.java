package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductDetial;

/**
 * Each getPdSuccess is followed by hideLoading.
 */
public interface ProductDetailView {
    void getPdSuccess(ProductDetial data);

    void hideLoading();

    void httpStatusError();
}
