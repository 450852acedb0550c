/*
 * Shows the login screen: onCreate titles the toolbar, turns the toolbar's function text into a
 * register button and attaches a LoginNewUserFragment through setUpFragment. A tap on that button
 * is handed to the fragment as a register broadcast, so the fragment, not the activity, reacts to
 * it. Going back hides the soft keyboard before the base back handling runs.
 */
package com.baidu.bcpoem.core.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;
import com.baidu.bcpoem.core.user.view.impl.LoginNewUserFragment;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.packagesdk.R;

/**
 * 登录注册
 */
public class LoginNewUserActivity extends BaseLayoutActivity {

    public static final String GO_MAIN_TAG = "go_main";
    public static final int REQUEST_CODE_REGISTER = 0x01;
    public static final int REQUEST_CODE_RESTORE_PASSWORD = 0x02;
    /**
     * Kept as a field so onRegisterClick reaches the same fragment instance that setUpFragment
     * attached; it is null until onCreate has run, which is why the click handler checks it.
     */
    public LoginNewUserFragment fragment;

    public static Intent getStartIntent(Context context, Boolean goMain) {
        Intent intent = new Intent(context, LoginNewUserActivity.class);
        intent.putExtra(GO_MAIN_TAG, goMain);
        return intent;
    }


    @Override
    public final boolean useCustomLayout() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "登录");
        TextView tvRegister = findViewById(R.id.tv_function);
        LinearLayout llContent = findViewById(R.id.ll_content);
        tvRegister.setTextColor(getResources().getColor(R.color.base_text_common_obvious_color));
        tvRegister.setText("注册");
        tvRegister.setVisibility(View.VISIBLE);
        tvRegister.setOnClickListener(this::onRegisterClick);

        fragment = new LoginNewUserFragment();
        setUpFragment(fragment);
    }

    private void onRegisterClick(View view) {
        // A second tap inside ClickUtil's fast-click window returns here, so a quick double tap
        // does not send a second register broadcast.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (fragment != null) {
            fragment.sendRegisterBroadcast();
        }
    }

    @Override
    public void onBackPressed() {
        InputMethodUtil.hideActivitySoftInput(this);
        super.onBackPressed();
    }
}
