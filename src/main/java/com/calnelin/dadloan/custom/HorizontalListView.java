/*
 * Keeps one child view per adapter item, rebuilt in full on each data change, measures each child
 * at its natural width and lays the children side by side, shifted left by scrollOffset. Drags and
 * the selection both change the offset through scrollToOffset, which clamps it and requests a new
 * layout.
 */
package com.calnelin.dadloan.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * AdapterView that lays all of its adapter's views out in one row. A horizontal drag scrolls the
 * row, and a tap on an item reports it to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels of content hidden past the left edge, kept between 0 and the content width minus the
     * inner width.
     */
    private int scrollOffset;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so a drag to the left gives a
                // positive value and moves the content left.
                scrollToOffset(scrollOffset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    // Hit rects are in this view's coordinates, and child i is item i because
                    // fillViews adds the children in adapter order.
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Expects a non-null adapter; the old one is unregistered first, so its changes no longer
        // rebuild this view.
        adapter.registerDataSetObserver(observer);
        scrollOffset = 0;
        fillViews();
    }

    private void fillViews() {
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convertView is offered, so each rebuild makes fresh views for all items.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the item at position starts at the left edge.
     */
    @Override
    public void setSelection(int position) {
        int left = 0;
        // Sums the widths of the items before position, stopping at the last child. For example,
        // widths 200 and 150 before position 2 give 350, which is then clamped.
        for (int i = 0; i < position && i < getChildCount(); i++) {
            left += getChildAt(i).getMeasuredWidth();
        }
        scrollToOffset(left);
    }

    private void scrollToOffset(int offset) {
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // For three 200-pixel children and 400 pixels of inner width, max is 200, so an offset of
        // 350 becomes 200 and -50 becomes 0.
        int max = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        scrollOffset = Math.max(0, Math.min(offset, max));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // Children without a fixed width are measured unconstrained, so each takes its natural
            // width.
            int childWidthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, verticalPadding, params.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Height is the tallest child plus the vertical padding, limited by the parent's spec,
        // while the width simply follows the spec.
        int height = resolveSize(maxHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With 10 pixels of left padding and an offset of 150, 200-pixel children start at -140,
        // 60, 260 and so on.
        int left = getPaddingLeft() - scrollOffset;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first, then the detector sees every event, and the event counts
        // as handled if either of them handled it.
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
