/*
 * A BaseAdapter for ListView or GridView that shows a list of Home.ShelfBean entries as item_shelf
 * cells. On the first call for a cell, getView inflates the layout and sizes the container to half
 * the screen width minus 25 pixels. It also stores the looked-up views in a ViewHolder kept as the
 * view's tag. Recycled views skip the lookup and sizing and only get new text and a new image.
 * Count, items and ids all come straight from the list passed to the constructor.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.Home;

import java.util.List;

public class ShelfAdapter extends BaseAdapter {

    private Context context;
    private List<Home.ShelfBean> list;
    private LayoutInflater inflater;

    public ShelfAdapter(Context context, List<Home.ShelfBean> list) {
        this.context = context;
        // The caller's list reference is stored as is. The list must not be null, because getCount
        // and getView read it directly.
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
        // The position doubles as the id, so ids follow position rather than item identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            // With a null root, the inflated row has no parent. The cast below requires shelf_rl
            // to sit inside a RelativeLayout in item_shelf, otherwise a ClassCastException is
            // thrown.
            convertView = inflater.inflate(R.layout.item_shelf, null);
            holder = new ViewHolder();
            holder.rl = convertView.findViewById(R.id.shelf_rl);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rl.getLayoutParams();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Integer division rounds down before the subtraction. A 1080-pixel-wide screen gives
            // 540 - 25 = 515 pixels, and 1081 pixels also gives 515.
            params.width = (dm.widthPixels / 2) - 25;
            holder.rl.setLayoutParams(params);
            holder.proImg = convertView.findViewById(R.id.product_img);
            holder.proName = convertView.findViewById(R.id.product_name);
            holder.limit = convertView.findViewById(R.id.loan_limit);
            holder.rate = convertView.findViewById(R.id.rate);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder and its width from the first inflation.
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for both new and recycled cells, so every text and image is overwritten on
        // each call.
        final Home.ShelfBean shelfBean = list.get(position);
        holder.proName.setText(shelfBean.getName());
        holder.limit.setText(shelfBean.getExtend2());
        holder.rate.setText(shelfBean.getRate() + "%");
        // asBitmap makes Glide decode the image as a single static bitmap.
        Glide.with(context).asBitmap().load(shelfBean.getExtend5()).into(holder.proImg);

        return convertView;
    }

    /**
     * Caches the views of one cell so that recycled cells skip findViewById.
     */
    class ViewHolder {
        RelativeLayout rl;
        TextView proName, limit, rate;
        ImageView proImg;
    }
}
