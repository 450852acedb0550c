/*
 * Click listener for the all-switch view that passes each click to the activity's onViewClicked;
 * ButterKnife's debouncing base drops clicks repeated in quick succession.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AllSwitchClickListener extends DebouncingOnClickListener {

  public final PermissionManagePadListActivity activity;

  public AllSwitchClickListener(PermissionManagePadListActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void doClick(final View view) {
    activity.onViewClicked(view);

  }
}
