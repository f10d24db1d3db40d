/*
 * Feeds home-page bulletins to the MarqueeLayoutAdapter base, which holds the list and builds each
 * marquee_item row through initView. Each row gets the logo loaded as a bitmap by Glide, the
 * title, and the summary with three keywords coloured red.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.marquee.MarqueeLayoutAdapter;
import com.calnelin.dadloan.mvp.account.entity.Home;

import java.util.List;

public class MarqueeAdapter extends MarqueeLayoutAdapter<Home.BulletinBean> {

    private Context context;
    /**
     * Replaced on every initView call, so it holds only the last bound summary.
     */
    private SpannableString spannableString;
    public MarqueeAdapter(List<Home.BulletinBean> datas,Context context) {
        super(datas);
        this.context=context;
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.marquee_item;
    }

    @Override
    protected void initView(View convertView, int position, Home.BulletinBean item) {
       TextView content = convertView.findViewById(R.id.content) ;
       TextView title = convertView.findViewById(R.id.title);
       ImageView img = convertView.findViewById(R.id.img);
       // 高亮三段关键词，位置由 "|" 分隔的关键词长度推算
       int firstHighlightEndIndex = item.getSummaryHighLineWordsSplit().split("\\|")[0].length()+2;
       int secondHighlightStartIndex = item.getSummaryHighLineWordsSplit().split("\\|")[0].length()+3;
       int secondHighlightEndIndex = item.getSummaryHighLineWordsSplit().split("\\|")[0].length()+3+item.getSummaryHighLineWordsSplit().split("\\|")[1].length();
       int thirdHighlightStartIndex = secondHighlightEndIndex +3;
       int thirdHighlightEndIndex = secondHighlightEndIndex +3+item.getSummaryHighLineWordsSplit().split("\\|")[2].length();
       spannableString = new SpannableString(item.getSummary());
       ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fa5a5c"));
       spannableString.setSpan(foregroundColorSpan, 2, firstHighlightEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
       ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#fa5a5c"));
       spannableString.setSpan(foregroundColorSpan2, secondHighlightStartIndex, secondHighlightEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
       ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#fa5a5c"));
       spannableString.setSpan(foregroundColorSpan3, thirdHighlightStartIndex, thirdHighlightEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
       // asBitmap makes Glide decode a still bitmap, so an animated logo shows a single frame.
       Glide.with(context).asBitmap().load(item.getPLogo()).into(img);
       title.setText(item.getTitle());
       content.setText(spannableString);
    }
}
