/*
 * Looks up seven views of UpdateAppRemindDialog by id and stores them in its fields: the scroll
 * view with a height limit, the install and needs-update sections with their InnerRecyclerView
 * grids, and the submit and close TextViews. Each lookup throws inside
 * Utils.findRequiredViewAsType when its id is missing or has the wrong type, so the layout must
 * contain all seven. No click listeners are registered here, because the dialog sets its own.
 * unbind nulls the fields and throws IllegalStateException on a second call.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.base.widget.LimitMaxHeightScrollView;
import com.baidu.bcpoem.libcommon.uiutil.widget.InnerRecyclerView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UpdateAppRemindDialog_ViewBinding implements Unbinder {
  public UpdateAppRemindDialog target;

  @UiThread
  public UpdateAppRemindDialog_ViewBinding(UpdateAppRemindDialog target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScrollView'", LimitMaxHeightScrollView.class);
    target.mInstallAppLayout = Utils.findRequiredViewAsType(source, R.id.ll_install_app, "field 'mInstallAppLayout'", LinearLayout.class);
    target.mInstallAppRcvList = Utils.findRequiredViewAsType(source, R.id.rcv_install_app, "field 'mInstallAppRcvList'", InnerRecyclerView.class);
    target.mNeedUpdateLayout = Utils.findRequiredViewAsType(source, R.id.ll_need_update_app, "field 'mNeedUpdateLayout'", LinearLayout.class);
    target.mNeedUpdateRcvList = Utils.findRequiredViewAsType(source, R.id.rcv_need_update_app, "field 'mNeedUpdateRcvList'", InnerRecyclerView.class);
    target.mTvSubmitUpdateApp = Utils.findRequiredViewAsType(source, R.id.tv_submit_update_app, "field 'mTvSubmitUpdateApp'", TextView.class);
    target.mTvCloseUpdateApp = Utils.findRequiredViewAsType(source, R.id.tv_close_update_app, "field 'mTvCloseUpdateApp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAppRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the dialog's fields, so a repeated unbind hits the check above
    // instead of touching the dialog again.
    this.target = null;

    target.mScrollView = null;
    target.mInstallAppLayout = null;
    target.mInstallAppRcvList = null;
    target.mNeedUpdateLayout = null;
    target.mNeedUpdateRcvList = null;
    target.mTvSubmitUpdateApp = null;
    target.mTvCloseUpdateApp = null;
  }
}
