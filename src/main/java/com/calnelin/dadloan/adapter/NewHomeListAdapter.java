/*
 * Binds ProductList.ModelsBean entries into item_product rows for an EasyRecyclerView list. The
 * adapter makes one CouponViewHolder per row. Each holder finds its views once, when it is built.
 * On every bind it fills in the name, limit and rate, shows the hot badge only for the first three
 * positions, and loads the product image with Glide.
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

public class NewHomeListAdapter extends RecyclerArrayAdapter<ProductList.ModelsBean> {
    private Context mContext;

    public NewHomeListAdapter(Context context) {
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
        /**
         * These initializers run after the super constructor has inflated item_product, so $() can
         * resolve the ids inside that row.
         */
        TextView proName = $(R.id.product_name);
        TextView limit = $(R.id.loan_limit);
        TextView rate = $(R.id.rate);
        ImageView proImg = $(R.id.product_img);
        ImageView hotImg = $(R.id.hot_img);

        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product);
        }

        @Override
        public void setData(ProductList.ModelsBean data, int position) {

            proName.setText(data.getName());
            limit.setText(data.getExtend2());
            // The rate gets a percent sign appended through string concatenation, so a rate of
            // 12.5 is shown as "12.5%".
            rate.setText(data.getRate() + "%");
            // Positions 0, 1 and 2 show the badge, and position 3 onward hides it. Both branches
            // set visibility because holders are recycled. Without the else branch, a reused
            // holder would keep the badge state of its earlier row.
            if (position > 2) {
                hotImg.setVisibility(View.GONE);
            } else {
                hotImg.setVisibility(View.VISIBLE);
            }
            // The placeholder colour shows until the image loads. DiskCacheStrategy.ALL keeps both
            // the source and the transformed image in Glide's disk cache.
            RequestOptions options = new RequestOptions().placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).load(data.getExtend5()).apply(options).into(proImg);
        }
    }
}
