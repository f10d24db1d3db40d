package com.calnelin.dadloan.fragment;

import com.calnelin.dadloan.Api;

/**
 * 描述：额度高. The loan market's first tab: the same list, marquee, ad image and paging as
 * LoanFragment, asking for sort 1 and keeping its offline copy under its own key.
 */
public class LimitFragment extends LoanFragment {

    public LimitFragment() {
        type = 1;
        cacheKey = Api.PRODUCT_LIMIT;
    }
}
