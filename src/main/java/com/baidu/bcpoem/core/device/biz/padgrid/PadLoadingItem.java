/*
 * Footer cell for the pad list whose look depends on an integer load status. updateFooterView
 * refreshes the bound bar, hint text and container whenever the item is initialized, set up or
 * given a new status. In the click-to-load state, a tap asks the host to load more.
 */
package com.baidu.bcpoem.core.device.biz.padgrid;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import deviceitem.ItemHost;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import devicehost.DeviceHost;

public class PadLoadingItem implements AdapterItem<PadBean> {

    public int loadStatus;
    /**
     * Must be a DeviceHost at runtime, because the footer click casts it to that type.
     */
    public ItemHost loadMoreCallback;

    @BindView(R2.id.footer_content)
    public RelativeLayout mFooterContentLayout;

    @BindView(R2.id.loading_Bar)
    public ProgressBar mLoadingBar;

    @BindView(R2.id.tv_load_hint)
    public TextView mTvLoadHint;

    public PadLoadingItem(int loadStatus, ItemHost callback) {
        this.loadStatus = loadStatus;
        loadMoreCallback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.basic_footer_refresh;
    }

    @Override
    public void initItemViews(View itemView) {
        // The views may not be bound yet at this point. If so, updateFooterView returns early and
        // onSetViews runs the update again.
        updateFooterView();
    }

    @Override
    public void onSetViews() {
        updateFooterView();
    }

    @Override
    public void onUpdateViews(PadBean deviceBean, int position) {

    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
        updateFooterView();
    }

    public void updateFooterView() {
        // Because of this guard, a status change after unbind has nulled these fields does
        // nothing.
        if (mLoadingBar == null
                || mTvLoadHint == null
                || mFooterContentLayout == null) {
            return;
        }
        // Only 1001, 1003 and 1004 change the views. Any other status leaves the earlier state in
        // place, including any click listener.
        if (loadStatus == 1001) {
            mLoadingBar.setVisibility(View.VISIBLE);
            mTvLoadHint.setText("正在努力加载");
            mFooterContentLayout.setOnClickListener(null);
        } else if (loadStatus == 1003) {
            mLoadingBar.setVisibility(View.GONE);
            mTvLoadHint.setText("点击加载更多");
            // This is the only state that makes the footer clickable. The other two states clear
            // the listener.
            mFooterContentLayout.setOnClickListener(new OnNotDoubleClickListener() {
                @Override
                public void onNotDoubleClick(View view) {
                    if (loadMoreCallback != null) {
                        ((DeviceHost) loadMoreCallback).loadMore();
                    }
                }
            });
        } else if (loadStatus == 1004) {
            mLoadingBar.setVisibility(View.GONE);
            mTvLoadHint.setText("我是有底线的");
            mFooterContentLayout.setOnClickListener(null);
        }
    }
}
