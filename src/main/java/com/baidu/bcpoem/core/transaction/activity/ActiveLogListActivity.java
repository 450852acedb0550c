/*
 * Shows the activation log screen and lets the user start a new device activation from it. It is
 * an MVP activity whose single ActiveLogListPresenter is handed to the base class through
 * getLifeCyclePresenters, while initPresenter returns null. Butterknife fills the @BindView fields
 * through ActiveLogListActivity_ViewBinding. onCreate then sets the toolbar title, relabels the
 * bottom button and records a page statistic.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.packagesdk.R;

import activelog.ActiveLogListPresenter;
import helper.ActivationHelper;

import java.util.Arrays;
import java.util.List;

/**
 * function:激活记录
 */
public class ActiveLogListActivity  extends BaseMvpActivity2 {

    @BindView(R.id.list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.x_refresh_container)
    public XRefreshView mXRefreshView;

    @BindView(R.id.text_hint)
    public TextView mTextHintView;

    @BindView(R.id.load_layout)
    public ConstraintLayout mLoadLayout;

    @BindView(R.id.btn_to_pay)
    public TextView mBtnToPay;

    /**
     * The only presenter tied to this screen's lifecycle. It is created with the activity so
     * getLifeCyclePresenters can return it.
     */
    public ActiveLogListPresenter activePresenter = new ActiveLogListPresenter();

    /**
     * Builds an explicit intent with no extras, since the screen reads no input.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ActiveLogListActivity.class);
        return intent;
    }


    @Override
    public final int getContentLayoutId() {
        return R.layout.transaction_activity_active_log_list;
    }

    @Override
    public final AbsPresenter initPresenter() {
        // No main presenter is supplied here. The screen's presenter reaches the base class only
        // through getLifeCyclePresenters.
        return null;
    }

    @Override
    public final List<? extends BaseActBizPresenter> getLifeCyclePresenters() {
        return Arrays.asList(activePresenter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "激活记录");
        // mBtnToPay is used right after super.onCreate, so it must already be bound by then.
        mBtnToPay.setText(R.string.transaction_device_active);
        mBtnToPay.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View v) {
                // The button opens the activation flow with this activity as the context.
                ActivationHelper.startActivation(ActiveLogListActivity.this);
            }
        });
        // Logs a page-view event under this key with no extra data.
        StatisticsHelper.statisticsStatInfo("page_activation_log_activity", null);
    }
}
