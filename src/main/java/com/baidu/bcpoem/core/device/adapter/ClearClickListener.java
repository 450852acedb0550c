package com.baidu.bcpoem.core.device.adapter;

import android.view.View;

/**
 * A clipboard row's clear button: empties the row, which drops its entry from the database.
 */
public final class ClearClickListener implements View.OnClickListener {
  public final ClipDataItem item;

  public ClearClickListener(ClipDataItem item) {
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    item.mSmLayout.smoothCloseMenu();
    item.etText.setText("");
  }
}
