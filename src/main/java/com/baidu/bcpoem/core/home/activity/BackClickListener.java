package com.baidu.bcpoem.core.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced taps on the home screen's back arrow to the activity's back handling.
 */
public final class BackClickListener extends DebouncingOnClickListener {

  public final HomeActivity activity;

  public BackClickListener(HomeActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void doClick(final View view) {
    activity.onBackPressed();

  }
}
