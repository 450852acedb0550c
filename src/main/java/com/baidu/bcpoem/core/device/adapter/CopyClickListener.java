package com.baidu.bcpoem.core.device.adapter;

import android.view.View;

import com.baidu.bcpoem.core.device.dialog.NewClipboardDialog;

/**
 * A clipboard row's copy button: sends the row's text to the cloud phone, through the clipboard dialog's pick listener.
 */
public final class CopyClickListener implements View.OnClickListener {
  public final ClipDataItem item;

  public CopyClickListener(ClipDataItem item) {
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    NewClipboardDialog dialog = (NewClipboardDialog) item.callback;
    if (dialog.contentListener != null) dialog.contentListener.onContentPicked(item.etText.getText().toString());
  }
}
