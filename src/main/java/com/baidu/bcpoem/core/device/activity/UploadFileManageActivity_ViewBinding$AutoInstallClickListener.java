/*
 * Forwards clicks on the auto-install row to the activity's shared onViewClicked handler, while
 * the debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UploadFileManageActivity_ViewBinding$AutoInstallClickListener extends DebouncingOnClickListener {
  public final UploadFileManageActivity activity;

  public UploadFileManageActivity_ViewBinding$AutoInstallClickListener(UploadFileManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
