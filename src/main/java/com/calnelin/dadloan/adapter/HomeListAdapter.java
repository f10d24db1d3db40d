/*
 * Binds products into home_item_layout rows through the RecyclerArrayAdapter base, which holds the
 * list and creates one CouponViewHolder per row. setData copies the name, apply count, rate and
 * several Extend fields into text views, colours the Extend4, Extend2 and rate texts red, badges
 * the first three rows and loads the picture from Extend5 with Glide.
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

public class HomeListAdapter extends RecyclerArrayAdapter<ProductList.ModelsBean> {
    /**
     * Only used to resolve the red text colour; the picture loads through the base's getContext().
     */
    private Context mContext;
    public HomeListAdapter(Context context) {
        super(context);
        mContext=context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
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
        final ImageView ivTop = $(R.id.iv_top);

        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.home_item_layout);
        }

        @Override
        public void setData(ProductList.ModelsBean data, int position) {
            tvPersonNum.setText("申请人数:"+data.getApplyCounts());
            tvName.setText(data.getName());
            tvTimeMoney.setText(data.getExtend4());
            tvLimitMoney.setText(data.getExtend2());
            tvOneInfo.setText(data.getExtend8());
            // The rate is shown with "%" appended, so a rate of 12 displays as "12%".
            tvDateRate.setText(data.getRate()+"%");
            tvTimeMoney.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            tvDateRate.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            tvLimitMoney.setTextColor(mContext.getResources().getColor(R.color.text_red_color));
            // Positions 0 to 2 show the top badge and later rows hide it; both branches run on
            // every bind because holders are reused.
            if (position>2){
                ivTop.setVisibility(View.GONE);
            }else {
                ivTop.setVisibility(View.VISIBLE);
            }
            // Disk strategy ALL caches both the downloaded and the transformed image; the colour
            // placeholder fills the view until loading finishes.
            RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).load(data.getExtend5()).apply(options).into(ivPicture);
        }
    }

    @Override
    public int getPosition(ProductList.ModelsBean item) {
        return super.getPosition(item);
    }
}
