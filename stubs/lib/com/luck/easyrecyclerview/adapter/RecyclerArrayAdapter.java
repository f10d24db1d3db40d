// Stand-in for the EasyRecyclerView library: a list adapter with header views, item clicks and a load-more / no-more footer.
package com.luck.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        /** position counts the items only, not the headers. */
        void onItemClick(int position, View v);
    }

    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_HEADER_BASE = -1000;

    // footer states
    private static final int STATUS_INITIAL = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NOMORE = 2;
    private static final int STATUS_PAUSE = 3;

    protected List<T> mObjects = new ArrayList<>();
    private final Context mContext;
    private final List<ItemView> headers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int moreLayout;
    private int noMoreLayout;
    private int status = STATUS_INITIAL;
    private boolean isLoadingMore;

    // The more footer was shown, i.e. the end of the list was reached: ask for the next page once.
    private final Runnable loadMoreTask = new Runnable() {
        @Override
        public void run() {
            if (status == STATUS_MORE && !isLoadingMore && mLoadMoreListener != null) {
                isLoadingMore = true;
                mLoadMoreListener.onLoadMore();
            }
        }
    };

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        moreLayout = res;
        mLoadMoreListener = listener;
    }

    public void setNoMore(int res) {
        noMoreLayout = res;
    }

    /** No further page: the no-more footer shows. */
    public void stopMore() {
        isLoadingMore = false;
        setStatus(STATUS_NOMORE);
    }

    /** Loading could not go on now: the footer hides until data is added again. */
    public void pauseMore() {
        // Without an error layout the footer simply hides here, whereas the library's pauseMore
        // shows the error view set with setError.
        isLoadingMore = false;
        setStatus(STATUS_PAUSE);
    }

    /** Adds the items; a non-empty add shows the more footer again. A null collection is ignored. */
    public void addAll(Collection<? extends T> collection) {
        if (collection == null) {
            return;
        }
        int start = headers.size() + mObjects.size();
        mObjects.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
        isLoadingMore = false;
        if (!collection.isEmpty() && mLoadMoreListener != null) {
            setStatus(STATUS_MORE);
        } else if (status != STATUS_PAUSE) {
            setStatus(STATUS_NOMORE);
        }
    }

    public void clear() {
        int count = mObjects.size();
        mObjects.clear();
        notifyItemRangeRemoved(headers.size(), count);
        isLoadingMore = false;
        setStatus(STATUS_INITIAL);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    private boolean hasFooter() {
        return moreLayout != 0 || noMoreLayout != 0;
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE - position;
        }
        if (position - headers.size() < mObjects.size()) {
            return 0;
        }
        return TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(parent);
        }
        if (viewType <= TYPE_HEADER_BASE) {
            View view = headers.get(TYPE_HEADER_BASE - viewType).onCreateView(parent);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition() - headers.size(), v);
                }
            });
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            ((FooterHolder) holder).show(status);
            if (status == STATUS_MORE) {
                // posted: the listener may change the adapter, which RecyclerView forbids during layout
                handler.post(loadMoreTask);
            }
        } else if (type <= TYPE_HEADER_BASE) {
            headers.get(position).onBindView(holder.itemView);
        } else {
            int index = position - headers.size();
            holder.setData(mObjects.get(index), index);
        }
    }

    private class FooterHolder extends BaseViewHolder<Object> {
        private final View moreView;
        private final View noMoreView;

        FooterHolder(ViewGroup parent) {
            super(new FrameLayout(parent.getContext()));
            FrameLayout container = (FrameLayout) itemView;
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutInflater inflater = LayoutInflater.from(mContext);
            moreView = moreLayout == 0 ? null : inflater.inflate(moreLayout, container, false);
            noMoreView = noMoreLayout == 0 ? null : inflater.inflate(noMoreLayout, container, false);
            if (moreView != null) {
                container.addView(moreView);
            }
            if (noMoreView != null) {
                container.addView(noMoreView);
            }
        }

        void show(int status) {
            if (moreView != null) {
                moreView.setVisibility(status == STATUS_MORE ? View.VISIBLE : View.GONE);
            }
            if (noMoreView != null) {
                noMoreView.setVisibility(status == STATUS_NOMORE ? View.VISIBLE : View.GONE);
            }
        }
    }
}
