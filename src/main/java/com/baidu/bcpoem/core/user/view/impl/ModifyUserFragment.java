/*
 * Shows the stored user name in the layout's text view. The name is read through CCSPUtil under
 * the key "username".
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.packagesdk.R;

/**
 * Account management in ModifyActivity: shows the account signed in on this device.
 */
public class ModifyUserFragment extends BaseFragment {

    @Override
    public int getContentLayoutId() {
        return R.layout.user_fragment_modify_user;
    }

    @Override
    public void inflateView(View rootView) {
        TextView userName = rootView.findViewById(R.id.tv_user_name);
        // When no name is stored, the default "" leaves the view blank.
        userName.setText((String) CCSPUtil.get(mContext, "username", ""));
    }
}
