/*
 * Shows and edits the sharing authorization of one device instance, identified by the instanceCode
 * extra that getStartIntent puts in the intent. onCreate asks the presenter for the current
 * authorization and shows a loading dialog. updateInfoSuccess and updateInfoFailed take the answer
 * and dismiss the dialog. A missing authorize mode gives a form for granting access, and a set
 * mode gives a details view. From the form, confirmAuth checks the input and asks the presenter to
 * grant access to a phone account or through a code. From the details view, cancelAuth opens a
 * confirm dialog, and cancelAuthSuccess or cancelAuthFailed finish that path.
 */
package com.baidu.bcpoem.core.device.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.core.device.bean.AuthorizationInfoBean;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.bcpoem.libcommon.sys.ClipboardUtil;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import authdialog.CancelAuthConfirmListener;
import helper.ActivationHelper;
import authcontract.AuthorizationPadPresenter;
import authpresenter.AuthorizationPadPresenterImpl;

public class AuthorizationPadActivity extends BaseMvpActivity
{
    public static final String PAD_BEAN = "pad_bean";

    /** 平板实例 */
    public String instanceCode;

    /**
     * Copy button, shown only while a code-mode authorization still has status 0.
     */
    @BindView(R2.id.iv_authorization_code_copy)
    public ImageView ivAuthorizationCodeCopy;
    @BindView(R2.id.tv_authorization_account)
    public TextView  tvAuthorizationAccount;
    /**
     * Shown in code mode in place of the phone input; switchAuthMode toggles the two rows.
     */
    @BindView(R2.id.ll_hint_code)
    public LinearLayout llHintPhone;
    /**
     * Help overlay, opened by the custom_help button and closed by btn_close.
     */
    @BindView(R2.id.fl_authorization_msk)
    public FrameLayout flAuthorizationMsk;
    /**
     * cbCodeSelect and cbPhoneSelect act as a radio pair through switchAuthMode: checking one
     * unchecks the other and locks the checked one.
     */
    @BindView(R2.id.cb_code_select)
    public CheckBox cbCodeSelect;
    @BindView(R2.id.cb_phone_select)
    public CheckBox cbPhoneSelect;
    /** 是否需要关闭界面刷新列表 */
    public boolean needRefresh;
    /** 授权信息 */
    public AuthorizationInfoBean authorizationInfo;
    /**
     * Row for the phone-account mode; it is hidden completely when AppBuildConfig.supportAbout is
     * false.
     */
    @BindView(R2.id.ll_grant_account_access)
    public LinearLayout llGrantAccountAccess;
    @BindView(R2.id.ll_authorize_with_code)
    public LinearLayout llAuthorizeWithCode;
    @BindView(R2.id.ll_agree_to_terms)
    public LinearLayout llAgreeToTerms;
    @BindView(R2.id.ll_authorization_code)
    public LinearLayout llAuthorizationCode;
    @BindView(R2.id.line_authorization_code)
    public View         lineAuthorizationCode;
    @BindView(R2.id.ll_authorization_state)
    public LinearLayout llAuthorizationState;
    @BindView(R2.id.tv_authorization_state)
    public TextView     tvAuthorizationState;
    @BindView(R2.id.ll_authorization_account)
    public LinearLayout llAuthorizationAccount;
    @BindView(R2.id.line_authorization_account)
    public View         lineAuthorizationAccount;
    @BindView(R2.id.tv_authorization_permission)
    public TextView     tvAuthorizationPermission;
    @BindView(R2.id.ll_allow_control)
    public LinearLayout llAllowControl;
    @BindView(R2.id.et_input_phone)
    public EditText     etInputPhone;
    @BindView(R2.id.ll_input_phone)
    public LinearLayout llInputPhone;
    @BindView(R2.id.ll_authorization_info)
    public LinearLayout llAuthorizationInfo;
    @BindView(R2.id.tv_authorization_code_hint)
    public TextView     tvAuthorizationCodeHint;
    @BindView(R2.id.ll_cancle_info)
    public LinearLayout llCancleInfo;
    @BindView(R2.id.tv_cancle_info)
    public TextView     tvCancleInfo;
    @BindView(R2.id.ll_authorization_days)
    public LinearLayout llAuthorizationDays;
    /**
     * Number of days to grant; confirmAuth needs a non-empty value of at least 1.
     */
    @BindView(R2.id.et_input_days)
    public EditText     etInputDays;
    @BindView(R2.id.tv_authorization_phone)
    public TextView     tvAuthorizationPhone;
    @BindView(R2.id.line_authorization_phone)
    public View         lineAuthorizationPhone;
    @BindView(R2.id.line_authorization_state)
    public View         lineAuthorizationState;
    @BindView(R2.id.ll_authorization_phone)
    public LinearLayout llAuthorizationPhone;
    @BindView(R2.id.ll_authorization_expire)
    public LinearLayout llAuthorizationExpire;
    @BindView(R2.id.tv_authorization_expire)
    public TextView     tvAuthorizationExpire;
    @BindView(R2.id.tv_device_name)
    public TextView     tvDeviceName;
    @BindView(R2.id.tv_device_code)
    public TextView     tvDeviceCode;
    @BindView(R2.id.tv_device_day)
    public TextView     tvDeviceDay;
    @BindView(R2.id.tv_authorization_code)
    public TextView     tvAuthorizationCode;
    @BindView(R2.id.custom_help)
    public ImageView    ivCustomHelp;
    /**
     * Checked sends type CONTROL to the presenter, unchecked sends WATCH.
     */
    @BindView(R2.id.cb_allow_control)
    public CheckBox     cbAllowControl;
    @BindView(R2.id.cb_agree_to_terms)
    public CheckBox     cbAgreeToTerms;
    /** loading */
    public LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Static accessor for the presenter the base class keeps in mPresenter.
     */
    public static AbsPresenter presenterOf(AuthorizationPadActivity activity)
    {
        return activity.mPresenter;
    }

    @Override
    public final int getContentLayoutId()
    {
        return R.layout.device_activity_authorization_pad;
    }

    @Override
    public final AbsPresenter initPresenter()
    {
        // The base class stores this in mPresenter. onCreate and confirmAuth cast it to the
        // AuthorizationPadPresenter interface to make requests.
        return new AuthorizationPadPresenterImpl();
    }

    /**
     * 获取启动intent
     */
    public static Intent getStartIntent(Context context, String instanceCode, boolean needRefresh)
    {
        // The keys must match the ones onCreate reads: instanceCode and needRefresh.
        Intent intent = new Intent(context, AuthorizationPadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("instanceCode", instanceCode);
        bundle.putBoolean("needRefresh", needRefresh);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reading the extras is wrapped so that a failure closes the screen before any view or
        // presenter work starts.
        try
        {
            instanceCode = getIntent().getStringExtra("instanceCode");
            needRefresh = getIntent().getBooleanExtra("needRefresh", false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            finish();
            return;
        }
        setUpToolBar(R.id.title, "授权管理");
        // Shows the help icon, whose click opens flAuthorizationMsk.
        ivCustomHelp.setVisibility(View.VISIBLE);
        // A null or empty instance code cannot be queried, so the screen closes with a toast and
        // no request is made.
        if (TextUtils.isEmpty(instanceCode))
        {
            ToastHelper.show("实例号不存在");
            finish();
        }
        else
        {
            ((AuthorizationPadPresenter) mPresenter).getAuthorizationInfo(instanceCode);
            // Loading is shown after the request is issued; updateInfoSuccess or updateInfoFailed
            // dismisses it.
            showLoading();
        }
    }

    @Override
    public void finish()
    {
        // The back click and cancelAuthSuccess both end here. After the base finish, needRefresh
        // makes ActivationHelper.onFinished run.
        super.finish();
        if (needRefresh)
        {
            ActivationHelper.onFinished(this);
        }
    }

    @Override
    public void showLoading()
    {
        // The isAdded guard keeps the same dialog fragment from being opened twice, for example on
        // a confirm tap while it is already showing.
        if (loadingDialog != null && !loadingDialog.isAdded())
        {
            openDialog(loadingDialog, null);
        }
    }

    @Override
    public void stopLoading()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * Grant-form layout: fills the device header from authorizationInfo, picks the default mode,
     * and shows the grant controls while hiding the detail rows.
     */
    public void updateInfoNoAuth()
    {
        setUpToolBar(R.id.title, "授权管理");
        if (authorizationInfo != null)
        {
            if (!TextUtils.isEmpty(authorizationInfo.getUserInstanceName()))
            {
                tvDeviceName.setText(authorizationInfo.getUserInstanceName());
            }
            if (!TextUtils.isEmpty(authorizationInfo.getInstanceCode()))
            {
                tvDeviceCode.setText(authorizationInfo.getInstanceCode());
            }
            // Remaining days are counted from the server time held by DataManager to the expiry
            // time. An expiry of 0 or less leaves the old text in place.
            if (authorizationInfo.getExpireTime() > 0)
            {
                tvDeviceDay.setText(TimeUtil
                        .calculateRemainingDays(DataManager.instance().getServiceTime(), authorizationInfo.getExpireTime())
                        + "天");
            }
        }
        // supportAbout decides the default mode: phone when true, and otherwise code with its
        // checkbox disabled. The listeners are attached only below, so the first time this runs
        // switchAuthMode is not called here.
        if (AppBuildConfig.supportAbout)
        {
            llGrantAccountAccess.setVisibility(View.VISIBLE);
            cbPhoneSelect.setChecked(true);
        }
        else
        {
            llGrantAccountAccess.setVisibility(View.GONE);
            cbCodeSelect.setChecked(true);
            cbCodeSelect.setEnabled(false);
        }
        llAuthorizeWithCode.setVisibility(View.VISIBLE);
        llAllowControl.setVisibility(View.VISIBLE);
        llAgreeToTerms.setVisibility(View.VISIBLE);
        llAuthorizationInfo.setVisibility(View.GONE);
        tvAuthorizationCodeHint.setVisibility(View.GONE);
        llCancleInfo.setVisibility(View.GONE);
        llAuthorizationDays.setVisibility(View.VISIBLE);
        // Only the change to checked has an effect. The uncheck that switchAuthMode makes on the
        // other box is ignored, so the two listeners do not set each other off.
        cbPhoneSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    switchAuthMode(true);
                }
            }
        });
        cbCodeSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    switchAuthMode(false);
                }
            }
        });
    }

    /**
     * Details layout: a different title, the granted permission and device header, then rows
     * chosen by the authorize mode.
     */
    public void updateInfoHasAuth()
    {
        setUpToolBar(R.id.title, "授权信息");
        if (authorizationInfo != null)
        {
            if (!TextUtils.isEmpty(authorizationInfo.getGrantControlString()))
            {
                tvAuthorizationPermission.setText(authorizationInfo.getGrantControlString());
            }
            if (!TextUtils.isEmpty(authorizationInfo.getUserInstanceName()))
            {
                tvDeviceName.setText(authorizationInfo.getUserInstanceName());
            }
            if (!TextUtils.isEmpty(authorizationInfo.getInstanceCode()))
            {
                tvDeviceCode.setText(authorizationInfo.getInstanceCode());
            }
            if (authorizationInfo.getExpireTime() > 0)
            {
                tvDeviceDay.setText(TimeUtil
                        .calculateRemainingDays(DataManager.instance().getServiceTime(), authorizationInfo.getExpireTime())
                        + "天");
            }
            // authorization_code mode shows the code, its expiry and its status rows, and
            // specify_account mode shows the bound phone and the authorization expiry. Any other
            // non-empty mode sets only the shared rows.
            if (authorizationInfo.getAuthorizeMode().equals("authorization_code"))
            {
                llAuthorizationPhone.setVisibility(View.GONE);
                lineAuthorizationPhone.setVisibility(View.GONE);
                llAuthorizationCode.setVisibility(View.VISIBLE);
                lineAuthorizationCode.setVisibility(View.VISIBLE);
                llAuthorizationState.setVisibility(View.VISIBLE);
                lineAuthorizationState.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(authorizationInfo.getAuthorizationCode()))
                {
                    tvAuthorizationCode.setText(authorizationInfo.getAuthorizationCode());
                }
                // The code expiry is formatted with TimeUtil.longToDateTime; a value of 0 or less
                // leaves the expire text as it was.
                if (authorizationInfo.getAuthorizationCodeExpireTime() > 0)
                {
                    tvAuthorizationExpire
                            .setText(TimeUtil.longToDateTime(Long.valueOf(authorizationInfo.getAuthorizationCodeExpireTime())));
                }
                // Status 0 (shown as unused) allows copying, hides the account row and labels the
                // action as clearing the code. Any other status shows the phone that used the code
                // and labels the action as cancelling the authorization.
                if (authorizationInfo.getAuthorizationStatus() == 0)
                {
                    ivAuthorizationCodeCopy.setVisibility(View.VISIBLE);
                    tvAuthorizationState.setText("未使用");
                    llAuthorizationAccount.setVisibility(View.GONE);
                    lineAuthorizationAccount.setVisibility(View.GONE);
                    tvCancleInfo.setText("清除授权码");
                }
                else
                {
                    ivAuthorizationCodeCopy.setVisibility(View.GONE);
                    tvAuthorizationState.setText("已使用");
                    llAuthorizationAccount.setVisibility(View.VISIBLE);
                    lineAuthorizationAccount.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(authorizationInfo.getAuthorizedPhone()))
                    {
                        tvAuthorizationAccount.setText(authorizationInfo.getAuthorizedPhone());
                    }
                    tvCancleInfo.setText("取消授权");
                }
            }
            else if (authorizationInfo.getAuthorizeMode().equals("specify_account"))
            {
                // In account mode the same expire row shows the authorization's expiry instead of
                // a code expiry.
                if (authorizationInfo.getAuthorizeExpireTime() > 0)
                {
                    tvAuthorizationExpire
                            .setText(TimeUtil.longToDateTime(Long.valueOf(authorizationInfo.getAuthorizeExpireTime())));
                }
                llAuthorizationPhone.setVisibility(View.VISIBLE);
                lineAuthorizationPhone.setVisibility(View.VISIBLE);
                llAuthorizationCode.setVisibility(View.GONE);
                lineAuthorizationCode.setVisibility(View.GONE);
                llAuthorizationState.setVisibility(View.GONE);
                lineAuthorizationState.setVisibility(View.GONE);
                llAuthorizationAccount.setVisibility(View.GONE);
                lineAuthorizationAccount.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(authorizationInfo.getAuthorizedPhone()))
                {
                    tvAuthorizationPhone.setText(authorizationInfo.getAuthorizedPhone());
                }
                tvCancleInfo.setText("取消授权");
            }
        }
        // These rows are set outside the null check, so the details layout appears even when
        // authorizationInfo is null.
        llGrantAccountAccess.setVisibility(View.GONE);
        llAuthorizeWithCode.setVisibility(View.GONE);
        llAllowControl.setVisibility(View.GONE);
        llAgreeToTerms.setVisibility(View.GONE);
        llAuthorizationInfo.setVisibility(View.VISIBLE);
        tvAuthorizationCodeHint.setVisibility(View.VISIBLE);
        llCancleInfo.setVisibility(View.VISIBLE);
        llAuthorizationDays.setVisibility(View.GONE);
    }

    /**
     * A null result is replaced with a new bean so the layout methods and copyAuthorizationCode
     * have an object to read. An empty or null authorize mode chooses the grant form; anything
     * else chooses the details view.
     */
    public void updateInfoSuccess(AuthorizationInfoBean data)
    {
        stopLoading();
        if (data == null)
        {
            authorizationInfo = new AuthorizationInfoBean();
        }
        else
        {
            authorizationInfo = data;
        }
        if (TextUtils.isEmpty(authorizationInfo.getAuthorizeMode()))
        {
            updateInfoNoAuth();
        }
        else
        {
            updateInfoHasAuth();
        }
    }

    public void updateInfoFailed(String errorMsg)
    {
        stopLoading();
        ToastHelper.show(errorMsg);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: terms accepted, days
     * non-empty and at least 1, then in phone mode a trimmed 11-character phone. For example, days
     * "30" with control unchecked in code mode calls authorizeWithCode(instanceCode, "WATCH", 30).
     */
    public void confirmAuth()
    {
        if (!cbAgreeToTerms.isChecked())
        {
            ToastHelper.show("请同意云手机授权协议!");
            return;
        }
        String inputDays = etInputDays.getText().toString();
        if (TextUtils.isEmpty(inputDays))
        {
            ToastHelper.show("请输入授权天数!");
            return;
        }
        // Leading zeros pass the check, so "07" becomes 7 days.
        int day = Integer.parseInt(inputDays);
        if (day < 1)
        {
            ToastHelper.show("授权天数不能小于1天!");
            return;
        }
        // The empty initial value is always replaced by one of the two branches below.
        String type = "";
        if (cbAllowControl.isChecked())
        {
            type = "CONTROL";
        }
        else
        {
            type = "WATCH";
        }
        if (cbPhoneSelect.isChecked())
        {
            String phone = etInputPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone))
            {
                ToastHelper.show("授权账号不能为空!");
                return;
            }
            // Only the length is checked, not the characters.
            if (phone.length() != 11)
            {
                ToastHelper.show("授权账号为11位!");
                return;
            }
            ((AuthorizationPadPresenter) mPresenter).authorizeAccount(instanceCode, type, day, phone);
            showLoading();
        }
        else
        {
            ((AuthorizationPadPresenter) mPresenter).authorizeWithCode(instanceCode, type, day);
            showLoading();
        }
    }

    /**
     * Only opens a confirmation dialog with a title, a message and OK and cancel buttons; the OK
     * button is handled by a CancelAuthConfirmListener that gets this activity.
     */
    public void cancelAuth()
    {
        NewCommonDialog dialog = new NewCommonDialog();
        dialog.isContentCenter(true);
        dialog.isNeedCancel(true);
        dialog.setCancelable(true);
        dialog.setOkClickeListener(new CancelAuthConfirmListener(this));
        FragmentUtil.openDialog(getSupportFragmentManager(), dialog,
                dialog.getArgumentsBundle("提示", "是否确定取消", "确认", "取消"));
    }

    public void cancelAuthSuccess()
    {
        stopLoading();
        ToastHelper.show("取消授权成功");
        // RESULT_OK lets the opener react; AuthorizationManageActivity reloads its current tab
        // when it gets this result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void cancelAuthFailed(String errorMsg)
    {
        stopLoading();
        // Dismisses the loading dialog and shows a fixed failure text.
        ToastHelper.show("取消授权失败");
    }

    /**
     * isPhone true shows the phone input and hides the code hint; false does the reverse. The
     * other box is unchecked and made clickable, and the chosen box becomes unclickable, so a user
     * cannot clear the selected mode directly.
     */
    public final void switchAuthMode(boolean isPhone)
    {
        if (isPhone)
        {
            llInputPhone.setVisibility(View.VISIBLE);
            llHintPhone.setVisibility(View.GONE);
            cbCodeSelect.setChecked(false);
            cbCodeSelect.setClickable(true);
            cbPhoneSelect.setClickable(false);
        }
        else
        {
            llInputPhone.setVisibility(View.GONE);
            llHintPhone.setVisibility(View.VISIBLE);
            cbPhoneSelect.setChecked(false);
            cbCodeSelect.setClickable(false);
            cbPhoneSelect.setClickable(true);
        }
    }

    /**
     * One handler for all the bound clicks, sorted by view id.
     */
    @OnClick({R2.id.back, R2.id.ll_cancle_info, R2.id.custom_help, R2.id.tv_confirm_auth,
            R2.id.iv_authorization_code_copy, R2.id.btn_close, R2.id.tv_agree_to_terms})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.back)
        {
            // Back goes through the overridden finish, so needRefresh still applies.
            finish();
        }
        else if (id == R.id.custom_help)
        {
            flAuthorizationMsk.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.btn_close)
        {
            flAuthorizationMsk.setVisibility(View.GONE);
        }
        else if (id == R.id.tv_confirm_auth)
        {
            confirmAuth();
        }
        else if (id == R.id.iv_authorization_code_copy)
        {
            copyAuthorizationCode();
        }
        else if (id == R.id.ll_cancle_info)
        {
            cancelAuth();
        }
        else if (id == R.id.tv_agree_to_terms)
        {
            // Opens the agreement page at AppBuildConfig.authorizationUrl in a web screen.
            ActivationHelper.startWebActivity(this, AppBuildConfig.authorizationUrl, "auth_policy");
        }
    }

    public void copyAuthorizationCode()
    {
        // authorizationInfo is null only until the first updateInfoSuccess; after that, whatever
        // code the bean holds is copied.
        if (authorizationInfo != null)
        {
            ClipboardUtil.copy2Board(this, authorizationInfo.getAuthorizationCode());
            ToastHelper.show("授权码已复制");
        }
        else
        {
            ToastHelper.show("授权码获取失败");
        }
    }
}
