/*
 * Click handler attached to the dialog's fast quality option. After the library's debounce check
 * passes, it forwards the view to the dialog's shared onViewClicked.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProfessionalFastClickListener extends DebouncingOnClickListener {

  public final VideoQualityDialog dialog;

  public ProfessionalFastClickListener(VideoQualityDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onViewClicked(view);
  }

}
