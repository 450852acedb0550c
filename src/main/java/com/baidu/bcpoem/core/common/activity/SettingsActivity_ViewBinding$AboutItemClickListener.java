/*
 * Click listener for the about row: after its debouncing base class filters out rapid repeat
 * clicks, it passes the clicked view to the activity's onViewClicked.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingsActivity_ViewBinding$AboutItemClickListener extends DebouncingOnClickListener {
  public final SettingsActivity activity;

  public SettingsActivity_ViewBinding$AboutItemClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
