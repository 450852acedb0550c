/*
 * Binds the fields of PermissionManagePadListActivity to views under a given root view and
 * connects two clickable views to its onViewClicked. The constructor fills the target fields and
 * attaches a debouncing listener to each clickable view. unbind undoes this by clearing the fields
 * and detaching the listeners, and it may run only once.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Class used to create bindings of {@link PermissionManagePadListActivity}.
 */
public class PermissionManagePadListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null value marks the bindings as already cleared and makes a
   * second unbind throw.
   */
  public PermissionManagePadListActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the back view has no
   * field on the target.
   */
  public View allSwitchView;

  public View backView;

  @UiThread
  public PermissionManagePadListActivity_ViewBinding(
    final PermissionManagePadListActivity target,
    final View view) {
    this.target = target;

    // The findRequired* helpers throw if the id is missing under the root, and the message names
    // the field. castView also checks the view's type.
    target.deviceList = Utils.findRequiredViewAsType(view, R.id.rlv_device_list, "field 'deviceList'", RecyclerView.class);
    View view1 = Utils.findRequiredView(view, R.id.iv_all_switch, "field 'ivAllSwitch' and method 'onViewClicked'");
    target.ivAllSwitch = Utils.castView(view1, R.id.iv_all_switch, "field 'ivAllSwitch'", ImageView.class);
    allSwitchView = view1;
    view1.setOnClickListener(
      new AllSwitchClickListener(target));
    target.ivDivider = Utils.findRequiredViewAsType(view, R.id.iv_diver, "field 'ivDivider'", ImageView.class);
    target.tvAllowPermission = Utils.findRequiredViewAsType(view, R.id.tv_allow_permission, "field 'tvAllowPermission'", TextView.class);
    target.rlListEmpty = Utils.findRequiredViewAsType(view, R.id.rl_list_empty, "field 'rlListEmpty'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
    backView = view2;
    view2.setOnClickListener(
      new BackClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    PermissionManagePadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceList = null;
    target.ivAllSwitch = null;
    target.ivDivider = null;
    target.tvAllowPermission = null;
    target.rlListEmpty = null;

    allSwitchView.setOnClickListener(null);
    allSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
