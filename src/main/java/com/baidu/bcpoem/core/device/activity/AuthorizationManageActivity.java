/*
 * Shows two tabbed lists and forwards every list event for a tab position to one
 * AuthorizationManagePresenter, which builds the adapters and loads the data. The same presenter
 * is handed to the base class as a lifecycle presenter, so it follows the activity's lifecycle. A
 * backState flag read from the launching intent decides how the screen is left: through the main
 * screen, or through ordinary back navigation. A RESULT_OK from a child screen reloads only the
 * tab that is currently selected.
 */
package com.baidu.bcpoem.core.device.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseTabListActivity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;
import helper.ActivationHelper;
import authmanage.AuthorizationManagePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthorizationManageActivity extends BaseTabListActivity {
    /**
     * Intent extra key read in onCreate; when the extra is true, leaving this screen reopens the
     * main screen instead of just popping back.
     */
    public static final String BACK_STATE = "backState";
    /**
     * Boxed Boolean that is assigned only in onCreate, from getBooleanExtra with default false;
     * the click and key handlers unbox it.
     */
    public Boolean backState;

    /**
     * Static accessor for the activity's mContext, for code that holds an instance of this
     * activity.
     */
    public static Context contextOf(AuthorizationManageActivity activity) {
        return activity.mContext;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final int tabContentLayoutId() {
        return R.layout.basic_layout_tab_content;
    }

    /**
     * Created at construction, before onCreate runs, so getLifeCyclePresenters can return it as
     * soon as the base class asks.
     */
    public AuthorizationManagePresenter presenter = new AuthorizationManagePresenter();

    @Override
    public final List<String> initTabs() {
        // The list order fixes the position numbers passed to the presenter: the first label is
        // position 0 and the second is position 1.
        List<String> tabList = new ArrayList<>();
        tabList.add("授权");
        tabList.add("被授权");
        return tabList;
    }

    @Override
    public final void initRecyclerAdapter(int position) {
        if (presenter != null) {
            presenter.initAdapter(position);
        }
    }

    @Override
    public final void onXRefreshRefresh(int position) {
        if (presenter != null) {
            presenter.refresh(position);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public final void onXRefreshLoadMore(int position) {
        // The base-class handling runs first, then the presenter fetches the next page for the
        // given tab.
        super.onXRefreshLoadMore(position);
        if (presenter != null) {
            presenter.loadMore(position);
        }
    }

    @Override
    public final List<? extends BaseActBizPresenter> getLifeCyclePresenters() {
        return Arrays.asList(presenter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, getResources().getString(R.string.transaction_authorization_manage));
        // A missing extra yields false, which means ordinary back navigation.
        backState = getIntent().getBooleanExtra(BACK_STATE, false);
        Rlog.d("AuthorizationManageActivity", "mBackState:" + backState);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a tap that comes too soon after the previous one, so the main screen is
                // not opened twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if(backState){
                    ActivationHelper.openMain(mContext);
                    finish();
                }else{
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key (repeat count 0) navigates, so holding the key down
        // does not repeat it. The method returns false for every key.
        super.onKeyDown(keyCode, event);
        if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){
            if(backState){
                ActivationHelper.openMain(mContext);
                finish();
            }else{
                onBackPressed();
            }
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child result reloads, and only for curTabPosition, the tab the base
        // class has selected.
        if (resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                presenter.refresh(curTabPosition);
            }
        }
    }
}
