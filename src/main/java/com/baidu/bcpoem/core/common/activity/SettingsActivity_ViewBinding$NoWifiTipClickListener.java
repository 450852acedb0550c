/*
 * Click listener for the no-wifi tip row: its debouncing base class filters out rapid repeat
 * clicks, then it passes the view to the activity's onViewClicked.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingsActivity_ViewBinding$NoWifiTipClickListener extends DebouncingOnClickListener {
  public final SettingsActivity activity;

  public SettingsActivity_ViewBinding$NoWifiTipClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
