package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the submit view to the onClick of the activity it was made for
 * (BatchOpSelectPadsActivity or GroupManageActivity).
 */
public final class SubmitClickListener extends DebouncingOnClickListener {
  public final BatchOpSelectPadsActivity target;
  public final GroupManageActivity activity;

  public SubmitClickListener(BatchOpSelectPadsActivity target) {
    this.target = target;
    this.activity = null;
  }

  public SubmitClickListener(GroupManageActivity activity) {
    this.target = null;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    if (target != null) {
      target.onClick(view);
    } else {
      activity.onClick(view);
    }
  }
}
