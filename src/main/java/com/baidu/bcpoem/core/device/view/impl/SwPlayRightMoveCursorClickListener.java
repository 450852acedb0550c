/*
 * Sends each debounced click on R.id.iv_right_move_cursor to SwPlayFragment.onViewClicked; the
 * view itself is kept only in the binding's rightMoveCursorView field.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayRightMoveCursorClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayRightMoveCursorClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
