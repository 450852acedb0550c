/*
 * Fills the three footer view fields of a PadListAdapter.BottomViewHolder from the inflated footer
 * and clears them on unbind. Each field is looked up by id at construction; unbind drops the
 * holder first, so a second call throws instead of clearing again.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadListAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  public PadListAdapter.BottomViewHolder target;

  @UiThread
  public PadListAdapter$BottomViewHolder_ViewBinding(PadListAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws here, so the footer layout must hold all
    // three views.
    target.mFooterContentLayout = Utils.findRequiredViewAsType(source, R.id.footer_content, "field 'mFooterContentLayout'", RelativeLayout.class);
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_Bar, "field 'mLoadingBar'", ProgressBar.class);
    target.mTvLoadHint = Utils.findRequiredViewAsType(source, R.id.tv_load_hint, "field 'mTvLoadHint'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PadListAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFooterContentLayout = null;
    target.mLoadingBar = null;
    target.mTvLoadHint = null;
  }
}
