/*
 * Loads one page of credit-card data and delivers it to a CreditCardView. getCreditCards sends
 * only pageIndex as a GET parameter to Api.CREDIT_LIST. The body is parsed with Gson into
 * CreditCards and passed to getCreditCardsSucceed, then hideLoading is called. A failed request
 * calls hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.CreditCards;
import com.calnelin.dadloan.mvp.account.iview.CreditCardView;
import com.calnelin.dadloan.mvp.account.model.CreditCardModel;

import okhttp3.Call;
import okhttp3.Response;

public class CreditCardPresenter implements CreditCardModel {
    private CreditCardView creditCardView;
    private Context context;

    public CreditCardPresenter(CreditCardView creditCardView, Context context) {
        this.creditCardView = creditCardView;
        this.context = context;
    }

    @Override
    public void getCreditCards(int pageIndex) {
        HttpParams params = new HttpParams();
        // No page-size parameter is sent, so the page size is whatever the server applies.
        params.put("pageIndex", pageIndex);
        OkGo.get(Api.CREDIT_LIST)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        CreditCards creditCards = gson.fromJson(s, CreditCards.class);
                        // The parsed object goes to the view as is. An empty body gives null here.
                        creditCardView.getCreditCardsSucceed(creditCards);
                        creditCardView.hideLoading();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        creditCardView.hideLoading();
                        creditCardView.httpStatusError();

                    }


                });
    }
}
