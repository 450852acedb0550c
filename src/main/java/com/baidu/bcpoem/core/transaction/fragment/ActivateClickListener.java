/*
 * Debounced listener that the view binding sets on the Android activate button; each accepted
 * click goes to the fragment's onViewClicked, which picks the action by view id.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ActivateClickListener extends DebouncingOnClickListener {
  public final SelectPurchasePadFragment fragment;

  public ActivateClickListener(SelectPurchasePadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
