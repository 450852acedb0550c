/*
 * Fills the page's ivBack field with the back ImageView found in the given layout, and clears it
 * again on unbind. No click listener is attached.
 */
package com.baidu.bcpoem.core.user.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class NewMachineLoginVerifyPage_ViewBinding implements Unbinder {
  private NewMachineLoginVerifyPage target;

  @UiThread
  public NewMachineLoginVerifyPage_ViewBinding(NewMachineLoginVerifyPage target, View source) {
    this.target = target;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    NewMachineLoginVerifyPage target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
