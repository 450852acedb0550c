package com.baidu.bcpoem.core.user.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class NewMachineLoginVerifyPage_ViewBinding implements Unbinder {
  @UiThread
  public NewMachineLoginVerifyPage_ViewBinding(NewMachineLoginVerifyPage target, View source) {
    ImageView ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", android.widget.ImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
