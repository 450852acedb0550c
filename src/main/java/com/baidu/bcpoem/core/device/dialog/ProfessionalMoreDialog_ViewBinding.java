/*
 * Binds the views of a ProfessionalMoreDialog layout to the dialog's fields and sends clicks from
 * nine views to the dialog's single onViewClicked handler, which tells them apart by the clicked
 * view. The constructor looks up each required view under a given root and stores it on the
 * target. For the clickable views it also keeps the view in a field of this binding, so the
 * listener can be removed later. unbind reverses both steps: it nulls the target's view fields,
 * then detaches and drops every listener, and it may run only once per binding.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProfessionalMoreDialog_ViewBinding implements Unbinder {
  /**
   * The dialog that receives the views; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  public ProfessionalMoreDialog target;

  /**
   * Kept apart from the target's fields so unbind can still reach the view to remove its listener
   * after clearing the target; bgView has no matching field on the target at all.
   */
  public View clipboardView;

  public View uploadView;

  public View shakeView;

  public View recoverInputModeView;

  public View rebootView;

  public View screenShareView;

  public View watchSwitchView;

  public View rootView;

  public View bgView;

  /**
   * source must be the inflated root of the dialog's layout. Every lookup is required, so a layout
   * missing any of these ids makes Butter Knife throw, naming the field or method from the
   * description string.
   */
  @UiThread
  public ProfessionalMoreDialog_ViewBinding(ProfessionalMoreDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast for the
    // target's field, and that same instance gets the listener.
    View view;
    target.ivClipboard = Utils.findRequiredViewAsType(source, R.id.iv_clipboard, "field 'ivClipboard'", ImageView.class);
    target.tvClipboard = Utils.findRequiredViewAsType(source, R.id.tv_clipboard, "field 'tvClipboard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clipboard, "field 'llClipboard' and method 'onViewClicked'");
    target.llClipboard = Utils.castView(view, R.id.ll_clipboard, "field 'llClipboard'", LinearLayout.class);
    clipboardView = view;
    // The listener captures the constructor's target parameter rather than this.target, so it
    // keeps the dialog reachable until unbind removes it; DebouncingOnClickListener drops repeat
    // clicks that arrive before its re-enable callback runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onViewClicked'");
    target.llUpload = Utils.castView(view, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShake = Utils.findRequiredViewAsType(source, R.id.iv_shake, "field 'ivShake'", ImageView.class);
    target.tvShake = Utils.findRequiredViewAsType(source, R.id.tv_shake, "field 'tvShake'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shake, "field 'llShake' and method 'onViewClicked'");
    target.llShake = Utils.castView(view, R.id.ll_shake, "field 'llShake'", LinearLayout.class);
    shakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRecoverInputMode = Utils.findRequiredViewAsType(source, R.id.iv_recover_input_mode, "field 'ivRecoverInputMode'", ImageView.class);
    target.tvRecoverInputMode = Utils.findRequiredViewAsType(source, R.id.tv_recover_input_mode, "field 'tvRecoverInputMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recover_input_mode, "field 'llRecoverInputMode' and method 'onViewClicked'");
    target.llRecoverInputMode = Utils.castView(view, R.id.ll_recover_input_mode, "field 'llRecoverInputMode'", LinearLayout.class);
    recoverInputModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReboot = Utils.findRequiredViewAsType(source, R.id.iv_reboot, "field 'ivReboot'", ImageView.class);
    target.tvReboot = Utils.findRequiredViewAsType(source, R.id.tv_reboot, "field 'tvReboot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reboot, "field 'llReboot' and method 'onViewClicked'");
    target.llReboot = Utils.castView(view, R.id.ll_reboot, "field 'llReboot'", LinearLayout.class);
    rebootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScreenShare = Utils.findRequiredViewAsType(source, R.id.iv_screen_share, "field 'ivScreenShare'", ImageView.class);
    target.tvScreenShare = Utils.findRequiredViewAsType(source, R.id.tv_screen_share, "field 'tvScreenShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen_share, "field 'llScreenShare' and method 'onViewClicked'");
    target.llScreenShare = Utils.castView(view, R.id.ll_screen_share, "field 'llScreenShare'", LinearLayout.class);
    screenShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWatchSwitch = Utils.findRequiredViewAsType(source, R.id.iv_watch_switch, "field 'ivWatchSwitch'", ImageView.class);
    target.tvWatchSwitch = Utils.findRequiredViewAsType(source, R.id.tv_watch_switch, "field 'tvWatchSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_switch, "field 'llWatchSwitch' and method 'onViewClicked'");
    target.llWatchSwitch = Utils.castView(view, R.id.ll_watch_switch, "field 'llWatchSwitch'", LinearLayout.class);
    watchSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // divideLine is looked up without a type, so any View subclass with this id is accepted.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.llSecondMenu = Utils.findRequiredViewAsType(source, R.id.ll_second_menu, "field 'llSecondMenu'", LinearLayout.class);
    target.llSecondLine = Utils.findRequiredViewAsType(source, R.id.ll_second_line, "field 'llSecondLine'", LinearLayout.class);
    // The root row is bound between the second-menu containers and its own icon and label; the
    // order only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRoot = Utils.findRequiredViewAsType(source, R.id.iv_root, "field 'ivRoot'", ImageView.class);
    target.tvRoot = Utils.findRequiredViewAsType(source, R.id.tv_root, "field 'tvRoot'", TextView.class);
    // The background view is bound for its click only: no field on the target receives it, and
    // bgView is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.professional_more_bg_view, "method 'onViewClicked'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this twice throws IllegalStateException, because target is nulled before any cleanup;
   * after unbind the dialog's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public final void unbind() {
    ProfessionalMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's references so the released view tree is not held through the dialog.
    target.ivClipboard = null;
    target.tvClipboard = null;
    target.llClipboard = null;
    target.ivUpload = null;
    target.tvUpload = null;
    target.llUpload = null;
    target.ivShake = null;
    target.tvShake = null;
    target.llShake = null;
    target.ivRecoverInputMode = null;
    target.tvRecoverInputMode = null;
    target.llRecoverInputMode = null;
    target.ivReboot = null;
    target.tvReboot = null;
    target.llReboot = null;
    target.ivScreenShare = null;
    target.tvScreenShare = null;
    target.llScreenShare = null;
    target.ivWatchSwitch = null;
    target.tvWatchSwitch = null;
    target.llWatchSwitch = null;
    target.divideLine = null;
    target.llSecondMenu = null;
    target.llSecondLine = null;
    target.llRoot = null;
    target.ivRoot = null;
    target.tvRoot = null;

    // Listeners must be detached here because each one still references the dialog through its
    // captured target; the binding's own view fields are then nulled.
    clipboardView.setOnClickListener(null);
    clipboardView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    shakeView.setOnClickListener(null);
    shakeView = null;
    recoverInputModeView.setOnClickListener(null);
    recoverInputModeView = null;
    rebootView.setOnClickListener(null);
    rebootView = null;
    screenShareView.setOnClickListener(null);
    screenShareView = null;
    watchSwitchView.setOnClickListener(null);
    watchSwitchView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
