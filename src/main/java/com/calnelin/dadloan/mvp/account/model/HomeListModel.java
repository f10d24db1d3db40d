package com.calnelin.dadloan.mvp.account.model;

/**
 * HomeListPresenter takes no arguments; the home page request is the same every time.
 */
public interface HomeListModel {
    void getHomeList();
}
