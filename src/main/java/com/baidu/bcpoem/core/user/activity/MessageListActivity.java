/*
 * Shows the notification message list: the content layout supplies a RecyclerView, a
 * pull-to-refresh container, a hint text and a loading layout, which are bound into public fields.
 * The screen's work goes to a MessageListPresenter that the base class gets through
 * getLifeCyclePresenters, while initPresenter supplies no presenter. onCreate only titles the
 * toolbar.
 */
package com.baidu.bcpoem.core.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.packagesdk.R;

import java.util.Arrays;
import java.util.List;

import message.MessageListPresenter;

/**
 * 消息通知列表
 */
public class MessageListActivity extends BaseMvpActivity2 {

    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.x_refresh_container)
    public XRefreshView mXRefreshView;
    @BindView(R.id.text_hint)
    public TextView mTextHintView;
    @BindView(R.id.load_layout)
    public ConstraintLayout mLoadLayout;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        return intent;
    }

    /**
     * Created when the activity object is constructed, before onCreate, so every call to
     * getLifeCyclePresenters returns this same instance.
     */
    public MessageListPresenter presenter = new MessageListPresenter();

    @Override
    public final int getContentLayoutId() {
        return R.layout.transaction_activity_message_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "通知消息");
    }

    @Override
    public final AbsPresenter initPresenter() {
        return null;
    }

    @Override
    public final List<? extends BaseActBizPresenter> getLifeCyclePresenters() {
        // Arrays.asList gives a fixed-size one-element list; adding to it throws
        // UnsupportedOperationException.
        return Arrays.asList(this.presenter);
    }
}
