/*
 * Wires the vertical floating menu dialog to its inflated layout: the constructor looks up each
 * child view by resource id, stores it in the dialog's fields and attaches one click listener per
 * clickable view. All twelve listeners call the same onViewClicked method with the clicked View,
 * so the dialog must tell the clicks apart by the View it receives. The binding keeps its own
 * reference to each clickable view so that unbind can detach those listeners. Construction must
 * finish before the dialog uses its fields, and unbind may be called only once.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FloatMenuVerticalIOSDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as a sign that the bindings
   * are already gone.
   */
  public FloatMenuVerticalIOSDialog target;

  /**
   * The View fields hold only clickable views, kept so that unbind can remove their listeners; the
   * other bound views live in the dialog alone.
   */
  public View rlDialogContainerView;

  public View layoutMenuVerticalView;

  public View layoutHomeVerticalView;

  public View layoutKeyboardVerticalView;

  public View layoutExitVerticalView;

  public View layoutRebootVerticalView;

  public View tvLineView;

  public View tvCurrentPadNameView;

  public View layoutCustomServiceView;

  public View layoutQualityBtnVerticalView;

  public View layoutProfessionalModeVerticalView;

  public View floatMenuDialogBgView;

  /**
   * Must run on the UI thread with a fully inflated source; each lookup throws
   * IllegalStateException, naming the field or method in the message, when an id is missing from
   * the layout.
   */
  @UiThread
  public FloatMenuVerticalIOSDialog_ViewBinding(FloatMenuVerticalIOSDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_dialog_container, "field 'rlDialogContainer' and method 'onViewClicked'");
    target.rlDialogContainer = view;
    rlDialogContainerView = view;
    // Each listener keeps a strong reference to the dialog, so the view keeps the dialog reachable
    // until unbind clears the listener.
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$DialogContainerClickListener(target));
    // These display-only views are looked up and cast to the given class in one call, which throws
    // if the view has a different type; they get no listener.
    target.iconNetWorkSpeedVertical = Utils.findRequiredViewAsType(source, R.id.icon_network_speed_vertical, "field 'iconNetWorkSpeedVertical'", ImageView.class);
    target.tvNetWorkSpeedVertical = Utils.findRequiredViewAsType(source, R.id.tv_network_speed_vertical, "field 'tvNetWorkSpeedVertical'", TextView.class);
    target.tvNetWorkFpsVertical = Utils.findRequiredViewAsType(source, R.id.tv_network_fps_vertical, "field 'tvNetWorkFpsVertical'", TextView.class);
    target.tvQualityVertical = Utils.findRequiredViewAsType(source, R.id.tv_quality_vertical, "field 'tvQualityVertical'", TextView.class);
    target.tvQualityTitleVertical = Utils.findRequiredViewAsType(source, R.id.tv_quality_title_vertical, "field 'tvQualityTitleVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_menu_vertical, "field 'layoutMenuVertical' and method 'onViewClicked'");
    target.layoutMenuVertical = view;
    layoutMenuVerticalView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$MenuClickListener(target));
    target.ivFloatMenuTaskVertical = Utils.findRequiredViewAsType(source, R.id.iv_float_menu_task_vertical, "field 'ivFloatMenuTaskVertical'", ImageView.class);
    target.tvFloatMenuTaskVertical = Utils.findRequiredViewAsType(source, R.id.tv_float_menu_task_vertical, "field 'tvFloatMenuTaskVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_vertical, "field 'layoutHomeVertical' and method 'onViewClicked'");
    target.layoutHomeVertical = view;
    layoutHomeVerticalView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$HomeClickListener(target));
    target.ivFloatMenuHomeVertical = Utils.findRequiredViewAsType(source, R.id.iv_float_menu_home_vertical, "field 'ivFloatMenuHomeVertical'", ImageView.class);
    target.tvFloatMenuHomeVertical = Utils.findRequiredViewAsType(source, R.id.tv_float_menu_home_vertical, "field 'tvFloatMenuHomeVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_keyboard_vertical, "field 'layoutKeyboardVertical' and method 'onViewClicked'");
    target.layoutKeyboardVertical = view;
    layoutKeyboardVerticalView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$KeyboardClickListener(target));
    target.ivFloatMenuKeyboardVertical = Utils.findRequiredViewAsType(source, R.id.iv_float_menu_keyboard_vertical, "field 'ivFloatMenuKeyboardVertical'", ImageView.class);
    target.tvFloatMenuKeyboardVertical = Utils.findRequiredViewAsType(source, R.id.tv_float_menu_keyboard_vertical, "field 'tvFloatMenuKeyboardVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exit_vertical, "field 'layoutExitVertical' and method 'onViewClicked'");
    target.layoutExitVertical = view;
    layoutExitVerticalView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$ExitClickListener(target));
    target.ivFloatMenuExitVertical = Utils.findRequiredViewAsType(source, R.id.iv_float_menu_exit_vertical, "field 'ivFloatMenuExitVertical'", ImageView.class);
    target.tvFloatMenuExitVertical = Utils.findRequiredViewAsType(source, R.id.tv_float_menu_exit_vertical, "field 'tvFloatMenuExitVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reboot_vertical, "field 'layoutRebootVertical' and method 'onViewClicked'");
    target.layoutRebootVertical = view;
    layoutRebootVerticalView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$RebootClickListener(target));
    target.ivFloatMenuRebootVertical = Utils.findRequiredViewAsType(source, R.id.iv_float_menu_reboot_vertical, "field 'ivFloatMenuRebootVertical'", ImageView.class);
    target.tvFloatMenuRebootVertical = Utils.findRequiredViewAsType(source, R.id.tv_float_menu_reboot_vertical, "field 'tvFloatMenuRebootVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onViewClicked'");
    // tvLine is both a typed field and a click source, so the untyped lookup is cast separately,
    // while the untyped reference is kept for unbind.
    target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
    tvLineView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$LineClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_current_pad_name, "field 'tvCurrentPadName' and method 'onViewClicked'");
    // The same two-step lookup and cast as tvLine, because this view is both a TextView field and
    // a click source.
    target.tvCurrentPadName = Utils.castView(view, R.id.tv_current_pad_name, "field 'tvCurrentPadName'", TextView.class);
    tvCurrentPadNameView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$CurrentPadNameClickListener(target));
    // From here on, views are bound only for clicks: the dialog has no field for them, so this
    // binding holds their only reference.
    view = Utils.findRequiredView(source, R.id.ll_custom_service, "method 'onViewClicked'");
    layoutCustomServiceView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$CustomServiceClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_quality_btn_vertical, "method 'onViewClicked'");
    layoutQualityBtnVerticalView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$QualityBtnClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_mode_professional_vertical, "method 'onViewClicked'");
    layoutProfessionalModeVerticalView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$ProfessionalModeClickListener(target));
    view = Utils.findRequiredView(source, R.id.float_menu_dialog_bg, "method 'onViewClicked'");
    floatMenuDialogBgView = view;
    view.setOnClickListener(new FloatMenuVerticalIOSDialog_ViewBinding$DialogBgClickListener(target));
  }

  /**
   * Releases the dialog's view references and detaches every listener; a second call throws rather
   * than failing silently.
   */
  @Override
  @CallSuper
  public final void unbind() {
    FloatMenuVerticalIOSDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else means a retried call still throws even if a later
    // step fails part way through.
    this.target = null;

    // Only the dialog fields assigned in the constructor are reset; the four click-only views have
    // no counterpart here.
    target.rlDialogContainer = null;
    target.iconNetWorkSpeedVertical = null;
    target.tvNetWorkSpeedVertical = null;
    target.tvNetWorkFpsVertical = null;
    target.tvQualityVertical = null;
    target.tvQualityTitleVertical = null;
    target.layoutMenuVertical = null;
    target.ivFloatMenuTaskVertical = null;
    target.tvFloatMenuTaskVertical = null;
    target.layoutHomeVertical = null;
    target.ivFloatMenuHomeVertical = null;
    target.tvFloatMenuHomeVertical = null;
    target.layoutKeyboardVertical = null;
    target.ivFloatMenuKeyboardVertical = null;
    target.tvFloatMenuKeyboardVertical = null;
    target.layoutExitVertical = null;
    target.ivFloatMenuExitVertical = null;
    target.tvFloatMenuExitVertical = null;
    target.layoutRebootVertical = null;
    target.ivFloatMenuRebootVertical = null;
    target.tvFloatMenuRebootVertical = null;
    target.tvLine = null;
    target.tvCurrentPadName = null;

    // Removing each listener drops that view's reference to the dialog, and nulling the field
    // releases the view; the order matches the constructor's assignments.
    rlDialogContainerView.setOnClickListener(null);
    rlDialogContainerView = null;
    layoutMenuVerticalView.setOnClickListener(null);
    layoutMenuVerticalView = null;
    layoutHomeVerticalView.setOnClickListener(null);
    layoutHomeVerticalView = null;
    layoutKeyboardVerticalView.setOnClickListener(null);
    layoutKeyboardVerticalView = null;
    layoutExitVerticalView.setOnClickListener(null);
    layoutExitVerticalView = null;
    layoutRebootVerticalView.setOnClickListener(null);
    layoutRebootVerticalView = null;
    tvLineView.setOnClickListener(null);
    tvLineView = null;
    tvCurrentPadNameView.setOnClickListener(null);
    tvCurrentPadNameView = null;
    layoutCustomServiceView.setOnClickListener(null);
    layoutCustomServiceView = null;
    layoutQualityBtnVerticalView.setOnClickListener(null);
    layoutQualityBtnVerticalView = null;
    layoutProfessionalModeVerticalView.setOnClickListener(null);
    layoutProfessionalModeVerticalView = null;
    floatMenuDialogBgView.setOnClickListener(null);
    floatMenuDialogBgView = null;
  }
}
