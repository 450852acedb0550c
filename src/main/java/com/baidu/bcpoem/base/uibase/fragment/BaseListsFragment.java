/*
 * Base list screen with pull to refresh, where subclasses supply the layout ids of the refresh
 * container, the list, the prompt layout and the hint text. inflateView finds these views, sets up
 * the list and refresh header, then calls initView for subclass set-up. A refresh calls
 * getDataFromServer. setGoneProgress and setLoadFailure switch between showing the list and a
 * touch-blocking prompt.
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

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.widget.CustomGifHeader;
import com.baidu.bcpoem.base.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListsFragment<T, P extends AbsPresenter> extends BaseMvpFragment<P> {

    protected RecyclerView mRecyclerView;
    protected XRefreshView mXRefreshView;
    protected TextView mPromptText;
    protected RelativeLayout mPromptView;
    protected List<T> mPageData;


    @Override
    @SuppressLint("InflateParams")
    public void inflateView(View rootView){
        // mRootView is the same view that BaseFragment passes in as rootView. Each id comes from
        // an abstract getter, so every subclass can use its own layout.
        mXRefreshView = mRootView.findViewById(getRefreshContainerId());
        mRecyclerView = mRootView.findViewById(getListId());
        mPromptView = mRootView.findViewById(getLoadLayoutId());
        mPromptText = mRootView.findViewById(getTextHintId());

        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        CustomGifHeader header = new CustomGifHeader(getActivity());
        mXRefreshView.setCustomHeaderView(header);
        mXRefreshView.setAutoRefresh(true);
        mXRefreshView.setMoveForHorizontal(true);
        mPageData = new ArrayList<>();
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                onDataRefresh();
            }
        });
        // initView runs last, after the list, header and refresh listener are set up, so
        // subclasses can rely on them.
        initWidgets(false);
        initView(mRootView);
    }

    public void initWidgets(Boolean needDivider){
        if (needDivider){
            // With true, a divider is added unless the activity is finishing; this check needs the
            // fragment to be attached to an activity.
            if (mRecyclerView != null&&!getActivity().isFinishing()) {
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            }
        }
    }

    public void onDataRefresh(){
        // No page numbers are passed here; any paging is up to getDataFromServer.
        getDataFromServer();
    }

    public abstract void getDataFromServer();

    public abstract void initView(View mRootView);

    public abstract int getRefreshContainerId();

    public abstract int getListId();
    
    public abstract int getLoadLayoutId();

    public abstract int getTextHintId();

    
    public void setGoneProgress() {
        // Needs both the list and the prompt view; if either is missing, nothing changes.
        if (mRecyclerView != null && mPromptView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mPromptView.setVisibility(View.GONE);
            mPromptView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    public void setLoadFailure(String hint) {
        // Sets the hint, shows the prompt and makes it consume touches. The visibility of the
        // list is left as it is.
        if (mPromptView != null && mPromptText != null) {
            mPromptText.setText(hint);
            mPromptView.setVisibility(View.VISIBLE);
            mPromptView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Hides the prompt only; the list's visibility and the prompt's touch listener stay as they
     * were.
     */
    public void setLoading() {
        if (mPromptView != null) {
            mPromptView.setVisibility(View.GONE);
        }
    }

}
