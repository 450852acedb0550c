/*
 * Binds the tab-name TextView and tab-item LinearLayout of a PlayerGroupTabAdapter row holder from
 * its inflated view, and nulls them again on unbind.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PlayerGroupTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PlayerGroupTabAdapter.ViewHolder target;

  @UiThread
  public PlayerGroupTabAdapter$ViewHolder_ViewBinding(PlayerGroupTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // class, and the quoted field name is used in that error.
    target.tvGroupTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvGroupTabName'", TextView.class);
    target.llGroupTabItem = Utils.findRequiredViewAsType(source, R.id.ll_tab_item, "field 'llGroupTabItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PlayerGroupTabAdapter.ViewHolder target = this.target;
    // Because the first unbind nulls target, a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupTabName = null;
    target.llGroupTabItem = null;
  }
}
