package com.calnelin.dadloan.check;

/**
 * Requests for the strategy articles; the answer goes to the presenter's OkHttpCallBack.
 */
public interface IChecking {

    /**
     * The strategy grid and the theme articles of every Type.
     */
    void getStrategy();

    /**
     * The same, with the theme articles limited to one Type (9 = all types).
     */
    void getStrategy(int type);
}
