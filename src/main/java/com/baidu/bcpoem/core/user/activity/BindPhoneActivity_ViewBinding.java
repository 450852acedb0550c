/*
 * Wires BindPhoneActivity to its inflated layout. The constructor finds each required view in
 * source, casts it and stores it in the activity's public fields. For the eight clickable views it
 * also keeps a reference and installs a debouncing listener that forwards to onViewClicked. unbind
 * clears every field and detaches those listeners, and it may be called only once. Construction is
 * marked for the UI thread.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.base.widget.VerificationCodeInputView;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and its null value marks the bindings as released.
     */
    public BindPhoneActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    public View deleteNameView;
    public View passwordVisibleView;
    public View deletePwdView;
    public View nextView;
    public View phoneNumberPagerView;
    public View confirmView;
    public View countDownView;
    public View haveNotReceiveView;

    /**
     * Every lookup searches source, not the activity, so source must be the inflated root that
     * contains all the listed ids.
     */
    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type; the quoted text names the field in that message.
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", AutoCompleteTextView.class);
        View view;
        // Clickable views are fetched untyped first, so the same View can be cast into the field,
        // saved for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.delete_name, "field 'mDeleteName' and method 'onViewClicked'");
        target.mDeleteName = Utils.castView(view, R.id.delete_name, "field 'mDeleteName'", ImageView.class);
        deleteNameView = view;
        // Each listener class wraps only the activity and calls onViewClicked, which chooses the
        // action by view id.
        view.setOnClickListener(new DeleteNameClickListener(target));
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.password_is_visible, "field 'mPasswordIsVisible' and method 'onViewClicked'");
        target.mPasswordIsVisible = Utils.castView(view, R.id.password_is_visible, "field 'mPasswordIsVisible'", ImageView.class);
        passwordVisibleView = view;
        view.setOnClickListener(new PasswordVisibleClickListener(target));
        view = Utils.findRequiredView(source, R.id.delete_pwd, "field 'mDeletePsd' and method 'onViewClicked'");
        target.mDeletePsd = Utils.castView(view, R.id.delete_pwd, "field 'mDeletePsd'", ImageView.class);
        deletePwdView = view;
        view.setOnClickListener(new DeletePwdClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new NextClickListener(target));
        // The phone-number page and the not-received row get listeners too, so taps on them reach
        // onViewClicked like the others.
        view = Utils.findRequiredView(source, R.id.phone_number_pager, "field 'mPhoneNumPager' and method 'onViewClicked'");
        target.mPhoneNumPager = Utils.castView(view, R.id.phone_number_pager, "field 'mPhoneNumPager'", RelativeLayout.class);
        phoneNumberPagerView = view;
        view.setOnClickListener(new PhoneNumberPagerClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(target));
        // Non-clickable views are cast straight into their fields with no kept reference, since
        // unbind only has to null them.
        target.mVerificationCodePager = Utils.findRequiredViewAsType(source, R.id.verification_code_pager, "field 'mVerificationCodePager'", LinearLayout.class);
        target.mTvSmsPrompt = Utils.findRequiredViewAsType(source, R.id.tv_sms_prompt, "field 'mTvSmsPrompt'", TextView.class);
        target.mVcivCode = Utils.findRequiredViewAsType(source, R.id.vcivCode, "field 'mVcivCode'", VerificationCodeInputView.class);
        view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'mTvCountDown' and method 'onViewClicked'");
        target.mTvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        countDownView = view;
        view.setOnClickListener(new CountDownClickListener(target));
        view = Utils.findRequiredView(source, R.id.have_not_recevice, "field 'mHaveNotRecevice' and method 'onViewClicked'");
        target.mHaveNotRecevice = Utils.castView(view, R.id.have_not_recevice, "field 'mHaveNotRecevice'", RelativeLayout.class);
        haveNotReceiveView = view;
        view.setOnClickListener(new HaveNotReceiveClickListener(target));
        target.mLoadGifView = Utils.findRequiredViewAsType(source, R.id.load_gif_view, "field 'mLoadGifView'", AVLoadingIndicatorView.class);
        target.mLoadTv = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mLoadTv'", TextView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", RelativeLayout.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mLayoutContent'", RelativeLayout.class);
        target.mFlParentLayout = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'mFlParentLayout'", FrameLayout.class);
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mTvAgreement'", TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        // Reads target into a local before clearing the field, so the views can still be reset
        // through it.
        BindPhoneActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, since the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's hold on the views even if the activity object
        // lives on.
        target.mEtPhoneNum = null;
        target.mDeleteName = null;
        target.mEtPassword = null;
        target.mPasswordIsVisible = null;
        target.mDeletePsd = null;
        target.mBtnNext = null;
        target.mPhoneNumPager = null;
        target.mBtnConfirm = null;
        target.mVerificationCodePager = null;
        target.mTvSmsPrompt = null;
        target.mVcivCode = null;
        target.mTvCountDown = null;
        target.mHaveNotRecevice = null;
        target.mLoadGifView = null;
        target.mLoadTv = null;
        target.mLoadLayout = null;
        target.mLayoutContent = null;
        target.mFlParentLayout = null;
        target.mTvAgreement = null;

        // Listeners are removed before the references are dropped; each one holds the activity, so
        // leaving them would keep it reachable from the views.
        deleteNameView.setOnClickListener(null);
        deleteNameView = null;
        passwordVisibleView.setOnClickListener(null);
        passwordVisibleView = null;
        deletePwdView.setOnClickListener(null);
        deletePwdView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        phoneNumberPagerView.setOnClickListener(null);
        phoneNumberPagerView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        countDownView.setOnClickListener(null);
        countDownView = null;
        haveNotReceiveView.setOnClickListener(null);
        haveNotReceiveView = null;
    }
}
