/*
 * Click handler attached to the fragment's recent-files layout. After the library's debounce
 * check, it forwards the view to the fragment's onViewClicked, which opens the "OneDayFile"
 * manager.
 */
package com.baidu.bcpoem.core.device.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LatelyFileClickListener extends DebouncingOnClickListener {

  public final UpLoadFileGuideFragment fragment;

  public LatelyFileClickListener(UpLoadFileGuideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }

}
