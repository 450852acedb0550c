/*
 * Connects the seven views of one pad list row to a PadListAdapter.PadListViewHolder and
 * disconnects them again. Construction fills every view field on the holder from the row layout by
 * id; unbind drops the holder reference first and then nulls the same seven fields, so the row's
 * views are no longer held through the holder.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadListAdapter$PadListViewHolder_ViewBinding implements Unbinder {
  public PadListAdapter.PadListViewHolder target;

  @UiThread
  public PadListAdapter$PadListViewHolder_ViewBinding(PadListAdapter.PadListViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws here, before the
    // holder is used. mIvPadState must be a SimpleDraweeView because the adapter calls setImageURI
    // on it.
    target.mIvPadState = Utils.findRequiredViewAsType(source, R.id.icon_pad_state, "field 'mIvPadState'", SimpleDraweeView.class);
    target.mTvPadName = Utils.findRequiredViewAsType(source, R.id.tv_pad_name, "field 'mTvPadName'", TextView.class);
    target.mTvPadRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_pad_remain_time, "field 'mTvPadRemainTime'", TextView.class);
    target.mIvPadManage = Utils.findRequiredViewAsType(source, R.id.iv_pad_manage, "field 'mIvPadManage'", ImageView.class);
    target.mTvControlPad = Utils.findRequiredViewAsType(source, R.id.tv_control_pad, "field 'mTvControlPad'", TextView.class);
    target.mTvRenewPad = Utils.findRequiredViewAsType(source, R.id.tv_renew_pad, "field 'mTvRenewPad'", TextView.class);
    target.mLlPadInfo = Utils.findRequiredViewAsType(source, R.id.ll_pad_info, "field 'mLlPadInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PadListAdapter.PadListViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPadState = null;
    target.mTvPadName = null;
    target.mTvPadRemainTime = null;
    target.mIvPadManage = null;
    target.mTvControlPad = null;
    target.mTvRenewPad = null;
    target.mLlPadInfo = null;
  }
}
