/*
 * Base presenter that holds a view, a context and a lazily created CompositeDisposable of Rx
 * subscriptions. attachView and initContext set the references, and addSubscribe or addRxSubscribe
 * collect subscriptions. detachView nulls the view and context, then clears the composite, which
 * disposes every collected subscription and leaves the container reusable for later adds.
 */
package com.baidu.bcpoem.base.uibase.mvp;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.CallSuper;

/**
 * mvp 基础类
 *
 * @param <V> view
 */
public abstract class AbsPresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mView;

    /**
     * 管理Rx订阅
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * 上下文context
     */
    protected Context         mContext;

    /**
     * view与presenter绑定
     *
     * @param view view
     */
    @CallSuper
    @Override
    public void attachView(V view) {
        mView = view;
    }

    /**
     * 取消网络请求
     */
    public void cancelNetworkRequests() {
        // Null until the first addSubscribe, so a presenter that never subscribed cancels nothing.
        if (null != mCompositeDisposable)
            mCompositeDisposable.clear();
    }

    /**
     * 取消view与presenter绑定
     */
    @CallSuper
    @Override
    public void detachView() {
        this.mView = null;
        this.mContext = null;
        cancelNetworkRequests();
    }

    /**
     * 初始化上下文
     *
     * @param context
     */
    public void initContext(Context context) {
        mContext = context;
    }

    public void addSubscribe(Disposable subscription) {
        // Created on first use, so presenters without Rx work never allocate one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void removeSubscribe(Disposable subscription) {
        if (null != mCompositeDisposable && null != subscription) {
            // The subscription is disposed even if it was never added to this composite; nothing
            // happens while the composite is still null.
            if (!subscription.isDisposed())
                subscription.dispose();
            mCompositeDisposable.remove(subscription);
        }
    }

    @Override
    public final void addRxSubscribe(Disposable subscription) {
        // Final, so the interface route always goes through addSubscribe and its lazy creation.
        addSubscribe(subscription);
    }
}
