package com.calnelin.dadloan.mvp.account.model;

/**
 * ProductListPresenter sends these three values unchanged as query parameters, together with a
 * channel name.
 */
public interface ProductListModel {
    /**
     * @param pageIndex 第几页
     * @param pageNo    每页数量
     * @param sortBy    排序
     */
    void productList(int pageIndex, int pageNo, int sortBy);
}
