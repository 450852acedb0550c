/*
 * Shows the personal data screen by titling the toolbar and attaching a PersonalDataFragment in
 * the shared basic layout.
 */
package com.baidu.bcpoem.core.user.activity;

import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;
import com.baidu.bcpoem.core.user.view.impl.PersonalDataFragment;
import com.baidu.packagesdk.R;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseLayoutActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final boolean useCustomLayout() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState starts the base class with no restored state,
        // so a fresh fragment is attached after recreation too.
        super.onCreate(null);
        setUpToolBar(R.id.title, "个人资料");
        setUpFragment(new PersonalDataFragment());
    }
}
