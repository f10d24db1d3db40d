/*
 * Shows a paged list of loan products with a bulletin marquee and an advertising image, loaded
 * through ProductListPresenter with a fixed type and page size on every request. onCreateView
 * builds the list and starts a page-1 refresh. Each response arrives in getProductListSuccess,
 * which caches it under cacheKey, updates the image and marquee, then either replaces or extends
 * list and refills the adapter from it. The requests (onRefresh, onLoadMore) and that callback
 * share page, isRefresh and isLoad: isRefresh picks replace or append, and isLoad decides whether
 * the next load-more asks for another page. The presenter must exist before onRefresh runs, since
 * onRefresh calls it directly.
 */
package com.calnelin.dadloan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.ScreenLoanListAdapter;
import com.calnelin.dadloan.custom.MarqueeView;
import com.calnelin.dadloan.custom.tabview.Display;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.ProductListView;
import com.calnelin.dadloan.mvp.account.model.ProductListModel;
import com.calnelin.dadloan.mvp.account.presenter.ProductListPresenter;
import com.calnelin.dadloan.ui.NewLoginActivity;
import com.calnelin.dadloan.ui.PersonActivity;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.utils.App;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：利率低
 */

public class LoanFragment extends BaseFragment implements ProductListView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener  {

    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.mv_show)
    MarqueeView mvShow;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ad_img)
    ImageView adImg;

    /**
     * Replaced wholesale by each response's bulletin list and handed to the marquee.
     */
    private List<ProductList.BullentinBean> bulletin = new ArrayList<>();

    /**
     * Backing rows for both the adapter and item clicks; a refresh swaps in the response's list
     * object, while a load-more appends to whichever list is current.
     */
    private List<ProductList.ModelsBean> list;
    private ScreenLoanListAdapter adapter;

    private ProductListModel productListModel;
    private int totalPage = 1;
    /**
     * Page last requested: onRefresh resets it to 1 and onLoadMore pre-increments it, so after one
     * refresh and two load-mores it is 3.
     */
    private int page = 1;
    /**
     * 0 makes the next response replace list, 1 makes it append; each request sets it before it
     * goes out.
     */
    private int isRefresh = 0;
    /**
     * Rows requested per page.
     */
    private int pageNum = 10;
    protected int type = 3;
    protected String cacheKey = "productLoan";
    /**
     * Copied from the last response's hasNextPage; it stays false until a response arrives, so a
     * load-more before then only stops the footer.
     */
    private boolean isLoad = false;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused if the view is recreated, with the
        // divider added once. ButterKnife is still re-bound every time, because onDestroyView
        // unbinds it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fg_loan, container, false);
            ((EasyRecyclerView) rootView.findViewById(R.id.recyclerView)).addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Display.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        }
        unbinder = ButterKnife.bind(this, rootView);
        // The first request for page 1 goes out as soon as the view is built, as a refresh, also
        // when the view is built again. Its result comes back through getProductListSuccess.
        productListModel = new ProductListPresenter(this, mContext);
        onRefresh();

        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        adapter = new ScreenLoanListAdapter(mContext);
        // Registers this fragment as the load-more listener for the view_more footer; view_nomore
        // is the footer shown once stopMore is called.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Offline, the list falls back to the last response cached under cacheKey. Online, it
        // keeps its current contents until the request returns.
        if (!isNetworkConnected()) {
            ProductList productList = (ProductList) App.getInstance().readObject(cacheKey);
            if (productList != null) {
                list = productList.getModels();
            }
        }
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes list directly, which matches the adapter because
                // getProductListSuccess refills the adapter from list in the same order.
                ProductList.ModelsBean modelsBean = list.get(position);
                Bundle bundle = new Bundle();
                // The product id and a fixed click type of 1 reach the detail screen through the
                // bundle.
                bundle.putInt("pid", modelsBean.getPid());
                bundle.putInt("ActionClickType", 1);
                startAct(ProductDetailActivit.class, bundle);
            }
        });
        // Pull-to-refresh goes through onRefresh, the same path as the first load.
        recyclerView.setRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind nulls the bound views, so getProductListSuccess checks adImg and
        // mvShow before using them, since a response can arrive after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试..");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 with isRefresh 0 makes the answer replace list, dropping rows from
        // later pages, and the next load-more then asks for page 2.
        isRefresh = 0;
        page =1;
        productListModel.productList(page, pageNum, type);
    }


    @OnClick({R.id.left_back, R.id.right_title,R.id.tv_title})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.left_back:
                getActivity().finish();
                break;
            case R.id.right_title:
                // Users who are not logged in go to the login screen, others to the personal
                // screen; the fade/hold transition applies to whichever activity was started.
                if (!isCheckedLogin()) {
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    startActivity(intent);

                } else {
                    startAct(PersonActivity.class);
                }
                getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page number advances only with the request. Without a network the footer is paused
        // so it can be retried. With no next page it switches to the no-more layout.
        isRefresh = 1;
        if (!isNetworkConnected()) {
            adapter.pauseMore();
        } else {
            if (!isLoad) {
                adapter.stopMore();
            } else {
                productListModel.productList(++page, pageNum, type);
            }
        }
    }

    @Override
    public void getProductListSuccess(final ProductList model) {
        if (model != null) {
            // The whole response is cached whatever page it is, so the offline fallback in
            // onCreateView shows the rows of the last page fetched, not the accumulated list.
            App.getInstance().saveObject(model, cacheKey);
            List<ProductList.ModelsBean> models = model.getModels();
            if (model.getBullentin() != null && !model.getBullentin().isEmpty()) {
                // Only the first bulletin entry's image is loaded, and only when its image string
                // is not empty.
                if (!model.getBullentin().get(0).getADImg().isEmpty()) {
                    if (adImg != null) {
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(model.getBullentin().get(0).getADImg()).into(adImg);
                    }
                }
            }
            bulletin = model.getBullentin();
            // Read by the next onLoadMore: when hasNextPage is false, the footer switches to
            // no-more instead of requesting.
            isLoad = model.isHasNextPage();
            if (mvShow != null) {
                mvShow.startWithList(bulletin);
            }
            // Example: a refresh returns 10 rows and list becomes those 10; a load-more then
            // returns 10 more with isRefresh 1 and list holds 20.
            switch (isRefresh) {
                case 0:
                    list = models;
                    break;
                case 1:
                    list.addAll(models);
                    break;
            }
            // The adapter is cleared and refilled with the full list on every response rather than
            // given only the new page.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause under the same name, so the two
        // names must stay equal.
        MobclickAgent.onPageStart("利率低");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("利率低");
    }
}
