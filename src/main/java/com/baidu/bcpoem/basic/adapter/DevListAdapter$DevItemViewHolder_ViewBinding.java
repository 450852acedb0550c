/*
 * Fills the three view fields of a DevListAdapter.DevItemViewHolder from its item view by resource
 * id, and clears them again in unbind. unbind may be called only once, because the target
 * reference is nulled on the first call.
 */
package com.baidu.bcpoem.basic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DevListAdapter$DevItemViewHolder_ViewBinding implements Unbinder {
  private DevListAdapter.DevItemViewHolder target;

  @UiThread
  public DevListAdapter$DevItemViewHolder_ViewBinding(DevListAdapter.DevItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so the layout must contain all three views.
    target.mIConDeviceLevel = Utils.findRequiredViewAsType(source, R.id.icon_device_level, "field 'mIConDeviceLevel'", SimpleDraweeView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_device_left_time, "field 'mTvDeviceLeftTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevListAdapter.DevItemViewHolder target = this.target;
    // A second unbind call fails here, because the target reference was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIConDeviceLevel = null;
    target.mTvDeviceName = null;
    target.mTvDeviceLeftTime = null;
  }
}
