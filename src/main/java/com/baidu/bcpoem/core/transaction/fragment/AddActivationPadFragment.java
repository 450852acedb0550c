/*
 * Screen where the user types an activation code and submits it to activate a pad. inflateView
 * registers a keyboard listener, builds the hint text and enables the apply button only while the
 * field has text. An apply click trims the code and either submits it at once or first asks for
 * confirmation when CpuUtil.isCPUSupportPlay is false. submitActivation shows the loading dialog
 * and calls the presenter, which answers through the ActivationView callbacks. Each callback
 * dismisses the loading dialog, and all of them share activationCodeText for statistics.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.dialog.BasicDialog;
import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.base.utils.ui.TextViewUtil;
import com.baidu.bcpoem.base.widget.UIUtils;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.CpuUtil;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.sys.KeyBoardHelper;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import presenter.ActivationPadPresenter;
import presenterimpl.ActivationPresenterImpl;
import helper.ActivationHelper;
import contract.ActivationView;

/**
 * 添加激活码
 */
public class AddActivationPadFragment extends BaseMvpFragment implements ActivationView
{
    /**
     * These view fields are filled by AddActivationPadFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.activation_code)
    public EditText mActivationCode;
    @BindView(R.id.apply)
    public Button mApply;
    @BindView(R.id.progress)
    public ProgressBar mProgress;
    @BindView(R.id.iv_up_down_show)
    public ImageView mIvUpDownShow;
    @BindView(R.id.rl_hint_content)
    public RelativeLayout mRlHintContent;
    @BindView(R.id.tv_add_activation_code)
    public TextView mTvAddActivationCode;
    /**
     * One loading dialog instance is reused for every submission, and submitActivation checks
     * isAdded before opening it again.
     */
    public LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * The listener is created with the fragment but only registered with the keyboard helper in
     * inflateView.
     */
    public KeyBoardStatusListener keyBoardListener = new KeyBoardStatusListener();
    public KeyBoardHelper keyBoardHelper;
    /**
     * A new confirmation dialog is built on each apply click that needs one, and the field holds
     * the latest.
     */
    public BasicDialog confirmDialog;
    /**
     * Trimmed code from the most recent apply click. submitActivation sends it and the statistics
     * calls report it, so a callback logs whatever code was clicked last.
     */
    public String activationCodeText;

    @Override
    public int getContentLayoutId()
    {
        return R.layout.transaction_fragment_activation_pad_add;
    }

    @Override
    public void inflateView(View view)
    {
        // The helper is created on each inflate, and onDestroy releases it through onDestory.
        keyBoardHelper = new KeyBoardHelper(getActivity());
        keyBoardHelper.onCreate();
        keyBoardHelper.setOnKeyBoardStatusChangeListener(keyBoardListener);
        // The hint is part 1 + app name + part 2 + app name + part 3, so the app name appears
        // twice.
        String activationCodeTextDef = getResources().getString(R.string.transaction_service_activation_code_add_1) +
                AppBuildConfig.appName + getResources().getString(R.string.transaction_service_activation_code_add_2) +
                AppBuildConfig.appName + getResources().getString(R.string.transaction_service_activation_code_add_3);
        TextViewUtil.textIndent(getContext(), mTvAddActivationCode, activationCodeTextDef, 15);
        mActivationCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Fragment.getResources throws when the fragment is not attached, so the button is
                // only restyled while a context exists and the fragment is added and alive.
                if (getContext() != null && isAdded())
                {
                    if (!LifeCycleChecker.isFragmentSurvival(AddActivationPadFragment.this))
                    {
                        return;
                    }
                    // This test uses the untrimmed text, so input of only spaces enables the
                    // button. onViewClicked then trims it to empty and shows a toast instead of
                    // submitting.
                    if (TextUtils.isEmpty(s.toString()))
                    {
                        mApply.setBackground(getResources().getDrawable(R.drawable.base_bg_filley_gradual_gray_5dp));
                        mApply.setEnabled(false);
                    } else
                    {
                        mApply.setBackground(getResources().getDrawable(R.drawable.base_bg_primary));
                        mApply.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    public AbsPresenter initPresenter()
    {
        // submitActivation casts mPresenter to ActivationPadPresenter before calling activatePad.
        return new ActivationPresenterImpl();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The keyboard helper is released after the base class has done its own destroy work.
        keyBoardHelper.onDestory();
    }

    @Override
    public void onRequestStart()
    {
    }

    @Override
    public void onDeviceLoaded(DeviceBean device)
    {
    }

    /**
     * 激活成功
     */
    @Override
    public void onActivateSuccess(JSONObject jsonObject)
    {
        // On success the code logs a success statistic, raises the global needRefreshPadList flag,
        // shows a toast and dismisses the loading dialog. It then hides the soft keyboard,
        // finishes the activity and hands off to ActivationHelper.
        StatisticsHelper.statisticsStatInfo("click_activation_add_pad_success", new JSONObject().fluentPut("activationCode", activationCodeText));
        GlobalUtil.needRefreshPadList = true;
        ToastHelper.show("激活成功");
        dismissLoading();
        if (getActivity() != null)
        {
            UIUtils.hideActivitySoftInput(getActivity());
        }
        finishActivity();
        // This call runs after finishActivity and uses mContext rather than getActivity.
        ActivationHelper.afterActivationSuccess(mContext);
    }

    @Override
    public void onCancel()
    {
    }

    /**
     * 激活失败
     */
    @Override
    public void onActivateFailed(String openFailed)
    {
        // If the fragment is no longer alive, the result is dropped without touching the dialog or
        // showing a toast.
        if (!LifeCycleChecker.isFragmentSurvival(this))
        {
            return;
        }
        dismissLoading();
        // The failure text from the presenter is shown as it is.
        ToastHelper.show(openFailed);
        StatisticsHelper.statisticsStatInfo("click_activation_add_pad_fail", new JSONObject().fluentPut("activationCode", activationCodeText));
    }

    @Override
    public void onNetworkError()
    {
        if (!LifeCycleChecker.isFragmentSurvival(this))
        {
            return;
        }
        dismissLoading();
        // A network error shows the generic connect-failure string and logs the same fail
        // statistic as onActivateFailed.
        ToastHelper.show(getResources().getString(R.string.basic_connect_to_server_fail));
        StatisticsHelper.statisticsStatInfo("click_activation_add_pad_fail", new JSONObject().fluentPut("activationCode", activationCodeText));
    }

    @Override
    public void onActivationRejected(String result)
    {
        // The same survival guard applies here. Unlike the failure paths, a rejection logs no fail
        // statistic and instead calls ActivationHelper.afterActivationRejected.
        if (!LifeCycleChecker.isFragmentSurvival(this))
        {
            return;
        }
        dismissLoading();
        ToastHelper.show(result);
        ActivationHelper.afterActivationRejected(mContext);
    }

    @Override
    public void onWarning(String warn)
    {
    }

    @OnClick({R.id.apply, R.id.rl_up_down_show})
    public void onViewClicked(View view)
    {
        // This guard comes on top of the debouncing listeners and drops a click that ClickUtil
        // counts as a fast repeat.
        if (ClickUtil.isFastDoubleClick())
        {
            return;
        }
        int id = view.getId();
        if (id == R.id.apply)
        {
            // The code is stored before validation, and an empty code returns before any statistic
            // is logged.
            activationCodeText = mActivationCode.getText().toString().trim();
            if (activationCodeText.isEmpty())
            {
                ToastHelper.show("请输入激活码");
                return;
            } else if (CpuUtil.isCPUSupportPlay())
            {
                // When the CPU check passes, the code is submitted with no confirmation.
                submitActivation();
            } else
            {
                // 兼容机型激活
                String willCpuModelHintTextDef = getResources().getString(R.string.transaction_will_cpu_model_activation_pad);
                // Otherwise a confirmation dialog is shown, and only its OK action calls
                // submitActivation. Cancelling sends nothing.
                confirmDialog = new BasicDialog();
                confirmDialog.setOkClickListener(() -> submitActivation());
                // The dialog is opened only while the fragment is alive and added. If not, the
                // click does nothing more than log the statistic below.
                if (LifeCycleChecker.isFragmentSurvival(this) && isAdded())
                {
                    openDialog(this, confirmDialog, confirmDialog.getArgumentsBundle(BasicDialog.REQUEST_TYPE, willCpuModelHintTextDef, null, null, null, "确定", "取消"));
                }
            }
            // This statistic is logged for every non-empty apply click, whether the code was sent
            // at once or only a confirmation was shown.
            StatisticsHelper.statisticsStatInfo("click_activation_add_pad_measure", new JSONObject().fluentPut("activationCode", activationCodeText));
        } else if (id == R.id.rl_up_down_show)
        {
            // Tapping the row hides the arrow and shows the hint content, and this method has no
            // path that collapses it again.
            mIvUpDownShow.setVisibility(View.INVISIBLE);
            mRlHintContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every submission path ends here, whether called directly or from the confirmation dialog's
     * OK action.
     */
    public void submitActivation()
    {
        // The isAdded check stops the same dialog instance from being added twice when submissions
        // overlap.
        if (loadingDialog != null && !loadingDialog.isAdded())
        {
            openDialog(this, loadingDialog, null);
        }
        // With a null presenter nothing is sent, and the loading dialog opened above stays up.
        if (mPresenter != null)
        {
            ((ActivationPadPresenter) mPresenter).activatePad(activationCodeText);
        }
    }

    /**
     * The null check on loadingDialog comes before dismiss; every presenter callback except
     * onRequestStart, onDeviceLoaded, onCancel and onWarning calls this.
     */
    public void dismissLoading()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reacts to the keyboard opening and closing by adjusting the apply button's layout
     * parameters.
     */
    private class KeyBoardStatusListener implements KeyBoardHelper.OnKeyBoardStatusChangeListener
    {
        @Override
        public void onKeyBoardPop(int keyBoardHeight)
        {
            // A reported keyboard height below 250 is ignored.
            if (keyBoardHeight < 250)
            {
                return;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mApply.getLayoutParams();
            mApply.setLayoutParams(layoutParams);
        }

        @Override
        public void onKeyBoardClose(int oldKeyBoardHeight)
        {
            //键盘关闭时，设置回原来的值
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mApply.getLayoutParams();
            // On close the apply button's bottom margin is set back to the padding_double
            // dimension.
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.padding_double);
            mApply.setLayoutParams(layoutParams);
        }
    }
}
