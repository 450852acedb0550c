/*
 * The contract for list-backed RecyclerView adapters. The implementer supplies an AdapterItem for
 * each view type, and the other methods edit or read the model list.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView  adapter
 */

public interface IAdapter<T>{

    @NotNull
    AdapterItem<T> onCreateItem(int viewType);

    void setData(@NotNull List<T> data);

    void addItem(T item);

    void addItem(int pos, T item);

    void addAll(int pos, List<T> list);

    void addAll(List<T> list);

    boolean removeItem(T item);

    T removeItem(int position);

    void removeSubList(int start, int count);

    void swap(int fromPosition, int toPosition);

    void itemsClear();

    T getItem(int position);

    List<T> getData();


}
