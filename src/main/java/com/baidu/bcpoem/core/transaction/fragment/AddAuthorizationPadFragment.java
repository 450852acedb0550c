/*
 * Reuses the activation-code layout. inflateView retitles its field and tip for an authorization
 * code, wires the explanation row, and makes the apply button follow the field's text. A tap on
 * apply runs bind, which trims the code and sends it through DataManager.bindAuthorizationCode. On
 * success, and only while the fragment is alive, it raises the pad-list refresh flag, shows a
 * toast and finishes the activity. A server error message is shown as a toast.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import kotlin.Unit;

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
        ((TextView) rootView.findViewById(R.id.tv_add_activation_code)).setText(R.string.transaction_authorization_code_pad_add_tip);
        // The explanation opens as on the add-pad page.
        rootView.findViewById(R.id.rl_up_down_show).setOnClickListener(v -> {
            // v.findViewById searches inside the tapped row, so the arrow must be a child of it.
            // Nothing here folds the text back, so later taps change nothing.
            v.findViewById(R.id.iv_up_down_show).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.rl_hint_content).setVisibility(View.VISIBLE);
        });
        View apply = rootView.findViewById(R.id.apply);
        apply.setOnClickListener(v -> bind());
        // As on the add-pad page, the apply button waits for a code.
        TextViewKt.doAfterTextChanged(mAuthorizationCode, s -> {
            // The length counts untrimmed text, so spaces alone enable the button.
            apply.setEnabled(s.length() > 0);
            apply.setBackgroundResource(s.length() > 0 ? R.drawable.base_bg_primary : R.drawable.base_bg_filley_gradual_gray_5dp);
            // The Kotlin lambda has to return Unit.
            return Unit.INSTANCE;
        });
    }

    private void bind() {
        String code = mAuthorizationCode.getText().toString().trim();
        // Catches a code made only of spaces, which the enabled button lets through.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.show("请输入授权码");
            return;
        }
        DataManager.instance().bindAuthorizationCode(code)
                .subscribeWith(new ObjectObserver<String>("bindAuthorizationCode", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        // A result that arrives after the fragment is gone is dropped, so nothing
                        // finishes a dead host.
                        if (LifeCycleChecker.isFragmentSurvival(AddAuthorizationPadFragment.this)) {
                            // The shared flag is raised before the activity closes.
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
