/*
 * List screen on the MVP base: onCreate replaces the content view with a list layout, finds the
 * pull-to-refresh container, the RecyclerView and a load overlay, and installs a refresh listener.
 * Each refresh, including the automatic one, calls onDataRefresh, which hides the overlay and asks
 * the subclass for page 1 with 50 rows through getDataFromServer. The subclass then reports
 * results through setGoneProgress or setLoadFailure, which swap visibility between list and
 * overlay. mPageData starts empty for the subclass to fill.
 */
package com.baidu.bcpoem.base.uibase.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.widget.CustomGifHeader;
import com.baidu.bcpoem.base.widget.DividerItemDecoration;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T, P extends AbsPresenter> extends BaseMvpActivity<P> {

    protected RecyclerView mRecyclerView;

    protected TextView mTextHintView;

    protected RelativeLayout mLoadLayout;

    protected List<T> mPageData;

    protected XRefreshView mXRefreshView;

    /**
     * 根据参数决定是否为RecyclerView添加分割线
     */
    public void initWidgets(Boolean isNeedDivider) {
        // A null Boolean throws here when unboxed.
        if (isNeedDivider) {
            mRecyclerView.addItemDecoration(
                    new DividerItemDecoration(this, 1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass chain has already set a content view and created the presenter; the
        // setContentView below replaces that view, so the presenter exists before these views are
        // found.
        super.onCreate(savedInstanceState);
        if (getLayoutId() == 0) {
            this.setContentView(R.layout.base_activity_list);
        } else {
            setContentView(getLayoutId());
        }
        // The layout must provide x_refresh_container, list, load_layout and text_hint, since
        // later calls use them without checks.
        mXRefreshView = this.findViewById(R.id.x_refresh_container);
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        mRecyclerView.setHasFixedSize(true);
        mLoadLayout = (RelativeLayout) findViewById(R.id.load_layout);
        mTextHintView = (TextView) findViewById(R.id.text_hint);
        if (mRecyclerView != null) {
            //noinspection ConstantConditions
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        final CustomGifHeader header = new CustomGifHeader(this);
        mXRefreshView.setCustomHeaderView(header);
        // Auto refresh fires the listener below once shown, so the first load needs no explicit
        // call.
        mXRefreshView.setAutoRefresh(true);
        mXRefreshView.setMoveForHorizontal(true);
        mPageData = new ArrayList<>();
        initWidgets(false);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                onDataRefresh();
            }
        });
    }

    public void onDataRefresh(){
        setLoading();
        getDataFromServer(1, 50);
    }

    public abstract void getDataFromServer(int page, int rows);

    public abstract int getLayoutId();

    public void setGoneProgress() {
        mLoadLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // Returning false lets touches pass through the hidden overlay.
        mLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public void setLoadFailure(String hintText) {
        mRecyclerView.setVisibility(View.GONE);
        mLoadLayout.setVisibility(View.VISIBLE);
        mTextHintView.setText(hintText);

        // Returning true makes the visible failure overlay consume touches so they do not reach
        // the views beneath it.
        mLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setLoading() {
        // Only hides the overlay and leaves the list's visibility alone, so after setLoadFailure
        // the list stays gone until setGoneProgress.
        mLoadLayout.setVisibility(View.GONE);
    }
}
