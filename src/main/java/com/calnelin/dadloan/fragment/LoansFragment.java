/*
 * Shows a paged list of loan products filtered by a money range or a type code, and reloads it
 * whenever a filter, a pull-to-refresh or a load-more changes the query. Every query goes through
 * getScreenProducts with the shared fields page, pageNum, type, moneyStart and moneyEnd.
 * getProductListSuccess uses isRefresh to decide whether the returned models replace or extend
 * list, and then refills the adapter. Each successful response is saved under "productLoan", which
 * initView reads back when there is no network. Picking a money range resets type to 9, and
 * picking a type resets the range to 0–0.
 */
package com.calnelin.dadloan.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.ScreenLoanListAdapter;
import com.calnelin.dadloan.custom.tabview.Display;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.ScreenProductsView;
import com.calnelin.dadloan.mvp.account.model.ScreenProductsModel;
import com.calnelin.dadloan.mvp.account.presenter.ScreenProductsPresenter;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.utils.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the presenter's view, the refresh listener and the load-more listener, so
 * it passes itself to the presenter, recyclerView and adapter.
 */
public class LoansFragment extends BaseFragment2 implements ScreenProductsView, SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener{

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.loan_limit)
    TextView loanLimit;
    @BindView(R.id.loan_type)
    TextView loanType;
    Unbinder unbinder;

    /**
     * True while the matching header's arrow points up; opening one popup clears the other flag,
     * and each popup's dismiss listener clears its own.
     */
    private boolean isLimitTop,isTypeTop;
    private TypePopupWindow typePopupWindow;
    private LimitPopupWindow limitPopupWindow;
    /**
     * Rows shown in the adapter; a replace-mode result overwrites it and a load-more result is
     * appended to it, and item clicks index into it by adapter position.
     */
    private List<ProductList.ModelsBean> list;
    private List<ProductList.BullentinBean> bulletin = new ArrayList<>();
    /**
     * One-based page number sent with each request; refresh and both filter choices reset it to 1,
     * and only onLoadMore advances it.
     */
    private int page = 1;
    /**
     * Read by getProductListSuccess: 0 replaces list with the response and 1 appends to it.
     * onLoadMore sets 1; refresh and both filter choices set 0.
     */
    private int isRefresh = 0;//0代表没有刷新  1代表有
    private int pageNum = 20;// 一页显示的条数
    /**
     * The hot option and limitChoose both set this default back.
     */
    private int type = 9;//默认9
    /**
     * Copied from hasNextPage of the latest response; when false, onLoadMore stops the footer
     * instead of requesting.
     */
    private boolean isLoad = false;//有就请求，没有就不请求
    private ScreenLoanListAdapter adapter;
    private ScreenProductsModel productListModel;
    /**
     * moneyStart and moneyEnd bound the amount filter; 0 and 0 is the all option, and the limit
     * popup picks its highlight by matching these pairs.
     */
    private int moneyStart =0;
    private int moneyEnd =0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fg_loans;
    }

    @Override
    protected void initView(View view) {
        // The presenter gets this fragment as its view, so results come back through
        // getProductListSuccess and httpStatusError; the first request uses the defaults page 1,
        // 20 rows, type 9 and range 0–0.
        productListModel = new ScreenProductsPresenter(getActivity(),LoansFragment.this);
        productListModel.getScreenProducts(page,pageNum,type,moneyStart,moneyEnd);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Divider between rows, 0.5dp converted to pixels, drawn in the line colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, Display.dip2px(getActivity(),0.5f),getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(manager);
        adapter = new ScreenLoanListAdapter(getActivity());
        // The load-more footer calls onLoadMore on this fragment; view_nomore is the footer shown
        // after stopMore.
        adapter.setMore(R.layout.view_more,this);
        adapter.setNoMore(R.layout.view_nomore);
        // Offline, list is filled from the last response cached by getProductListSuccess so the
        // previous results still show; online, rows arrive through getProductListSuccess.
        if (!isNetworkConnected()) {
            // 无网络时显示缓存的列表
            ProductList productList = (ProductList) App.getInstance().readObject("productLoan");
            if(productList != null){
                list = productList.getModels();
            }
        }
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Looks up the clicked row in list, which mirrors the adapter contents, and opens
                // the detail screen with its pid and ActionClickType 1.
                ProductList.ModelsBean modelsBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", modelsBean.getPid());
                bundle.putInt("ActionClickType", 1);
                startAct(bundle);
            }
        });
        // Pull-to-refresh calls onRefresh on this fragment.
        recyclerView.setRefreshListener(LoansFragment.this);
    }

    private void startAct(Bundle bundle){
        Intent intent = new Intent(getActivity(), ProductDetailActivit.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.loan_limit, R.id.loan_type})
    public void onViewClicked(View view) {
        // Each header tap flips its own arrow; when it turns up it also forces the other header's
        // arrow down and clears that flag, so at most one arrow points up. The popup is shown in
        // both branches.
        switch (view.getId()) {
            case R.id.loan_limit:
                if (isLimitTop){
                    isLimitTop = false;
                    loanLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.ic_down), null);
                }else {
                    isLimitTop = true;
                    isTypeTop = false;
                    loanLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.ic_top), null);
                    loanType.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.ic_down), null);
                }
                showLimitPop();
                break;
            case R.id.loan_type:
                if (isTypeTop){
                    isTypeTop = false;
                    loanType.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.ic_down), null);
                }else {
                    isTypeTop = true;
                    isLimitTop = false;
                    loanType.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.ic_top), null);
                    loanLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.ic_down), null);
                }
                showType();

                break;
        }
    }


    /**
     * A new popup is built on every tap; its dismiss listener puts the type arrow back down and
     * clears isTypeTop however the popup closes.
     */
    private void showType(){
        typePopupWindow = new TypePopupWindow(getActivity(), loanType);
        typePopupWindow.showAsDropDown(loanType);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isTypeTop = false;
                loanType.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.ic_down), null);
            }
        });
    }

    /**
     * Same pattern as showType for the money-range popup and the limit arrow.
     */
    private void showLimitPop(){
        limitPopupWindow = new LimitPopupWindow(getActivity(),loanLimit);
        limitPopupWindow.showAsDropDown(loanLimit);
        limitPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isLimitTop = false;
                loanLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.ic_down), null);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 with the current filters, and isRefresh 0 makes the response
        // replace list.
        isRefresh = 0;
        page = 1;
        productListModel.getScreenProducts(page,pageNum,type,moneyStart,moneyEnd);
    }

    @Override
    public void getProductListSuccess(ProductList model) {
        // A null model changes nothing: the list, the cache and isLoad keep their previous values.
        if (model != null){
            // Cached before use so the next offline initView can show this response.
            App.getInstance().saveObject(model,"productLoan");
            List<ProductList.ModelsBean> models = model.getModels();
            bulletin = model.getBullentin();
            isLoad = model.isHasNextPage();
                switch (isRefresh) {
                    case 0:
                        // 第一次进入或下拉刷新
                        list = models;
                        break;
                    case 1:
                        //上拉加载，追加数据
                        list.addAll(models);
                        break;

                }
                // The adapter is cleared and refilled with the whole list each time, so after an
                // append it holds every loaded page, e.g. 20 rows plus 20 more gives 40.
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpStatusError() {
        Toast.makeText(getActivity(),"网络错误,请稍后重试..",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * The page counter moves forward only with the request. Offline, pauseMore keeps the footer
     * open for another try; when the server reported no next page, stopMore shows the view_nomore
     * layout.
     */
    @Override
    public void onLoadMore() {
        // isRefresh is set to 1 before any branch, so the next response is appended. The
        // pre-increment means the first load-more after page 1 requests page 2.
        isRefresh = 1;
        if (!isNetworkConnected()){
            adapter.pauseMore();
        }else if(!isLoad){
            adapter.stopMore();
        }else {
            productListModel.getScreenProducts(++page,pageNum,type,moneyStart,moneyEnd);
        }
    }

    /**
     * True when the active network is connected or connecting. No active network gives false, and
     * any exception while querying is printed and also treated as offline.
     */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 弹出显示额度的pop
     */
    private class LimitPopupWindow extends PopupWindow {

        private View contentView;
        private TextView all, two, twoToTen, Ten;
        private LinearLayout limitLl;

        /**
         * Builds a full-width popup from popup_limit, shows it below the anchor, wires the four
         * options and highlights the one matching moneyStart and moneyEnd. The listeners dismiss
         * through the limitPopupWindow field, which showLimitPop assigns once this constructor
         * returns, and dismissing fires the listener set there.
         */
        public LimitPopupWindow(Context context, View parent) {
            contentView = View.inflate(getActivity(), R.layout.popup_limit, null);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            setAnimationStyle(R.style.AnimTopMiddle);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(false);
            setContentView(contentView);
            showAsDropDown(parent);
            all = (TextView) contentView.findViewById(R.id.all);
            two = (TextView) contentView.findViewById(R.id.two_thousand);
            twoToTen = (TextView) contentView.findViewById(R.id.two_to_ten);
            Ten = (TextView) contentView.findViewById(R.id.ten_up);
            // Tapping the container outside the options closes the popup without changing the
            // filter.
            limitLl = (LinearLayout) contentView.findViewById(R.id.limit_ll);
            limitLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    limitPopupWindow.dismiss();
                }
            });
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    limitChoose(0,0);
                    limitPopupWindow.dismiss();
                }
            });
            two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    limitChoose(0,2000);
                    limitPopupWindow.dismiss();
                }
            });
            twoToTen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    limitChoose(2000,10000);
                    limitPopupWindow.dismiss();
                }
            });
            Ten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The top option sends 10000 for both bounds.
                    limitChoose(10000,10000);
                    limitPopupWindow.dismiss();
                }
            });

            // Matches the current range pair to an option; for example 2000–10000 selects
            // twoToTen, and any pair other than the first three selects Ten.
            if (moneyStart == 0 && moneyEnd ==0){
                all.setSelected(true);
                two.setSelected(false);
                twoToTen.setSelected(false);
                Ten.setSelected(false);
            } else if(moneyStart == 0 && moneyEnd ==2000){
                all.setSelected(false);
                two.setSelected(true);
                twoToTen.setSelected(false);
                Ten.setSelected(false);
            }else if(moneyStart == 2000 && moneyEnd ==10000){
                all.setSelected(false);
                two.setSelected(false);
                twoToTen.setSelected(true);
                Ten.setSelected(false);
            }else {
                all.setSelected(false);
                two.setSelected(false);
                twoToTen.setSelected(false);
                Ten.setSelected(true);
            }
            // Applies the settings to the popup, which is already showing from the call above.
            this.update();
        }
        @Override
        public void showAsDropDown(View anchor) {
            // On API 24 and later the height runs from the anchor's bottom to the screen bottom,
            // e.g. a 1920-pixel screen with the anchor ending at 400 gives 1520.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0 及以上需手动设置高度至屏幕底部
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }
    }


    /**
     * 弹出显示type的pop
     */
    private class TypePopupWindow extends PopupWindow {

        private View contentView;
        private TextView hot, credit, wholesale, salary;
        private LinearLayout typeLl;

        /**
         * Same structure as the limit popup, built from popup_type: hot sends 9, credit 6,
         * wholesale 8 and salary 7 to typeChoose. The current type picks the highlight, and any
         * value other than 9, 6 or 8 selects salary.
         */
        public TypePopupWindow(Context context, View parent) {
            contentView = View.inflate(getActivity(), R.layout.popup_type, null);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimationStyle(R.style.AnimTopMiddle);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(false);
            setContentView(contentView);
            showAsDropDown(parent);
            hot = (TextView) contentView.findViewById(R.id.hot);
            credit = (TextView) contentView.findViewById(R.id.credit);
            wholesale = (TextView) contentView.findViewById(R.id.wholesale);
            salary = (TextView) contentView.findViewById(R.id.salary);
            typeLl = (LinearLayout) contentView.findViewById(R.id.type_ll);
            typeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typePopupWindow.dismiss();
                }
            });
            hot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeChoose(9);
                    typePopupWindow.dismiss();
                }
            });
            credit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeChoose(6);
                    typePopupWindow.dismiss();
                }
            });
            wholesale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeChoose(8);
                    typePopupWindow.dismiss();
                }
            });
            salary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeChoose(7);
                    typePopupWindow.dismiss();
                }
            });

            if (type == 9){
                hot.setSelected(true);
                credit.setSelected(false);
                wholesale.setSelected(false);
                salary.setSelected(false);
            }else if (type == 6){
                hot.setSelected(false);
                credit.setSelected(true);
                wholesale.setSelected(false);
                salary.setSelected(false);
            }else if (type == 8){
                hot.setSelected(false);
                credit.setSelected(false);
                wholesale.setSelected(true);
                salary.setSelected(false);
            }else {
                hot.setSelected(false);
                credit.setSelected(false);
                wholesale.setSelected(false);
                salary.setSelected(true);
            }
            this.update();
        }
        /**
         * Same height rule as the limit popup, so this popup also reaches the screen bottom.
         */
        @Override
        public void showAsDropDown(View anchor) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0 及以上需手动设置高度至屏幕底部
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }

    }

    /**
     * Applies a money range: page goes back to 1, type back to the default 9, and isRefresh 0
     * makes the response replace list. E.g. the 2000–10000 option requests page 1, 20 rows, type
     * 9, 2000, 10000.
     */
    private void limitChoose(int start,int end){
        page =1;
        type = 9;
        moneyStart = start;
        moneyEnd = end;
        isRefresh = 0;
        productListModel.getScreenProducts(page,pageNum,type,moneyStart,moneyEnd);
    }

    /**
     * Applies a type code and clears the range to 0–0, so a non-default type and a non-zero range
     * are never combined; the response replaces list.
     */
    private void typeChoose(int typeCode){
        page =1;
        moneyStart =0;
        type = typeCode;
        moneyEnd = 0;
        isRefresh = 0;
        productListModel.getScreenProducts(page,pageNum,type,moneyStart,moneyEnd);
    }
}
