/*
 * Binds the vertical float menu dialog's layout views into the dialog's fields. It also sends
 * clicks on twelve views to the dialog's single onViewClicked method, using one small debounced
 * listener class per view. The constructor looks up each view by resource id under the source
 * view, fills the dialog's fields and attaches the listeners. It keeps each clickable view in a
 * field of its own here. unbind later undoes both steps: it nulls the dialog's view fields, then
 * detaches and forgets each listener, and it may run only once per binding.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FloatMenuVerticalDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It stays non-null from construction until unbind, and its
   * null value is what marks a binding as already cleared.
   */
  public FloatMenuVerticalDialog target;

  /**
   * The fields from here on hold each clickable view so that unbind can remove its listener. Some
   * of these views are never stored on the dialog, so this binding is their only handle.
   */
  public View viewDialogContainer;

  public View viewCustomService;

  public View viewMenuVertical;

  public View viewHomeVertical;

  public View viewBackVertical;

  public View viewLine;

  public View viewMore;

  public View viewCurrentPadName;

  public View viewExitVertical;

  public View viewQualityBtnVertical;

  public View viewModeProfessionalVertical;

  public View viewDialogBg;

  /**
   * Must run on the UI thread with a source view that already contains the whole dialog layout.
   * Any missing id or mismatched widget type throws during binding, which leaves the dialog partly
   * bound.
   */
  @UiThread
  public FloatMenuVerticalDialog_ViewBinding(FloatMenuVerticalDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // names the field and the method in that error, so a layout that lacks the id fails at bind
    // time instead of later.
    view = Utils.findRequiredView(source, R.id.rl_dialog_container, "field 'rlDialogContainer' and method 'onViewClicked'");
    target.rlDialogContainer = view;
    viewDialogContainer = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$DialogContainerClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_custom_service, "field 'rlCustomServiceItem' and method 'onViewClicked'");
    target.rlCustomServiceItem = view;
    viewCustomService = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$CustomServiceClickListener(target));
    // These views only fill dialog fields and get no listener, so unbind clears them on the dialog
    // and keeps no copy here.
    target.rlControlModeItem = Utils.findRequiredView(source, R.id.rl_control_mode, "field 'rlControlModeItem'");
    target.rlMoreAndExitItem = Utils.findRequiredView(source, R.id.ll_more_and_exit, "field 'rlMoreAndExitItem'");
    target.llBottomFunc1 = Utils.findRequiredView(source, R.id.ll_bottom_func_1, "field 'llBottomFunc1'");
    target.llBottomFunc2 = Utils.findRequiredView(source, R.id.ll_bottom_func_2, "field 'llBottomFunc2'");
    // findRequiredViewAsType also casts the view to the given class. A layout that declares this
    // id as a different widget type therefore fails here with a message that names the field.
    target.iconNetWorkSpeedVertical = Utils.findRequiredViewAsType(source, R.id.icon_network_speed_vertical, "field 'iconNetWorkSpeedVertical'", ImageView.class);
    target.tvNetWorkSpeedVertical = Utils.findRequiredViewAsType(source, R.id.tv_network_speed_vertical, "field 'tvNetWorkSpeedVertical'", TextView.class);
    target.tvNetWorkFpsVertical = Utils.findRequiredViewAsType(source, R.id.tv_network_fps_vertical, "field 'tvNetWorkFpsVertical'", TextView.class);
    target.tvQualityVertical = Utils.findRequiredViewAsType(source, R.id.tv_quality_vertical, "field 'tvQualityVertical'", TextView.class);
    target.tvQualityTitleVertical = Utils.findRequiredViewAsType(source, R.id.tv_quality_title_vertical, "field 'tvQualityTitleVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_menu_vertical, "field 'layoutMenuVertical' and method 'onViewClicked'");
    target.layoutMenuVertical = view;
    viewMenuVertical = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$MenuVerticalClickListener(target));
    target.ivFloatMenuTaskVertical = Utils.findRequiredViewAsType(source, R.id.iv_float_menu_task_vertical, "field 'ivFloatMenuTaskVertical'", ImageView.class);
    target.tvFloatMenuTaskVertical = Utils.findRequiredViewAsType(source, R.id.tv_float_menu_task_vertical, "field 'tvFloatMenuTaskVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_vertical, "field 'layoutHomeVertical' and method 'onViewClicked'");
    target.layoutHomeVertical = view;
    viewHomeVertical = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$HomeVerticalClickListener(target));
    target.ivFloatMenuHomeVertical = Utils.findRequiredViewAsType(source, R.id.iv_float_menu_home_vertical, "field 'ivFloatMenuHomeVertical'", ImageView.class);
    target.tvFloatMenuHomeVertical = Utils.findRequiredViewAsType(source, R.id.tv_float_menu_home_vertical, "field 'tvFloatMenuHomeVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back_vertical, "field 'layoutBackVertical' and method 'onViewClicked'");
    target.layoutBackVertical = view;
    viewBackVertical = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$BackVerticalClickListener(target));
    target.ivFloatMenuBackVertical = Utils.findRequiredViewAsType(source, R.id.iv_float_menu_back_vertical, "field 'ivFloatMenuBackVertical'", ImageView.class);
    target.tvFloatMenuBackVertical = Utils.findRequiredViewAsType(source, R.id.tv_float_menu_back_vertical, "field 'tvFloatMenuBackVertical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onViewClicked'");
    // The view is found once as a plain View for the listener and then cast to TextView for the
    // dialog field. The binding field and the dialog field therefore refer to the same view
    // object.
    target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
    viewLine = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$TvLineClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = view;
    viewMore = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$MoreClickListener(target));
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vOther = Utils.findRequiredView(source, R.id.tv_other, "field 'vOther'");
    view = Utils.findRequiredView(source, R.id.tv_current_pad_name, "field 'tvCurrentPadName' and method 'onViewClicked'");
    target.tvCurrentPadName = Utils.castView(view, R.id.tv_current_pad_name, "field 'tvCurrentPadName'", TextView.class);
    viewCurrentPadName = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$CurrentPadNameClickListener(target));
    target.llSwitchPad = Utils.findRequiredViewAsType(source, R.id.ll_switch_pad, "field 'llSwitchPad'", RelativeLayout.class);
    // From here on, the clickable views set no dialog field. Only this binding holds them, and
    // unbind relies on that to detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_exit_vertical, "method 'onViewClicked'");
    viewExitVertical = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$ExitVerticalClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_quality_btn_vertical, "method 'onViewClicked'");
    viewQualityBtnVertical = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$QualityBtnVerticalClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_mode_professional_vertical, "method 'onViewClicked'");
    viewModeProfessionalVertical = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$ProfessionalModeClickListener(target));
    // The background view gets a listener too, so taps outside the menu content also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.float_menu_dialog_bg, "method 'onViewClicked'");
    viewDialogBg = view;
    view.setOnClickListener(new FloatMenuVerticalDialog_ViewBinding$DialogBgClickListener(target));
  }

  /**
   * Call only after the constructor has finished, and at most once. It releases the dialog's view
   * fields first and then every listener that the constructor attached.
   */
  @Override
  @CallSuper
  public final void unbind() {
    FloatMenuVerticalDialog target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the dialog's references to the layout's views. Any later use of
    // one of them in the dialog would then hit null.
    target.rlDialogContainer = null;
    target.rlCustomServiceItem = null;
    target.rlControlModeItem = null;
    target.rlMoreAndExitItem = null;
    target.llBottomFunc1 = null;
    target.llBottomFunc2 = null;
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
    target.layoutBackVertical = null;
    target.ivFloatMenuBackVertical = null;
    target.tvFloatMenuBackVertical = null;
    target.tvLine = null;
    target.llMore = null;
    target.vDivider = null;
    target.vOther = null;
    target.tvCurrentPadName = null;
    target.llSwitchPad = null;

    // Each listener holds the dialog. Detaching it stops the views from keeping the dialog
    // reachable, and it stops clicks from reaching a dialog whose view fields are now null.
    viewDialogContainer.setOnClickListener(null);
    viewDialogContainer = null;
    viewCustomService.setOnClickListener(null);
    viewCustomService = null;
    viewMenuVertical.setOnClickListener(null);
    viewMenuVertical = null;
    viewHomeVertical.setOnClickListener(null);
    viewHomeVertical = null;
    viewBackVertical.setOnClickListener(null);
    viewBackVertical = null;
    viewLine.setOnClickListener(null);
    viewLine = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCurrentPadName.setOnClickListener(null);
    viewCurrentPadName = null;
    viewExitVertical.setOnClickListener(null);
    viewExitVertical = null;
    viewQualityBtnVertical.setOnClickListener(null);
    viewQualityBtnVertical = null;
    viewModeProfessionalVertical.setOnClickListener(null);
    viewModeProfessionalVertical = null;
    viewDialogBg.setOnClickListener(null);
    viewDialogBg = null;
  }
}
