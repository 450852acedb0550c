/*
 * Fragment whose root view is a ViewAnimator that switches between three children by load state.
 * inflateView builds an AbstractDataLoadManager with getRequestCount(). Its callbacks show child 2
 * on completion and child 1 on failure; on reload they show child 0 and then call loadPage again.
 * inflateView then makes the getRefreshContainer view trigger that reload and runs the first
 * loadPage.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ViewAnimator;

import com.baidu.bcpoem.base.uibase.manager.AbstractDataLoadManager;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

public abstract class BaseViewAnimatorFragment<P extends AbsPresenter> extends BaseMvpFragment<P> {
    //加载情况的 管理

    public AbstractDataLoadManager mDataLoadManager;

    private ViewAnimator viewAnimator;


    public abstract int getRefreshContainer();

    public abstract int getRequestCount();

    public abstract void loadPage();

    /**
     * Builds mDataLoadManager before the first loadPage call, so it is non-null while loadPage
     * runs.
     */
    @SuppressLint("InflateParams")
    @Override
    public void inflateView(View view) {
        //加载情况的 管理
        mDataLoadManager = new AbstractDataLoadManager(getRequestCount()) {
            @Override
            public void onLoadPageComplete() {
                getViewAnimator(BaseViewAnimatorFragment.this).setDisplayedChild(2);
            }

            @Override
            public void onLoadPageFailed() {
                getViewAnimator(BaseViewAnimatorFragment.this).setDisplayedChild(1);
            }

            @Override
            public void onReloadPage() {
                getViewAnimator(BaseViewAnimatorFragment.this).setDisplayedChild(0);
                Rlog.d("fix_bug", "BaseViewAnimatorFragment_mDataLoadManager_loadPage");
                BaseViewAnimatorFragment.this.loadPage();
            }
        };
        // The layout's root must be a ViewAnimator, or this cast throws ClassCastException.
        viewAnimator = (ViewAnimator) mRootView;
        viewAnimator.findViewById(getRefreshContainer()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped, so one reload isn't started twice.
                if (ClickUtil.isFastDoubleClick()) return;
                mDataLoadManager.onReloadPage();
            }
        });
        Rlog.d("fix_bug", "BaseViewAnimatorFragment_inflateView_loadPage");
        loadPage();
    }

    public static ViewAnimator getViewAnimator(BaseViewAnimatorFragment baseViewAnimatorFragment) {
        return baseViewAnimatorFragment.viewAnimator;
    }
}
