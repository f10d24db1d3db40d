package com.calnelin.dadloan.mvp.account.model;

/**
 * ProductSearchPresenter sends these values as query parameters, together with a channel name.
 */
public interface ProductSearchModel {
    /**
     * @param pageIndex 第几页
     * @param pageNo    每页数量
     * @param sortBy    排序
     * @param money     借款金额, sent as the bottom of the amount range ("" or "0" for none)
     * @param time      借款期限 in days (0 for any)
     * @param cond      申请条件, each followed by "|" ("" for any)
     */
    void searchProduct(int pageIndex, int pageNo, int sortBy, String money, int time, String cond);
}
