package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Home;

/**
 * Each getHomListSuccess is followed by hideLoading.
 */
public interface HomeListView {
    void getHomListSuccess(Home data);

    void hideLoading();

    void httpStatusError();
}
