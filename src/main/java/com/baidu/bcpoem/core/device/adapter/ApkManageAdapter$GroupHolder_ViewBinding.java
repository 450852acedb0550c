/*
 * Fills the group-row holder of ApkManageAdapter with its title bar, title text and arrow image,
 * found by id inside the row view, and clears them in unbind, which may be called once only.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ApkManageAdapter$GroupHolder_ViewBinding implements Unbinder {
  public ApkManageAdapter.GroupHolder target;

  @UiThread
  public ApkManageAdapter$GroupHolder_ViewBinding(ApkManageAdapter.GroupHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.upload_group_text, "field 'title'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.upload_group_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ApkManageAdapter.GroupHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.title = null;
    target.arrow = null;
  }
}
