package com.baidu.bcpoem.core.transaction.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

/**
 * Adds a pad another user shares, by the authorization code they were given.
 */
public class AddAuthorizationPadFragment extends BaseFragment {
    public EditText mAuthorizationCode;

    @Override
    public int getContentLayoutId() {
        return R.layout.transaction_fragment_activation_pad_add;
    }

    @Override
    public void inflateView(View rootView) {
        mAuthorizationCode = rootView.findViewById(R.id.activation_code);
        mAuthorizationCode.setHint("请输入授权码");
        ((TextView) rootView.findViewById(R.id.tv_add_activation_code)).setText(R.string.transaction_authorization_code_pad_add);
        rootView.findViewById(R.id.apply).setOnClickListener(v -> bind());
    }

    private void bind() {
        String code = mAuthorizationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.show("请输入授权码");
            return;
        }
        DataManager.instance().bindAuthorizationCode(code)
                .subscribeWith(new ObjectObserver<String>("bindAuthorizationCode", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (LifeCycleChecker.isFragmentSurvival(AddAuthorizationPadFragment.this)) {
                            GlobalUtil.needRefreshPadList = true;
                            ToastHelper.show("授权成功");
                            finishActivity();
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        ToastHelper.show(errorMsg);
                    }
                });
    }
}
