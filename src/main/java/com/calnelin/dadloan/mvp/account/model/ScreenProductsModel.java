package com.calnelin.dadloan.mvp.account.model;

public interface ScreenProductsModel {
    /**
     * All filter and paging values are plain ints; this signature puts no bounds on them.
     */
    void getScreenProducts(int age, int income, int loanDay, int pageIndex, int pageNo);
}
