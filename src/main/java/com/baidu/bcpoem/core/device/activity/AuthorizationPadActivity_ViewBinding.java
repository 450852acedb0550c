/*
 * Looks up the activity's views under a given root view, stores them in the activity's fields, and
 * attaches click listeners to seven of them. Each of those listeners forwards its click to the
 * activity's single onViewClicked method. The constructor performs every lookup at once, so a
 * missing id or a view of the wrong widget type fails when binding runs, not on first use. The
 * seven clickable views are also kept in this object's own fields, because unbind needs them to
 * detach the listeners after it clears the activity's fields. unbind succeeds once per binding.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AuthorizationPadActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled in; unbind sets it to null and uses that null
     * to mark the binding as already cleared.
     */
    public AuthorizationPadActivity target;

    /**
     * The seven View fields of this class exist only so unbind can remove their listeners; the
     * constructor fills each of them or throws before returning.
     */
    public View customHelpView;

    public View codeCopyView;

    public View cancleInfoView;

    public View backView;

    public View closeView;

    public View confirmAuthView;

    public View agreeToTermsView;

    /**
     * This constructor must run on the main thread. Every id below must exist under source, or
     * findRequiredView throws IllegalStateException and the message includes the description
     * string.
     */
    @UiThread
    public AuthorizationPadActivity_ViewBinding(final AuthorizationPadActivity target, View source) {
        this.target = target;

        // One reused holder serves the views that need both a field and a listener, or only a
        // listener.
        View view;
        // The description names both the field and the handler, so a failed lookup reports which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.custom_help, "field 'ivCustomHelp' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout puts a
        // different widget under custom_help.
        target.ivCustomHelp = Utils.castView(view, R.id.custom_help, "field 'ivCustomHelp'", ImageView.class);
        customHelpView = view;
        // Every listener holds the activity and passes the clicked view to onViewClicked, so the
        // activity has to tell the sources apart by that view.
        view.setOnClickListener(new AuthorizationPadActivity_ViewBinding$CustomHelpClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_authorization_code_copy, "field 'ivAuthorizationCodeCopy' and method 'onViewClicked'");
        target.ivAuthorizationCodeCopy = Utils.castView(view, R.id.iv_authorization_code_copy, "field 'ivAuthorizationCodeCopy'", ImageView.class);
        codeCopyView = view;
        view.setOnClickListener(new AuthorizationPadActivity_ViewBinding$CodeCopyClickListener(target));
        // findRequiredViewAsType combines the lookup and the type check for the views that need
        // only a field and no listener.
        target.cbPhoneSelect = Utils.findRequiredViewAsType(source, R.id.cb_phone_select, "field 'cbPhoneSelect'", CheckBox.class);
        target.cbCodeSelect = Utils.findRequiredViewAsType(source, R.id.cb_code_select, "field 'cbCodeSelect'", CheckBox.class);
        target.cbAllowControl = Utils.findRequiredViewAsType(source, R.id.cb_allow_control, "field 'cbAllowControl'", CheckBox.class);
        target.cbAgreeToTerms = Utils.findRequiredViewAsType(source, R.id.cb_agree_to_terms, "field 'cbAgreeToTerms'", CheckBox.class);
        target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_phone, "field 'llInputPhone'", LinearLayout.class);
        target.llHintPhone = Utils.findRequiredViewAsType(source, R.id.ll_hint_code, "field 'llHintPhone'", LinearLayout.class);
        target.etInputDays = Utils.findRequiredViewAsType(source, R.id.et_input_days, "field 'etInputDays'", EditText.class);
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        target.flAuthorizationMsk = Utils.findRequiredViewAsType(source, R.id.fl_authorization_msk, "field 'flAuthorizationMsk'", FrameLayout.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
        target.tvDeviceDay = Utils.findRequiredViewAsType(source, R.id.tv_device_day, "field 'tvDeviceDay'", TextView.class);
        target.tvAuthorizationCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_authorization_code_hint, "field 'tvAuthorizationCodeHint'", TextView.class);
        target.tvAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.tv_authorization_code, "field 'tvAuthorizationCode'", TextView.class);
        target.tvAuthorizationPhone = Utils.findRequiredViewAsType(source, R.id.tv_authorization_phone, "field 'tvAuthorizationPhone'", TextView.class);
        target.tvAuthorizationPermission = Utils.findRequiredViewAsType(source, R.id.tv_authorization_permission, "field 'tvAuthorizationPermission'", TextView.class);
        target.tvAuthorizationState = Utils.findRequiredViewAsType(source, R.id.tv_authorization_state, "field 'tvAuthorizationState'", TextView.class);
        target.tvAuthorizationAccount = Utils.findRequiredViewAsType(source, R.id.tv_authorization_account, "field 'tvAuthorizationAccount'", TextView.class);
        target.tvAuthorizationExpire = Utils.findRequiredViewAsType(source, R.id.tv_authorization_expire, "field 'tvAuthorizationExpire'", TextView.class);
        target.tvCancleInfo = Utils.findRequiredViewAsType(source, R.id.tv_cancle_info, "field 'tvCancleInfo'", TextView.class);
        target.llGrantAccountAccess = Utils.findRequiredViewAsType(source, R.id.ll_grant_account_access, "field 'llGrantAccountAccess'", LinearLayout.class);
        target.llAuthorizeWithCode = Utils.findRequiredViewAsType(source, R.id.ll_authorize_with_code, "field 'llAuthorizeWithCode'", LinearLayout.class);
        target.llAllowControl = Utils.findRequiredViewAsType(source, R.id.ll_allow_control, "field 'llAllowControl'", LinearLayout.class);
        target.llAgreeToTerms = Utils.findRequiredViewAsType(source, R.id.ll_agree_to_terms, "field 'llAgreeToTerms'", LinearLayout.class);
        target.llAuthorizationInfo = Utils.findRequiredViewAsType(source, R.id.ll_authorization_info, "field 'llAuthorizationInfo'", LinearLayout.class);
        // llCancleInfo is both stored on the activity and clickable, in the same way as the two
        // image views above.
        view = Utils.findRequiredView(source, R.id.ll_cancle_info, "field 'llCancleInfo' and method 'onViewClicked'");
        target.llCancleInfo = Utils.castView(view, R.id.ll_cancle_info, "field 'llCancleInfo'", LinearLayout.class);
        cancleInfoView = view;
        view.setOnClickListener(new AuthorizationPadActivity_ViewBinding$CancleInfoClickListener(target));
        target.llAuthorizationDays = Utils.findRequiredViewAsType(source, R.id.ll_authorization_days, "field 'llAuthorizationDays'", LinearLayout.class);
        target.llAuthorizationPhone = Utils.findRequiredViewAsType(source, R.id.ll_authorization_phone, "field 'llAuthorizationPhone'", LinearLayout.class);
        // Divider views are fetched with findRequiredView alone, so they stay typed as plain View
        // and accept any widget the layout declares.
        target.lineAuthorizationPhone = Utils.findRequiredView(source, R.id.line_authorization_phone, "field 'lineAuthorizationPhone'");
        target.lineAuthorizationAccount = Utils.findRequiredView(source, R.id.line_authorization_account, "field 'lineAuthorizationAccount'");
        target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
        target.llAuthorizationState = Utils.findRequiredViewAsType(source, R.id.ll_authorization_state, "field 'llAuthorizationState'", LinearLayout.class);
        target.llAuthorizationAccount = Utils.findRequiredViewAsType(source, R.id.ll_authorization_account, "field 'llAuthorizationAccount'", LinearLayout.class);
        target.llAuthorizationExpire = Utils.findRequiredViewAsType(source, R.id.ll_authorization_expire, "field 'llAuthorizationExpire'", LinearLayout.class);
        target.lineAuthorizationState = Utils.findRequiredView(source, R.id.line_authorization_state, "field 'lineAuthorizationState'");
        target.lineAuthorizationCode = Utils.findRequiredView(source, R.id.line_authorization_code, "field 'lineAuthorizationCode'");
        // The last four views get only listeners, with no activity field. This object's fields are
        // therefore the only references unbind can use to detach them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new AuthorizationPadActivity_ViewBinding$BackClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new AuthorizationPadActivity_ViewBinding$CloseClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_confirm_auth, "method 'onViewClicked'");
        confirmAuthView = view;
        view.setOnClickListener(new AuthorizationPadActivity_ViewBinding$ConfirmAuthClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_agree_to_terms, "method 'onViewClicked'");
        agreeToTermsView = view;
        view.setOnClickListener(new AuthorizationPadActivity_ViewBinding$AgreeTermsClickListener(target));
    }

    /**
     * Call unbind at most once per binding: a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public final void unbind() {
        AuthorizationPadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the binding counts as unbound from this point on. The local
        // copy keeps the activity reachable for the rest of the method.
        this.target = null;

        // Nulling the activity's view fields drops its references into the view tree. After this,
        // any use of these fields in the activity sees null.
        target.ivCustomHelp = null;
        target.ivAuthorizationCodeCopy = null;
        target.cbPhoneSelect = null;
        target.cbCodeSelect = null;
        target.cbAllowControl = null;
        target.cbAgreeToTerms = null;
        target.llInputPhone = null;
        target.llHintPhone = null;
        target.etInputDays = null;
        target.etInputPhone = null;
        target.flAuthorizationMsk = null;
        target.tvDeviceName = null;
        target.tvDeviceCode = null;
        target.tvDeviceDay = null;
        target.tvAuthorizationCodeHint = null;
        target.tvAuthorizationCode = null;
        target.tvAuthorizationPhone = null;
        target.tvAuthorizationPermission = null;
        target.tvAuthorizationState = null;
        target.tvAuthorizationAccount = null;
        target.tvAuthorizationExpire = null;
        target.tvCancleInfo = null;
        target.llGrantAccountAccess = null;
        target.llAuthorizeWithCode = null;
        target.llAllowControl = null;
        target.llAgreeToTerms = null;
        target.llAuthorizationInfo = null;
        target.llCancleInfo = null;
        target.llAuthorizationDays = null;
        target.llAuthorizationPhone = null;
        target.lineAuthorizationPhone = null;
        target.lineAuthorizationAccount = null;
        target.llAuthorizationCode = null;
        target.llAuthorizationState = null;
        target.llAuthorizationAccount = null;
        target.llAuthorizationExpire = null;
        target.lineAuthorizationState = null;
        target.lineAuthorizationCode = null;

        // Removing each listener breaks the chain from the view back to the activity through the
        // listener's target field. None of these seven fields can be null here, because the
        // constructor either set all of them or threw.
        customHelpView.setOnClickListener(null);
        customHelpView = null;
        codeCopyView.setOnClickListener(null);
        codeCopyView = null;
        cancleInfoView.setOnClickListener(null);
        cancleInfoView = null;
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        confirmAuthView.setOnClickListener(null);
        confirmAuthView = null;
        agreeToTermsView.setOnClickListener(null);
        agreeToTermsView = null;
    }
}
