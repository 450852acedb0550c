/*
 * Fills a SelectGroupPadAdapter.PadHolder's six view fields from a pad row view and releases them
 * on unbind. The constructor finds each view under source by resource id with
 * Utils.findRequiredViewAsType, which fails on a missing id or a wrong type, and the icon field is
 * a SimpleDraweeView. unbind works only once: it nulls target and then every field.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectGroupPadAdapter$PadHolder_ViewBinding implements Unbinder {
  public SelectGroupPadAdapter.PadHolder target;

  @UiThread
  public SelectGroupPadAdapter$PadHolder_ViewBinding(SelectGroupPadAdapter.PadHolder target,
      View source) {
    this.target = target;

    target.tvPadName = Utils.findRequiredViewAsType(source, R.id.tv_pad_name, "field 'tvPadName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", SimpleDraweeView.class);
    target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FrameLayout.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'ivDivider'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SelectGroupPadAdapter.PadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    target.tvPadName = null;
    target.tvTime = null;
    target.cbSelect = null;
    target.ivVip = null;
    target.flSelect = null;
    target.ivDivider = null;
  }
}
