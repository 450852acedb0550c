/*
 * Shows the user's purchase orders as a paged list with pull-to-refresh and pull-up loading, and
 * lets the user clear the whole history. The refresh view drives paging: onRefresh calls
 * reloadFirstPage and onLoadMore calls loadNextPage, and both pass mXRefreshView and mPageNum to
 * the presenter. The presenter reports back through showLoadFailure, showLoading and stopLoading.
 * On resume, the global needRefreshOrderList flag triggers a first-page reload.
 * OrderPadAssignmentActivity sets that flag after a refund succeeds. A result for request code 1
 * triggers a refresh when the returned order is already listed.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.base.widget.CustomGifHeader;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.transaction.adapter.OrderListAdapter;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.bcpoem.core.transaction.widget.SwipeMenuContainerRcyView;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import contract.OrderListContract;
import helper.ActivationHelper;
import presenter.OrderListPresenter;

public class OrderListActivity extends BaseMvpActivity {

    @BindView(R2.id.list)
    public SwipeMenuContainerRcyView mRecyclerView;
    @BindView(R2.id.x_refresh_container)
    public XRefreshView mXRefreshView;
    @BindView(R2.id.text_hint)
    public TextView     mTextHintView;
    @BindView(R2.id.iv_hint)
    public ImageView    mIvHint;
    @BindView(R2.id.load_layout)
    public RelativeLayout mLoadLayout;
    @BindView(R2.id.btn_to_pay)
    public TextView     mBtnToPay;
    @BindView(R2.id.base_load_layout)
    public RelativeLayout baseLoadLayout;

    public OrderListAdapter mAdapter;
    /**
     * Page most recently requested, starting at 1. reloadFirstPage resets it, loadNextPage
     * increments it before the request, and showLoadFailure steps it back when a later page fails.
     */
    public int              mPageNum = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.transaction_activity_order_list;
    }

    @Override
    public AbsPresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 is handled; any other result leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            refreshListByChanged(data);
        }
    }

    private void refreshListByChanged(Intent data) {
        if (data == null) {
            return;
        }
        // The changed order comes back under "orderData". When its id matches a listed entry, the
        // loading overlay is hidden and a full pull-down refresh starts rather than updating that
        // one row.
        OrderBean orderBean = (OrderBean) data.getSerializableExtra("orderData");
        if (mAdapter == null) {
            return;
        }
        // The loop breaks at the first match, so one result starts at most one refresh.
        for (Object bean : mAdapter.getData()) {
            if (!TextUtils.equals(((OrderBean) bean).getOrderId(), orderBean.getOrderId())) {
                continue;
            }
            stopLoading();
            if (mXRefreshView != null) {
                mXRefreshView.startRefresh();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "购买记录");
        setUpToolBarRightText(R.id.tv_function, "清空");
        findViewById(R.id.tv_function).setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View view) {
                // A click that arrives while the activity is finishing is dropped, so no dialog is
                // opened on a closing screen.
                if (isFinishing()) {
                    return;
                }
                NewCommonDialog newCommonDialog = new NewCommonDialog();
                newCommonDialog.isContentCenter(true);
                newCommonDialog.isNeedTitle(false);
                newCommonDialog.setonCancelClickedListener(new NewCommonDialog.onCancelClickedListener() {
                    @Override
                    public void onCancelClicked() {
                        // Clearing runs from the dialog's cancel-clicked callback. It shows the
                        // blocking overlay before asking the presenter to clear the list, and the
                        // overlay stays until stopLoading hides it.
                        if (getPresenterForCancel(OrderListActivity.this) != null) {
                            showLoading("");
                            ((OrderListContract) getPresenterForClear(OrderListActivity.this)).clearOrderList();
                        }
                    }
                });
                openDialog(newCommonDialog, newCommonDialog.getArgumentsBundle("", "购买记录清空后无法恢复，是否确认？", "我再想想", "确认清空"));
            }
        });
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setParent(mXRefreshView);
        }
        mAdapter = new OrderListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.listener = new OrderListItemListener(this);
        CustomGifHeader customGifHeader = new CustomGifHeader(mContext);
        mXRefreshView.setCustomHeaderView(customGifHeader);
        // Auto-refresh fires onRefresh when the view starts, so page 1 loads without a manual
        // pull. Load-more is enabled but runs only on an explicit pull-up, because auto load-more
        // is off.
        mXRefreshView.setAutoRefresh(true);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(false);
        mXRefreshView.setHideFooterWhenComplete(false);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Open swipe menus are closed before every reload or page load, and also in
                // onResume.
                if (mRecyclerView != null) {
                    mRecyclerView.closeOpenMenus();
                }
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (mRecyclerView != null) {
                    mRecyclerView.closeOpenMenus();
                }
                loadNextPage();
            }
        });
        mBtnToPay.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View view) {
                // Records a statistics event, then opens the purchase flow tagged with this screen
                // as the source.
                StatisticsHelper.statisticsStatInfo("OrderListToNewPayProcess", null);
                ActivationHelper.goToPurchase(OrderListActivity.this, "OrderListNoDataToBuyVip");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the reload is issued, so later resumes do not reload again
        // unless another screen sets it.
        if (GlobalUtil.needRefreshOrderList) {
            if (mRecyclerView != null) {
                mRecyclerView.closeOpenMenus();
            }
            reloadFirstPage();
            GlobalUtil.needRefreshOrderList = false;
        }
    }

    /**
     * Resets paging to page 1 and asks the presenter for it. Without a presenter nothing happens
     * and mPageNum is left unchanged.
     */
    public void reloadFirstPage() {
        if (mPresenter != null) {
            mPageNum = 1;
            ((OrderListContract) mPresenter).loadOrderList(mXRefreshView, mPageNum);
        }
    }

    /**
     * Advances the page before requesting it, e.g. from 2 to 3. If that load fails,
     * showLoadFailure steps it back to 2, so the next pull-up asks for 3 again.
     */
    public void loadNextPage() {
        if (mPresenter != null) {
            mPageNum += 1;
            ((OrderListContract) mPresenter).loadOrderList(mXRefreshView, mPageNum);
        }
    }

    /**
     * Failure on page 1 replaces the list with the hint layout showing msg and stops the refresh
     * animation. Failure on a later page keeps the loaded rows and marks the adapter's load-more
     * footer as failed.
     */
    public void showLoadFailure(String msg) {
        if (mPageNum == 1) {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
            if (mLoadLayout != null) {
                mLoadLayout.setVisibility(View.VISIBLE);
                // Returning true consumes every touch, so input does not reach the views beneath
                // the hint layout.
                mLoadLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
            if (mTextHintView != null) {
                mTextHintView.setText(msg);
            }
            mXRefreshView.stopRefresh();
        } else {
            mPageNum--;
            if (mAdapter != null) {
                mAdapter.showLoadMoreFault();
            }
        }
    }

    /**
     * The message is ignored. A full overlay is shown that swallows all touches while work is in
     * progress.
     */
    @Override
    public void showLoading(String message) {
        if (baseLoadLayout != null) {
            baseLoadLayout.setVisibility(View.VISIBLE);
            baseLoadLayout.setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Hides the overlay and lets touches through again by replacing its listener with one that
     * returns false.
     */
    @Override
    public void stopLoading() {
        if (baseLoadLayout != null) {
            baseLoadLayout.setVisibility(View.GONE);
            baseLoadLayout.setOnTouchListener((v, event) -> false);
        }
    }

    // Presenter accessors for the listeners outside this class
    public static AbsPresenter getPresenterForCancel(OrderListActivity activity) {
        return activity.mPresenter;
    }

    public static AbsPresenter getPresenterForClear(OrderListActivity activity) {
        return activity.mPresenter;
    }

    public static AbsPresenter getPresenterForRefresh(OrderListActivity activity) {
        return activity.mPresenter;
    }

    public static AbsPresenter getPresenterForItemAction(OrderListActivity activity) {
        return activity.mPresenter;
    }
}
