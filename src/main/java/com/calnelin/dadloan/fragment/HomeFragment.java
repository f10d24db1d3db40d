/*
 * Shows the home screen: a paginated product list under a header holding a rotating banner, a
 * scrolling bulletin marquee, a horizontal shelf, a recommendation tile and ad images. Two
 * presenters feed it: HomeListPresenter calls back into getHomListSuccess to fill the header, and
 * ProductListPresenter calls back into getProductListSuccess to fill the list. Both responses are
 * cached through App.saveObject under "productHome" and "bannerKey", and onCreateView reads them
 * back when there is no network. The fields list, banners, bulletin, shelfBeans and
 * adPositionsBeans are written by those callbacks and read by index in the click handlers. Because
 * the header views are only found when the adapter creates the header in initView, the header
 * callback writes into views set up there.
 */
package com.calnelin.dadloan.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.HomeListAdapter;
import com.calnelin.dadloan.adapter.LimitSelectAdapter;
import com.calnelin.dadloan.adapter.MarqueeAdapter;
import com.calnelin.dadloan.adapter.NetworkImageHolderView;
import com.calnelin.dadloan.adapter.ShelfAdapter;
import com.calnelin.dadloan.custom.CustomLinearLayoutManager;
import com.calnelin.dadloan.custom.HorizontalListView;
import com.calnelin.dadloan.custom.marquee.MarqueeLayout;
import com.calnelin.dadloan.custom.marquee.OnMarqueeItemClickListener;
import com.calnelin.dadloan.mvp.account.entity.Home;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.HomeListView;
import com.calnelin.dadloan.mvp.account.iview.ProductListView;
import com.calnelin.dadloan.mvp.account.model.HomeListModel;
import com.calnelin.dadloan.mvp.account.model.ProductListModel;
import com.calnelin.dadloan.mvp.account.presenter.HomeListPresenter;
import com.calnelin.dadloan.mvp.account.presenter.ProductListPresenter;
import com.calnelin.dadloan.ui.NewLoginActivity;
import com.calnelin.dadloan.ui.NewArrivalActivity;
import com.calnelin.dadloan.ui.PersonActivity;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.ui.SearchMoneyActivity2;
import com.calnelin.dadloan.ui.WebActivity;
import com.calnelin.dadloan.utils.App;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for both presenters, as the pull-to-refresh and load-more listener of the list,
 * and as the click listener of the banner through onItemClick(int).
 */
public class HomeFragment extends BaseFragment implements ProductListView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, OnItemClickListener, HomeListView {

    /**
     * Bound by ButterKnife in onCreateView. It must be bound before initView, which sets its
     * layout manager and adapter.
     */
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerView;
    /**
     * Gets a touch listener when the header is created. That listener opens the target of the ad
     * positions with type 2.
     */
    @BindView(R.id.click)
    TextView click;
    /**
     * Holds the result of ButterKnife.bind. onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.right_title)
    TextView rightTitle;
    /**
     * Gets the image of the type-2 ad position, and only on the first home response, because of
     * firstIn.
     */
    @BindView(R.id.home_ad)
    ImageView homeAd;
    //关于筛选
    private String selectName="";
    /**
     * Static, so every instance shares it. The popup's item click sets it to the chosen row, and
     * onStop sets it back to 0.
     */
    public static int timeSelectPosition = 0;
    private CustomLinearLayoutManager manager;
    private ShelfAdapter shelfAdapter;
    private ProductListModel productListModel;
    /**
     * Backs the product list. A refresh replaces it and load-more appends to it. Item clicks index
     * it by position, so it must match what the adapter holds.
     */
    private List<ProductList.ModelsBean> list = new ArrayList<>();
    //  上下拉加载
    private int page = 1;
    /**
     * Picks how getProductListSuccess merges a page. 0 replaces list (refresh) and 1 appends to it
     * (load more).
     */
    private int isRefresh = 0;
    /**
     * Page size sent with every product request, alongside page and type.
     */
    private int pageNum = 10;
    /**
     * Sent as the third argument of every productList call in this class.
     */
    private int type = 0;
    private int moneyType = 0;
    private int timeType = 0;
    private HomeListAdapter adapter;
    private View pageView;//头布局
    private ConvenientBanner convenientBanner;
    private HomeListModel listModel;
    private TextView tv_time;
    private TextView blackList;
    private TextView accounting;
    private TextView sign;
    private HorizontalListView horizontalListView;
    /**
     * Indexed by position in onItemClick. It must be the same list that was last handed to
     * convenientBanner.setPages, or a click opens the wrong entry.
     */
    List<Home.BannersBean> banners = new ArrayList<>();
    List<Home.BulletinBean> bulletin = new ArrayList<>();
    /**
     * Copied from hasNextPage of the last product response. While it is false, onLoadMore stops
     * the footer and sends no request, and that includes the time before the first response.
     */
    private boolean isLoad = false;
    private ImageView proImg;
    private ImageView adImg;
    private TextView proTitle;
    private TextView proContent;
    private RelativeLayout todayRecommendRl;
    private RelativeLayout newProRl;
    private RelativeLayout easyPassRl;

    private MarqueeLayout marqueeLayout;
    //筛选
    private String[] selectTime = {"不限","14天", "一个月", "三个月", "六个月", "一年","一年以上"};
    /**
     * Fixed-size list view over selectTime. The popup's row positions 0 to 6 index into it.
     */
    List<String> selectList = Arrays.asList(selectTime);
    /**
     * Together with endTime, a duration range in seconds that the popup's item click sets.
     */
    private int startTime=0;
    private int endTime=0;
    private Dialog newCustomerDialog;
    private int time=0;
    int moneyStart=0;
    int moneyEnd=0;

    /**
     * Marks an in-app product link. For example "productdetail:42" is cut after the last ':' to
     * "42" and opened as pid 42.
     */
    private String productLinkPrefix="productdetail:";
    /**
     * Reuses rootView when it already exists. When offline, it restores cached data first, then
     * binds views, sends the home and product requests, and builds the list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fg_home, container, false);
        }
        // Cached banners and bulletins are restored only when a cached product list exists as
        // well. Online, list, banners and bulletin keep their empty initial values until the
        // callbacks arrive.
        if(!isNetworkConnected()){
             ProductList productList = (ProductList)App.getInstance().readObject("productHome");
             Home home=(Home) App.getInstance().readObject("bannerKey");
            if(productList!=null){
                list=productList.getModels();
                if(home!=null){
                    bulletin=home.getBulletin();
                    banners=home.getBanners();
                }
            }
        }

        // Binding has to come before initView, which uses recyclerView and click.
        unbinder = ButterKnife.bind(this, rootView);
        listModel=new HomeListPresenter(this, mContext);
        listModel.getHomeList();
        productListModel = new ProductListPresenter(this, getActivity());
        // Always asks for the first page, because page starts at 1.
        productListModel.productList(page,pageNum,type);
        initView();
        return rootView;
    }

    /**
     * Sets up the layout manager, the adapter with its more and no-more footers, refresh and item
     * clicks, then the header, and finally loads the current contents of list.
     */
    private void initView() {
        manager = new CustomLinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        adapter = new HomeListAdapter(mContext);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);
        // Reads the product from list by position. Every update clears the adapter and re-adds
        // list, so the two stay in step.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens the product detail screen with ActionClickType 1 for a tap on a list row.
                ProductList.ModelsBean modelsBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("pid",modelsBean.getPid());
                bundle.putInt("ActionClickType", 1);
                startAct(ProductDetailActivit.class, bundle);
            }
        });

        // The adapter calls this to build the header. It assigns the header view fields and wires
        // every header click, and getHomListSuccess later writes data into these same fields.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                pageView = LayoutInflater.from(mContext).inflate(R.layout.home_rv_header, null);


                convenientBanner = (ConvenientBanner)pageView.findViewById(R.id.convenientBanner);
                marqueeLayout=(MarqueeLayout)pageView.findViewById(R.id.marquee_layout);
                proImg=(ImageView)pageView.findViewById(R.id.pro_img);
                adImg=(ImageView)pageView.findViewById(R.id.ad_img);
                proTitle=(TextView)pageView.findViewById(R.id.pro_title);
                proContent=(TextView)pageView.findViewById(R.id.pro_content);
                todayRecommendRl=(RelativeLayout)pageView.findViewById(R.id.today_recommend_rl);
                newProRl=(RelativeLayout)pageView.findViewById(R.id.new_pro_rl);
                easyPassRl=(RelativeLayout)pageView.findViewById(R.id.easy_pass_rl);
                horizontalListView=(HorizontalListView)pageView.findViewById(R.id.shelf_list);
                // While a finger is down or moving on the shelf, vertical scrolling and
                // pull-to-refresh are switched off so the horizontal swipe reaches the shelf. UP
                // and CANCEL switch both back on. Returning false leaves the event to the shelf
                // itself.
                horizontalListView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                manager.setScrollEnabled(false);//设置RecyclerView不能滚动
                                recyclerView.canRefresh(false);
                                break;
                            case MotionEvent.ACTION_UP:
                                manager.setScrollEnabled(true);//设置RecyclerView可以滚动
                                recyclerView.canRefresh(true);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                manager.setScrollEnabled(false);//设置RecyclerView不能滚动
                                recyclerView.canRefresh(false);
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                manager.setScrollEnabled(true);//设置RecyclerView可以滚动
                                recyclerView.canRefresh(true);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });

                blackList=(TextView) pageView.findViewById(R.id.black_list);
                // Each of the three header shortcuts opens SearchMoneyActivity2 with its own
                // sortBy code: 6, 7 and 4.
                blackList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("sortBy",6);
                        startAct(SearchMoneyActivity2.class,bundle);
                    }
                });
                accounting=(TextView) pageView.findViewById(R.id.accounting);
                accounting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("sortBy",7);
                        startAct(SearchMoneyActivity2.class,bundle);
                    }
                });
                sign=(TextView) pageView.findViewById(R.id.sign);
                sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("sortBy",4);
                        startAct(SearchMoneyActivity2.class,bundle);
                    }
                });
                // Reads shelfBeans by position. That field is set in getHomListSuccess before the
                // shelf adapter is attached, so it is filled before a shelf row can be tapped.
                horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("pid",shelfBeans.get(position).getPid());
                        bundle.putInt("ActionClickType",2);
                        startAct(ProductDetailActivit.class,bundle);
                    }
                });
                // The two tiles open the same NewArrivalActivity, told apart by fromType 1 or 2.
                newProRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("fromType",1);
                        startAct(NewArrivalActivity.class,bundle);
                    }
                });
                easyPassRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("fromType",2);
                        startAct(NewArrivalActivity.class,bundle);
                    }
                });
                // Opens the search screen with no extras, unlike the sortBy shortcuts above.
                TextView tv_applay_money = (TextView) pageView.findViewById(R.id.tv_applay_money);
                tv_applay_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAct(SearchMoneyActivity2.class);
                    }
                });
                //设置Banner数据
                convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, banners)
                        .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(HomeFragment.this);
                // Rotates the banner pages every 3000 ms. The pages here come from banners as it
                // stands now, which is cached data offline or an empty list, until
                // getHomListSuccess sets them again.
                convenientBanner.startTurning(3000);
                // On ACTION_DOWN it scans every ad position. For each one with type 2 and a
                // non-empty url, skipType 1 opens the url in WebActivity. Otherwise a
                // productdetail: link opens that product, and a "newarrival" link opens the
                // new-arrival list. Returning true consumes every touch event on this view.
                click.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction()== MotionEvent.ACTION_DOWN && adPositionsBeans.size()>0){

                            for (int i=0;i<adPositionsBeans.size();i++){
                               if(adPositionsBeans.get(i).getPostionType()==2 && !adPositionsBeans.get(i).getUrl().isEmpty()){
                                    if(adPositionsBeans.get(i).getSkipType()==1){
                                        Intent intent=new Intent(getActivity(),WebActivity.class);
                                        intent.putExtra("url",adPositionsBeans.get(i).getUrl());
                                        intent.putExtra("titleName",adPositionsBeans.get(i).getTitle());
                                        getActivity().startActivity(intent);
                                    }else if(adPositionsBeans.get(i).getUrl().startsWith(productLinkPrefix)){
                                        // Keeps the text after the last ':'. Integer.parseInt
                                        // throws NumberFormatException when that text is not a
                                        // number.
                                        String sub = adPositionsBeans.get(i).getUrl().substring(adPositionsBeans.get(i).getUrl().lastIndexOf(":")+1);
                                        int pid = Integer.parseInt(sub);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("pid",pid);
                                        bundle.putInt("ActionClickType", 1);
                                        startAct(ProductDetailActivit.class, bundle);
                                    }else if(adPositionsBeans.get(i).getUrl().startsWith("newarrival")){
                                        startAct(NewArrivalActivity.class);
                                    }
                               }
                            }
                        }
                        return true;
                    }
                });

                return pageView;
            }


            // Left empty because getHomListSuccess pushes header data straight into the fields
            // assigned in onCreateView.
            @Override
            public void onBindView(View headerView) {

            }
        });
        // Fills the adapter with what list holds now, which offline may be the cached models.
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sets the shared popup selection back to the first row each time the fragment stops.
        timeSelectPosition=0;
    }

    /**
     * Of the four ids bound here, only right_title has a case. It opens login when isCheckedLogin
     * fails and the person screen otherwise, and applies the fade transition either way.
     */
    @OnClick({R.id.right_title, R.id.tv_title, R.id.home_search, R.id.home_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                if(!isCheckedLogin()){
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    startActivity(intent);
                }else{
                   startAct(PersonActivity.class);
                }
                getActivity().overridePendingTransition(R.anim.fade,R.anim.hold);
                break;
        }
    }

    /**
     * Banner click. Type 0 handles in-app links: "productdetail:7" opens product 7 with
     * ActionClickType 2, and a "newarrival" link opens the new-arrival list. Type 1 opens a
     * non-empty url in WebActivity. Any other type does nothing.
     */
    @Override
    public void onItemClick(int position) {
        Home.BannersBean data = banners.get(position);
        int type = data.getType();
        String url = data.getUrl();
        Bundle bundle=new Bundle();
        switch (type){
            case 0:
                if(url.startsWith(productLinkPrefix)){
                    String sub = url.substring(url.lastIndexOf(":")+1);
                    int pid = Integer.parseInt(sub);
                    bundle.putInt("pid",pid);
                    bundle.putInt("ActionClickType", 2);
                    startAct(ProductDetailActivit.class, bundle);
                }else if(url.startsWith("newarrival")){
                    startAct(NewArrivalActivity.class);
                }
                break;
            case 1:
                if(!data.getUrl().isEmpty()) {
                    bundle.putString("url", data.getUrl());
                    bundle.putString("titleName", data.getTitle());
                    startAct(WebActivity.class, bundle);
                }
                break;

            default:
                break;

        }
    }

    //广告列表

    private List<Home.ADPositionsBean> adPositionsBeans=new ArrayList<>();
    /**
     * Makes sure homeAd is loaded only once per fragment instance. Later refreshes still replace
     * adPositionsBeans, which the click handler reads.
     */
    private boolean firstIn=true;
    /**
     * For a non-null response it caches the model, shows the new-customer dialog at most once, and
     * stores the contact values in preferences. It then sets the ad image, shelf, marquee,
     * recommendation tile and banner pages in that order. A null model changes nothing.
     */
    @Override
    public void getHomListSuccess(Home model) {
        if(model!=null){
            App.getInstance().saveObject(model,"bannerKey");
            //公告
            bulletin=model.getBulletin();
            // The "hasShow" preference is set right after the dialog is shown, so the dialog
            // appears only while that flag has never been stored.
            if(!SharedPrefsUtil.getValue("hasShow", false)){
                showNewCustomerBonus(model);
                SharedPrefsUtil.putValue("hasShow", true);
            }
            //保存手机号 和客服微信号
            SharedPrefsUtil.putValue("ContactMobile",model.getExtend().getContactMobile());
            SharedPrefsUtil.putValue("WeChat",model.getExtend().getWeChat());
            //广告展示位置
            adPositionsBeans=model.getADPositions();
            if(firstIn){
                // Each type-2 entry loads into the same view, so when there are several, the last
                // request issued wins.
                if(adPositionsBeans.size()>0){
                    for (int i=0;i<adPositionsBeans.size();i++){
                        if(adPositionsBeans.get(i).getPostionType()==2){
                            Glide.with(getActivity()).load(adPositionsBeans.get(i).getADImg()).into(homeAd);
                        }
                    }
                }
                firstIn=false;
            }
             //货架
            shelfBeans=new ArrayList<>();
            shelfBeans=model.getShelf1();
            // With an empty shelf the strip is hidden and the previous adapter is left in place.
            if(shelfBeans.size()>0){
                horizontalListView.setVisibility(View.VISIBLE);
                shelfAdapter=new ShelfAdapter(getActivity(),shelfBeans);
                horizontalListView.setAdapter(shelfAdapter);
            }else{
                horizontalListView.setVisibility(View.GONE);
            }
            // This local adapter is only for the marquee. It shadows the list adapter field inside
            // this method.
            MarqueeAdapter adapter = new MarqueeAdapter(bulletin, getActivity());
            adapter.setItemClickListener(new OnMarqueeItemClickListener() {

                @Override
                public void onClick(View view, int position) {
                    //跳转到产品详情页面
                    Bundle bundle=new Bundle();
                    // Reads bulletin, which was replaced at the top of this method with the same
                    // list passed to this marquee adapter, so the positions line up.
                    bundle.putInt("pid",bulletin.get(position).getPid());
                    bundle.putInt("ActionClickType", 7);
                    startAct(ProductDetailActivit.class,bundle);
                }
            }, R.id.marquee_item_layout);
            marqueeLayout.setAdapter(adapter);

           //今日推荐
           for(int i=0;i<model.getADPositions().size();i++){
             // Every type-1 position fills the recommendation tile. With several, later entries
             // overwrite the earlier ones, and the click listener keeps the last one.
             if(model.getADPositions().get(i).getPostionType()==1){
                 Glide.with(getActivity()).asBitmap().load(model.getADPositions().get(i).getADImg()).into(adImg);
                 Glide.with(getActivity()).asBitmap().load(model.getADPositions().get(i).getProduct().getPImg()).into(proImg);
                 proTitle.setText(model.getADPositions().get(i).getProduct().getPName());
                 proContent.setText(model.getADPositions().get(i).getProduct().getSlogan());
                 //跳转到产品详情页面
                 Home.ADPositionsBean positionsBean=model.getADPositions().get(i);
                 todayRecommendRl.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Bundle bundle=new Bundle();
                         bundle.putInt("pid",positionsBean.getProduct().getPId());
                         bundle.putInt("ActionClickType", 12);
                         startAct(ProductDetailActivit.class,bundle);
                     }
                 });
             }
           }

            // Replaced before setPages, so onItemClick indexes the same list the banner shows.
            banners = model.getBanners();
          //设置Banner数据
            convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, banners)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(this);
            // Sets the 3000 ms rotation again after the new pages are set.
            convenientBanner.startTurning(3000);
        }
    }


    private List<Home.ShelfBean> shelfBeans;

    /**
     * Shows a dialog that cannot be cancelled by touching outside, with a transparent background
     * and an image loaded from the cover ad. Tapping the image follows the cover link, and the
     * cancel icon dismisses the dialog.
     */
    private void showNewCustomerBonus(Home model) {
        // The dialog is only created when the fragment is attached to an activity. Every later
        // line uses it either way.
        if (getActivity() != null) {
            newCustomerDialog = new Dialog(getActivity());
        }
        //填充对话框的布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_gift, null);
        newCustomerDialog.setContentView(view);
        //透明背景
        newCustomerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        newCustomerDialog.setCanceledOnTouchOutside(false);
        newCustomerDialog.show();

        final ImageView giftImg = (ImageView) view.findViewById(R.id.gift_img);
        ImageView dialogCancel = (ImageView) view.findViewById(R.id.dialog_cancel);
        Glide.with(getActivity()).asBitmap().load(model.getADCover().getImg()).into(giftImg);

        giftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skipType 1 opens the url in WebActivity, and otherwise only productdetail: links
                // are followed. Unlike the banner and the top ad, there is no newarrival branch
                // here.
                if(model.getADCover().getSkipType()==1){
                    Intent intent=new Intent(getActivity(),WebActivity.class);
                    intent.putExtra("url",model.getADCover().getUrl());
                    intent.putExtra("titleName",model.getADCover().getTitle());
                    getActivity().startActivity(intent);
                }else if(model.getADCover().getUrl().startsWith(productLinkPrefix)){
                    String sub = model.getADCover().getUrl().substring(model.getADCover().getUrl().lastIndexOf(":")+1);
                    int pid = Integer.parseInt(sub);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pid",pid);
                    bundle.putInt("ActionClickType", 1);
                    startAct(ProductDetailActivit.class, bundle);
                }
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newCustomerDialog.dismiss();
            }
        });

    }


    /**
     * An inner (non-static) class, so its item clicks write straight into the fragment's fields.
     * The constructor builds the list and then shows itself below the given parent view.
     */
    public class SelectMoneyPopupWindows extends PopupWindow {
        @SuppressLint("WrongConstant")
        public SelectMoneyPopupWindows(final Context mContext, View parent) {
            super(mContext);
            View view = View.inflate(mContext, R.layout.select_limit_money_item, null);
            LinearLayout rl_popup = (LinearLayout) view.findViewById(R.id.rl_popup);
            ListView listView = (ListView) view.findViewById(R.id.listView);
            final LimitSelectAdapter selectAdapter = new LimitSelectAdapter(mContext, selectList);
            listView.setAdapter(selectAdapter);

            rl_popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                     // Stores the row, shows its text in tv_time, and maps the row to timeType
                     // plus a range in seconds. Row 0 clears the range to 0 and 0.
                     timeSelectPosition = position;
                     selectName = selectList.get(position);
                     tv_time.setText(selectName);
                    if(position==0){
                        timeType=0;
                        startTime=0;
                        endTime=0;
                    }else  if (position==1){
                        timeType=1;
                        startTime=0;
                        // 24*60*60*14 = 1,209,600 seconds, so row 1 covers 0 up to 14 days. Row 2
                        // covers 1,209,600 to 2,592,000 (30 days).
                        endTime=24*60*60*14;
                    }else  if (position==2){
                        timeType=2;
                        startTime=24*60*60*14;
                        endTime=24*60*60*30;
                    }else  if (position==3){
                        timeType=3;
                        startTime=24*60*60*30;
                        endTime=24*60*60*90;
                    }else  if (position==4){
                        timeType=4;
                        startTime=24*60*60*90;
                        endTime=24*60*60*180;
                    }else  if (position==5){
                        timeType=5;
                        startTime=24*60*60*180;
                        endTime=24*60*60*360;
                    }else  if (position==6){
                        timeType=6;
                        // The last row sets start and end both to 31,104,000 seconds (360 days).
                        startTime=24*60*60*360;
                        endTime=24*60*60*360;
                    }
                    selectAdapter.notifyDataSetChanged();
                    dismiss();
                }
            });
            // The popup fills the parent. The drawable background lets outside touches and back
            // presses dismiss it on older platform versions.
            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setAnimationStyle(R.style.AnimTopMiddle);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(view);
            showAsDropDown(parent);
            update();
        }

        /**
         * From API 24 on, the height becomes the screen height minus the anchor's visible bottom
         * edge. For example, a 1920 px screen with the anchor ending at 300 px gives 1620 px, so
         * the popup fills only the space below the anchor.
         */
        @Override
        public void showAsDropDown(View anchor) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final  Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }
    }

    @Override
    public void httpStatusError() {
        // Shows the same network-error toast for any HTTP status failure reported by either
        // presenter.
        showToast("网络错误,请稍后重试..");
    }


    @Override
    public void hideLoading() {
        hideShowProgress();
    }


    /**
     * Pull to refresh: marks the next product response to replace list, goes back to page 1, and
     * reloads both the header and the first page.
     */
    @Override
    public void onRefresh() {
        isRefresh = 0;
        page = 1;
        listModel.getHomeList();
        productListModel.productList(page,pageNum,type);
    }


    @Override
    public void onLoadMore() {
        // The page is advanced only with the request. Offline, the footer is paused rather than
        // stopped. isLoad comes from the last response's hasNextPage, and when it is false the
        // no-more footer is shown.
        isRefresh = 1;
        if (!isNetworkConnected()) {
            adapter.pauseMore();
        } else {
            if(!isLoad){
                adapter.stopMore();
            }else {
                // Pre-increment, so starting from page 1 the first load-more asks for page 2, and
                // the next one for page 3.
                productListModel.productList(++page,pageNum,type);
            }
        }
    }

    /**
     * Caches every non-null response under "productHome" and updates isLoad. It then replaces or
     * extends list as isRefresh says. For example, a 10-item refresh followed by a 10-item
     * load-more leaves 20 rows in the adapter.
     */
    @Override
    public void getProductListSuccess(ProductList model) {
        if (model != null) {
            App.getInstance().saveObject(model,"productHome");
            List<ProductList.ModelsBean> models = model.getModels();
            isLoad = model.isHasNextPage();
            switch (isRefresh) {
                case 0: //刷新
                    // The field now refers to the list the model returned, so a later load-more
                    // appends into that list.
                    this.list= models;
                    break;
                case 1: //加载更多
                    list.addAll(models);
                    break;
            }
            // Rebuilding the adapter from scratch keeps its row positions equal to the indices in
            // list, which the item click uses.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking for the home page. onPause ends it with the same page name, so the
        // two calls stay paired.
        MobclickAgent.onPageStart("首页");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }

}
