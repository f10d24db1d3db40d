/*
 * Pages credit cards into a pull-to-refresh list. onCreateView builds the list and asks the
 * presenter for page 1, and the presenter answers through the CreditCardView callbacks. onRefresh
 * and onLoadMore set pageIndex before asking again. pageIndex and hasNextPage are shared by the
 * request side and getCreditCardsSucceed, which reads pageIndex to choose between replacing and
 * appending rows.
 */
package com.calnelin.dadloan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.CreditCardAdapter;
import com.calnelin.dadloan.mvp.account.entity.CreditCards;
import com.calnelin.dadloan.mvp.account.iview.CreditCardView;
import com.calnelin.dadloan.mvp.account.model.CreditCardModel;
import com.calnelin.dadloan.mvp.account.presenter.CreditCardPresenter;

/**
 * Credit card tab: CreditCardPresenter's cards in CreditCardAdapter rows, a page at a time.
 * Pull-to-refresh starts again at page 1; load-more asks for the next page while the server says
 * there is one.
 */
public class CreditCardFragment extends BaseFragment implements CreditCardView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private CreditCardAdapter adapter;
    private CreditCardModel creditCardModel;
    /**
     * Page number of the last request sent; getCreditCardsSucceed compares it with 1 to decide
     * whether to clear the rows first.
     */
    private int pageIndex = 1;
    /**
     * Updated from each reply. It starts true, so load-more is not blocked before the first reply
     * arrives.
     */
    private boolean hasNextPage = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_credit_card, container, false);
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.credit_recycler);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws a 0.5 dp divider in line_color between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(mContext, .5f), getResources().getColor(R.color.line_color)));

        // The rows start activities and show toasts, so the adapter gets the activity context.
        adapter = new CreditCardAdapter(mContext);
        // view_more is the footer while more can load, with this fragment as its load-more
        // listener; view_nomore is the footer for the end of the list.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);
        recyclerView.setAdapter(adapter);

        // Reset here because onCreateView runs again when the view is rebuilt, while the fragment
        // instance and its fields live on.
        pageIndex = 1;
        hasNextPage = true;
        // The presenter is held as CreditCardModel, the side used to send requests; it reports
        // back to this fragment as CreditCardView.
        creditCardModel = new CreditCardPresenter(this, mContext);
        creditCardModel.getCreditCards(pageIndex);
        return rootView;
    }

    @Override
    public void getCreditCardsSucceed(CreditCards data) {
        // Stored so the next onLoadMore follows the server's answer for this page. For example, a
        // reply to page 3 with hasNextPage false makes the next load-more stop.
        hasNextPage = data.isHasNextPage();
        // Page 1 replaces the rows; later pages are added to the end.
        if (pageIndex == 1) {
            adapter.clear();
        }
        adapter.addAll(data.getModels());
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the reply replace the rows instead of adding to them.
        pageIndex = 1;
        hasNextPage = true;
        creditCardModel.getCreditCards(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // With no next page, stopMore ends loading and no request is sent. Otherwise pageIndex
        // moves on first, for example from 2 to 3, so the reply is appended.
        if (!hasNextPage) {
            adapter.stopMore();
            return;
        }
        pageIndex++;
        creditCardModel.getCreditCards(pageIndex);
    }
}
