/*
 * Attaches the five group-row views of a PadMoveGroupItem from an inflated row and detaches them
 * again. The constructor looks up each one by id, throwing if any is absent or of another class;
 * unbind nulls the same fields after dropping its target, so a second unbind throws.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadMoveGroupItem_ViewBinding implements Unbinder {
  public PadMoveGroupItem target;

  @UiThread
  public PadMoveGroupItem_ViewBinding(PadMoveGroupItem target, View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvGroupPadNum = Utils.findRequiredViewAsType(source, R.id.tv_group_pad_num, "field 'mTvGroupPadNum'", TextView.class);
    target.mTvMoreGroup = Utils.findRequiredViewAsType(source, R.id.tv_more_group, "field 'mTvMoreGroup'", TextView.class);
    target.mRlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
    // mCbSelect must be a CheckBox and mRlGroup a RelativeLayout in the row layout, or this lookup
    // throws before bindGroup can run.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PadMoveGroupItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
    target.mTvGroupPadNum = null;
    target.mTvMoreGroup = null;
    target.mRlGroup = null;
    target.mCbSelect = null;
  }
}
