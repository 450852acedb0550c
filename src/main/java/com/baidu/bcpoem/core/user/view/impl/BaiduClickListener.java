/*
 * Sends a debounced click on the baidu view to LoginNewUserFragment.onViewClicked, which picks its
 * branch by the view's id.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BaiduClickListener extends DebouncingOnClickListener {
  private final LoginNewUserFragment fragment;

  public BaiduClickListener(LoginNewUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
