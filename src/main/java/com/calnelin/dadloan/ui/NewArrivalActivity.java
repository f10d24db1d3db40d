/*
 * Shows a paged list of loan products under a banner image, in one of two modes picked by the
 * "fromType" intent extra, each with its own sort value and click tag. onCreate asks the presenter
 * for page 1; the presenter answers through getNewArrivalSuccess or httpStatusError, and
 * hideLoading closes the progress dialog. Pull-to-refresh (onRefresh) and reaching the end of the
 * list (onLoadMore) request further pages, sharing pageIndex, hasNextPage and isRefreshing with
 * the success callback. The list field holds every product loaded so far and is copied into the
 * adapter on each response.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.NewArrivalAdapter;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.NewArrivalView;
import com.calnelin.dadloan.mvp.account.model.NewArrivalModel;
import com.calnelin.dadloan.mvp.account.presenter.NewArrivalPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewArrivalActivity extends BaseActivity implements NewArrivalView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    @BindView(R.id.recycler_view)
    EasyRecyclerView acaNewArrivalRecycle;
    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.bg_banner)
    ImageView bgBanner;
    private NewArrivalAdapter adapter;
    /**
     * Set by onRefresh so the next successful response replaces the loaded items instead of being
     * appended to them.
     */
    private boolean isRefreshing;
    private boolean hasNextPage = true;
    /**
     * 1-based number of the last page requested.
     */
    private int pageIndex = 1;
    private NewArrivalModel model;
    /**
     * All products loaded since the last refresh; the adapter is rebuilt from it, and item clicks
     * index into it by position.
     */
    private List<ProductList.ModelsBean> list = new ArrayList<>();
    private int fromType;


    /**
     * Sort value sent with every page request: 4 when fromType is 1, otherwise 5.
     */
    private int sortBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as 1, the first mode.
        fromType = getIntent().getIntExtra("fromType", 1);
        if (fromType == 1) {
            initData(4, "新口子", R.mipmap.banner_two);
        } else {
            initData(5, "高通过率", R.mipmap.banner_one);
        }
        showProgressDialog("拼命加载中..");
        model = new NewArrivalPresenter(this, mContext);

        // Requests the first page of 20 items; later pages use the same size and sort value.
        model.arrivalList(pageIndex, 20, sortBy);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        acaNewArrivalRecycle.setLayoutManager(manager);
        acaNewArrivalRecycle.setItemAnimator(new DefaultItemAnimator());
        // Divider half a dip thick, converted to pixels for this screen's density.
        acaNewArrivalRecycle.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(mContext, .5f), getResources().getColor(R.color.line_color)));

        adapter = new NewArrivalAdapter(mContext);


        acaNewArrivalRecycle.setRefreshListener(this);//刷新监听
        // Reaching the end of the list calls onLoadMore; setNoMore gives the footer shown after
        // stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        acaNewArrivalRecycle.setAdapter(adapter);
    }

    private void initData(int sortType, String title, int bannerBg) {
        sortBy = sortType;
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_new_pro, title, 1);
        ButterKnife.bind(this);
    }

    @Override
    public void getNewArrivalSuccess(ProductList model) {
        // hasNextPage comes from the server, so onLoadMore stops asking once a response reports
        // the last page.
        hasNextPage = model.isHasNextPage();
        if (isRefreshing) {
            list.clear();
            isRefreshing = false;
        }
        // The banner uses the image of the first bulletin entry in each response.
        Glide.with(this).asBitmap().load(model.getBullentin().get(0).getADImg()).into(bgBanner);
        list.addAll(model.getModels());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                ProductList.ModelsBean modelsBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", modelsBean.getPid());
                // Tag 8 in the first mode, 9 in the other, passed to the detail screen with the
                // product id.
                if (fromType == 1) {
                    bundle.putInt("ActionClickType", 8);
                } else {
                    bundle.putInt("ActionClickType", 9);
                }


                startAct(ProductDetailActivit.class, bundle);
            }
        });
        // The adapter is cleared and refilled from the whole list, so after page 1 and page 2 of
        // 20 items each it holds all 40 in order.
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
        // A refresh that failed leaves the list as it is, so the next page is added to it.
        isRefreshing = false;

    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }


    @OnClick(R.id.left_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Old items stay on screen until the response arrives; getNewArrivalSuccess then clears
        // the list because isRefreshing is set.
        pageIndex = 1;
        isRefreshing = true;
        hasNextPage = true;
        model.arrivalList(pageIndex, 20, sortBy);
    }

    @Override
    public void onLoadMore() {
        // Incremented only when the next page is asked for; onRefresh sets it back to 1.
        if (!hasNextPage) {
            adapter.stopMore();
            return;
        }

        // Pre-increment: with pageIndex at 1 this asks for page 2 and leaves pageIndex at 2.
        model.arrivalList(++pageIndex, 20, sortBy);

    }
}
