/*
 * Adapts a list of strings to rows of item_limit_select and marks one row selected by reading a
 * static position shared with HomeFragment.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.fragment.HomeFragment;

import java.util.List;

/**
 * Rows of the home page's duration popup: one label per entry, the row at
 * HomeFragment.timeSelectPosition drawn as selected.
 */
public class LimitSelectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> list;

    public LimitSelectAdapter(Context context, List<String> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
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
        // A recycled row is reused as is, and only its text and selected state are reset below, so
        // nothing from a previous position lingers.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_limit_select, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_limit_select);
        textView.setText(list.get(position));
        // The position is read at draw time, so after HomeFragment.timeSelectPosition changes, the
        // rows show it only once they are drawn again, for example after notifyDataSetChanged.
        textView.setSelected(position == HomeFragment.timeSelectPosition);
        return convertView;
    }
}
