/*
 * Binds one presenter of type P to this activity. onCreate obtains it from initPresenter and
 * passes it to setPresenter, which attaches this activity as the view and gives the presenter this
 * activity as its context. onDestroy detaches it and clears the reference.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.IBaseView;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;

/**
 * Activity基类（支持MVP）
 * 职责：管理BaseActivity，加入对mvp架构的支持
 *
 */
public abstract class BaseMvpActivity2<P extends AbsPresenter> extends BaseLifeCycleActivity implements IBaseView<P> {

    // 0.1 定义成员变量
    /**
     * BaseActivity所持有的presenter对象
     */
    protected P mPresenter;


    /**
     * 开发者定义BaseActivity所持有的Presenter对象
     */
    public P initPresenter() {
        // Returns whatever mPresenter already holds, which is null unless it was set before
        // onCreate; subclasses override this to create their presenter.
        return mPresenter;
    }


    // 1.1 创建BaseActivity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the presenter is attached only after the base activity's
        // own creation work.
        super.onCreate(savedInstanceState);
        // 3.1 创建presenter基类
        // 2.4 创建BaseActivity，并调用presenter对应方法
        setPresenter(initPresenter());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 7. 回收资源
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // After this, mPresenter is null, so any later call on the activity must tolerate having
        // no presenter.
        mPresenter = null;
    }

    /**
     * 打开对话框
     *
     * @param fragment
     * @param d
     * @param extras
     */
    public void openDialog(BaseMvpFragment fragment, BaseDialog d, Bundle extras) {
        FragmentUtil.openDialog(fragment, d, extras);
    }


    @Override
    public void startLoad() {

    }

    @Override
    public void endLoad() {

    }

    @Override
    public void setPresenter(P presenter) {
        // 2.1.更新presenter成员
        mPresenter = presenter;
        // A null presenter is stored as given and nothing is attached, leaving the activity
        // without a presenter.
        if (mPresenter != null) {
            // 2.2.1.通知MVP层，挂载View层
            mPresenter.attachView(this);
            //2.2.3. 初始化Presenter层的Activity上下文对象
            mPresenter.initContext(this);
        }
    }


}
