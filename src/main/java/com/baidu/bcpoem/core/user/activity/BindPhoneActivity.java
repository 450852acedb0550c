/*
 * Hosts the phone-binding screen. The activity builds the tappable agreement text and routes every
 * click, back press and loading request to one of five presenters, which own the input, code and
 * submit logic. The presenters are created with the activity and reach the base class through
 * getLifeCyclePresenters, while initPresenter returns null. onCreate first runs super, then sets
 * up the toolbar and agreement text. It then initialises the info, loading and code presenters in
 * that order.
 */
package com.baidu.bcpoem.core.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.base.widget.VerificationCodeInputView;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import bindinput.BindPhoneInputPresenter;
import bindsubmit.BindPhoneSubmitPresenter;
import bindinit.BindPhoneInitPresenter;
import bindcode.BindPhoneCodePresenter;
import loading.LoadingPresenter;
import helper.ActivationHelper;

import java.util.Arrays;
import java.util.List;

public class BindPhoneActivity extends BaseMvpActivity2 {

    @BindView(R2.id.et_phone_num)
    public AutoCompleteTextView mEtPhoneNum;
    @BindView(R2.id.delete_name)
    public ImageView mDeleteName;
    @BindView(R2.id.et_password)
    public AutoCompleteTextView mEtPassword;
    @BindView(R2.id.password_is_visible)
    public ImageView mPasswordIsVisible;
    @BindView(R2.id.delete_pwd)
    public ImageView mDeletePsd;
    @BindView(R2.id.btn_next)
    public Button mBtnNext;
    @BindView(R2.id.phone_number_pager)
    public RelativeLayout mPhoneNumPager;
    @BindView(R2.id.btn_confirm)
    public Button mBtnConfirm;
    @BindView(R2.id.verification_code_pager)
    public LinearLayout mVerificationCodePager;
    @BindView(R2.id.tv_sms_prompt)
    public TextView mTvSmsPrompt;
    @BindView(R2.id.vcivCode)
    public VerificationCodeInputView mVcivCode;
    @BindView(R2.id.tv_count_down)
    public TextView mTvCountDown;
    @BindView(R2.id.have_not_recevice)
    public RelativeLayout mHaveNotRecevice;
    @BindView(R2.id.load_gif_view)
    public AVLoadingIndicatorView mLoadGifView;
    @BindView(R2.id.text_hint)
    public TextView mLoadTv;
    @BindView(R2.id.load_layout)
    public RelativeLayout mLoadLayout;
    @BindView(R2.id.content)
    public RelativeLayout mLayoutContent;
    @BindView(R2.id.fl_parent)
    public FrameLayout mFlParentLayout;
    @BindView(R2.id.tv_user_agreement)
    public TextView mTvAgreement;

    /**
     * Builds the launch intent; the extras bundle is empty, so the screen takes no arguments.
     */
    public static Intent getStartIntent(Context context) {
        Bundle params = new Bundle();
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtras(params);
        return intent;
    }

    public String mVerificationCode;
    public String mPhoneNum;
    public String mPassword;

    /**
     * All five presenters are created in field initialisers, so each exists before onCreate runs.
     */
    public BindPhoneInitPresenter infoPresenter = new BindPhoneInitPresenter();
    public BindPhoneSubmitPresenter submitPresenter = new BindPhoneSubmitPresenter();
    public BindPhoneCodePresenter codePresenter = new BindPhoneCodePresenter();
    public BindPhoneInputPresenter inputPresenter = new BindPhoneInputPresenter();
    public LoadingPresenter loadingPresenter = new LoadingPresenter();

    @Override
    public final List<? extends BaseActBizPresenter> getLifeCyclePresenters() {
        // The list order is the order in which the presenters are handed to the base class.
        return Arrays.asList(
                infoPresenter,
                codePresenter,
                submitPresenter,
                inputPresenter,
                loadingPresenter
        );
    }

    @Override
    public final AbsPresenter initPresenter() {
        // Returns null because this screen has no single primary presenter and relies on the list
        // above instead.
        return null;
    }

    @Override
    public int getMainViewLayoutId() {
        return R.layout.user_fragment_bind_phone;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "");
        findViewById(R.id.toolbar).setBackgroundColor(this.getResources().getColor(R.color.basic_white));
        // LinkMovementMethod is what makes the ClickableSpans below respond to taps; the
        // transparent highlight hides the tap background.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setHighlightColor(Color.TRANSPARENT);
        String agreementContent = getResources().getString(R.string.user_bind_phone_agreement);
        SpannableStringBuilder spannableContent = new SpannableStringBuilder(agreementContent);
        // Each span is found by its exact text, including the trailing '、' on the first two, so
        // the string resource must contain these pieces verbatim.
        setClickableAgreementSpan(spannableContent, agreementContent, "《用户使用协议》、", AppBuildConfig.licenseUrl, "agreement");
        setClickableAgreementSpan(spannableContent, agreementContent, "《隐私政策》、", AppBuildConfig.privacyPolicyUrl, "private_policy");
        setClickableAgreementSpan(spannableContent, agreementContent, "《免责声明》", AppBuildConfig.disclaimerUrl, "statement");
        mTvAgreement.setText(spannableContent);

        // infoPresenter 初始化
        infoPresenter.init();
        loadingPresenter.initLoading();

        codePresenter.initState(false);
    }


    public final void setClickableAgreementSpan(SpannableStringBuilder spannableContent, String agreementContent, String spanText, String detailUrl, String flagName) {
        // lastIndexOf picks the last occurrence of spanText. spanText must occur in the content,
        // since a start of -1 makes setSpan throw.
        int spanStart = agreementContent.lastIndexOf(spanText);

        // The span covers spanStart up to spanStart plus the length; 7 chars starting at 20 cover
        // 20 to 27. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end join the span. A tap
        // opens detailUrl tagged with flagName.
        spannableContent.setSpan(new AgreementClickableSpan(
                        this,
                        (view) -> openWebPage(detailUrl, flagName, view),
                        R.color.basic_color_557FB0),
                spanStart,
                spanStart + spanText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    @OnClick({R2.id.password_is_visible, R2.id.btn_confirm, R2.id.btn_next
            , R2.id.phone_number_pager, R2.id.tv_count_down, R2.id.delete_pwd, R2.id.delete_name, R2.id.have_not_recevice})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtil judges too quick, on top of the debouncing the bound listeners
        // already apply.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Ids are matched at runtime with if/else on R.id, while the annotation uses R2.id,
        // because R ids in a library module are not compile-time constants.
        int resId = view.getId();
        if (resId == R.id.password_is_visible) {
            inputPresenter.onPasswordVisibleClicked();
        } else if (resId == R.id.btn_next) {
            codePresenter.onNextClicked();
        } else if (resId == R.id.tv_count_down) {
            codePresenter.onCountDownClicked();
        } else if (resId == R.id.btn_confirm) {
            submitPresenter.onConfirmClicked();
        } else if (resId == R.id.delete_name) {
            inputPresenter.onDeleteNameClicked();
        } else if (resId == R.id.delete_pwd) {
            inputPresenter.onDeletePwdClicked();
        }
    }

    /**
     * Delegates the page choice to inputPresenter.
     */
    public void isShowPhoneNumPager(boolean showPhoneNumberPager) {
        inputPresenter.showPhoneNumPager(showPhoneNumberPager);
    }


    public void setBackground() {
        inputPresenter.setBackground();
    }

    /**
     * 开始加载
     */
    public void startLoad(String text) {
        if (loadingPresenter.loadingUtils != null) {
            loadingPresenter.loadingUtils.starLoad(text);
        }
    }

    /**
     * 停止加载
     */
    public void stopProgress() {
        if (loadingPresenter.loadingUtils != null) {
            loadingPresenter.loadingUtils.successLoad();
        }
    }

    @Override
    public void onBackPressed() {
        // When handleBackPressed returns true the input presenter has consumed the press; only
        // when it returns false does the default back action run.
        if (!inputPresenter.handleBackPressed()) {
            super.onBackPressed();
        }
    }


    /**
     * Opens url through ActivationHelper.startWebActivity and passes flagName along with it.
     */
    private void openWebPage(String url, String flagName, View view) {
        ActivationHelper.startWebActivity(this, url, flagName);
    }

}
