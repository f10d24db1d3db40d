/*
 * Shows a paged list of loan products with pull-to-refresh, load-more, a scrolling bulletin and an
 * ad image. onCreateView creates the presenter, asks for page 1 through onRefresh and wires the
 * adapter. Responses arrive at getProductListSuccess, which caches them under "productRate", shows
 * the ad and bulletin, and then either replaces or extends list according to isRefresh before
 * refilling the adapter from it. onLoadMore asks for the next page only while the last response
 * reported one. When the device is offline at view creation, the cached response fills the list.
 */
package com.calnelin.dadloan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.List;

/**
 * Acts as the presenter's view and as the listener for both pull-to-refresh and the adapter's
 * load-more footer, so every request path goes through onRefresh or onLoadMore.
 */
public class RateFragment extends BaseFragment implements ProductListView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.mv_show)
    MarqueeView mvShow;
    @BindView(R.id.ad_img)
    ImageView adImg;
    private View rootView;
    private ScreenLoanListAdapter adapter;
    Unbinder unbinder;
    /**
     * One-based page index; onRefresh resets it to 1 and onLoadMore advances it only when it
     * requests the next page.
     */
    private int page = 1;
    /**
     * Selects how getProductListSuccess treats the next response: 0, set by onRefresh, replaces
     * list; 1, set by onLoadMore, appends to it.
     */
    private int isRefresh = 0;
    /**
     * Page size sent with every request.
     */
    private int pageNum = 10;
    private ProductListModel productListModel;
    /**
     * hasNextPage of the latest response; it starts false, so a load-more before any response
     * stops the footer instead of requesting.
     */
    private boolean isLoad = false;
    /**
     * Backing list for the adapter and for item clicks; null until a response arrives or the
     * offline cache is read.
     */
    private List<ProductList.ModelsBean> list;
    private List<ProductList.BullentinBean> bulletin = null;
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, but binding and adapter setup run on
        // every call. The divider is added once, with the view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fg_rate, container, false);
            ((EasyRecyclerView) rootView.findViewById(R.id.recyclerView)).addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Display.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        }
        // Binds on every call because onDestroyView unbinds while rootView is kept for reuse.
        unbinder = ButterKnife.bind(this, rootView);
        // Must exist before onRefresh below, which sends its request through it.
        productListModel = new ProductListPresenter(this, mContext);
        // Category 2 is used for every request here: first page, refresh and load-more. A new view
        // starts again at page 1, as a refresh does.
        onRefresh(); //放款快
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        adapter = new ScreenLoanListAdapter(mContext);
        // Registering this as the load-more listener makes the adapter call onLoadMore when the
        // footer is reached; view_nomore is the footer shown after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Offline, the last response saved by getProductListSuccess is read back; with no cache,
        // list keeps its current value.
        if(!isNetworkConnected()){
            ProductList productList = (ProductList) App.getInstance().readObject("productRate");
            if(productList != null)
                list = productList.getModels();
        }
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes list directly, which stays aligned with the adapter because
                // getProductListSuccess refills the adapter from the whole list.
                ProductList.ModelsBean modelsBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", modelsBean.getPid());
                bundle.putInt("ActionClickType", 1);
                startAct(ProductDetailActivit.class, bundle);
            }
        });
        recyclerView.setRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why the success callback null-checks adImg and mvShow.
        unbinder.unbind();
    }

    @Override
    public void getProductListSuccess(ProductList model) {
        if (null != model) {
            // Every non-null response overwrites the cache that the offline branch of onCreateView
            // reads.
            App.getInstance().saveObject(model,"productRate");
            // The ad image is loaded only when the first bulletin entry has a non-empty image
            // address.
            if (model.getBullentin() != null && !model.getBullentin().isEmpty() && !model.getBullentin().get(0).getADImg().isEmpty()) {
                if(adImg != null)
                Glide.with(getActivity()).asBitmap().load(model.getBullentin().get(0).getADImg()).into(adImg);
            }

            List<ProductList.ModelsBean> models = model.getModels();
            bulletin = model.getBullentin();
            isLoad = model.isHasNextPage();
            if(mvShow != null)
            mvShow.startWithList(bulletin);
            // Example: a refresh replaces list with page 1's ten models; a later load-more appends
            // page 2's ten, giving twenty, and the adapter is refilled with all twenty.
            switch (isRefresh) {
                case 0: {
                    list = models;
                    break;
                }
                case 1: {
                    list.addAll(models);
                    break;
                }
            }
            // Clearing before re-adding keeps the adapter's contents equal to list in both the
            // replace and append cases.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.left_back, R.id.right_title, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                getActivity().finish();
                break;
            case R.id.right_title:
                // Without login the login screen opens, otherwise the person screen; both use the
                // same transition animation.
                if (!this.isCheckedLogin()) {
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    startActivity(intent);
                } else {
                    this.startAct(PersonActivity.class);
                }
                getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
                default:break;
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试..");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    /**
     * 重置后加载
     */
    @Override
    public void onRefresh() {
        // Zero makes the response replace list, so a refresh drops previously loaded pages.
        isRefresh = 0;
        page = 1;
        productListModel.productList(page, pageNum, 2);
    }

    /**
     * 当加载数据时触发
     */
    @Override
    public void onLoadMore() {
        isRefresh = 1;
        if(!isNetworkConnected()){
            // Offline, the footer is paused instead of requesting, and page stays as it is.
            adapter.pauseMore();
        }
        else {
            // With no next page the footer stops; otherwise page is pre-incremented, so after page
            // 1 the request is for page 2, and page stays advanced even if that request fails.
            if (isLoad == false) {
                adapter.stopMore();
                } else
                productListModel.productList(++page, pageNum, 2);
        }
    }
    /**
     * 在fragment从新获取焦点时调⽤
     */
    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        MobclickAgent.onPageStart("放款快"); //统计页面
    }

    /**
     * 在fragment失去焦点时调⽤
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("放款快");
    }
}
