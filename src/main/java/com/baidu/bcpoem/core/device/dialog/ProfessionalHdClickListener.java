/*
 * Click handler attached to the dialog's HD quality option. After the library's debounce check
 * passes, it forwards the view to the dialog's shared onViewClicked.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProfessionalHdClickListener extends DebouncingOnClickListener {

  public final VideoQualityDialog dialog;

  public ProfessionalHdClickListener(VideoQualityDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onViewClicked(view);
  }

}
