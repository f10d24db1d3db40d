/*
 * Adapts StrategyInfo's strategy entries to item_strategy_grid cells and loads each entry's image
 * with Glide. A ViewHolder stored in each cell's tag lets recycled cells skip the view lookups.
 */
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
 * Grid cells of the strategy entries: image above title.
 */
public class StrategyGridAdapter extends BaseAdapter {

    /**
     * Kept for Glide, which needs a context to start each image load.
     */
    private Context context;
    private List<StrategyInfo.StrategyListBean> list;
    private LayoutInflater inflater;

    public StrategyGridAdapter(Context context, List<StrategyInfo.StrategyListBean> list) {
        this.context = context;
        this.list = list;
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
        // A new cell is inflated and its two views are looked up once, while a recycled cell
        // already carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_strategy_grid, parent, false);
            holder = new ViewHolder();
            holder.img = convertView.findViewById(R.id.strategy_img);
            holder.title = convertView.findViewById(R.id.strategy_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StrategyInfo.StrategyListBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        // Glide is pointed at the reused ImageView on every call, so a cell moved to a new
        // position shows the new entry's image.
        Glide.with(context).load(bean.getImg()).into(holder.img);
        return convertView;
    }

    class ViewHolder {
        ImageView img;
        TextView title;
    }
}
