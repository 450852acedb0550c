/*
 * Fills each view field of a ChildRecyclerViewAdapter.ItemHolder from a row view and later clears
 * those fields. The constructor looks up nine views by id and stores them in the holder, and
 * unbind releases them. unbind works only once per instance: the first call clears target, so any
 * later call throws.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChildRecyclerViewAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which is how a repeated unbind is
   * detected.
   */
  public ChildRecyclerViewAdapter.ItemHolder target;

  @UiThread
  public ChildRecyclerViewAdapter$ItemHolder_ViewBinding(ChildRecyclerViewAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field description goes into that error message.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.ll_item_uploading, "field 'itemView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_uploading, "field 'progressBar'", ProgressBar.class);
    target.cbEditor = Utils.findRequiredViewAsType(source, R.id.cb_editor, "field 'cbEditor'", CheckBox.class);
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'ivFileIcon'", SimpleDraweeView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.file_total_size, "field 'tvFileSize'", TextView.class);
    target.tvFileState = Utils.findRequiredViewAsType(source, R.id.file_state_info, "field 'tvFileState'", TextView.class);
    target.ivFunction = Utils.findRequiredViewAsType(source, R.id.iv_upload_function, "field 'ivFunction'", ImageView.class);
    target.tvPadName = Utils.findRequiredViewAsType(source, R.id.pad_name, "field 'tvPadName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildRecyclerViewAdapter.ItemHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that even a call made partway through sees the
    // binding as used.
    this.target = null;

    // Drops the holder's references to every view bound above, so the holder no longer keeps them
    // reachable.
    target.itemView = null;
    target.progressBar = null;
    target.cbEditor = null;
    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvFileState = null;
    target.ivFunction = null;
    target.tvPadName = null;
  }
}
