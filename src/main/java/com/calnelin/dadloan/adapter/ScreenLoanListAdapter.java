/*
 * Binds ProductList.ModelsBean entries into home_item_layout rows for an EasyRecyclerView list.
 * OnCreateViewHolder makes a CouponViewHolder for each row, and the holder finds its views once.
 * On each bind, setData writes the applicant count, name, term, limit, one-line info and rate. It
 * colours three of those texts red, shows the top badge only for positions 0 to 2, and loads the
 * picture with Glide.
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
import com.calnelin.dadloan.mvp.account.entity.ProductList;

import java.util.List;

public class ScreenLoanListAdapter extends RecyclerArrayAdapter<ProductList.ModelsBean> {

    private List<ProductList.ModelsBean> list;
    private Context mContext;

    public ScreenLoanListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    @Override
    public int getPosition(ProductList.ModelsBean item) {
        return super.getPosition(item);
    }

    public class CouponViewHolder extends BaseViewHolder<ProductList.ModelsBean> {

        TextView tvName = $(R.id.tv_name);
        TextView tvPersonNum = $(R.id.tv_person_num);
        TextView tvTimeMoney = $(R.id.tv_time_money);
        TextView tvMoney = $(R.id.tv_money);
        TextView tvLimitMoney = $(R.id.tv_limit_money);
        TextView tvDateRate = $(R.id.tv_date_rate);
        TextView tvOneInfo = $(R.id.tv_one_info);
        ImageView ivPicture = $(R.id.iv_picture);
        /**
         * Top badge image. Its visibility is decided again on every bind from the row position.
         */
        final ImageView ivTop = $(R.id.iv_top);

        /**
         * The super constructor inflates home_item_layout into the parent. The field initializers
         * above then run against the inflated row.
         */
        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.home_item_layout);
        }

        @Override
        public void setData(ProductList.ModelsBean data, int position) {
            // The applicant count is prefixed with a Chinese "applicant count:" label. The
            // concatenation turns any value type into text.
            tvPersonNum.setText("申请人数:" + data.getApplyCounts());
            tvName.setText(data.getName());
            tvTimeMoney.setText(data.getExtend4());
            tvLimitMoney.setText(data.getExtend2());
            tvOneInfo.setText(data.getExtend8());
            // The rate is shown with a percent sign appended, so a rate of 8 is shown as "8%".
            tvDateRate.setText(data.getRate() + "%");
            // The colours are set on every bind, not once in the constructor. Each row ends up
            // with text_red_color on the term, rate and limit, whether the holder is new or
            // recycled.
            tvTimeMoney.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            tvDateRate.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            tvLimitMoney.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            // Only the first three positions (0, 1, 2) show the badge. Both branches set
            // visibility, so a recycled holder never keeps the state of the row it showed before.
            if (position > 2) {
                ivTop.setVisibility(View.GONE);
            } else {
                ivTop.setVisibility(View.VISIBLE);
            }
            // A placeholder colour covers the image until Glide finishes. DiskCacheStrategy.ALL
            // caches both the source and the resized image on disk.
            RequestOptions options = new RequestOptions().placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).load(data.getExtend5()).apply(options).into(ivPicture);
        }
    }
}
