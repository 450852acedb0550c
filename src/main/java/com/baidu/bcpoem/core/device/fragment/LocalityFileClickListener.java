/*
 * Click handler attached to the fragment's local-files layout. After the library's debounce check,
 * it forwards the view to the fragment's onViewClicked, which opens the "AllFile" manager.
 */
package com.baidu.bcpoem.core.device.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LocalityFileClickListener extends DebouncingOnClickListener {

  public final UpLoadFileGuideFragment fragment;

  public LocalityFileClickListener(UpLoadFileGuideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }

}
