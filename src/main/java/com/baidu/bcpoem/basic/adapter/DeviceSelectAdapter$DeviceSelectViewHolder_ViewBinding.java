/*
 * Fills the level icon, name text and selection image fields of a
 * DeviceSelectAdapter.DeviceSelectViewHolder from its item view by resource id. unbind clears
 * those fields and throws if the bindings were already cleared.
 */
package com.baidu.bcpoem.basic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DeviceSelectAdapter$DeviceSelectViewHolder_ViewBinding implements Unbinder {
  private DeviceSelectAdapter.DeviceSelectViewHolder target;

  @UiThread
  public DeviceSelectAdapter$DeviceSelectViewHolder_ViewBinding(
      DeviceSelectAdapter.DeviceSelectViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, so
    // basic_item_device_select must contain all three.
    target.mIvDeviceLevel = Utils.findRequiredViewAsType(source, R.id.iv_device_level, "field 'mIvDeviceLevel'", SimpleDraweeView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mIvDeviceSelect = Utils.findRequiredViewAsType(source, R.id.iv_device_select, "field 'mIvDeviceSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSelectAdapter.DeviceSelectViewHolder target = this.target;
    // Guards against a second unbind call after the target reference has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDeviceLevel = null;
    target.mTvDeviceName = null;
    target.mIvDeviceSelect = null;
  }
}
