/*
 * Extends RefreshListObserver for paged lists: after the parent's onSuccess runs, it tells the
 * PagerLoadManager that the page at the stored position has a new load status.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.manager.PagerLoadManager;

import java.util.List;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

public abstract class PageListObserver<T> extends RefreshListObserver<T> {

    private PagerLoadManager pagerLoadManager;

    /**
     * Page index passed back to PagerLoadManager on each successful load.
     */
    private int position;

    public PageListObserver(@NonNull String interfaceName, @NonNull XRefreshView refreshView, @NonNull PagerLoadManager pagerLoadManager, int position, Class<T> resultType) {
        super(interfaceName, refreshView, resultType);
        this.pagerLoadManager = pagerLoadManager;
        this.position = position;
    }

    public PageListObserver(@NonNull String interfaceName, @NonNull XRefreshView refreshView, @NonNull PagerLoadManager pagerLoadManager, int position) {
        super(interfaceName, refreshView);
        this.pagerLoadManager = pagerLoadManager;
        this.position = position;
    }

    @CallSuper
    @Override
    public void onSuccess(List<T> dataList) {
        // The parent's handling runs first, so the pager is notified only afterwards; @CallSuper
        // makes overrides keep this call.
        super.onSuccess(dataList);
        if (pagerLoadManager != null) {
            pagerLoadManager.notifyLoadStatusChanged(position);
        }
    }
}
