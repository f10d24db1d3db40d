/*
 * Binds Product.ModelsBean entries into home_item_layout rows for an EasyRecyclerView list, with
 * the same fields and styling as ScreenLoanListAdapter. One CouponViewHolder is created per row
 * and finds its views once. setData first sets the top badge from the position. It then writes the
 * applicant count, name, term, limit, info and rate, colours three texts red, and loads the
 * picture through Glide.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.Product;

import java.util.List;

public class SearchMoneyAdapter extends RecyclerArrayAdapter<Product.ModelsBean> {

    private List<Product.ModelsBean> list;
    private Context mContext;

    public SearchMoneyAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    /**
     * The holder is an inner, non-static class, so setData can reach mContext for colour
     * resources. getContext() is used for Glide.
     */
    public class CouponViewHolder extends BaseViewHolder<Product.ModelsBean> {

        TextView tvName = $(R.id.tv_name);
        TextView tvPersonNum = $(R.id.tv_person_num);
        TextView tvTimeMoney = $(R.id.tv_time_money);
        TextView tvMoney = $(R.id.tv_money);
        TextView tvLimitMoney = $(R.id.tv_limit_money);
        TextView tvDateRate = $(R.id.tv_date_rate);
        TextView tvOneInfo = $(R.id.tv_one_info);
        ImageView ivPicture = $(R.id.iv_picture);
        /**
         * Top badge. Its visibility depends only on the row position, not on the bound data.
         */
        final ImageView ivTop = $(R.id.iv_top);

        public CouponViewHolder(ViewGroup parent) {
            // The super constructor inflates home_item_layout first, so the field initializers
            // above can find their views in the inflated row.
            super(parent, R.layout.home_item_layout);
        }

        @Override
        public void setData(Product.ModelsBean data, int position) {

            // Positions 0, 1 and 2 show the badge and later rows hide it. Both branches are needed
            // because recycled holders would otherwise keep the badge state of an earlier row.
            if (position > 2) {
                ivTop.setVisibility(View.GONE);
            } else {
                ivTop.setVisibility(View.VISIBLE);
            }
            // The count is shown after a Chinese "applicant count:" label. String concatenation
            // accepts any value type here.
            tvPersonNum.setText("申请人数:" + data.getApplyCounts());
            tvName.setText(data.getName());
            tvTimeMoney.setText(data.getExtend4());
            tvLimitMoney.setText(data.getExtend2());
            tvOneInfo.setText(data.getExtend8());
            // The rate gets a percent sign appended, so a value of 5 becomes "5%".
            tvDateRate.setText(data.getRate() + "%");
            // The term, rate and limit are recoloured on every bind, so new and reused holders
            // look the same.
            tvTimeMoney.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            tvDateRate.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            tvLimitMoney.setTextColor(mContext.getResources().getColor(R.color.text_red_color));

            // A placeholder colour shows while loading. DiskCacheStrategy.ALL keeps both the
            // original and the transformed image on disk.
            RequestOptions options = new RequestOptions().placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).load(data.getExtend5()).apply(options).into(ivPicture);
        }
    }
}
