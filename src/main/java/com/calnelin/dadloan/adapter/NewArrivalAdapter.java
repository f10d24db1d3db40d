/*
 * Binds new-arrival products into item_new_arrival rows through the RecyclerArrayAdapter base, one
 * CouponViewHolder per row. setData fills the name, Extend4, Extend2 and rate texts, colours those
 * three red and loads the picture from Extend5 with Glide, much like HomeListAdapter but with no
 * apply count, info line or top badge.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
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

public class NewArrivalAdapter extends RecyclerArrayAdapter<ProductList.ModelsBean> {

    /**
     * Only used to resolve the red text colour.
     */
    private Context mContext;
    public NewArrivalAdapter(Context context) {
        super(context);
        mContext=context;
    }

    /**
     * Seeds the list with addAll at construction; the one-argument constructor starts empty, so
     * items must be added later.
     */
    public NewArrivalAdapter(Context context, List<ProductList.ModelsBean> modelsBeen) {
        super(context);
        mContext=context;
        addAll(modelsBeen);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    public class CouponViewHolder extends BaseViewHolder<ProductList.ModelsBean> {
        TextView tvName = $(R.id.tv_name);
        TextView tvTimeMoney = $(R.id.tv_time_money);
        TextView tvMoney = $(R.id.tv_money);
        TextView tvLimitMoney = $(R.id.tv_limit_money);
        TextView tvDateRate = $(R.id.tv_date_rate);
        ImageView ivPicture = $(R.id.iv_picture);
        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_new_arrival);
        }

        @Override
        public void setData(ProductList.ModelsBean data, int position) {
            tvName.setText(data.getName());
            tvTimeMoney.setText(data.getExtend4());
            tvLimitMoney.setText(data.getExtend2());
            // The rate gets "%" appended, e.g. 12 shows as "12%".
            tvDateRate.setText(data.getRate()+"%");
            tvTimeMoney.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            tvDateRate.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            tvLimitMoney.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            // ALL disk caching keeps downloaded and transformed images; the colour placeholder
            // shows until the load ends.
            RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).load(data.getExtend5()).apply(options).into(ivPicture);
        }
    }
}
