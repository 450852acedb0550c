/*
 * Binds LoginDeviceManagerActivity's five view fields from the inflated layout by id and clears
 * them again on unbind. No click listeners are wired here; the retry link's listener is set by the
 * activity's showEmptyState.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoginDeviceManagerActivity_ViewBinding implements Unbinder {
  public LoginDeviceManagerActivity activity;

  @UiThread
  public LoginDeviceManagerActivity_ViewBinding(LoginDeviceManagerActivity activity,
      View source) {
    this.activity = activity;
    // Each lookup throws if the id is absent or the view has a different type, so a layout
    // mismatch shows up at bind time.
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list,"field 'rvList'", RecyclerView.class);
    activity.avLoading =Utils.findRequiredViewAsType(source, R.id.base_load_gif_view, "field 'avLoading'",AVLoadingIndicatorView.class);
    activity.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'",LinearLayout.class);
    activity.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip,"field 'tvTip'", TextView.class);
    activity.tvFailTip =Utils.findRequiredViewAsType(source, R.id.tv_fail_tip,"field 'tvFailTip'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    LoginDeviceManagerActivity activity = this.activity;
    // A second unbind finds the reference already cleared and throws; after the first call, all
    // five activity fields are null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rvList = null;
    activity.avLoading = null;
    activity.llNoData = null;
    activity.tvTip = null;
    activity.tvFailTip = null;
  }
}
