package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Home;

/**
 * HomeListPresenter may call getHomListSuccess twice, first with the cached copy. Each success is
 * followed by hideLoading.
 */
public interface HomeListView {
    void getHomListSuccess(Home data);

    void hideLoading();

    void httpStatusError();
}
