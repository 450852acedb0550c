/*
 * Connects a Pad3Item to the views of an inflated item layout. The constructor looks up each view
 * in source by its resource id and stores it in the matching public field of the target. unbind
 * sets those fields back to null. The constructor must run on the UI thread before the item
 * touches any of these fields, and unbind can succeed only once per binding. Each lookup is a
 * required one, so a layout that lacks an id, or holds a view of another class under it, makes
 * construction throw instead of leaving a null field.
 */
package com.baidu.bcpoem.core.device.biz.padgrid;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.base.widget.CustomLoadingAnimView;
import com.baidu.bcpoem.libcommon.uiutil.widget.RoundImageView;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Pad3Item_ViewBinding implements Unbinder {
  /**
   * The item whose fields receive the views. The constructor sets it and unbind clears it, and
   * unbind treats a null here as meaning the bindings are already cleared.
   */
  public Pad3Item target;

  @UiThread
  public Pad3Item_ViewBinding(Pad3Item target, View source) {
    this.target = target;

    // clickView is taken as a plain View, so any view class under that id is accepted; every
    // lookup below also casts to the class it names. The quoted string only labels the field in
    // the exception ButterKnife throws when the view is missing or has the wrong type.
    target.clickView = Utils.findRequiredView(source, R.id.click_view, "field 'clickView'");
    target.ivBgFrame = Utils.findRequiredViewAsType(source, R.id.iv_bg_frame, "field 'ivBgFrame'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    target.flTips = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTips'", FrameLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.screenShotIv = Utils.findRequiredViewAsType(source, R.id.screen_shot_iv, "field 'screenShotIv'", RoundImageView.class);
    target.ivScreenMask = Utils.findRequiredViewAsType(source, R.id.iv_screen_mask, "field 'ivScreenMask'", ImageView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.tvForbidReason = Utils.findRequiredViewAsType(source, R.id.tv_forbid_reason, "field 'tvForbidReason'", TextView.class);
    target.llForbidReason = Utils.findRequiredViewAsType(source, R.id.ll_forbid_reason, "field 'llForbidReason'", LinearLayout.class);
    // The pad card is looked up as a CardView, so the layout must use that class or a subclass at
    // this id.
    target.rltPad = Utils.findRequiredViewAsType(source, R.id.rlt_pad, "field 'rltPad'", CardView.class);
    target.tvHintShareScreen = Utils.findRequiredViewAsType(source, R.id.tv_hint_share_screen, "field 'tvHintShareScreen'", TextView.class);
    // iconPadState needs a Fresco SimpleDraweeView at this id, unlike the plain ImageView that
    // ivIconPadState takes further down.
    target.iconPadState = Utils.findRequiredViewAsType(source, R.id.icon_pad_state, "field 'iconPadState'", SimpleDraweeView.class);
    target.tvPadName = Utils.findRequiredViewAsType(source, R.id.tv_pad_name, "field 'tvPadName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvPadRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_pad_remain_time, "field 'tvPadRemainTime'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", LinearLayout.class);
    target.tvPadAuthState = Utils.findRequiredViewAsType(source, R.id.tv_pad_auth_state, "field 'tvPadAuthState'", TextView.class);
    target.ivCloseExpireNotice = Utils.findRequiredViewAsType(source, R.id.iv_close_expire_notice, "field 'ivCloseExpireNotice'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvExpireNotice = Utils.findRequiredViewAsType(source, R.id.tv_expire_notice, "field 'tvExpireNotice'", TextView.class);
    target.tvNoticeBtn = Utils.findRequiredViewAsType(source, R.id.tv_notice_btn, "field 'tvNoticeBtn'", TextView.class);
    target.ivIconPadState = Utils.findRequiredViewAsType(source, R.id.iv_icon_pad_state, "field 'ivIconPadState'", ImageView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvPadClose = Utils.findRequiredViewAsType(source, R.id.tv_pad_close, "field 'tvPadClose'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    target.dialDrawer = Utils.findRequiredViewAsType(source, R.id.dial_drawer, "field 'dialDrawer'", RelativeLayout.class);
    // Field and id names differ here: mPadDetailView is filled from the pad_detail_view id.
    target.mPadDetailView = Utils.findRequiredViewAsType(source, R.id.pad_detail_view, "field 'mPadDetailView'", LinearLayout.class);
    target.padNoticeView = Utils.findRequiredViewAsType(source, R.id.pad_notice_view, "field 'padNoticeView'", RelativeLayout.class);
    // Likewise, rlPadInvalid is read from the pad_invalid id, not from one named after the field.
    target.rlPadInvalid = Utils.findRequiredViewAsType(source, R.id.pad_invalid, "field 'rlPadInvalid'", RelativeLayout.class);
    target.fabSetting = Utils.findRequiredViewAsType(source, R.id.fab_setting, "field 'fabSetting'", FloatingActionButton.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    target.flCvLoading = Utils.findRequiredViewAsType(source, R.id.fl_cv_loading, "field 'flCvLoading'", FrameLayout.class);
    target.cvLoading = Utils.findRequiredViewAsType(source, R.id.cv_loading, "field 'cvLoading'", CustomLoadingAnimView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The field is copied to a local and cleared before any view field is touched, so a second
    // unbind fails at the check below rather than working on the item again.
    Pad3Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the item's hold on the view tree. Any item code that runs after
    // this and reads one of these fields gets null, so view work must stop before unbind.
    target.clickView = null;
    target.ivBgFrame = null;
    target.ivMask = null;
    target.ivTips = null;
    target.ivRotate = null;
    target.flTips = null;
    target.tvTips = null;
    target.tvRemind = null;
    target.screenShotIv = null;
    target.ivScreenMask = null;
    target.tvFunction = null;
    target.tvForbidReason = null;
    target.llForbidReason = null;
    target.rltPad = null;
    target.tvHintShareScreen = null;
    target.iconPadState = null;
    target.tvPadName = null;
    target.time = null;
    target.tvPadRemainTime = null;
    target.temp = null;
    target.tvPadAuthState = null;
    target.ivCloseExpireNotice = null;
    target.ivTop = null;
    target.tvExpireNotice = null;
    target.tvNoticeBtn = null;
    target.ivIconPadState = null;
    target.tvTipTitle = null;
    target.tvPadClose = null;
    target.tvTipContent = null;
    target.dialDrawer = null;
    target.mPadDetailView = null;
    target.padNoticeView = null;
    target.rlPadInvalid = null;
    target.fabSetting = null;
    target.rlTips = null;
    target.flCvLoading = null;
    target.cvLoading = null;
  }
}
