/*
 * Handles the input controls of the host BindPhoneActivity. It toggles password visibility and its
 * eye icon, and clears the phone and password fields. It switches between the phone-number page
 * and the verification-code page. handleBackPressed turns a back press on the code page into a
 * return to the phone page.
 */
package bindinput;

import android.text.InputType;
import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.user.activity.BindPhoneActivity;
import com.baidu.packagesdk.R;

/**
 * The input side of the bind-phone screen: clearing the fields, showing the password, and which of
 * the two pages is shown. Back on the code page returns to the phone page.
 */
public class BindPhoneInputPresenter extends BaseActBizPresenter<BindPhoneActivity, BaseActBizModel> {
    /**
     * Starts false, matching a masked field; each tap flips it and the input type follows.
     */
    public boolean passwordVisible = false;

    public void onPasswordVisibleClicked() {
        BindPhoneActivity activity = mHostActivity;
        passwordVisible = !passwordVisible;
        // Toggling between the two password variations makes the field show or mask its text
        // without losing it.
        activity.mEtPassword.setInputType(passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.mPasswordIsVisible.setImageResource(passwordVisible ? R.drawable.user_icon_password_visible
                : R.drawable.user_icon_password_gone);
        // Changing the input type moves the cursor to the start, so it is put back after the last
        // character.
        activity.mEtPassword.setSelection(activity.mEtPassword.getText().length());
    }

    public void onDeleteNameClicked() {
        mHostActivity.mEtPhoneNum.setText("");
    }

    public void onDeletePwdClicked() {
        mHostActivity.mEtPassword.setText("");
    }

    public void showPhoneNumPager(boolean showPhoneNumberPager) {
        // Exactly one of the two pages is visible after each call.
        mHostActivity.mPhoneNumPager.setVisibility(showPhoneNumberPager ? View.VISIBLE : View.GONE);
        mHostActivity.mVerificationCodePager.setVisibility(showPhoneNumberPager ? View.GONE : View.VISIBLE);
    }

    public void setBackground() {
        mHostActivity.mLayoutContent.setBackgroundColor(mHostActivity.getResources().getColor(R.color.basic_white));
    }

    /**
     * Returns true when it consumed the back press, by going from the code page to the phone page.
     * On the phone page it returns false, so the caller can handle back as usual.
     */
    public boolean handleBackPressed() {
        if (mHostActivity.mVerificationCodePager.getVisibility() == View.VISIBLE) {
            showPhoneNumPager(true);
            return true;
        }
        return false;
    }
}
