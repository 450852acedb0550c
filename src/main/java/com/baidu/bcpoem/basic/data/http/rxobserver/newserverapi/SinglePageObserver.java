/*
 * Tells an AbstractDataLoadManager when a single-page request finishes. After the parent
 * ObjectObserver handles a result or an error, the manager is notified with true or false.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import com.baidu.bcpoem.base.uibase.manager.AbstractDataLoadManager;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

import androidx.annotation.Nullable;

/**
 * Reports the end of a single-page request to the {@link AbstractDataLoadManager}.
 *
 * @param <T> type of the parsed response
 */

public abstract class SinglePageObserver<T> extends ObjectObserver<T> {
    /**
     * Not null-checked; a null manager makes onError and onNext throw NullPointerException.
     */
    private AbstractDataLoadManager dataLoadManager;

    public SinglePageObserver(@Nullable String interface_name,
                              AbstractDataLoadManager load_manager) {
        super(interface_name);
        this.dataLoadManager = load_manager;
    }

    public SinglePageObserver(@Nullable String interface_name,
                              AbstractDataLoadManager load_manager,
                              Class<T> tClass) {
        super(interface_name, tClass);
        this.dataLoadManager = load_manager;
    }

    /**
     * Reports false only after super.onError returns.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dataLoadManager.notifySingleRequestComplete(false);
    }

    /**
     * Reports true for any result that arrives, after super.onNext has returned.
     */
    @Override
    public void onNext(HttpResult<String> result) {
        super.onNext(result);
        dataLoadManager.notifySingleRequestComplete(true);
    }
}
