/*
 * Base list screen with pull to refresh and a single action button whose label and behaviour come
 * from subclasses. Views are bound through ButterKnife fields and set up in inflateView. A refresh
 * shows the list and asks the subclass for page 1 of 50 items through getDataFromServer.
 * Subclasses then call setGoneProgress or setLoadFailure to switch between the list and the prompt
 * layout, which share the screen.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEditorListFragment<T, P extends AbsPresenter> extends BaseMvpFragment<P> {

    /**
     * These fields are filled by ButterKnife in BaseFragment.onCreateView before inflateView runs,
     * so the set-up below can use them.
     */
    @BindView(2232)
    protected RecyclerView mRecyclerView;
    @BindView(2478)
    protected XRefreshView mXRefreshView;

    @BindView(2427)
    protected TextView mTextHintView;

    @BindView(2236)
    protected RelativeLayout mLoadLayout;

    @BindView(2078)
    protected Button mBtnDelete;

    /**
     * Item storage for subclasses; a new empty list replaces it each time inflateView runs.
     */
    protected List<T> mPageData;

    @Override
    public int getContentLayoutId() {
        return R.layout.base_fragment_editor_list;
    }

    @Override
    @SuppressLint("InflateParams")
    public void inflateView(View mRootView){
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size, so
        // it can skip re-measuring itself.
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        CustomGifHeader header = new CustomGifHeader(getActivity());
        mXRefreshView.setCustomHeaderView(header);
        mXRefreshView.setAutoRefresh(true);
        mXRefreshView.setMoveForHorizontal(true);
        mPageData = new ArrayList<>();
        // Passing false adds no divider. Subclasses that want one call initWidgets(true), and each
        // such call appends another decoration.
        initWidgets(false);

        // Every refresh from the refresh view goes through onDataRefresh.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                onDataRefresh();
            }
        });

        // The button text is read once here, so a later change in functionName's result is not
        // shown until the view is inflated again.
        mBtnDelete.setText(functionName());
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()){
                    return;
                }
                function();
            }
        });
    }

    public void initWidgets(Boolean needDivider){
        if (needDivider){
            if (mRecyclerView != null) {
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            }
        }
    }

    public void onDataRefresh(){
        setLoading();
        // Always requests page 1 with a page size of 50.
        getDataFromServer(1, 50);
    }

    public abstract void getDataFromServer(int page, int pageSize);

    public abstract String functionName();

    public abstract void function();

    /**
     * Shows the list and hides the prompt layout. Its touch listener now returns false, so touches
     * are not consumed by it.
     */
    public void setGoneProgress() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mLoadLayout != null) {
            mLoadLayout.setVisibility(View.GONE);
            mLoadLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }


    /**
     * Hides the list and shows the hint in the prompt layout. Its listener returns true, so the
     * layout consumes every touch while it is visible.
     */
    public void setLoadFailure(String hint) {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (mTextHintView != null) {
            mTextHintView.setText(hint);
        }
        if (mLoadLayout != null) {
            mLoadLayout.setVisibility(View.VISIBLE);
            mLoadLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }


    /**
     * Only hides the prompt layout; the list's visibility is not changed, so after a failure the
     * list stays hidden until setGoneProgress runs.
     */
    public void setLoading() {
        if (mLoadLayout != null) {
            mLoadLayout.setVisibility(View.GONE);
        }
    }

}
