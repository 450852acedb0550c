/*
 * Debounced listener that the view binding sets on the iOS new-pad button; each accepted click is
 * passed to the fragment's onViewClicked, which picks the action by view id.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IosNewClickListener extends DebouncingOnClickListener {
  public final SelectPurchasePadFragment fragment;

  public IosNewClickListener(SelectPurchasePadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
