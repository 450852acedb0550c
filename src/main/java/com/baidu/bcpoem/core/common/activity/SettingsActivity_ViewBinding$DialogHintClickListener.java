/*
 * Click listener for the dialog hint setting switch: its debouncing base class drops rapid repeat
 * clicks, and each remaining click passes the view to the activity's onViewClicked.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingsActivity_ViewBinding$DialogHintClickListener extends DebouncingOnClickListener {
  public final SettingsActivity activity;

  public SettingsActivity_ViewBinding$DialogHintClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
