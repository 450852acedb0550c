/*
 * A generic RecyclerView adapter that keeps one model list and hands each row's layout and binding
 * to an AdapterItem made by the subclass's onCreateItem. onCreateViewHolder inflates that item's
 * layout, binds it with ButterKnife and wires click listeners. onBindViewHolder then passes the
 * model at the row's position to the item's onUpdateViews. The IAdapter list operations change
 * mData and then send the matching RecyclerView notification. Click listeners are only attached
 * when a holder is created, so a listener set after a row exists is not attached to that row.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.IdRes;
import org.jetbrains.annotations.NotNull;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter implements IAdapter<T> {
    private List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;
    private SparseArray<OnItemChildClickListener<T>> mOnItemChildClickArray;

    public interface OnItemClickListener<T> {
        void onClick(BaseRvAdapter<T> adapter, View view, int position);
    }

    public interface OnItemChildClickListener<T> {
        void onItemClick(BaseRvAdapter<T> adapter, View view, int position);
    }

    /**
     * This is an inner class rather than static, so it shares the adapter's T. Each holder owns
     * its own AdapterItem.
     */
    public class RcvAdapterItemViewHolder extends RecyclerView.ViewHolder {
        private AdapterItem<T> mItem;

        public AdapterItem<T> getItem() {
            return mItem;
        }

        /**
         * The layout is inflated with attach false, because RecyclerView adds the row itself.
         * ButterKnife binding runs before initItemViews and onSetViews, so bound fields are ready
         * for both.
         */
        public RcvAdapterItemViewHolder(Context context, ViewGroup parent, AdapterItem<T> item) {
            super(
                    LayoutInflater.from(context).inflate(item.getLayoutResId(), parent, false));
            mItem = item;
            ButterKnife.bind(item, itemView);
            mItem.initItemViews(itemView);
            mItem.onSetViews();
        }
    }


    public BaseRvAdapter(List<T> data) {
        // Null becomes an empty list, and any other list is used by reference.
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public void itemsClear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setData(@NotNull List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int pos, T item) {
        // Only indices already inside the list are accepted. Appending at pos == size is silently
        // ignored, so with size 3 and pos 3 nothing happens; use addItem(item) for that.
        if (pos < mData.size()) {
            mData.add(pos, item);
            notifyItemInserted(pos);
            // Rows after pos shift by one, so they are rebound to get their new position values.
            notifyItemRangeChanged(pos, mData.size());
        }
    }

    @Override
    public void addAll(int pos, List<T> list) {
        // There is no range check, so an out-of-range pos makes List.addAll throw
        // IndexOutOfBoundsException before any notification.
        mData.addAll(pos, list);
        notifyItemRangeInserted(pos, list.size());
    }

    @Override
    public void addItem(T item) {
        // The size before the add is the index the new item gets.
        int pos = mData.size();
        mData.add(item);
        notifyItemInserted(pos);
    }

    @Override
    public void addAll(List<T> list) {
        int start = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public boolean removeItem(T item) {
        // The index is read before removal because it cannot be found afterwards. remove(Object)
        // drops the same first equal element that indexOf found.
        int index = mData.indexOf(item);
        boolean isSameObj = mData.remove(item);
        if (isSameObj) {
            notifyItemRemoved(index);
        }
        return isSameObj;
    }

    @Override
    public T removeItem(int pos) {
        // A pos at or beyond the size changes nothing and returns null.
        if (pos < mData.size()) {
            T obj = mData.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, mData.size());
            return obj;
        }
        return null;
    }

    @Override
    public void removeSubList(int start, int count) {
        // A range may end exactly at the end. For example, with size 5, start 3 and count 2,
        // 5 <= 5 holds and the last two items are removed.
        if (start + count <= mData.size()) {
            // Clearing the subList view removes the range from the backing list in one step.
            mData.subList(start, start + count).clear();
            notifyItemRangeRemoved(start, count);
        }
    }

    @Override
    public void swap(int fromPosition, int toPosition) {
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Rows from the smaller index to the end are rebound. For example, swapping 5 and 2 with
        // 10 items rebinds from 2 with a count of 8.
        if (fromPosition < toPosition) {
            notifyItemRangeChanged(fromPosition, getItemCount() - fromPosition);
        } else {
            notifyItemRangeChanged(toPosition, getItemCount() - toPosition);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder h, int position) {
        // A position beyond the data gets a null model instead of failing in get.
        if (position < mData.size()) {
            ((RcvAdapterItemViewHolder) h).getItem().onUpdateViews(mData.get(position), position);
        } else {
            ((RcvAdapterItemViewHolder) h).getItem().onUpdateViews(null, position);
        }
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int position) {
        // The second argument is the view type RecyclerView passes in, and it goes on to
        // onCreateItem.
        RecyclerView.ViewHolder holder = new RcvAdapterItemViewHolder(viewGroup.getContext(),
                viewGroup, onCreateItem(position));
        bindViewClickListener(holder, position);
        return holder;
    }

    private void bindViewClickListener(RecyclerView.ViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The position is read at click time because holders are reused. NO_POSITION, as
                // during a removal, is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClick(view, pos);
            });
        }

        if (mOnItemChildClickArray != null) {
            // Each registered id is looked up in this row, and ids missing from the layout are
            // skipped.
            for (int i = 0; i < mOnItemChildClickArray.size(); i++) {
                int key = mOnItemChildClickArray.keyAt(i);
                View view = holder.itemView.findViewById(key);
                if (view != null) {
                    view.setOnClickListener(view1 -> {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        onItemChildClick(view1, pos);
                    });
                }

            }
        }
    }

    private void onItemChildClick(View view, int position) {
        // The listener is found by the clicked view's id at click time. After
        // removeOnItemChildClickListener the click still fires but does nothing.
        OnItemChildClickListener<T> listener = mOnItemChildClickArray.get(view.getId());
        if (listener != null) {
            listener.onItemClick(this, view, position);
        }
    }

    private void onItemClick(View view, int position) {
        mOnItemClickListener.onClick(this, view, position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void addOnItemChildClickListener(View view, OnItemChildClickListener<T> onItemChildClickListener) {
        addOnItemChildClickListener(view.getId(), onItemChildClickListener);
    }

    public void addOnItemChildClickListener(@IdRes int id,
                                            OnItemChildClickListener<T> onItemChildClickListener) {
        if (mOnItemChildClickArray == null) {
            // The array is made lazily with capacity 2. put replaces any listener already stored
            // for the same id.
            mOnItemChildClickArray = new SparseArray<>(2);
        }
        mOnItemChildClickArray.put(id, onItemChildClickListener);
    }

    public void removeOnItemChildClickListener(@IdRes int id) {
        if (mOnItemChildClickArray == null) {
            return;
        }
        mOnItemChildClickArray.remove(id);
    }
}
