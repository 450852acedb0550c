/*
 * Puts the list RecyclerView from the source view into SelectGroupActivity.mRecyclerView;
 * Utils.findRequiredViewAsType fails on a missing or mistyped view. unbind sets both references to
 * null and throws IllegalStateException if the bindings were already cleared.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class SelectGroupActivity_ViewBinding implements Unbinder {
  public SelectGroupActivity activity;

  @UiThread
  public SelectGroupActivity_ViewBinding(SelectGroupActivity activity, View source) {
    this.activity = activity;
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SelectGroupActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mRecyclerView = null;
  }
}
