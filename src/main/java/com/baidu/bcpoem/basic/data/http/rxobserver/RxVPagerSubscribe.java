/*
 * Extends the refresh subscriber for a pager page and tells PagerLoadManager that the page at
 * position changed after a successful load.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver;

import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.manager.PagerLoadManager;

import androidx.annotation.NonNull;

/**
 * Describe xrefreshview 请求时监听
 */
public abstract class RxVPagerSubscribe extends RxRefreshSubscribe {


    @NonNull
    private String interfaceName;
    private int position;
    private PagerLoadManager pagerLoadManager;


    public RxVPagerSubscribe(@NonNull XRefreshView xRefreshView,
                             @NonNull PagerLoadManager pagerLoadManager, int position, String resultName) {
        // This path keeps the caller's result name; the other constructor fixes it to code.
        super(xRefreshView,resultName);
        this.pagerLoadManager = pagerLoadManager;
        this.position = position;

    }

    public RxVPagerSubscribe(@NonNull String interfaceName,@NonNull XRefreshView xRefreshView,
                             @NonNull PagerLoadManager pagerLoadManager, int position) {
        super(interfaceName,xRefreshView);
        this.interfaceName = interfaceName;
        this.pagerLoadManager = pagerLoadManager;
        this.position = position;

    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        // Only onSuccess(JSONObject) reaches here. A code 200 routed through onErrorCode calls the
        // no-argument onSuccess and does not notify the pager.
        pagerLoadManager.notifyLoadStatusChanged(position);


    }




}
