/*
 * Collects an old password, a new password and its confirmation, checks them locally, and passes
 * the old and new values to the ChangePasswordPresenter created in initPresenter. Each of the
 * three fields has a clear icon and a show/hide icon. All seven clickable views route through
 * onViewClicked, which picks the action by view id. The text watchers attached in onCreate each
 * receive this activity, so they can reach its public methods. The canSubmit flag blocks a second
 * request between the presenter call and onChangePasswordSuccess, which logs the user out and
 * closes the screen.
 */
package com.baidu.bcpoem.core.user.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.ImageColorUtils;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.StringHelper;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import contract.AbsChangePasswordPresenter;
import helper.ActivationHelper;
import presenter.ChangePasswordPresenter;
import watcher.ConfirmPasswordWatcher;
import watcher.NewPasswordWatcher;
import watcher.OldPasswordWatcher;

public class ChangePasswordActivity extends BaseMvpActivity {
    public static final int defaultState = 0;
    @BindView(R2.id.old_password)
    public AutoCompleteTextView mOldPassword;
    @BindView(R2.id.old_delete_pwd)
    public ImageView mOldDeletePwd;
    @BindView(R2.id.old_password_is_visible)
    public ImageView mOldPasswordVisible;
    @BindView(R2.id.password)
    public AutoCompleteTextView mNewPassword;
    @BindView(R2.id.delete_pwd)
    public ImageView mDeletePwd;
    @BindView(R2.id.password_is_visible)
    public ImageView mPasswordVisible;
    @BindView(R2.id.password_confirm)
    public AutoCompleteTextView mAgainNewPassword;
    @BindView(R2.id.delete_pwd_confirm)
    public ImageView mDeletePwdConfirm;
    @BindView(R2.id.password_is_visible_confirm)
    public ImageView mPasswordVisibleConfirm;
    @BindView(R2.id.change_password)
    public Button mChangePassword;

    // 旧密码、新密码，确认密码是否可见，初始为不可见
    public boolean isOldPasswordVisible = false;
    public boolean isNewPasswordVisible = false;
    public boolean isConfirmPasswordVisible = false;

    /**
     * Snapshots of the three fields, taken only when the submit button is clicked; they are not
     * kept in sync while the user types.
     */
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;
    /**
     * Set to false right before the presenter call so repeated clicks cannot send a second
     * request; in this class it is set back to true only at the end of onChangePasswordSuccess.
     */
    public boolean canSubmit = true;

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final int getMainViewLayoutId() {
        return R.layout.user_fragment_change_password;
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new ChangePasswordPresenter();
    }

    /**
     * Sets up the toolbar with an empty title and a white background, then gives each field its
     * own watcher holding this activity. The final toggle flips the old-password field once before
     * the user sees it, so its input type and icon start out set together.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "");
        View toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.basic_white));
        // 监听密码输入事件，点击编辑框右边的删除图标，可以删除输入框里的文字
        mOldPassword.addTextChangedListener(new OldPasswordWatcher(this));
        // 监听密码输入事件，点击编辑框右边的删除图标，可以删除输入框里的文字
        mNewPassword.addTextChangedListener(new NewPasswordWatcher(this));
        // 监听密码输入事件，点击编辑框右边的删除图标，可以删除输入框里的文字
        mAgainNewPassword.addTextChangedListener(new ConfirmPasswordWatcher(this));
        // 初始切换一次旧密码框的可见状态
        togglePasswordVisibility(mOldPassword, mOldPasswordVisible);
    }

    /**
     * 更新清除按钮的状态
     *
     * @param aCTextEdit 文本编辑框
     * @param ivClear    清除按钮
     * @param ivVisible  是否可见按钮
     */
    public final void updateClearButtons(AutoCompleteTextView aCTextEdit, ImageView ivClear, ImageView ivVisible) {
        if (aCTextEdit == null) {
            return;
        }
        // 更新清除按钮
        if (aCTextEdit.getText().toString().length() == 0) {
            // Empty text hides the clear icon and any character shows it; for example, typing "a"
            // makes it VISIBLE and deleting it makes it GONE again.
            ivClear.setVisibility(View.GONE);
        } else {
            ivClear.setVisibility(View.VISIBLE);
        }
        // 更新可见按钮
        if (ivVisible == null) {
            return;
        }
        // Reached only when ivVisible is non-null, because a null icon skips just this second part
        // after the clear icon is already updated; the show/hide icon follows the same
        // empty/non-empty rule.
        if (aCTextEdit.getText().toString().length() > 0) {
            ivVisible.setVisibility(View.VISIBLE);
        } else {
            ivVisible.setVisibility(View.GONE);
        }
    }

    /**
     * 切换密码可见性
     *
     * @param aCTextEdit 文本编辑框
     * @param ivVisible  可见按钮
     */
    public final void togglePasswordVisibility(AutoCompleteTextView aCTextEdit, ImageView ivVisible) {
        // Only the exact visible-password type is treated as shown. It switches to the hidden
        // password type, and any other type switches to the visible one, so the outcome depends on
        // the type the field starts with.
        if (aCTextEdit != null && ivVisible != null) {
            // 切换密码可见性
            if (aCTextEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                // Shown to hidden: the field gets the masked password type and the plain "gone"
                // icon.
                aCTextEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivVisible.setImageResource(R.drawable.user_icon_password_gone);
            } else {
                aCTextEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Hidden, or any other type, to shown: the visible icon is tinted through
                // ImageColorUtils instead of being set directly.
                ImageColorUtils.setImageThemeColor(ivVisible, R.drawable.user_icon_password_visible);
            }
            // 将光标定位到文本末尾
            aCTextEdit.setSelection(aCTextEdit.getText().length());
        }
    }

    /**
     * 单独处理清除输入框内容事件
     *
     * @param aCTextEdit 文本编辑框
     * @param ivVisible  可见按钮
     */
    public final void clearInput(AutoCompleteTextView aCTextEdit, ImageView ivVisible) {
        // Both views are required, and a null for either makes this a no-op. Clearing the text
        // also fires the TextWatcher added to that field in onCreate, because setText notifies
        // text listeners.
        if (aCTextEdit == null || ivVisible == null) {
            return;
        }
        // 设置可见按钮的可见性
        ivVisible.setVisibility(View.VISIBLE);
        // 清空输入框的文本内容
        aCTextEdit.setText("");
    }

    /**
     * 处理点击事件：提交修改、清除输入、切换密码可见性
     *
     * @param v 被点击的视图
     */
    @OnClick({R2.id.change_password, R2.id.delete_pwd, R2.id.password_is_visible, R2.id.old_delete_pwd, R2.id.old_password_is_visible, R2.id.delete_pwd_confirm, R2.id.password_is_visible_confirm})
    public void onViewClicked(View v) {
        // Clicks that ClickUtil judges too close to the previous one are dropped before any branch
        // runs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Each clear or toggle id maps to one field and icon pair. delete_pwd and
        // password_is_visible act on the new password, the old_ ids act on the old password, and
        // the _confirm ids act on the confirmation.
        if (id == R.id.delete_pwd) {
            clearInput(mNewPassword, mPasswordVisible);
        } else if (id == R.id.password_is_visible) {
            togglePasswordVisibility(mNewPassword, mPasswordVisible);
        } else if (id == R.id.old_delete_pwd) {
            clearInput(mOldPassword, mOldPasswordVisible);
        } else if (id == R.id.old_password_is_visible) {
            togglePasswordVisibility(mOldPassword, mOldPasswordVisible);
        } else if (id == R.id.delete_pwd_confirm) {
            clearInput(mAgainNewPassword, mPasswordVisibleConfirm);
        } else if (id == R.id.password_is_visible_confirm) {
            togglePasswordVisibility(mAgainNewPassword, mPasswordVisibleConfirm);
        } else if (id == R.id.change_password) {
            // The checks run in order and only the first failure is shown: old empty, new empty,
            // new and confirmation differ, then StringHelper.checkPassWordNO rejects the new
            // password. For example, old "abc", new "pw1" and confirm "pw2" pass the first two
            // checks and show the inconsistent message. An empty confirmation is caught by that
            // same comparison, not by a separate empty check.
            oldPassword = mOldPassword.getText().toString();
            newPassword = mNewPassword.getText().toString();
            confirmPassword = mAgainNewPassword.getText().toString();
            if ("".equals(oldPassword)) {
                ToastHelper.show(getResources().getString(R.string.user_must_fill_in_old_password));
            } else if ("".equals(newPassword)) {
                ToastHelper.show(getResources().getString(R.string.user_must_fill_in_password));
            } else if (!newPassword.equals(confirmPassword)) {
                ToastHelper.show(getResources().getString(R.string.user_password_and_confirm_inconsistent));
            } else if (!StringHelper.checkPassWordNO(newPassword)) {
                ToastHelper.show(getResources().getString(R.string.user_check_password_number));
            } else if (canSubmit) {
                // Reached only when every check passes and no request is pending. Only the old and
                // new values are sent; the confirmation is not.
                canSubmit = false;
                ((AbsChangePasswordPresenter) mPresenter).changePassword(this.oldPassword, this.newPassword);
            }
        }
    }

    /**
     * 禁用确认按钮
     */
    public final void disableSubmitButton() {
        // Disabling also swaps in the brown background; enableSubmitButton reverses both the
        // enabled state and the background.
        mChangePassword.setEnabled(false);
        mChangePassword.setBackgroundResource(R.drawable.basic_bg_fillet_brown);
    }

    /**
     * 启用确认按钮
     */
    public final void enableSubmitButton() {
        mChangePassword.setEnabled(true);
        mChangePassword.setBackgroundResource(R.drawable.user_bg_fillet_red_side_white);
    }

    /**
     * 修改密码成功
     */
    public final void onChangePasswordSuccess() {
        //修改密码成功
        ToastHelper.show("修改密码成功,需要重新登录");
        Rlog.e("tao_game", "loginOut changePwdSuccess:");
        //设置自动登录，false
        CCSPUtil.put(mContext, "Auto_login", Boolean.FALSE);
        //本地用户信息需要刷新
        GlobalUtil.needRefreshPersonalInfo = true;
        // Together with needRefreshPersonalInfo above, these mark personal info, pad list, task
        // list and message list in GlobalUtil as needing a refresh for whichever code reads those
        // flags.
        GlobalUtil.needRefreshPadList = true;
        GlobalUtil.needRefreshTaskList = true;
        GlobalUtil.needRefreshMessageList = true;
        // Closes a customer service screen by name from the activity stack before logout runs.
        ActivityStackMgr.getInstance().finishActivityByName("CustomerServiceActivity");
        // Auto_login has already been stored as false through CCSPUtil; handleLoginOut runs next,
        // and only after it is RESULT_OK returned to the caller.
        ActivationHelper.handleLoginOut(mContext);
        setResult(RESULT_OK);
        finish();
        // finish only requests that the activity close, so this line still runs and the flag goes
        // back to true.
        canSubmit = true;
    }
}
