/*
 * Hosts three pages (limit, rate and a LoanFragment) in a ViewPager, under a row of three tab
 * headers, each made of a layout, a label and an icon. initViews fills the label, icon and header
 * collections in one index order, and initFragment builds the pages in that same order, so index i
 * means the same tab everywhere. Tapping header i moves the pager to page i, and each page change
 * marks label and icon i selected and the others unselected. initViews must run first because
 * initFragment and the page listener read what it fills.
 */
package com.calnelin.dadloan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.ui.NewLoginActivity;
import com.calnelin.dadloan.ui.PersonActivity;

import java.util.ArrayList;
import java.util.List;

public class LoanMarketFragment extends BaseFragment {

    @BindView(R.id.iv_limit)
    ImageView ivLimit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.iv_rate)
    ImageView ivRate;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.iv_loan)
    ImageView ivLoan;
    @BindView(R.id.tv_loan)
    TextView tvLoan;
    @BindView(R.id.ll_loan)
    LinearLayout llLoan;
    @BindView(R.id.tab_content)
    ViewPager tabContent;
    Unbinder unbinder;

    private Fragment[] fragments;
    private LimitFragment limitFragment;
    private RateFragment rateFragment;
    private LoanFragment loanFragment;
    private TextView mTabs[];
    private ImageView views[];
    private List<LinearLayout> loanTabs = new ArrayList<>(3);
    private int currentTabIndex;
    private int index;//默认第一个

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fg_loan_market, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initFragment();
        return view;
    }


    private void initViews() {
        mTabs = new TextView[3];
        views = new ImageView[3];
        views[0] = ivLimit;
        views[1] = ivRate;
        views[2] = ivLoan;
        mTabs[0] = tvLimit;
        mTabs[1] = tvRate;
        mTabs[2] = tvLoan;
        // The pager starts on item 0 and onPageSelected is not called for that first page, so tab
        // 0 is marked selected here.
        mTabs[0].setSelected(true);
        views[0].setSelected(true);
        // A view built again brings new tabs: the list holds only this view's three.
        loanTabs.clear();
        loanTabs.add(llLimit);
        loanTabs.add(llRate);
        loanTabs.add(llLoan);
    }

    private void initFragment() {
        limitFragment = new LimitFragment();
        rateFragment = new RateFragment();
        loanFragment = new LoanFragment();

        // Order must match the header arrays: position 0 is limit, 1 is rate, 2 is loan.
        fragments = new Fragment[]{limitFragment, rateFragment, loanFragment};
        // The child fragment manager ties the pages to this fragment; getItem hands back the
        // instances created above, and getCount is 3.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };
        // With three pages, a limit of 2 keeps every page alive while any one is shown, so
        // switching tabs does not rebuild a page's view or rerun LoanFragment's refresh in
        // onCreateView.
        tabContent.setOffscreenPageLimit(2);
        tabContent.setAdapter(pagerAdapter);
        tabContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 1 marks label and icon 1 selected and clears 0 and
                // 2.
                for (int i = 0; i < mTabs.length; i++) {
                    if (i == position) {
                        mTabs[i].setSelected(true);
                        views[i].setSelected(true);
                    } else {
                        mTabs[i].setSelected(false);
                        views[i].setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        for (int i = 0; i < loanTabs.size(); i++) {
            // Copied to a final local so that each anonymous listener captures its own header's
            // position.
            final int finalI = i;
            loanTabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabContent.setCurrentItem(finalI);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; onCreateView binds again for the next view.
        unbinder.unbind();
    }

    @OnClick({R.id.right_title, R.id.ll_limit, R.id.ll_rate, R.id.ll_loan})
    public void onViewClicked(View view) {
        // right_title opens the login screen when isCheckedLogin is false and PersonActivity
        // otherwise, with the fade/hold transition on either.
        switch (view.getId()) {
            case R.id.right_title:
                if (!isCheckedLogin()) {
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    startActivity(intent);
                } else {
                    startAct(PersonActivity.class);
                }
                getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
            case R.id.ll_limit:
                // Each tab case stores its position in index only when isFastDoubleClick returns
                // false; both branches then leave the switch.
                if (!isFastDoubleClick()) {
                    index = 0;
                    break;
                }
                break;
            case R.id.ll_rate:
                if (!isFastDoubleClick()) {
                    index = 1;
                    break;
                }
                break;
            case R.id.ll_loan:
                if (!isFastDoubleClick()) {
                    index = 2;
                    break;
                }
                break;
        }
    }

}
