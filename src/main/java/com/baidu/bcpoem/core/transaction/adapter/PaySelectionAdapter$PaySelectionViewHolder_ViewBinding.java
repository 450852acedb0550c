/*
 * Binds the icon, pay-way name, selection mark and description views of a
 * PaySelectionAdapter.PaySelectionViewHolder to views found by id under the row's root, and
 * releases them in unbind. Utils.findRequiredViewAsType throws if an id is absent or the view has
 * another class, so the row layout must contain all four.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PaySelectionAdapter$PaySelectionViewHolder_ViewBinding implements Unbinder {
  public PaySelectionAdapter.PaySelectionViewHolder target;

  @UiThread
  public PaySelectionAdapter$PaySelectionViewHolder_ViewBinding(
      PaySelectionAdapter.PaySelectionViewHolder target, View source) {
    this.target = target;

    // The icon is a SimpleDraweeView, which lets the adapter load it straight from a URI.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.icon_pay_way, "field 'imageIcon'", SimpleDraweeView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.imgSelection = Utils.findRequiredViewAsType(source, R.id.icon_select_state, "field 'imgSelection'", ImageView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PaySelectionAdapter.PaySelectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.tvPayWay = null;
    target.imgSelection = null;
    target.tvPayDesc = null;
  }
}
