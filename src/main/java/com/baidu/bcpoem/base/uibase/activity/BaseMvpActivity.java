/*
 * Adds a presenter to BaseLayoutActivity: onCreate builds the layout first and then takes the
 * presenter from initPresenter, and onDestroy detaches and drops it after the base cleanup.
 */
package com.baidu.bcpoem.base.uibase.activity;

import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.IBaseView;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;

public abstract class BaseMvpActivity<P extends AbsPresenter> extends BaseLayoutActivity implements IBaseView<P> {
    protected P mPresenter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setPresenter attaches the presenter returned by initPresenter.
        this.setPresenter(initPresenter());
    }

    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    /**
     * Delegates to FragmentUtil with the given fragment, unlike the two-argument overload that
     * shows the dialog from this activity.
     */
    public void openDialog(BaseMvpFragment baseMvpFragment, BaseDialog baseDialog, Bundle bundle) {
        FragmentUtil.openDialog(baseMvpFragment, baseDialog, bundle);
    }

    public abstract P initPresenter();

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
        // A null presenter is allowed and skips setup; the view is attached before initContext
        // hands over the context.
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.initContext(this);
        }
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void endLoad() {

    }
}
