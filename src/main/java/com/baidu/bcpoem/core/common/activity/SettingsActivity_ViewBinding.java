/*
 * Finds the settings screen's views inside a given root view, stores fourteen of them in the
 * activity's fields and attaches a debouncing click listener to fifteen. Every one of those
 * listeners calls the activity's single onViewClicked. The constructor does all the lookups and
 * wiring in one pass. unbind reverses that work: it clears the activity fields, detaches each
 * listener and drops this object's own view references. unbind can run only once.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled and whose onViewClicked receives the clicks. unbind sets
   * this field to null, and that null marks the bindings as cleared.
   */
  public SettingsActivity target;

  /**
   * This field and the fourteen after it hold each view that received a click listener, so that
   * unbind can detach it later; nothing else here reads them.
   */
  public View networkSettingView;

  public View dialogHintSettingView;

  public View voiceSettingView;

  public View virtualKeySettingView;

  public View fullyScreenSettingView;

  public View padTipsView;

  public View switchAccountView;

  public View logoutView;

  public View loginManageView;

  public View aboutItemView;

  public View authorizationManagerView;

  public View padPermissionManagerView;

  public View autoRenewalManagerView;

  public View noWifiTipView;

  public View devScreenshotDefinitionView;

  /**
   * Runs on the main thread because it sets listeners on views. Every lookup is required: if
   * source lacks an id, or a view is not the expected class, the ButterKnife Utils call throws and
   * its error includes the description string passed in. For example, a layout with no ll_logout
   * fails with a message naming field 'llLogout' and method 'onViewClicked'.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, so each view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Pattern for a view that is both an activity field and a click source: find it once, cast it
    // to the field's type, keep it for unbind, then attach a listener that holds the activity.
    view = Utils.findRequiredView(source, R.id.switch_network_setting, "field 'mSwitchNetworkSetting' and method 'onViewClicked'");
    target.mSwitchNetworkSetting = Utils.castView(view, R.id.switch_network_setting, "field 'mSwitchNetworkSetting'", ImageView.class);
    networkSettingView = view;
    // Each listener holds a reference to the activity, which is why unbind must remove it from the
    // view.
    view.setOnClickListener(new SettingsActivity_ViewBinding$NetworkSettingClickListener(target));
    view = Utils.findRequiredView(source, R.id.dialog_hint_setting, "field 'mDialogHintSetting' and method 'onViewClicked'");
    target.mDialogHintSetting = Utils.castView(view, R.id.dialog_hint_setting, "field 'mDialogHintSetting'", ImageView.class);
    dialogHintSettingView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$DialogHintClickListener(target));
    view = Utils.findRequiredView(source, R.id.switch_voice_setting, "field 'mSwitchVoiceSetting' and method 'onViewClicked'");
    target.mSwitchVoiceSetting = Utils.castView(view, R.id.switch_voice_setting, "field 'mSwitchVoiceSetting'", ImageView.class);
    voiceSettingView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$VoiceSettingClickListener(target));
    view = Utils.findRequiredView(source, R.id.switch_virtual_key_setting, "field 'mSwitchVirtualKeySetting' and method 'onViewClicked'");
    target.mSwitchVirtualKeySetting = Utils.castView(view, R.id.switch_virtual_key_setting, "field 'mSwitchVirtualKeySetting'", ImageView.class);
    virtualKeySettingView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$VirtualKeySettingClickListener(target));
    // These two text views are stored in the activity but get no listener, so this object does not
    // keep them and unbind only nulls the activity fields.
    target.mTvNoWifiState = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi_state, "field 'mTvNoWifiState'", TextView.class);
    target.mTvDevScreenshotDefinition = Utils.findRequiredViewAsType(source, R.id.tv_dev_screenshot_definition, "field 'mTvDevScreenshotDefinition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_fully_screen_setting, "field 'mSwitchFullyScreenSetting' and method 'onViewClicked'");
    target.mSwitchFullyScreenSetting = Utils.castView(view, R.id.switch_fully_screen_setting, "field 'mSwitchFullyScreenSetting'", ImageView.class);
    fullyScreenSettingView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$FullyScreenSettingClickListener(target));
    view = Utils.findRequiredView(source, R.id.switch_pad_tips, "field 'mSwitchPadTips' and method 'onViewClicked'");
    target.mSwitchPadTips = Utils.castView(view, R.id.switch_pad_tips, "field 'mSwitchPadTips'", ImageView.class);
    padTipsView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$PadTipsClickListener(target));
    // The rows from here through the authorization manager item are cast to LinearLayout instead
    // of ImageView, so castView throws if the layout uses a view class that is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_switch_account, "field 'llSwitchAccount' and method 'onViewClicked'");
    target.llSwitchAccount = Utils.castView(view, R.id.ll_switch_account, "field 'llSwitchAccount'", LinearLayout.class);
    switchAccountView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$SwitchAccountClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$LogoutClickListener(target));
    view = Utils.findRequiredView(source, R.id.login_machine_manager_item, "field 'llLoginManage' and method 'onViewClicked'");
    target.llLoginManage = Utils.castView(view, R.id.login_machine_manager_item, "field 'llLoginManage'", LinearLayout.class);
    loginManageView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$LoginManageClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_about_item, "field 'llAboutItem' and method 'onViewClicked'");
    target.llAboutItem = Utils.castView(view, R.id.ll_about_item, "field 'llAboutItem'", LinearLayout.class);
    aboutItemView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$AboutItemClickListener(target));
    view = Utils.findRequiredView(source, R.id.authorization_manager_item, "field 'llAuthorizationManager' and method 'onViewClicked'");
    target.llAuthorizationManager = Utils.castView(view, R.id.authorization_manager_item, "field 'llAuthorizationManager'", LinearLayout.class);
    authorizationManagerView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$AuthorizationManagerClickListener(target));
    // Display-only, bound the same way as the two text views above.
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    // The last four clickable rows have no activity field; only their listeners matter. Their
    // description names just the method, and each view is kept only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.pad_permission_manager_item, "method 'onViewClicked'");
    padPermissionManagerView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$PadPermissionManagerClickListener(target));
    view = Utils.findRequiredView(source, R.id.auto_renewal_manager_item, "method 'onViewClicked'");
    autoRenewalManagerView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$AutoRenewalManagerClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_no_wifi_tip, "method 'onViewClicked'");
    noWifiTipView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$NoWifiTipClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_dev_screenshot_definition, "method 'onViewClicked'");
    devScreenshotDefinitionView = view;
    view.setOnClickListener(new SettingsActivity_ViewBinding$DevScreenshotDefinitionClickListener(target));
  }

  /**
   * Copies target to a local and clears the field first, so a second call finds null and throws a
   * clear error. Without that check it would fail on the view fields this call sets to null.
   */
  @Override
  @CallSuper
  public final void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fourteen activity fields the constructor set, so the activity holds no bound
    // views afterwards; the four listener-only rows never had fields.
    target.mSwitchNetworkSetting = null;
    target.mDialogHintSetting = null;
    target.mSwitchVoiceSetting = null;
    target.mSwitchVirtualKeySetting = null;
    target.mTvNoWifiState = null;
    target.mTvDevScreenshotDefinition = null;
    target.mSwitchFullyScreenSetting = null;
    target.mSwitchPadTips = null;
    target.llSwitchAccount = null;
    target.llLogout = null;
    target.llLoginManage = null;
    target.llAboutItem = null;
    target.llAuthorizationManager = null;
    target.tvAbout = null;

    // Detaches each listener so a later click can no longer reach the activity, then drops the
    // view; the order follows the constructor's wiring order.
    networkSettingView.setOnClickListener(null);
    networkSettingView = null;
    dialogHintSettingView.setOnClickListener(null);
    dialogHintSettingView = null;
    voiceSettingView.setOnClickListener(null);
    voiceSettingView = null;
    virtualKeySettingView.setOnClickListener(null);
    virtualKeySettingView = null;
    fullyScreenSettingView.setOnClickListener(null);
    fullyScreenSettingView = null;
    padTipsView.setOnClickListener(null);
    padTipsView = null;
    switchAccountView.setOnClickListener(null);
    switchAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    loginManageView.setOnClickListener(null);
    loginManageView = null;
    aboutItemView.setOnClickListener(null);
    aboutItemView = null;
    authorizationManagerView.setOnClickListener(null);
    authorizationManagerView = null;
    padPermissionManagerView.setOnClickListener(null);
    padPermissionManagerView = null;
    autoRenewalManagerView.setOnClickListener(null);
    autoRenewalManagerView = null;
    noWifiTipView.setOnClickListener(null);
    noWifiTipView = null;
    devScreenshotDefinitionView.setOnClickListener(null);
    devScreenshotDefinitionView = null;
  }
}
