/*
 * Connects each view field of a GroupManageAdapter.GroupBeanHolder to a view found by id inside a
 * group header row, and clears those fields again on unbind. All lookups happen in the
 * constructor, so every listed id must exist in the inflated layout with the matching type. Unbind
 * works once per binding.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GroupManageAdapter$GroupBeanHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null this holder's fields; it becomes null after the first unbind, which
   * marks the binding as spent.
   */
  public GroupManageAdapter.GroupBeanHolder target;

  @UiThread
  public GroupManageAdapter$GroupBeanHolder_ViewBinding(GroupManageAdapter.GroupBeanHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, putting
    // the quoted field name in the error message.
    target.mRlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_group_pad_num, "field 'tvCount'", TextView.class);
    target.tvMoreGroup = Utils.findRequiredViewAsType(source, R.id.tv_more_group, "field 'tvMoreGroup'", TextView.class);
    target.rlOptGroup = Utils.findRequiredViewAsType(source, R.id.rl_opt_group, "field 'rlOptGroup'", RelativeLayout.class);
    target.ivDeleteGroup = Utils.findRequiredViewAsType(source, R.id.iv_delete_group, "field 'ivDeleteGroup'", ImageView.class);
    target.ivChangeGroup = Utils.findRequiredViewAsType(source, R.id.iv_change_group, "field 'ivChangeGroup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManageAdapter.GroupBeanHolder target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGroup = null;
    target.tvGroupName = null;
    target.tvCount = null;
    target.tvMoreGroup = null;
    target.rlOptGroup = null;
    target.ivDeleteGroup = null;
    target.ivChangeGroup = null;
  }
}
