/*
 * Does the same forwarding as AllSwitchClickListener, but for the back view: each debounced click
 * is passed to the activity's onViewClicked.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {

  public final PermissionManagePadListActivity activity;

  public BackClickListener(PermissionManagePadListActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void doClick(final View view) {
    activity.onViewClicked(view);

  }
}
