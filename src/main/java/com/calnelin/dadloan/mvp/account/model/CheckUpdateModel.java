package com.calnelin.dadloan.mvp.account.model;

/**
 * CheckUpdatePresenter sends the three values unchanged as the query parameters T, P and V.
 */
public interface CheckUpdateModel {
    /**
     * @param T 类型
     * @param P 平台
     * @param V 当前版本
     */
    void checkUpdate(String T, String P, String V);
}
