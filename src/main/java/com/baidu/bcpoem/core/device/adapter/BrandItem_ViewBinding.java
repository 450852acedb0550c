/*
 * Binds BrandItem's brand-name text and selection icon by resource id inside the row view, and
 * nulls both in unbind, which may run once only.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BrandItem_ViewBinding implements Unbinder {
  public BrandItem target;

  @UiThread
  public BrandItem_ViewBinding(BrandItem target, View source) {
    this.target = target;

    // Throws if the row layout lacks either id or the view has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_brand_model_name, "field 'tvName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_brand_model_select, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    BrandItem target = this.target;
    // A repeated unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelected = null;
  }
}
