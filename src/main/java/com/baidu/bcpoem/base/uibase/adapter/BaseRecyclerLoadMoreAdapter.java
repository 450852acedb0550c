/*
 * Keeps the item list for a RecyclerView adapter from the refresh-view library and installs a
 * CustomFooter as its load-more view when the adapter is built. The item count comes straight from
 * the list. addData appends to the list and setData replaces it, and neither sends a change
 * notification. showLoadMoreFault passes on to the footer.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.baidu.bcpoem.base.widget.CustomFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动加载更多RecyclerView Adapter
 */
public abstract class BaseRecyclerLoadMoreAdapter<T> extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    protected Context context;
    private CustomFooter footer;
    private List<T> dataList;


    public BaseRecyclerLoadMoreAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;

        // A null list is swapped for an empty one, so the count and addData work from the start.
        if (this.dataList == null) {
            this.dataList = new ArrayList<T>();
        }

        // 是否需要加载更多
        insideEnableFooter(true);
        // The footer is made once here, and showLoadMoreFault and getFooter both use this same
        // instance.
        footer = new CustomFooter(context);
        setCustomLoadMoreView(footer);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void addData(List<T> data) {
        if (dataList == null) {
            dataList = new ArrayList<T>();
        }
        dataList.addAll(data);
    }

    public void setData(List<T> data) {
        if (data == null) {
            data = new ArrayList<T>();
        }
        // The list is kept by reference, so the caller's later edits to it show through.
        dataList = data;
    }

    public List<T> getData() {
        return dataList;
    }

    @Override
    public int getAdapterItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }

    public void showLoadMoreFault() {
        footer.showLoadMoreFault();
    }

    public CustomFooter getFooter() {
        return footer;
    }

}
