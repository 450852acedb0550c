/*
 * Wires the four text views of an ActiveListAdapter.ActiveViewHolder to views found by id under
 * the given root, and clears them again in unbind. The constructor goes through
 * Utils.findRequiredViewAsType, so an id that is missing, or a view of another class, stops
 * construction with an exception naming the field.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ActiveListAdapter$ActiveViewHolder_ViewBinding implements Unbinder {
  public ActiveListAdapter.ActiveViewHolder target;

  @UiThread
  public ActiveListAdapter$ActiveViewHolder_ViewBinding(ActiveListAdapter.ActiveViewHolder target,
      View source) {
    this.target = target;

    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.tvActiveType = Utils.findRequiredViewAsType(source, R.id.tv_active_type, "field 'tvActiveType'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvActiveCode = Utils.findRequiredViewAsType(source, R.id.tv_active_code, "field 'tvActiveCode'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ActiveListAdapter.ActiveViewHolder target = this.target;
    // Reading target into a local and nulling the field before clearing the views makes unbind
    // single-use: a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActiveTime = null;
    target.tvActiveType = null;
    target.tvOrderName = null;
    target.tvActiveCode = null;
  }
}
