/*
 * Binds the four view fields of a pad-selection row holder to the views of its item layout and
 * clears them again on unbind. The constructor looks each id up in the source view and casts it to
 * the field's type. unbind then nulls every field and the stored target, so the holder no longer
 * holds the views.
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

public class PurchaseSelectPadAdapter$SelectPadViewHolder_ViewBinding implements Unbinder{
  public PurchaseSelectPadAdapter.SelectPadViewHolder target;

  @UiThread
  public PurchaseSelectPadAdapter$SelectPadViewHolder_ViewBinding(
      PurchaseSelectPadAdapter.SelectPadViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent from the source view, with the
    // quoted field name in the message.
    target.mIvPadSelect = Utils.findRequiredViewAsType(source, R.id.iv_pad_select, "field 'mIvPadSelect'", ImageView.class);
    target.mIvPadIcon = Utils.findRequiredViewAsType(source, R.id.iv_pad_icon, "field 'mIvPadIcon'", SimpleDraweeView.class);
    target.mTvPadName = Utils.findRequiredViewAsType(source, R.id.tv_pad_name, "field 'mTvPadName'", TextView.class);
    target.mTvPadLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_pad_left_time, "field 'mTvPadLeftTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseSelectPadAdapter.SelectPadViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPadSelect = null;
    target.mIvPadIcon = null;
    target.mTvPadName = null;
    target.mTvPadLeftTime = null;
  }
}
