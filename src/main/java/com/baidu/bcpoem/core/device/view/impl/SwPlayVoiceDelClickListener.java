/*
 * Routes debounced clicks on R.id.llt_voice_del, stored as the RelativeLayout mIvDelVoive, to
 * SwPlayFragment.onViewClicked with the clicked view.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayVoiceDelClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayVoiceDelClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
