package com.calnelin.dadloan.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnelin.dadloan.R;

import java.util.List;

/**
 * Rows of theme articles: image, title and summary, in the order of the given list.
 */
public class ApplyCardAdapter extends BaseAdapter {

    private Context context;
    private List<StrategyInfo.ThemeListBean> list;
    /**
     * The article Type the rows were asked by: 0 from the strategy tab, the chosen Type in
     * ApplyCardActivity. Every row of the list is shown whatever it is.
     */
    private int type;
    private LayoutInflater inflater;

    public ApplyCardAdapter(Context context, List<StrategyInfo.ThemeListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_apply_card, parent, false);
            holder = new ViewHolder();
            holder.img = convertView.findViewById(R.id.apply_card_img);
            holder.title = convertView.findViewById(R.id.apply_card_title);
            holder.summary = convertView.findViewById(R.id.apply_card_summary);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StrategyInfo.ThemeListBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.summary.setText(bean.getSummary());
        Glide.with(context).load(bean.getImg()).into(holder.img);
        return convertView;
    }

    class ViewHolder {
        ImageView img;
        TextView title, summary;
    }
}
