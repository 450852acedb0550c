/*
 * Binds ChangePasswordActivity's ten view fields to the inflated layout and wires seven of them to
 * onViewClicked, using ButterKnife's runtime helpers. The constructor looks up each view by id in
 * source, casts it and stores it on the target. For each clickable view, it also keeps the view in
 * a field of its own so unbind can detach the listener later. unbind clears the target's fields
 * and every listener, and a second call fails. The three text fields are bound without listeners;
 * typing in them is handled by the watchers the activity adds itself.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings were already cleared.
   */
  public ChangePasswordActivity target;

  /**
   * Kept apart from target.mOldDeletePwd because unbind nulls the activity fields before it
   * detaches listeners, so listener removal needs its own reference; the other view fields below
   * serve the same purpose.
   */
  public View viewOldDeletePwd;

  public View viewOldPasswordVisible;

  public View viewDeletePwd;

  public View viewPasswordVisible;

  public View viewDeletePwdConfirm;

  public View viewPasswordVisibleConfirm;

  public View viewChangePassword;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout without old_password fails at bind time instead of leaving a null field.
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'mOldPassword'", AutoCompleteTextView.class);
    // The description string names both the field and the method and is used only in the error
    // message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.old_delete_pwd, "field 'mOldDeletePwd' and method 'onViewClicked'");
    target.mOldDeletePwd = Utils.castView(view, R.id.old_delete_pwd, "field 'mOldDeletePwd'", ImageView.class);
    viewOldDeletePwd = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    // DebouncingOnClickListener adds ButterKnife's own click debouncing on top of the ClickUtil
    // check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_password_is_visible, "field 'mOldPasswordVisible' and method 'onViewClicked'");
    target.mOldPasswordVisible = Utils.castView(view, R.id.old_password_is_visible, "field 'mOldPasswordVisible'", ImageView.class);
    viewOldPasswordVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The new-password and confirmation groups follow the same pattern: the text box is bound
    // plain, and its clear and show/hide icons each get a listener.
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mNewPassword'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.delete_pwd, "field 'mDeletePwd' and method 'onViewClicked'");
    target.mDeletePwd = Utils.castView(view, R.id.delete_pwd, "field 'mDeletePwd'", ImageView.class);
    viewDeletePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_is_visible, "field 'mPasswordVisible' and method 'onViewClicked'");
    target.mPasswordVisible = Utils.castView(view, R.id.password_is_visible, "field 'mPasswordVisible'", ImageView.class);
    viewPasswordVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.password_confirm, "field 'mAgainNewPassword'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.delete_pwd_confirm, "field 'mDeletePwdConfirm' and method 'onViewClicked'");
    target.mDeletePwdConfirm = Utils.castView(view, R.id.delete_pwd_confirm, "field 'mDeletePwdConfirm'", ImageView.class);
    viewDeletePwdConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_is_visible_confirm, "field 'mPasswordVisibleConfirm' and method 'onViewClicked'");
    target.mPasswordVisibleConfirm = Utils.castView(view, R.id.password_is_visible_confirm, "field 'mPasswordVisibleConfirm'", ImageView.class);
    viewPasswordVisibleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is cast to Button instead of ImageView, matching the type of
    // mChangePassword.
    view = Utils.findRequiredView(source, R.id.change_password, "field 'mChangePassword' and method 'onViewClicked'");
    target.mChangePassword = Utils.castView(view, R.id.change_password, "field 'mChangePassword'", Button.class);
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    // Copied to a local before the field is nulled so the rest of the method can still reach the
    // activity.
    ChangePasswordActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassword = null;
    target.mOldDeletePwd = null;
    target.mOldPasswordVisible = null;
    target.mNewPassword = null;
    target.mDeletePwd = null;
    target.mPasswordVisible = null;
    target.mAgainNewPassword = null;
    target.mDeletePwdConfirm = null;
    target.mPasswordVisibleConfirm = null;
    target.mChangePassword = null;

    // Listeners are removed through the saved views because the activity fields were just nulled.
    // This also drops the anonymous listeners, which capture the activity.
    viewOldDeletePwd.setOnClickListener(null);
    viewOldDeletePwd = null;
    viewOldPasswordVisible.setOnClickListener(null);
    viewOldPasswordVisible = null;
    viewDeletePwd.setOnClickListener(null);
    viewDeletePwd = null;
    viewPasswordVisible.setOnClickListener(null);
    viewPasswordVisible = null;
    viewDeletePwdConfirm.setOnClickListener(null);
    viewDeletePwdConfirm = null;
    viewPasswordVisibleConfirm.setOnClickListener(null);
    viewPasswordVisibleConfirm = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
