/*
 * Connects a Pad2Item to the views of its inflated layout and later disconnects them, following
 * the ButterKnife Unbinder contract. The constructor looks up each view by resource id inside the
 * given source view and writes it straight into a matching field on the Pad2Item. unbind() sets
 * every one of those fields back to null and detaches this binding, so it may be called only once
 * per binding. Callers must build the binding on the UI thread before using the Pad2Item's view
 * fields.
 */
package com.baidu.bcpoem.core.device.biz.padgrid;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.base.widget.CustomLoadingAnimView;
import com.baidu.bcpoem.libcommon.uiutil.widget.RoundImageView;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * One instance serves exactly one Pad2Item and one source view, and owns the bound state until
 * unbind() is called.
 */
public class Pad2Item_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  public Pad2Item pad;

  @UiThread
  public Pad2Item_ViewBinding(Pad2Item pad, View source) {
    // Kept so that unbind() can reach the same Pad2Item later without the caller passing it again.
    this.pad = pad;

    // findRequiredView returns a plain View with no cast. If the id is absent from source it
    // throws, and the quoted text names the field in the error message.
    pad.clickView = Utils.findRequiredView(source, R.id.click_view, "field 'clickView'");
    // findRequiredViewAsType also casts the view to the given class, so a layout element of
    // another type fails here. The lookups run in order, so the first failure stops all later
    // fields from being set.
    pad.ivBgFrame = Utils.findRequiredViewAsType(source, R.id.iv_bg_frame, "field 'ivBgFrame'", ImageView.class);
    pad.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    pad.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    pad.ivRotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    pad.flTips = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTips'", FrameLayout.class);
    pad.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    pad.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    // The layout element with this id must be a RoundImageView, not a plain ImageView, or the cast
    // fails.
    pad.screenShotIv = Utils.findRequiredViewAsType(source, R.id.screen_shot_iv, "field 'screenShotIv'", RoundImageView.class);
    pad.ivScreenMask = Utils.findRequiredViewAsType(source, R.id.iv_screen_mask, "field 'ivScreenMask'", ImageView.class);
    pad.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    pad.tvForbidReason = Utils.findRequiredViewAsType(source, R.id.tv_forbid_reason, "field 'tvForbidReason'", TextView.class);
    pad.llForbidReason = Utils.findRequiredViewAsType(source, R.id.ll_forbid_reason, "field 'llForbidReason'", LinearLayout.class);
    // rltPad is typed as a CardView, so changing this element's type in the layout also requires
    // changing the field type in Pad2Item.
    pad.rltPad = Utils.findRequiredViewAsType(source, R.id.rlt_pad, "field 'rltPad'", CardView.class);
    pad.tvHintShareScreen = Utils.findRequiredViewAsType(source, R.id.tv_hint_share_screen, "field 'tvHintShareScreen'", TextView.class);
    // SimpleDraweeView is the Fresco image view, so this field is expected to load its image
    // through Fresco.
    pad.iconPadState = Utils.findRequiredViewAsType(source, R.id.icon_pad_state, "field 'iconPadState'", SimpleDraweeView.class);
    pad.tvPadName = Utils.findRequiredViewAsType(source, R.id.tv_pad_name, "field 'tvPadName'", TextView.class);
    pad.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    pad.tvPadRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_pad_remain_time, "field 'tvPadRemainTime'", TextView.class);
    pad.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", LinearLayout.class);
    pad.tvPadAuthState = Utils.findRequiredViewAsType(source, R.id.tv_pad_auth_state, "field 'tvPadAuthState'", TextView.class);
    pad.ivCloseExpireNotice = Utils.findRequiredViewAsType(source, R.id.iv_close_expire_notice, "field 'ivCloseExpireNotice'", ImageView.class);
    pad.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    pad.tvExpireNotice = Utils.findRequiredViewAsType(source, R.id.tv_expire_notice, "field 'tvExpireNotice'", TextView.class);
    pad.tvNoticeBtn = Utils.findRequiredViewAsType(source, R.id.tv_notice_btn, "field 'tvNoticeBtn'", TextView.class);
    pad.ivIconPadState = Utils.findRequiredViewAsType(source, R.id.iv_icon_pad_state, "field 'ivIconPadState'", ImageView.class);
    pad.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    pad.tvPadClose = Utils.findRequiredViewAsType(source, R.id.tv_pad_close, "field 'tvPadClose'", TextView.class);
    pad.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    pad.dialDrawer = Utils.findRequiredViewAsType(source, R.id.dial_drawer, "field 'dialDrawer'", RelativeLayout.class);
    // The field name mPadDetailView differs from the id pad_detail_view. The message string
    // follows the field name, not the id.
    pad.mPadDetailView = Utils.findRequiredViewAsType(source, R.id.pad_detail_view, "field 'mPadDetailView'", LinearLayout.class);
    pad.fabSetting = Utils.findRequiredViewAsType(source, R.id.fab_setting, "field 'fabSetting'", FloatingActionButton.class);
    pad.padNoticeView = Utils.findRequiredViewAsType(source, R.id.pad_notice_view, "field 'padNoticeView'", RelativeLayout.class);
    // Here too the id pad_invalid does not match the field name rlPadInvalid.
    pad.rlPadInvalid = Utils.findRequiredViewAsType(source, R.id.pad_invalid, "field 'rlPadInvalid'", RelativeLayout.class);
    pad.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    pad.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    pad.flRenew = Utils.findRequiredViewAsType(source, R.id.fl_renew, "field 'flRenew'", FrameLayout.class);
    pad.flCvLoading = Utils.findRequiredViewAsType(source, R.id.fl_cv_loading, "field 'flCvLoading'", FrameLayout.class);
    pad.cvLoading = Utils.findRequiredViewAsType(source, R.id.cv_loading, "field 'cvLoading'", CustomLoadingAnimView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The reference is copied to a local and the field cleared before the views, so a second
    // unbind() call reaches the null check and throws instead of silently doing nothing.
    Pad2Item pad = this.pad;
    if (pad == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.pad = null;

    // Nulling each field drops the Pad2Item's hold on the views, so the layout can be collected
    // even if the item object lives longer.
    pad.clickView = null;
    pad.ivBgFrame = null;
    pad.ivMask = null;
    pad.ivTips = null;
    pad.ivRotate = null;
    pad.flTips = null;
    pad.tvTips = null;
    pad.tvRemind = null;
    pad.screenShotIv = null;
    pad.ivScreenMask = null;
    pad.tvFunction = null;
    pad.tvForbidReason = null;
    pad.llForbidReason = null;
    pad.rltPad = null;
    pad.tvHintShareScreen = null;
    pad.iconPadState = null;
    pad.tvPadName = null;
    pad.time = null;
    pad.tvPadRemainTime = null;
    pad.temp = null;
    pad.tvPadAuthState = null;
    pad.ivCloseExpireNotice = null;
    pad.ivTop = null;
    pad.tvExpireNotice = null;
    pad.tvNoticeBtn = null;
    pad.ivIconPadState = null;
    pad.tvTipTitle = null;
    pad.tvPadClose = null;
    pad.tvTipContent = null;
    pad.dialDrawer = null;
    pad.mPadDetailView = null;
    pad.fabSetting = null;
    pad.padNoticeView = null;
    pad.rlPadInvalid = null;
    pad.tvRenew = null;
    pad.rlTips = null;
    pad.flRenew = null;
    pad.flCvLoading = null;
    // This list must match the constructor's list field for field. A field bound there but missing
    // here would keep its view referenced after unbind().
    pad.cvLoading = null;
  }
}
