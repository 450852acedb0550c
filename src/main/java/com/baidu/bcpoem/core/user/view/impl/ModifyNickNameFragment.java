/*
 * Binds the nickname field and the loading overlay's three views once the layout is inflated, and
 * fills the field with nickName. Any code that sets nickName must do so before inflateView runs.
 * The view fields are public, so code outside the fragment can read them after inflation.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

/**
 * The nickname field of ModifyActivity, filled with the current nickname, and its loading overlay.
 */
public class ModifyNickNameFragment extends BaseFragment {
    public EditText mEtNickName;
    public RelativeLayout mLoadLayout;
    public TextView mLoadTv;
    public AVLoadingIndicatorView mLoadGifView;
    public Boolean isFirstSet;
    public String modifyType;
    public String nickName;

    @Override
    public int getContentLayoutId() {
        return R.layout.user_fragment_modify_nick_name;
    }

    @Override
    public void inflateView(View rootView) {
        mEtNickName = rootView.findViewById(R.id.et_nick_name);
        mLoadLayout = rootView.findViewById(R.id.load_layout);
        mLoadTv = rootView.findViewById(R.id.text_hint);
        mLoadGifView = rootView.findViewById(R.id.load_gif_view);
        // A null nickName leaves the field empty. Otherwise the cursor goes after the last
        // character, so "abc" gives selection 3.
        if (nickName != null) {
            mEtNickName.setText(nickName);
            mEtNickName.setSelection(nickName.length());
        }
    }
}
