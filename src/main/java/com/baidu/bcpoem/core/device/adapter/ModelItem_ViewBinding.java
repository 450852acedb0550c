/*
 * Binds ModelItem's name text and check image from a row view and nulls them on unbind. The
 * constructor throws if either id is missing or has another type, and a second unbind throws
 * IllegalStateException.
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

public class ModelItem_ViewBinding implements Unbinder {
  public ModelItem target;

  @UiThread
  public ModelItem_ViewBinding(ModelItem target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_brand_model_name, "field 'tvName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_brand_model_select, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelected = null;
  }
}
