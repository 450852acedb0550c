/*
 * A footer row item that shows one of three load states as text and can hide or show itself.
 * loadReady, loading and loadNothing set status and loadText, and they update the TextView only
 * once it is bound. onUpdateViews applies the shown flag and text again on every bind. Because of
 * this, a state or visibility set before the views exist still appears when the row is bound.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import android.view.View;
import android.widget.TextView;

import com.baidu.packagesdk.R;

/**
 * 加载更多item
 */

public class LoadMoreItem implements AdapterItem {

    public static final  int    LOAD_READY   = 0;
    public static final  int    LOADING      = 1;
    public static final  int    LOAD_NOTHING = -1;
    /**
     * The status starts at LOAD_READY, which matches the default loadText.
     */
    private              int    status       = 0;

    private String  loadText = "上拉加载更多";
    private boolean shown    = true;

    private TextView tvLoadMore;
    private View itemView;

    public LoadMoreItem() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_item_load_more;
    }

    @Override
    public void initItemViews(View rootView) {
        itemView = rootView;
        tvLoadMore = (TextView) rootView.findViewById(R.id.tv_load_more);
    }

    @Override
    public void onSetViews() {

    }

    public void loadReady() {
        this.status = LOAD_READY;
        loadText = "上拉加载更多";
        setLoadText();
    }

    public void loading() {
        this.status = LOADING;
        loadText = "加载中...";
        setLoadText();
    }

    private void setLoadText() {
        // tvLoadMore is null until initItemViews runs. Until then the text waits in loadText for
        // the next bind.
        if (tvLoadMore != null) tvLoadMore.setText(loadText);
    }

    public void loadNothing() {
        status = LOAD_NOTHING;
        loadText = "已滑到底部~";
        setLoadText();
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        // This needs initItemViews to have run first, because itemView is only set there.
        itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
        setLoadText();
    }

    public void hideLoadMore() {
        shown = false;
        // The flag is stored so that a later rebind keeps the row hidden.
        if (itemView != null) itemView.setVisibility(View.GONE);
    }

    public void showLoadMore() {
        shown = true;
        if (itemView != null) itemView.setVisibility(View.VISIBLE);
    }

    public int getLoadStatus() {
        return status;
    }

    public boolean isShown() {
        return shown;
    }
}
