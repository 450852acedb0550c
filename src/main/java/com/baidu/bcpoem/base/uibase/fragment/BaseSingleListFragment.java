/*
 * List screen with pull-to-refresh. inflateView sets up a vertical RecyclerView, a GIF refresh
 * header with auto refresh, and an empty mPageData list. It routes every pull to onDataRefresh,
 * which hides the status layout and asks the subclass for page 1 of 50 items. setGoneProgress and
 * setLoadFailure swap visibility between the list and the status layout for success and failure,
 * and setLoadFailure also shows the given message.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.widget.CustomGifHeader;
import com.baidu.bcpoem.base.widget.DividerItemDecoration;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSingleListFragment<T, P extends AbsPresenter> extends BaseMvpFragment<P> {

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.x_refresh_container)
    protected XRefreshView mXRefreshView;

    @BindView(R.id.text_hint)
    protected TextView mTextHintView;

    @BindView(R.id.load_layout)
    protected RelativeLayout mLoadLayout;

    /**
     * Rows for the current list; created empty in inflateView, so it is null before the view is
     * inflated.
     */
    protected List<T> mPageData;

    @Override
    public int getContentLayoutId() {
        return R.layout.base_fragment_single_list_pull;
    }

    @Override
    @SuppressLint("InflateParams")
    public void inflateView(View view) {

        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        mXRefreshView.setCustomHeaderView(customGifHeader);

        mXRefreshView.setAutoRefresh(true);
        mXRefreshView.setMoveForHorizontal(true);

        mPageData = new ArrayList<>();

        // Passing false adds no divider by default; a subclass can call initWidgets(true) or
        // override it to add one.
        initWidgets(Boolean.FALSE);

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                onDataRefresh();
            }
        });
    }

    public void initWidgets(Boolean isRefresh) {
        if (isRefresh) {
            // Each call adds another decoration, so calling this more than once stacks dividers.
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }
    }

    public void onDataRefresh() {
        setLoading();
        // Always asks for page 1 with page size 50, whatever is currently shown.
        getDataFromServer(1, 50);
    }

    public abstract void getDataFromServer(int page, int pageSize);

    public void setGoneProgress() {
        if (mLoadLayout != null) {
            mLoadLayout.setVisibility(View.GONE);
            // Returning false removes the touch blocking that setLoadFailure installs.
            mLoadLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void setLoadFailure(String sError) {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (mLoadLayout != null) {
            mLoadLayout.setVisibility(View.VISIBLE);
            // Returning true consumes every touch on the visible failure layout, so the list and
            // views beneath it get none.
            mLoadLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        if (mTextHintView != null) {
            mTextHintView.setText(sError);
        }
    }

    public void setLoading() {
        // Only hides the status layout and leaves the list's visibility as it was, so after a
        // failure the list stays gone until setGoneProgress.
        if (mLoadLayout != null) {
            mLoadLayout.setVisibility(View.GONE);
        }
    }
}
