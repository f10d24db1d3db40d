package com.calnelin.dadloan.custom.tabview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar. setAdapter builds one tab (icon over label) per adapter index and selects tab 0.
 * Selecting a tab shows its fragment in the container set with setContainerId (added the first
 * time, then hidden and shown) and gives it the selected icon and label colour.
 */
public class TabView extends LinearLayout {
    private static final int TEXT_COLOR = Color.parseColor("#999999");
    private static final int TEXT_COLOR_SELECTED = Color.parseColor("#445E99");

    private BaseAdapter adapter;
    private int containerId;
    private ImageView[] icons;
    private TextView[] labels;
    private int currentIndex = -1;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The id of the view the tab fragments go into; set it before setAdapter.
     */
    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int count = adapter.getCount();
        icons = new ImageView[count];
        labels = new TextView[count];
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int padding = Display.dip2px(getContext(), 4);
            tab.setPadding(0, padding, 0, padding);
            icons[i] = new ImageView(getContext());
            int size = Display.dip2px(getContext(), 24);
            tab.addView(icons[i], new LayoutParams(size, size));
            labels[i] = new TextView(getContext());
            labels[i].setText(adapter.getTextArray()[i]);
            labels[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(labels[i]);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        currentIndex = -1;
        setCurrentItem(0);
    }

    /**
     * Shows the fragment of tab index and marks that tab selected.
     */
    public void setCurrentItem(int index) {
        if (index == currentIndex) {
            return;
        }
        Fragment[] fragments = adapter.getFragmentArray();
        FragmentTransaction transaction = adapter.getFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(containerId, fragments[index], "tab" + index);
        }
        transaction.commit();
        currentIndex = index;
        for (int i = 0; i < icons.length; i++) {
            boolean selected = i == index;
            icons[i].setImageResource(selected ? adapter.getSelectedIconImageArray()[i] : adapter.getIconImageArray()[i]);
            labels[i].setTextColor(selected ? TEXT_COLOR_SELECTED : TEXT_COLOR);
        }
    }
}
