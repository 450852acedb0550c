/*
 * Same presenter lifecycle as BaseMvpFragment, but on top of BaseLifeCycleFragment: onAttach
 * creates and attaches the presenter, and onDestroy detaches and clears it. setPresenter also
 * initializes SdkInitializer from the application context if it is not yet initialized. Screens
 * built on this class can therefore rely on it being set up once attach has run.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.content.Context;
import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.IBaseView;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseLifeCycleFragment;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;

import sdk.SdkInitializer;

import androidx.annotation.CallSuper;

/**
 * 文件描述：基础的Fragment 子类Fragment 可继承此类，无需在写代码
 */
public abstract class BaseMvpFragment2<P extends AbsPresenter> extends BaseLifeCycleFragment implements IBaseView<P> {
    protected P mPresenter;

    @Override
    public void startLoad() {

    }

    @Override
    public void endLoad() {

    }

    public abstract P initPresenter();

    @CallSuper
    public void cancelRequests() {
        if (mPresenter != null) {
            mPresenter.cancelNetworkRequests();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setPresenter(initPresenter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Cleared after detachView so cancelRequests does nothing once the fragment is destroyed.
        mPresenter = null;
    }

    @Override
    public void setPresenter(P presenter) {
        // 总是重新创建 Presenter，传入的参数不使用
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.initContext(getActivity());
        }

        // 应用初始化
        if (!SdkInitializer.isInitialized()) {
            // Runs inside setPresenter during onAttach, where getActivity() is set; the
            // isInitialized guard stops later attaches from initializing again.
            SdkInitializer.init(getActivity().getApplicationContext());
        }
    }

    public void openDialog(BaseMvpFragment2 baseFragment, BaseDialog baseDialog, Bundle bundle) {
        FragmentUtil.openDialog(baseFragment,baseDialog, bundle);
    }
}
