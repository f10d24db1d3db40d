/*
 * Shows a paged list of loan products that match an amount typed into etMoney, a loan duration and
 * a set of requirement checkboxes. Each page is requested through ProductSearchPresenter, and
 * results come back through the ProductSearchView callbacks. The keyboard search action,
 * pull-to-refresh, load-more and the popup's 完成 button each read or reset the shared fields page,
 * money, time, sortBy and requestCond before calling searchProduct. searchSuccess appends every
 * page to list and reloads the adapter from it, so the two always hold the same rows.
 * SelectMoneyPopupWindows, an inner class, writes time, requestCond and condList directly.
 */
package com.calnelin.dadloan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.SearchMoneyAdapter;
import com.calnelin.dadloan.mvp.account.entity.Product;
import com.calnelin.dadloan.mvp.account.iview.ProductSearchView;
import com.calnelin.dadloan.mvp.account.model.ProductSearchModel;
import com.calnelin.dadloan.mvp.account.presenter.ProductSearchPresenter;
import com.calnelin.dadloan.utils.KeyWordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own refresh listener, load-more listener and presenter view, so all three
 * entry points share one set of paging fields.
 */
public class SearchMoneyActivity2 extends BaseActivity
        implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ProductSearchView {
    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * 1-based page number sent with each request; every new search or refresh resets it to 1, and
     * only onLoadMore raises it.
     */
    private int page = 1;
    /**
     * Records what started the pending request: 0 for a new search, 1 for pull-to-refresh, 2 for
     * load-more. Only the value 2 changes how searchSuccess treats an empty page.
     */
    private int isRefresh = 0;
    private int pageNum = 10;
    /**
     * Read once from the launching intent's sortBy extra, 0 when absent, and sent unchanged with
     * every request.
     */
    private int sortBy;
    /**
     * Holds the hasNextPage flag of the last non-empty response. It starts false, so load-more
     * before any results stops at once.
     */
    private boolean isLoad = false;
    /**
     * Duration sent with each search. The grid maps positions 0 to 6 onto 0, 14, 30, 90, 180, 360
     * and 4320, where 0 is the 不限 entry.
     */
    private int time = 0;
    /**
     * Untrimmed field text captured at item click and passed on to the detail screen.
     */
    private String je = "";
    /**
     * Amount sent with each search. It is re-read and trimmed from etMoney before each new search
     * or refresh, so only the first request sends the initial 0.
     */
    private String money = "0";
    private ProductSearchModel searchModel;
    private List<Product.ModelsBean> list = new ArrayList<>();
    private SearchMoneyAdapter adapter;
    private String[] selectTimeName = {"不限", "14天", "一个月", "三个月", "六个月", "一年", "一年以上"};
    private List<String> selectList = Arrays.asList(selectTimeName);
    /**
     * Static, so the last tapped grid index is shared by every instance of this activity and
     * outlives it.
     */
    public static int timeSelectPosition = 0;
    private String selectName = "";
    private List<String> keyWords = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Requirement filter built by 完成 from the checked boxes, with each label followed by a |
     * separator. An empty string means no requirement filter.
     */
    private String requestCond = "";
    /**
     * Indices 0 to 3 of the boxes checked at the last 完成, so a newly built popup can re-check
     * them. When it is empty, the popup ticks 不限 instead.
     */
    private List<Integer> condList = new ArrayList<>();
    @BindView(R.id.right_title)
    TextView rightTitle;
    /**
     * Stays true until etMoney's first focus change, so the layout's initial text is cleared only
     * once.
     */
    private boolean firstInput = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_money2, "申请贷款", 1);
        ButterKnife.bind(this);
        // hideLoading is the view callback that closes this dialog.
        showProgressDialog("拼命加载中..");
        // The presenter is handed this activity as its view, so results arrive in searchSuccess.
        searchModel = new ProductSearchPresenter(this, mContext);
        sortBy = getIntent().getIntExtra("sortBy", 0);
        //初始化recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(mContext, 0.5F), getResources().getColor(R.color.line_color)));
        adapter = new SearchMoneyAdapter(mContext);
        recyclerView.setRefreshListener(this);
        // Scrolling to the load-more footer calls onLoadMore. setNoMore supplies the footer shown
        // after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        etMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search. Other actions return false,
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    hideKeyboard(etMoney);
                    money = etMoney.getText().toString().trim();
                    // A new amount restarts paging at page 1 with isRefresh 0. Both list and
                    // adapter are emptied, so the old rows vanish while the request runs.
                    page = 1;
                    isRefresh = 0;
                    list.clear();
                    adapter.clear();
                    // A fresh presenter is built for each keyboard search, just as the 完成 button
                    // does.
                    searchModel = new ProductSearchPresenter(SearchMoneyActivity2.this, mContext);
                    showProgressDialog("拼命加载中..");
                    searchModel.searchProduct(page, pageNum, sortBy, money, time, requestCond);
                    // The hidden cursor also acts as a flag: the next tap on etMoney sees it
                    // hidden and clears the old amount.
                    etMoney.setCursorVisible(false);
                    return true;
                }
                return false;
            }
        });
        //第一次获取焦点
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The focus flag b is ignored, so whichever focus change comes first clears the
                // initial text and shows the cursor.
                if (firstInput) {
                    etMoney.setText("");
                    firstInput = false;
                    etMoney.setCursorVisible(true);
                }
            }
        });
        etMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both a keyboard search and opening the duration popup hide the cursor, so a tap
                // after either one wipes the field for a new amount.
                if (!etMoney.isCursorVisible()) {
                    etMoney.setText("");
                }
                etMoney.setCursorVisible(true);
            }
        });
        //条目的监听事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) { //进入产品详情页
                // position can index list directly because searchSuccess always reloads the
                // adapter from list.
                Product.ModelsBean modelBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", modelBean.getPid());
                // The detail screen receives the product id, click type 3, the current duration
                // and the amount text exactly as typed.
                bundle.putInt("ActionClickType", 3);
                bundle.putInt("Time", time);
                je = etMoney.getText().toString();
                bundle.putString("je", je);
                startAct(ProductDetailActivit.class, bundle);
            }
        });
        // list is still empty here, so the adapter has no rows until the first searchSuccess.
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The first request asks for page 1 with amount 0, duration 0 and no requirement filter.
        searchModel.searchProduct(page, pageNum, sortBy, money, time, requestCond);
    }

    @OnClick({R.id.left_back, R.id.tv_time, R.id.ll_select, R.id.right_title})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                hideKeyboard(etMoney);
                break;
            case R.id.tv_time:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    //如果开启
                    imm.hideSoftInputFromWindow(etMoney.getWindowToken(), 0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //虚拟键盘完全退出后弹起popWindow
                            new SelectMoneyPopupWindows(mContext, view);
                        }
                    }, 100);
                } else if (!imm.isActive()) {
                    new SelectMoneyPopupWindows(mContext, view);
                }
                etMoney.setCursorVisible(false);
                // The arrow and label are shown as active while the popup is open. Closing the
                // popup sets them back.
                ivSelect.setSelected(true);
                tvTime.setTextColor(Color.parseColor("#445E99"));
                break;
            case R.id.ll_select: //筛选
                break;
            case R.id.right_title:
                // Both the login screen and the person screen open with the same fade transition.
                if (!isCheckedLogin()) {
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    startActivity(intent);
                } else {
                    startAct(PersonActivity.class);
                }
                overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
        }
    }

    @Override
    public void searchSuccess(Product model) {
        // A null response is ignored, leaving the current rows and paging state unchanged.
        if (model == null) {
            return;
        }
        List<Product.ModelsBean> models = model.getModels();
        if (models == null || models.size() == 0) {
            // An empty load-more page only stops the footer and keeps the rows already shown. An
            // empty new search or refresh falls through, hides the summary and empties the list.
            if (isRefresh == 2) {
                adapter.stopMore();
                return;
            }
            tvShow.setVisibility(View.GONE);
            list = new ArrayList<>();
        } else {
            // hasNextPage is stored only from non-empty responses and decides whether the next
            // onLoadMore asks for another page.
            isLoad = model.isHasNextPage();
            list.addAll(models);
            // keyWords holds the row count and 3-5 as text. They are passed with the
            // text_red_color colour to KeyWordUtil.matcherSearchTitle, which returns the spannable
            // shown in tvShow.
            keyWords.clear();
            keyWords.add(list.size() + "");
            keyWords.add("3-5");
            // list.size() counts every row loaded so far, not just this page. For example, 3 rows
            // give 精心为你推荐以下3款, while two full pages give 精心为你推荐以下20款,建议同时申请3-5款.
            if(list.size()<5) {
                String summary = "精心为你推荐以下" + list.size() + "款";
                SpannableString spannableString = KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.text_red_color), summary, keyWords);
                tvShow.setText(spannableString);
            }else {
                String summary = "精心为你推荐以下"+list.size()+"款,建议同时申请3-5款";
                SpannableString spannableString = KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.text_red_color), summary, keyWords);
                tvShow.setText(spannableString);
            }

            tvShow.setVisibility(View.VISIBLE);
        }
        // The adapter is refilled with the whole accumulated list, not just the new page, which
        // keeps adapter positions equal to list indices.
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请检查网络");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current duration and requirement filter, re-reads the amount
        // and restarts at page 1. The adapter keeps showing its rows until searchSuccess replaces
        // them.
        isRefresh = 1;
        page = 1;
        list.clear();
        money = etMoney.getText().toString().trim();
        searchModel.searchProduct(page, pageNum, sortBy, money, time, requestCond);
    }

    @Override
    public void onLoadMore() {
        isRefresh = 2;
        // page is increased only with the request. When offline, pauseMore leaves the footer able
        // to try again. When the last response had no next page, stopMore ends loading.
        if (!isNetworkConnected()) {
            adapter.pauseMore();
            return;
        }
        if (!isLoad) {
            adapter.stopMore();
            return;
        }
        // The pre-increment raises page before the call, so after page 1 this request asks for
        // page 2.
        searchModel.searchProduct(++page, pageNum, sortBy, money, time, requestCond);
    }

    //筛选的popupWindow
    public class SelectMoneyPopupWindows extends PopupWindow {
        private View conentView;
        private CheckBox acCheckNone, acCheckFirst, acCheckSecond, acCheckThird, acCheckFourth;
        private Button button;
        private LinearLayout ll;

        private GrideAdapter adapter;
        private List<String> stringList = new ArrayList<>();
        private GridView gridView;
        /**
         * Holds the four requirement boxes in order, so index i matches condList value i. The 不限
         * box is kept out of this list.
         */
        private List<CheckBox> checkBoxes = new ArrayList<>();
        /**
         * The duration that 完成 last applied; closing the popup without it restores this one.
         */
        private int confirmedTime = time;
        /**
         * 快捷筛选的弹出页面
         * @param context 上下文场景
         * @param parent  对应的View
         */
        public SelectMoneyPopupWindows(Context context, View parent) {
            super(context);
            conentView = View.inflate(context, R.layout.pop_filtrate, null);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimationStyle(R.style.AnimTopMiddle);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            // This second setSoftInputMode call replaces the first, so the popup ends up with
            // SOFT_INPUT_ADJUST_RESIZE.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(conentView);
            // The popup is shown before its views are looked up. The lookups only need conentView,
            // which is already set as content.
            showAsDropDown(parent);
            update();
            button = (Button) conentView.findViewById(R.id.complete);
            ll = (LinearLayout) conentView.findViewById(R.id.pop_filtrate_ll);
            acCheckNone = (CheckBox) conentView.findViewById(R.id.ac_check_none);
            acCheckFirst = (CheckBox) conentView.findViewById(R.id.ac_check_first);
            checkBoxes.add(acCheckFirst);
            acCheckSecond = (CheckBox) conentView.findViewById(R.id.ac_check_second);
            checkBoxes.add(acCheckSecond);
            acCheckThird = (CheckBox) conentView.findViewById(R.id.ac_check_third);
            checkBoxes.add(acCheckThird);
            acCheckFourth = (CheckBox) conentView.findViewById(R.id.ac_check_fourth);
            checkBoxes.add(acCheckFourth);
            // Restores the boxes from the last confirmed condList. A value outside 0 to 3 matches
            // no case and is skipped.
            if (condList.size() == 0) {
                acCheckNone.setChecked(true);
            } else {
                for (int i = 0; i < condList.size(); i++) {
                    switch (condList.get(i)) {
                        case 0:
                            checkBoxes.get(0).setChecked(true);
                            break;
                        case 1:
                            checkBoxes.get(1).setChecked(true);
                            break;
                        case 2:
                            checkBoxes.get(2).setChecked(true);
                            break;
                        case 3:
                            checkBoxes.get(3).setChecked(true);
                            break;
                    }
                }
            }
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, whether from 完成, a tap on the blank area or an
                    // outside touch. It also puts the label colour and arrow back to their
                    // inactive state.
                    time = confirmedTime;
                    tvTime.setTextColor(Color.parseColor("#333333"));
                    ivSelect.setSelected(false);
                }
            });
            //点击空白处消失
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            //点击不限时解除将所有Checkbox取消
            acCheckNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the four boxes and the filter string at once. condList keeps its old
                    // indices until 完成 rebuilds it.
                    checkBoxes.get(0).setChecked(false);
                    checkBoxes.get(1).setChecked(false);
                    checkBoxes.get(2).setChecked(false);
                    checkBoxes.get(3).setChecked(false);
                    requestCond = "";
                }
            });
            //当checkbox选择的时候取消不限
            for (int i = 0; i < checkBoxes.size(); i++) {
                checkBoxes.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any click on a requirement box unticks 不限. Nothing re-ticks 不限 when all
                        // four boxes are cleared by hand.
                        acCheckNone.setChecked(false);
                    }
                });
            }
            final Context popupContext = context;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 完成 starts a new search from page 1 using the amount now in the field and the
                    // current duration.
                    isRefresh = 0;
                    page = 1;
                    list.clear();
                    //不论是否进行筛选类型  筛选条件必须重新获取  若有变化则采用新的
                    money = etMoney.getText().toString().trim();
                    // requestCond and condList are rebuilt from the boxes in fixed order. For
                    // example, with the first and third boxes checked, requestCond becomes
                    // 身份证|芝麻信用| and condList becomes [0, 2]; with no boxes checked, both end up
                    // empty.
                    requestCond = "";
                    condList.clear();
                    if (acCheckFirst.isChecked()) {
                        requestCond = requestCond + "身份证|";
                        condList.add(0);
                    }
                    if (acCheckSecond.isChecked()) {
                        requestCond = requestCond + "信用卡|";
                        condList.add(1);
                    }
                    if (acCheckThird.isChecked()) {
                        requestCond = requestCond + "芝麻信用|";
                        condList.add(2);
                    }
                    if (acCheckFourth.isChecked()) {
                        requestCond = requestCond + "有工作|";
                        condList.add(3);
                    }
                    // popupContext is a final copy of the constructor's context, so this anonymous
                    // listener can read it.
                    searchModel = new ProductSearchPresenter(SearchMoneyActivity2.this, popupContext);
                    SearchMoneyActivity2.this.showProgressDialog("拼命加载中..");
                    searchModel.searchProduct(page, pageNum, sortBy, money, time, requestCond);
                    // confirmedTime is set before dismiss, so the dismiss listener keeps the newly
                    // chosen duration instead of restoring the old one.
                    confirmedTime = time;
                    dismiss();
                }
            });
            //天数数据源
            stringList.add("不限");
            stringList.add("14天");
            stringList.add("1个月");
            stringList.add("3个月");
            stringList.add("6个月");
            stringList.add("1年");
            stringList.add("1年以上");
            //初始化GridView
            gridView = (GridView) conentView.findViewById(R.id.ac_grid);
            //获取宽
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Four unstretched columns, each a quarter of the display width. A 1080-pixel-wide
            // display gives 270-pixel columns, and the seven labels fill one row of 4 and one row
            // of 3.
            int width = wm.getDefaultDisplay().getWidth();
            gridView.setColumnWidth(width / 4);
            gridView.setStretchMode(GridView.NO_STRETCH);
            gridView.setNumColumns(4);
            adapter = new GrideAdapter(context);
            gridView.setAdapter(adapter);
        }

        @Override
        public void showAsDropDown(View parent) {
            // From Android N on, the height becomes the space left below the anchor's visible
            // bounds. For example, a 1920-pixel screen with the anchor ending at 400 gives 1520.
            // Earlier versions keep MATCH_PARENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                parent.getGlobalVisibleRect(rect);
                int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(parent);
        }

        class GrideAdapter extends BaseAdapter {
            private LayoutInflater inflater;
            private List<TextView> textViewList = new ArrayList<>();

            public GrideAdapter(Context mContext) {
                inflater = LayoutInflater.from(mContext);
            }

            @Override
            public int getCount() {
                // The count follows stringList, which the constructor fills with seven labels
                // before creating this adapter.
                return stringList.size();
            }

            @Override
            public Object getItem(int i) {
                return stringList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                // A recycled view already carries its holder as a tag. A new view is inflated and
                // tagged with a fresh holder.
                ViewHolder holder = null;
                if (view == null) {
                    view = inflater.inflate(R.layout.item_grid, null);
                    holder = new ViewHolder();
                    holder.stringText = (TextView) view.findViewById(R.id.string_text);
                    view.setTag(holder);
                }
                holder = (ViewHolder) view.getTag();
                holder.stringText.setText(stringList.get(i));
                // The label's tag is its grid position, which both the findViewWithTag lookups
                // below and the click handler compare against.
                holder.stringText.setTag(i);
                // Every bind appends the label to textViewList, so the click loop below walks all
                // labels bound so far.
                textViewList.add(holder.stringText);
                //按当前天数标记选中项
                switch (time) {
                    case 0:
                        if (i == 0) {
                            view.findViewWithTag(0).setSelected(true);
                        }
                        break;
                    case 14:
                        if (i == 1) {
                            view.findViewWithTag(1).setSelected(true);
                        }
                        break;
                    case 30:
                        if (i == 2) {
                            view.findViewWithTag(2).setSelected(true);
                        }
                        break;
                    case 90:
                        if (i == 3) {
                            view.findViewWithTag(3).setSelected(true);
                        }
                        break;
                    case 180:
                        if (i == 4) {
                            view.findViewWithTag(4).setSelected(true);
                        }
                        break;
                    case 360:
                        if (i == 5) {
                            view.findViewWithTag(5).setSelected(true);
                        }
                        break;
                    case 4320:
                        if (i == 6) {
                            view.findViewWithTag(6).setSelected(true);
                        }
                        break;
                }

                holder.stringText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selects each listed label whose tag equals the tapped position and
                        // deselects all others, giving single selection. timeSelectPosition stores
                        // the index in textViewList, not the grid position.
                        for (int j = 0; j < textViewList.size(); j++) {
                            if ((Integer) textViewList.get(j).getTag() == i) {
                                textViewList.get(j).setSelected(true);
                                timeSelectPosition = j;//天数的选中状态  点击textView为true
                                selectName = textViewList.get(j).getText().toString();
                                // A tap only changes time and sends no request. The new value is
                                // searched only when 完成 is pressed.
                                if (i == 0) {
                                    time = 0;
                                } else if (i == 1) {
                                    time = 14;
                                } else if (i == 2) {
                                    time = 30;
                                } else if (i == 3) {
                                    time = 90;
                                } else if (i == 4) {
                                    time = 180;
                                } else if (i == 5) {
                                    time = 360;
                                } else if (i == 6) {
                                    time = 4320;
                                }
                            } else
                                textViewList.get(j).setSelected(false);
                        }

                    }
                });
                return view;
            }

            class ViewHolder {
                public TextView stringText;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard attached to etMoney as the screen is destroyed.
        hideKeyboard(etMoney);
    }
}
