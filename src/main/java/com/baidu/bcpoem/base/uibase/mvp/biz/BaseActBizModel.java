/*
 * Base model for activity business logic. BaseActBizPresenter.setHostActiivty hands it the host
 * context and the presenter. It collects Rx subscriptions in a lazily created composite, and
 * onDestroy drops both references and disposes every collected subscription.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * activity业务处理基础类
 */
public abstract class BaseActBizModel<P extends BaseActBizPresenter> {

    protected Context      mContext;
    protected P            mPresenter;
    private CompositeDisposable mCompositeDisposable;

    public void setContext(Context context){
        mContext = context;
    }

    public void setPresenter(P presenter){
        mPresenter = presenter;
    }

    public void addSubscribe(Disposable subscription) {
        // Allocated only on the first subscription, which is why onDestroy checks for null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void onDestroy(){
        mContext = null;
        mPresenter = null;
        //取消所有rx绑定
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
