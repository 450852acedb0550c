/*
 * Binds PadLineItem's checked line view and its text from an item view, and nulls both on unbind.
 * The constructor throws when either id is missing or has a different type, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadLineItem_ViewBinding implements Unbinder {
  public PadLineItem target;

  @UiThread
  public PadLineItem_ViewBinding(PadLineItem target, View source) {
    this.target = target;

    target.ctLine = Utils.findRequiredViewAsType(source, R.id.ct_line, "field 'ctLine'", AppCompatCheckedTextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PadLineItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctLine = null;
    target.tvLine = null;
  }
}
