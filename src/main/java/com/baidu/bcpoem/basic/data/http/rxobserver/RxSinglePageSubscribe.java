/*
 * Tells an AbstractDataLoadManager whether the single request finished once the base handling is
 * done: false from onError and true after onNext.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver;

import com.baidu.bcpoem.base.uibase.manager.AbstractDataLoadManager;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

/**
 * Describe 页面、弹窗单个请求处理
 */
public abstract class RxSinglePageSubscribe extends BaseJSONObserver {

    private AbstractDataLoadManager dataLoadManager;

    public RxSinglePageSubscribe(AbstractDataLoadManager dataLoadManager) {
        this.dataLoadManager = dataLoadManager;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dataLoadManager.notifySingleRequestComplete(false);
    }

    @Override
    public void onNext(HttpResult<String> value) {
        // When the HttpResult carries a throwable, base onNext first calls this class's onError,
        // so false is reported and then true.
        super.onNext(value);
        dataLoadManager.notifySingleRequestComplete(true);
    }
}
