package com.calnelin.dadloan.mvp.account.model;

/**
 * ProductDetialPresenter sends the product id as the query parameter pid.
 */
public interface ProductDetialModel {
    /**
     * @param pid 产品id
     */
    void getDetial(int pid);
}
