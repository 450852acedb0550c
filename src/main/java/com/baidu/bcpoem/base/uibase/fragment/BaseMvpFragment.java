/*
 * Base fragment that ties a presenter to the fragment's lifecycle: onAttach builds one through
 * initPresenter, setPresenter attaches it to this view and the host activity, and onDestroy
 * detaches and drops it. Subclasses supply initPresenter and may extend cancelRequests, which must
 * call super so pending network requests are still cancelled.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.content.Context;
import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.IBaseView;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;

import androidx.annotation.CallSuper;

/**
 * 文件描述：基础的Fragment 子类Fragment 可继承此类，无需在写代码
 */
public abstract class BaseMvpFragment<P extends AbsPresenter> extends BaseFragment implements IBaseView<P> {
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
        // initPresenter runs twice on each attach, once for this argument and again inside
        // setPresenter, so it must tolerate being called more than once.
        setPresenter(initPresenter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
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
    }

    public void openDialog(BaseMvpFragment baseFragment, BaseDialog baseDialog, Bundle bundle) {
        FragmentUtil.openDialog(baseFragment,baseDialog, bundle);
    }
}
