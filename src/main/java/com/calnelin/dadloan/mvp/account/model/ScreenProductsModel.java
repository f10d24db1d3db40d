/*
 * Contract for fetching one page of products, filtered by a sort order and a money range.
 */
package com.calnelin.dadloan.mvp.account.model;

public interface ScreenProductsModel {
    void getScreenProducts(int pageIndex, int pageNo, int sortBy, int moneyRangeStart, int moneyRangeEnd);
}
