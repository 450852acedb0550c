package com.baidu.bcpoem.base.uibase.mvp;

import io.reactivex.disposables.Disposable;

/**
 * The presenter side of the MVP contract: attached to its view, it keeps the view's requests.
 */
public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);

    void detachView();

    void addRxSubscribe(Disposable subscription);
}
