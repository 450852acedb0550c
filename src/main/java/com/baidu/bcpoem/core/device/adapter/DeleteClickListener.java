/*
 * Removes a clipboard row's entry through the row's callback. The entry and its position are read
 * from tags on the row's root view, so whoever binds the row must set both first.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;

import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;
import com.baidu.packagesdk.R;

/**
 * A clipboard row's delete button: removes the row's entry.
 */
public final class DeleteClickListener implements View.OnClickListener {
  public final ClipDataItem item;

  public DeleteClickListener(ClipDataItem item) {
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    item.callback.removeEntry((ClipboardEntity) item.rootView.getTag(R.id.device_data), (Integer) item.rootView.getTag(R.id.device_position));
  }
}
