/*
 * Click handler attached to the dialog's background view. After the library's debounce check
 * passes, it forwards the view to onViewClicked, which only dismisses the dialog for it.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QualityBgClickListener extends DebouncingOnClickListener {

  public final VideoQualityDialog dialog;

  public QualityBgClickListener(VideoQualityDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onViewClicked(view);
  }

}
