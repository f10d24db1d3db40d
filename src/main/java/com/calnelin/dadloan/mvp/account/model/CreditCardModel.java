package com.calnelin.dadloan.mvp.account.model;

/**
 * CreditCardPresenter sends only the page index; the page size is the server's.
 */
public interface CreditCardModel {
    /**
     * @param pageIndex 第几页
     */
    void getCreditCards(int pageIndex);
}
