/*
 * Base model for fragment business logic. BaseFragBizPresenter.setHostFragment gives it a context
 * and the presenter. Rx subscriptions go into a lazily created composite; removeSubscribe disposes
 * one subscription and drops it, while onDestroy nulls both references and disposes all of them.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * mvp中mode基础类,子类按需实现
 */
public abstract class BaseFragBizModel<P extends BaseFragBizPresenter> {

    protected Context      mContext;
    protected P            mPresenter;
    private CompositeDisposable mCompositeDisposable;

    public void setContext(Context context){
        mContext = context;
    }

    public void setPresenter(P presenter){
        mPresenter = presenter;
    }

    public void addSubscribe(Disposable disposable){
        // Created on the first add, so the remove and destroy paths must handle null.
        if(mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void removeSubscribe(Disposable disposable) {
        if (null != mCompositeDisposable && null != disposable) {
            // Disposed before removal; the call does nothing if the composite was never created or
            // the argument is null.
            if (!disposable.isDisposed())
                disposable.dispose();
            mCompositeDisposable.remove(disposable);
        }
    }

    public void onDestroy(){
        mContext = null;
        mPresenter = null;
        // clear disposes every remaining subscription but keeps the composite usable.
        if(mCompositeDisposable != null){
            mCompositeDisposable.clear();
        }
    }
}
