/*
 * Describes one list row: its layout, how it finds its child views, one-time view setup, and
 * per-item updates with the row position.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface AdapterItem<T> {

    @LayoutRes
    int getLayoutResId();

    void initItemViews(View itemView);

    /**
     * 用于设置控件属性
     */
    void onSetViews();

    /**
     * 数据更新
     */
    void onUpdateViews(T mData, int position);
}
