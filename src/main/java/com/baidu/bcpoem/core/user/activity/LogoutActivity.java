/*
 * Shows the account cancellation screen for one phone number: getStartIntent puts the number in an
 * extra, and onCreate reads it back and passes it to a new RequestLogoutFragment in the shared
 * basic layout. The bound toolbar function view is hidden on destroy, and the soft keyboard is
 * hidden whenever the screen pauses.
 */
package com.baidu.bcpoem.core.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;
import com.baidu.bcpoem.core.user.view.impl.RequestLogoutFragment;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.packagesdk.R;

/**
 * 注销账号
 */
public class LogoutActivity extends BaseLayoutActivity {

    public static final String PHONE_NUM = "phone_num";
    @BindView(R.id.tv_function)
    public TextView mSaveView;
    public String phoneNum;

    /**
     * The empty Bundle carries nothing; the number travels only in the PHONE_NUM extra, and a null
     * phoneNum reaches the fragment as null.
     */
    public static Intent getStartIntent(Context context, String phoneNum) {
        Intent intent = new Intent(context, LogoutActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra(PHONE_NUM, phoneNum);
        return intent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNum = getIntent().getStringExtra(LogoutActivity.PHONE_NUM);
        setUpToolBar(R.id.title, "账号注销");
        setUpFragment(new RequestLogoutFragment(phoneNum));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSaveView.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        InputMethodUtil.hideActivitySoftInput(this);
    }
}
