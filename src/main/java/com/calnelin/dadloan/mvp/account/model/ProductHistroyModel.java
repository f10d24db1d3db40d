package com.calnelin.dadloan.mvp.account.model;

/**
 * ProductHistroyPresenter sends these three values unchanged as query parameters.
 */
public interface ProductHistroyModel {
    /**
     * @param sessionId SessionId
     * @param pageIndex 第几页
     * @param pageNo    每页数量
     */
    void productHistroy(String sessionId, int pageIndex, int pageNo);
}
