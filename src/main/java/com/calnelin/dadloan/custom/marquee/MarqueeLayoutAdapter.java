package com.calnelin.dadloan.custom.marquee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Builds the item views of a MarqueeLayout: one getItemLayoutId() view per data item, filled by
 * initView. The view with the id given to setItemClickListener reports clicks with the position.
 */
public abstract class MarqueeLayoutAdapter<T> {
    private List<T> datas;
    private OnMarqueeItemClickListener itemClickListener;
    private int clickViewId;

    public MarqueeLayoutAdapter(List<T> datas) {
        this.datas = datas;
    }

    protected abstract int getItemLayoutId();

    protected abstract void initView(View convertView, int position, T item);

    /**
     * Set it before the adapter is handed to MarqueeLayout.setAdapter, which builds the views.
     */
    public void setItemClickListener(OnMarqueeItemClickListener itemClickListener, int viewId) {
        this.itemClickListener = itemClickListener;
        this.clickViewId = viewId;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public View getView(ViewGroup parent, final int position) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        initView(convertView, position, datas.get(position));
        if (itemClickListener != null) {
            convertView.findViewById(clickViewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, position);
                }
            });
        }
        return convertView;
    }
}
