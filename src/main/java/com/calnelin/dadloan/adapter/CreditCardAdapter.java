/*
 * Binds credit-card offers into item_credit_card2 rows through the RecyclerArrayAdapter base,
 * which holds the list and creates one CouponViewHolder per row. Each row shows the name, an image
 * from Extend1, text split from Extend2 and Extend3, and a recommend badge on the first three
 * rows. Both buttons check for a stored session id: without one they prompt and open
 * NewLoginActivity, otherwise they open WebActivity with a URL and title. Only the apply button
 * also reports the click through postCount.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.CreditCards;
import com.calnelin.dadloan.ui.NewLoginActivity;
import com.calnelin.dadloan.ui.WebActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import okhttp3.Call;

public class CreditCardAdapter extends RecyclerArrayAdapter<CreditCards.ModelsBean> {

    /**
     * Used for Glide loads, toasts and starting activities from the row's click handlers.
     */
    private  Context context;
    public CreditCardAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditCardAdapter.CouponViewHolder(parent);
    }

    public class CouponViewHolder extends BaseViewHolder <CreditCards.ModelsBean> {
        private TextView name = $(R.id.credit_name);
        private TextView firstTv = $(R.id.credit_first_tv);
        private TextView secondTv = $(R.id.credit_second_tv);
        private TextView discountsTv = $(R.id.credit_discounts_tv);
        private ImageView creditIv = $(R.id.credit_card_iv);
        private ImageView recommendIv = $(R.id.recommend_iv);
        private Button applyBtn = $(R.id.apply_online_btn);
        private Button progressBtn = $(R.id.apply_progress_btn);

        /**
         * The $(...) field initializers above run after this super call returns, so they find
         * their views in item_credit_card2.
         */
        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_credit_card2);
        }

        @Override
        public void setData(final CreditCards.ModelsBean data, int position) {
            // Positions 0, 1 and 2 show the badge and later rows hide it; both branches are needed
            // because holders are reused, so a badge set for row 1 would otherwise stay visible
            // when the holder shows row 7.
            if (position>2) {
                recommendIv.setVisibility(View.GONE);
            }else {
                recommendIv.setVisibility(View.VISIBLE);
            }
            name.setText(data.getName());
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_mine_blue)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Log.d("CreditCardAdapter", "setData: "+data.getExtend1().trim());
            Glide.with(context).load(data.getExtend1().trim()).apply(requestOptions).into(creditIv);
            // Extend2 holds two parts joined by '|': "A|B" puts A on the first line and B on the
            // second. A value with no text after '|' leaves index 1 missing and throws.
            firstTv.setText(data.getExtend2().split("\\|")[0]);
            secondTv.setText(data.getExtend2().split("\\|")[1]);
            // Only the part of Extend3 before the first '|' is shown; with no '|' the whole value
            // is.
            discountsTv.setText(data.getExtend3().split("\\|")[0]);
            applyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // The session is read at click time, not bind time, so a login completed
                        // after the row was drawn counts; a null or empty value means logged out.
                        if (SharedPrefsUtil.getValue(Api.SESSIONID,"")==null
                                ||"".equals(SharedPrefsUtil.getValue(Api.SESSIONID,""))) {
                            Toast.makeText(context,"请先登陆！",Toast.LENGTH_SHORT).show();
                            context.startActivity(new Intent(context,NewLoginActivity.class));
                        }else {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("url", data.getCardAddr());
                            intent.putExtra("titleName", "在线办卡");
                            context.startActivity(intent);
                            // The report starts only after the card page is launched and runs off
                            // the UI thread; its result never affects navigation.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    postCount(data);
                                }
                            }).start();
                        }
                }
            });
            // Same login gate as apply, but opens the progress page and sends no report.
            progressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SharedPrefsUtil.getValue(Api.SESSIONID,"")==null
                            ||"".equals(SharedPrefsUtil.getValue(Api.SESSIONID,""))) {
                        Toast.makeText(context,"请先登陆！",Toast.LENGTH_SHORT).show();
                        context.startActivity(new Intent(context,NewLoginActivity.class));
                    }else{
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", data.getProcessUrl());
                        intent.putExtra("titleName", "办卡进度");
                        context.startActivity(intent);
                    }

                }
            });

        }
    }

    @Override
    public int getPosition(CreditCards.ModelsBean item) {
        return super.getPosition(item);
    }

    // 上报在线办卡点击
    private void postCount(CreditCards.ModelsBean item){
        // Form fields: the stored session id, the card id as Extend1, and the fixed codes 20 and 3
        // for action type and resource.
        HttpParams params = new HttpParams();
        params.put("Sessionid",SharedPrefsUtil.getValue(Api.SESSIONID,""));
        params.put("ActionClickType",20);
        params.put("Extend1",item.getCardId());
        params.put("resource",3);
        // Tagged with the adapter so OkGo can cancel it by tag; both callbacks drop the outcome,
        // so a failed report goes unnoticed.
        OkGo.post(Api.POST_COUNT)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
