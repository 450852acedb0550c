/*
 * Click listener for the login manage item: its debouncing base class filters out rapid repeat
 * clicks, then the clicked view goes to the activity's shared onViewClicked.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingsActivity_ViewBinding$LoginManageClickListener extends DebouncingOnClickListener {
  public final SettingsActivity activity;

  public SettingsActivity_ViewBinding$LoginManageClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
