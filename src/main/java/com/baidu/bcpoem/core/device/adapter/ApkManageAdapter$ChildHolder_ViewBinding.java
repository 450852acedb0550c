/*
 * Fills the child-row holder of ApkManageAdapter with its grid, its empty-state panel, and that
 * panel's hint text, hint image and reload text, each found by id inside the row's root view.
 * unbind nulls those fields and may run only once.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.MeasuredGridView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ApkManageAdapter$ChildHolder_ViewBinding implements Unbinder {
  public ApkManageAdapter.ChildHolder target;

  @UiThread
  public ApkManageAdapter$ChildHolder_ViewBinding(ApkManageAdapter.ChildHolder target, View source) {
    this.target = target;

    // Throws if the inflated row lacks this id or holds a view of another type, so the row layout
    // must contain all five views.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.mgv_upload_child, "field 'gridView'", MeasuredGridView.class);
    target.ivDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.rl_load_empty, "field 'ivDefaultEmpty'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_default_hint, "field 'tvHint'", TextView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_default_empty, "field 'ivHint'", ImageView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ApkManageAdapter.ChildHolder target = this.target;
    // Fails on a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.ivDefaultEmpty = null;
    target.tvHint = null;
    target.ivHint = null;
    target.tvReload = null;
  }
}
