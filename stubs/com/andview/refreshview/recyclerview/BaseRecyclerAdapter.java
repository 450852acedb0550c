/*
 * Stand-in for XRefreshView's BaseRecyclerAdapter (com.andview.refreshview.recyclerview), which no
 * registry here serves: an adapter whose items come from the subclass and which, with its footer
 * enabled, shows the load-more view as a last row. Only the members the app calls.
 */
package com.andview.refreshview.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = -1;
    private View customLoadMoreView;
    private boolean footerEnabled;

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public void insideEnableFooter(boolean enable) {
        footerEnabled = enable;
    }

    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
    }

    private boolean hasFooter() {
        return footerEnabled && customLoadMoreView != null;
    }

    /**
     * Every item row gets view type 0 in this stub, so a subclass cannot give its rows distinct
     * types, unlike XRefreshView's adapter, where getAdapterItemViewType can be overridden.
     */
    @Override
    public int getItemViewType(int position) {
        return hasFooter() && position == getAdapterItemCount() ? TYPE_FOOTER : 0;
    }

    @Override
    public final int getItemCount() {
        return getAdapterItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            ViewGroup oldParent = (ViewGroup) customLoadMoreView.getParent();
            if (oldParent != null) {
                oldParent.removeView(customLoadMoreView);
            }
            return getViewHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            onBindViewHolder((VH) holder, position, true);
        }
    }
}
