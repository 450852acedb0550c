/*
 * Sends debounced clicks on R.id.iv_left_move_cursor to SwPlayFragment.onViewClicked; the fragment
 * is held in a final field set once by the constructor.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayLeftMoveCursorClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayLeftMoveCursorClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
