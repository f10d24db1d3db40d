package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductDetial;

/**
 * ProductDetialPresenter may call getPdSuccess twice, first with the cached copy, each time
 * followed by hideLoading.
 */
public interface ProductDetailView {
    void getPdSuccess(ProductDetial data);

    void hideLoading();

    void httpStatusError();
}
