/*
 * Fills a SelectGroupPadAdapter.GroupBeanHolder's five view fields from a group row view and
 * clears them again on unbind. The constructor looks up each view under source by resource id, and
 * Utils.findRequiredViewAsType fails if an id is missing or the view has another type. unbind
 * nulls target and every field, so it can run only once, and a second call throws
 * IllegalStateException.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectGroupPadAdapter$GroupBeanHolder_ViewBinding implements Unbinder {
  public SelectGroupPadAdapter.GroupBeanHolder target;

  @UiThread
  public SelectGroupPadAdapter$GroupBeanHolder_ViewBinding(
      SelectGroupPadAdapter.GroupBeanHolder target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FrameLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.ivUpDownShow = Utils.findRequiredViewAsType(source, R.id.iv_up_down_show, "field 'ivUpDownShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SelectGroupPadAdapter.GroupBeanHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.cbSelect = null;
    target.flSelect = null;
    target.llGroup = null;
    target.ivUpDownShow = null;
  }
}
