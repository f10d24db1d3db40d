/*
 * Loads the product application records of the stored session 20 at a time and keeps every row
 * shown so far in list, which the adapter is refilled from after each reply. onCreate reads
 * SessionId, sets up the list view with refresh, load-more and row clicks, and asks the presenter
 * for page 1. getPdhSuccess uses pageIndex to decide whether the reply replaces list or is added
 * to it. onRefresh and onLoadMore change pageIndex and hasNextPage before asking again, so a reply
 * must come back for the page that was last requested. toRow copies each reply item into the bean
 * that NewArrivalAdapter binds.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.NewArrivalAdapter;
import com.calnelin.dadloan.mvp.account.entity.ProductHistroy;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.ProductHistroyView;
import com.calnelin.dadloan.mvp.account.model.ProductHistroyModel;
import com.calnelin.dadloan.mvp.account.presenter.ProductHistroyPresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of the products the stored session applied for, 20 per page, in the rows of
 * NewArrivalAdapter (the records carry the same field names). Pull-to-refresh starts again at
 * page 1; a row opens the product detail.
 */
public class ApplayRecordeActivity extends BaseActivity implements ProductHistroyView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private NewArrivalAdapter adapter;
    private ProductHistroyModel productHistroyModel;
    /**
     * All rows shown so far, in page order. Row clicks read pid from it by position, so it must
     * stay in step with the adapter.
     */
    private List<ProductList.ModelsBean> list = new ArrayList<>();
    private String sessionId;
    /**
     * The page last requested, starting at 1. getPdhSuccess reads it: 1 replaces the rows,
     * anything higher appends.
     */
    private int pageIndex = 1;
    /**
     * The server's last answer on whether more pages exist. It starts true, and onRefresh sets it
     * back to true.
     */
    private boolean hasNextPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applay_recorde, "申请记录", 0);
        // Empty when no session is stored; the value is sent to the server as it is.
        sessionId = SharedPrefsUtil.getValue("SessionId", "");
        recyclerView = (EasyRecyclerView) findViewById(R.id.applay_recycler);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(mContext, .5f), getResources().getColor(R.color.line_color)));

        adapter = new NewArrivalAdapter(mContext);
        // Reaching the end of the list shows view_more and calls onLoadMore on this activity;
        // stopMore there switches the footer to view_nomore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                // The position indexes list, which lines up with the adapter because getPdhSuccess
                // refills the adapter from list in the same order.
                bundle.putInt("pid", list.get(position).getPid());
                startAct(ProductDetailActivit.class, bundle);
            }
        });
        recyclerView.setRefreshListener(this);
        recyclerView.setAdapter(adapter);

        // Within this file only hideLoading closes this dialog.
        showProgressDialog("拼命加载中..");
        productHistroyModel = new ProductHistroyPresenter(this, mContext);
        // The first request: page 1, 20 rows.
        productHistroyModel.productHistroy(sessionId, pageIndex, 20);
    }

    @Override
    public void getPdhSuccess(ProductHistroy data) {
        // Any status but 1 (e.g. an unknown session) shows the server message and no rows.
        if (data.getStatus() != 1) {
            showToast(data.getMessage());
        }
        hasNextPage = data.isHasNextPage();
        // Page 1 replaces the list; later pages are added to its end.
        if (pageIndex == 1) {
            list.clear();
        }
        // A null innerData adds nothing: page 1 then shows an empty list, and a later page leaves
        // the earlier rows as they were.
        if (data.getInnerData() != null) {
            for (ProductHistroy.InnerDataBean item : data.getInnerData()) {
                list.add(toRow(item));
            }
        }
        // The adapter is cleared and refilled from the whole list rather than appended to, so it
        // mirrors list exactly; after two pages of 20 it is reloaded with all 40 rows.
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies pid, name, limit, rate, Extend2, Extend4 and Extend5 from a history item into a new
     * ModelsBean, so the new-arrival rows can show it. The bean's other fields keep their
     * defaults.
     */
    private ProductList.ModelsBean toRow(ProductHistroy.InnerDataBean item) {
        ProductList.ModelsBean row = new ProductList.ModelsBean();
        row.setPid(item.getPid());
        row.setName(item.getName());
        row.setLimit(item.getLimit());
        row.setRate(item.getRate());
        row.setExtend2(item.getExtend2());
        row.setExtend4(item.getExtend4());
        row.setExtend5(item.getExtend5());
        return row;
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
        // Going back to page 1 makes the reply replace the list instead of adding to it. Resetting
        // hasNextPage lets load-more run again after the end had been reached.
        pageIndex = 1;
        hasNextPage = true;
        productHistroyModel.productHistroy(sessionId, pageIndex, 20);
    }

    @Override
    public void onLoadMore() {
        // If the last reply said there are no more pages, no request is sent and the footer
        // switches to the no-more view.
        if (!hasNextPage) {
            adapter.stopMore();
            return;
        }
        // The page number is raised before the request, so getPdhSuccess sees a value above 1 and
        // appends.
        pageIndex++;
        productHistroyModel.productHistroy(sessionId, pageIndex, 20);
    }
}
