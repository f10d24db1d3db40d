package com.calnelin.dadloan.mvp.account.model;

/**
 * AccountManagerPresenter sends the session id as the query parameter SessionId.
 */
public interface AccountManagerModel {
    /**
     * @param SessionId 登录后保存的SessionId
     */
    void getAccount(String SessionId);
}
