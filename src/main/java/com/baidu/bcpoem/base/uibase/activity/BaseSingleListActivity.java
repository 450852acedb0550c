/*
 * Provides an abstract screen showing one pull-to-refresh list with a loading and failure overlay,
 * tied to an MVP presenter. onCreate attaches the presenter from initPresenter, sets up the list
 * and refresh header, and sends every refresh event to onDataRefresh, which asks the subclass for
 * page 1 of 50 rows through getDataFromServer. The subclass reports the outcome by calling
 * setGoneProgress to show the list or setLoadFailure to cover it with a hint. onDestroy releases
 * the presenter.
 */
package com.baidu.bcpoem.base.uibase.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.IBaseView;
import com.baidu.bcpoem.base.widget.CustomGifHeader;
import com.baidu.bcpoem.base.widget.DividerItemDecoration;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSingleListActivity<T, P extends AbsPresenter> extends BaseLayoutActivity implements IBaseView<P> {

    @BindView(R2.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.x_refresh_container)
    protected XRefreshView mXRefreshView;
    @BindView(R2.id.text_hint)
    protected TextView mTextHintView;
    @BindView(R2.id.iv_hint)
    protected ImageView mIvHint;
    @BindView(R2.id.load_layout)
    protected RelativeLayout mLoadLayout;
    /**
     * Starts as an empty list in onCreate; this class never fills it, so subclasses own its
     * contents.
     */
    protected List<T> mPageData;
    protected P mPresenter;

    @Override
    public int getMainViewLayoutId() {
        return R.layout.base_fragment_single_list_pull;
    }

    /**
     * Adds a divider decoration only when the argument is true; onCreate passes false, so by
     * default no divider is added.
     */
    public void initWidgets(Boolean notShowDivider) {
        //显示分割线
        if (notShowDivider) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setPresenter attaches the presenter returned by initPresenter, which runs once here.
        setPresenter(initPresenter());
        // List setup is skipped when the list view is absent, but the refresh view below is used
        // without such a check, so the layout has to provide it.
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置动画
        }
        // 下拉刷新
        CustomGifHeader customGifHeader = new CustomGifHeader(mContext);
        mXRefreshView.setCustomHeaderView(customGifHeader);
        mXRefreshView.setAutoRefresh(true);//设置自动刷新
        mXRefreshView.setMoveForHorizontal(true);

        mPageData = new ArrayList<>();
        initWidgets(false);
        // isPullDown is ignored, so a pull-down or any other refresh event reloads from page 1.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                onDataRefresh();
            }
        });
    }

    /**
     * Hides the overlay, then asks the subclass for page 1 with a page size of 50; the subclass
     * decides how results come back.
     */
    public void onDataRefresh() {
        setLoading();
        getDataFromServer(1, 50);
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter once and nulls the field, so a repeated call does nothing.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public abstract void getDataFromServer(int pageNo, int pageSize);

    public abstract P initPresenter();

    /**
     * Only hides the overlay; the list's visibility is left as it was.
     */
    public void setLoading() {
        mLoadLayout.setVisibility(View.GONE);
    }

    /**
     * An id of 0 means no image: the hint image is shown and set only for a nonzero resource id,
     * otherwise it keeps its previous visibility.
     */
    public void setLoadFailure(String message, int id) {
        setLoadFailure(message);
        if (id != 0 && mIvHint != null) {
            mIvHint.setVisibility(View.VISIBLE);
            mIvHint.setImageResource(id);
        }
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
        if (null != mPresenter) {
            mPresenter.attachView(this);
            mPresenter.initContext(this);
        }
    }

    /**
     * Shows the list and hides the overlay, replacing the consuming touch listener set by
     * setLoadFailure with one that returns false.
     */
    public void setGoneProgress() {
        if (mLoadLayout != null) {
            mLoadLayout.setVisibility(View.GONE);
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

    /**
     * Hides the list and shows the overlay with the message; its touch listener returns true,
     * consuming every touch so nothing behind the overlay reacts until setGoneProgress.
     */
    public void setLoadFailure(String message) {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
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

        if (null != mTextHintView) {
            mTextHintView.setText(message);
        }
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void endLoad() {

    }

    public void openDialog(BaseMvpFragment dialog, BaseDialog object, Bundle bundle) {
        FragmentUtil.openDialog(dialog, object, bundle);
    }
}
