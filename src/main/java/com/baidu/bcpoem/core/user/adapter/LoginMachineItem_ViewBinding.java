/*
 * Looks up the three row views by id in the inflated source view and assigns them to
 * LoginMachineItem's fields. unbind clears those fields and the target reference.
 */
package com.baidu.bcpoem.core.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class LoginMachineItem_ViewBinding implements Unbinder {
  public LoginMachineItem target;

  @UiThread
  public LoginMachineItem_ViewBinding(LoginMachineItem target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view has the wrong type; the string
    // names the field in that error.
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tvLoginTime'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMachineItem target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMachineName = null;
    target.tvLoginTime = null;
    target.ivArrow = null;
  }
}
