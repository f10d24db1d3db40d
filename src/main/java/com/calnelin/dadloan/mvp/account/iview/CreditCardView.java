package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.CreditCards;

/**
 * CreditCardPresenter delivers one page of cards, then hideLoading. On failure hideLoading comes
 * before httpStatusError.
 */
public interface CreditCardView {
    void getCreditCardsSucceed(CreditCards data);

    void hideLoading();

    void httpStatusError();
}
