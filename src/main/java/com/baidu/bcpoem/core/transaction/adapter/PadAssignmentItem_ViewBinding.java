/*
 * Attaches the name and status text views of a PadAssignmentItem to views found by id under the
 * given root, failing on a missing or wrongly typed id, and nulls them in unbind. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadAssignmentItem_ViewBinding implements Unbinder {
  public PadAssignmentItem target;

  @UiThread
  public PadAssignmentItem_ViewBinding(PadAssignmentItem target, View source) {
    this.target = target;

    target.mTvPadName = Utils.findRequiredViewAsType(source, R.id.tv_pad_name, "field 'mTvPadName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PadAssignmentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPadName = null;
    target.mTvStatus = null;
  }
}
