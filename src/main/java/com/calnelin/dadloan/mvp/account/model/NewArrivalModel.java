package com.calnelin.dadloan.mvp.account.model;

/**
 * NewArrivalPresenter sends these three values unchanged as query parameters, together with a
 * channel name.
 */
public interface NewArrivalModel {
    /**
     * @param pageIndex 第几页
     * @param pageNo    每页数量
     * @param sortBy    排序
     */
    void arrivalList(int pageIndex,int pageNo,int sortBy);
}
