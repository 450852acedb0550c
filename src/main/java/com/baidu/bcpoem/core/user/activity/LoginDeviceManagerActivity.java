/*
 * Shows a paged list of login devices and lets the user delete one after confirming in a dialog; a
 * failed first load becomes a retry link. onCreate sets up the list and asks the
 * LoginDevicePresenter for data. Scrolling to the bottom while the load-more item is shown and
 * ready raises pageNo and asks again. The public methods onLoadFailed, removeSelectedItem and
 * showErrorAndLogout update the screen after a request and hide the spinner, and the load paths
 * keep pageNo in step. selectedPosition links the item picked in showDeleteDialog to the later
 * removeSelectedItem call.
 */
package com.baidu.bcpoem.core.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.base.uibase.adapter.LoadMoreItem;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.widget.LinearItemDecoration;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.LoginMachineBean;
import com.baidu.bcpoem.core.user.adapter.LoginMachineItem;
import com.baidu.bcpoem.core.user.dialog.DelLoginMachineDialog;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import org.jetbrains.annotations.NotNull;
import contract.AbsLoginDevicePresenter;
import helper.ActivationHelper;
import presenter.LoginDevicePresenter;

public class LoginDeviceManagerActivity extends BaseMvpActivity implements LoginMachineItem.LoginMachineClickListener {
    @BindView(R2.id.rv_list)
    public RecyclerView rvList;
    @BindView(R2.id.base_load_gif_view)
    public AVLoadingIndicatorView avLoading;
    @BindView(R2.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R2.id.tv_tip)
    public TextView tvTip;
    @BindView(R2.id.tv_fail_tip)
    public TextView tvFailTip;
    public BaseRvAdapter adapter;//适配器
    /**
     * pageNo starts at 1, goes up before each load-more request and back down when that request
     * fails; selectedPosition is the adapter index chosen in showDeleteDialog.
     */
    public int pageNo = 1, selectedPosition;
    public LinearLayoutManager layoutManager;
    public DelLoginMachineDialog delDialog;
    /**
     * Footer item whose shown state and load status decide whether reaching the bottom starts
     * another request.
     */
    public LoadMoreItem loadMoreItem = new LoadMoreItem();//加载更多

    @Override
    public final int getContentLayoutId() {
        return R.layout.user_activity_login_device_manager;
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new LoginDevicePresenter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "管理登录设备");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        // Rows are spaced by 10dp converted to pixels with the application context.
        rvList.addItemDecoration(new LinearItemDecoration(1, DpToPxUtil.dip2px(SingletonHolder.application, 10.0F), 0));
        // The spinner is shown before the first request; the callbacks below hide it again.
        avLoading.setVisibility(View.VISIBLE);
        ((AbsLoginDevicePresenter) mPresenter).loadLoginDevices();
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // Checked only once scrolling has stopped, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全可见 Item 的位置
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // 判断是否已经滚动到底部
                    if (adapter != null && lastVisibleItemPosition == adapter.getItemCount() - 1 && loadMoreItem.isShown()
                        && loadMoreItem.getLoadStatus() == 0) {
                        // Reached only when the last completely visible position is the adapter's
                        // final index and the footer is shown with load status 0. For example,
                        // with 21 items, position 20 must be fully on screen. pageNo is raised and
                        // the footer is switched to loading before the request is made.
                        pageNo++;
                        loadMoreItem.loading();
                        ((AbsLoginDevicePresenter) mPresenter).loadLoginDevices();
                    }
                }
            }
        });
    }

    /**
     * 加载失败的处理方法
     *
     * @param msg 错误信息
     */
    public final void onLoadFailed(String msg) {
        // A first-page failure replaces the list with the retry message. On a later page, pageNo
        // steps back, for example from 3 to 2, so the next scroll to the bottom requests page 3
        // again. In both cases the footer is reset with loadReady.
        avLoading.setVisibility(View.GONE);
        ToastHelper.show(msg);
        // 如果当前页是第一页，则显示空白状态
        if (pageNo == 1) {
            showEmptyState(true);
        }
        // 如果当前页不是第一页，则将当前页数减一
        if (pageNo > 1) {
            pageNo--;
        }
        // 重置加载更多状态
        loadMoreItem.loadReady();
    }

    /**
     * 删除当前选中的项
     */
    public final void removeSelectedItem() {
        // The spinner is hidden first, and only an index below the current data size is removed.
        // If that removal empties the list, pageNo resets to 1 and the first page is requested
        // again with the spinner showing.
        avLoading.setVisibility(View.GONE);
        // 检查适配器是否为空以及选中的位置是否合法
        if (adapter != null && selectedPosition < adapter.getData().size()) {
            // 从适配器中移除选中的项
            adapter.removeItem(selectedPosition);
            // 如果删除后当前页数据为空，则重新获取数据
            if (adapter.getData().size() == 0) {
                pageNo = 1;
                avLoading.setVisibility(View.VISIBLE);
                ((AbsLoginDevicePresenter) mPresenter).loadLoginDevices();
            }
        }
    }

    /**
     * 显示错误消息并退出登录
     *
     * @param msg 错误消息
     */
    public final void showErrorAndLogout(String msg) {
        // Hides the spinner and shows msg before handing off to ActivationHelper.handleLoginOut.
        avLoading.setVisibility(View.GONE);
        ToastHelper.show(msg);
        ActivationHelper.handleLoginOut(mContext);
    }

    /**
     * 显示删除对话框
     *
     * @param position 选中的项的位置
     * @param data     选中的项的数据
     */
    @Override
    public final void showDeleteDialog(int position, LoginMachineBean data) {
        // The position is stored for removeSelectedItem. The dialog is created once and reused,
        // but its listener is replaced on each call so it captures the bean of the latest item.
        this.selectedPosition = position;
        // 如果删除对话框为空，则创建一个新的对话框
        if (delDialog == null) {
            delDialog = new DelLoginMachineDialog();
        }
        // 设置删除回调函数
        delDialog.listener = () -> deleteDevice(data);
        // 打开删除对话框
        openDialog(delDialog, null);
    }

    /**
     * 删除设备
     *
     * @param data 要删除的设备
     */
    private void deleteDevice(LoginMachineBean data) {
        // 显示加载动画
        avLoading.setVisibility(View.VISIBLE);
        // 调用 Presenter 删除设备
        ((AbsLoginDevicePresenter) mPresenter).deleteLoginDevice(data.getLoginDeviceRecordId());
    }

    /**
     * 根据是否有数据显示空白状态
     *
     * @param isEmpty 是否为空数据状态
     */
    public final void showEmptyState(boolean isEmpty) {
        // 如果数据为空则显示空布局
        if (isEmpty) {
            // 隐藏列表视图
            rvList.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            // In the empty state the normal tip is hidden and tvFailTip becomes the retry link;
            // its listener is set again on each call, replacing the previous one.
            tvTip.setVisibility(View.GONE);
            // 设置失败提示文本
            tvFailTip.setText("获取失败，请点击刷新重试");
            // 设置重试按钮点击事件
            tvFailTip.setOnClickListener(this::onRetryClick);
        } else { // 否则显示列表视图
            // 显示列表视图
            rvList.setVisibility(View.VISIBLE);
            // Restores the list and the tip. The retry listener on tvFailTip stays in place, but
            // its container is hidden.
            llNoData.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理重试按钮点击事件
     *
     * @param v 重试按钮视图
     */
    private void onRetryClick(View v) {
        // 重置页码
        pageNo = 1;
        // 显示加载动画
        avLoading.setVisibility(View.VISIBLE);
        // 调用 Presenter 获取数据
        ((AbsLoginDevicePresenter) mPresenter).loadLoginDevices();
    }
}
