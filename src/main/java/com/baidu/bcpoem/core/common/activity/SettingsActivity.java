/*
 * Runs a settings screen. onCreate shows or hides rows based on build config and login mode, then
 * draws each toggle icon from values stored through CCSPUtil. onViewClicked handles every bound
 * row or switch by view id: it either flips a stored flag and redraws the icon through
 * setSwitchImage, opens a list dialog, or starts another activity. Logout goes through
 * showSwitchUserDialog, whose confirm button calls the presenter's logout; logoutSuccess then
 * clears the stored session and opens the login screen. Three flags are stored inverted relative
 * to their icon, so the read code and toggle code for each key must stay in step.
 */
package com.baidu.bcpoem.core.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogHelper;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogStyleUtils;
import com.baidu.bcpoem.base.uibase.dialog.template.MessageTemplate;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.CommonListDialog;
import com.baidu.bcpoem.basic.global.Constants;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.basic.helper.SettingUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.activity.AuthorizationManageActivity;
import com.baidu.bcpoem.core.user.activity.LoginDeviceManagerActivity;
import com.baidu.bcpoem.core.user.activity.ModifyActivity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;
import com.baidu.packagesdk.R;

import java.util.Arrays;

import contract.SettingsView;
import helper.ActivationHelper;
import mvp.SettingsPresenter;
import presenter.SettingsPresenterImpl;

public class SettingsActivity extends BaseMvpActivity2 implements SettingsView {

    @BindView(R.id.tv_about)
    public TextView tvAbout;

    @BindView(R.id.ll_about_item)
    public LinearLayout llAboutItem;

    @BindView(R.id.ll_switch_account)
    public LinearLayout llSwitchAccount;

    @BindView(R.id.ll_logout)
    public LinearLayout llLogout;

    @BindView(R.id.login_machine_manager_item)
    public LinearLayout llLoginManage;

    @BindView(R.id.authorization_manager_item)
    public LinearLayout llAuthorizationManager;

    @BindView(R.id.switch_network_setting)
    public ImageView mSwitchNetworkSetting;

    @BindView(R.id.dialog_hint_setting)
    public ImageView mDialogHintSetting;

    @BindView(R.id.switch_voice_setting)
    public ImageView mSwitchVoiceSetting;

    @BindView(R.id.switch_virtual_key_setting)
    public ImageView mSwitchVirtualKeySetting;

    @BindView(R.id.switch_fully_screen_setting)
    public ImageView mSwitchFullyScreenSetting;

    @BindView(R.id.switch_pad_tips)
    public ImageView mSwitchPadTips;

    @BindView(R.id.tv_no_wifi_state)
    public TextView mTvNoWifiState;

    @BindView(R.id.tv_dev_screenshot_definition)
    public TextView mTvDevScreenshotDefinition;

    /**
     * Returns the layout that holds the settings rows; getContentLayoutId returns the outer frame.
     * Both are handed back to BaseMvpActivity2.
     */
    @Override
    public int getMainViewLayoutId() {
        return R.layout.common_fragment_settings;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, getResources().getString(R.string.common_settings));
        
        // 根据配置控制"关于「应用名」"显示
        if (AppBuildConfig.supportAbout) {
            tvAbout.setText("关于" + AppBuildConfig.appName);
            llAboutItem.setVisibility(View.VISIBLE);
        }
        
        // 根据配置控制账号管理相关组件的显示
        if (AppBuildConfig.supportAccountManage) {
            llLoginManage.setVisibility(View.VISIBLE);
            llSwitchAccount.setVisibility(View.VISIBLE);
            llLogout.setVisibility(View.VISIBLE);
        }
        
        // 如果不需要登录账号，隐藏登出相关组件
        if (UserGlobalDataHolder.instance().allowNotLogin()) {
            llSwitchAccount.setVisibility(View.GONE);
            llLogout.setVisibility(View.GONE);
        }

        // Only the exact value 1 shows the authorization row; any other value leaves the row as
        // the layout set it.
        if (AppBuildConfig.instanceAuthorizeEnabled == 1){
            llAuthorizationManager.setVisibility(View.VISIBLE);
        }

        // This is the stored index of the non-Wi-Fi prompt choice, 0 when unset. The label is set
        // only when the index is below NO_WIFI_NET_TIP.length; for example, a stored 5 with a
        // three-entry array leaves the layout text unchanged.
        int indexNoWifi = (int) CCSPUtil.get(SingletonHolder.application, "no_wifi_net_tip_dialog_config", 0);
        //未使用wifi提示
        if (mTvNoWifiState != null && indexNoWifi < Constants.NO_WIFI_NET_TIP.length) {
            mTvNoWifiState.setText(Constants.NO_WIFI_NET_TIP[indexNoWifi]);
        }
        
        // 读取截图清晰度配置
        int screenshotDefinitionIndex = SettingUtil.getScreenshotDefinitionIndex();
        // Uses the same upper-bound check as the non-Wi-Fi label, so an out-of-range stored index
        // leaves the layout text unchanged.
        if (screenshotDefinitionIndex < Constants.SCREENSHOT_DEFINITION.length) {
            mTvDevScreenshotDefinition.setText(Constants.SCREENSHOT_DEFINITION[screenshotDefinitionIndex]);
        }
        
        // The first three keys are stored inverted: the switch shows on when the flag is false, so
        // on a fresh install (defaults false) these three show on. The last three show the stored
        // value directly: virtual key defaults to off, while full-screen and pad tips default to
        // on.
        setSwitchImage(mSwitchNetworkSetting, !(boolean) CCSPUtil.get(mContext, "networkSetting", false));
        setSwitchImage(mDialogHintSetting, !(boolean) CCSPUtil.get(mContext, "dialogplay", false));
        setSwitchImage(mSwitchVoiceSetting, !(boolean) CCSPUtil.get(mContext, "pad_voice", false));
        setSwitchImage(mSwitchVirtualKeySetting, (boolean) CCSPUtil.get(mContext, "virtual_key_keep_left", false));
        setSwitchImage(mSwitchFullyScreenSetting, (boolean) CCSPUtil.get(mContext, "fully_screen_show", true));
        setSwitchImage(mSwitchPadTips, (boolean) CCSPUtil.get(mContext, "show_pad_tips", true));
        StatisticsHelper.statisticsStatInfo("SettingsActivity", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new SettingsPresenterImpl();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void logoutSuccess() {
        // Called when logout completes, as part of the SettingsView contract. Clears local state
        // in this order: stored user, account rows, saved userId and Auto_login, this merchant's
        // purchase and replace flags, and the MCI token. It then marks the pad list and personal
        // info for refresh, trims the activity stack by this class's name, opens login, clears the
        // token and finishes.
        this.stopLoading();
        DataManager.instance().getSpFetcher().deleteUser();
        llLogout.setVisibility(View.GONE);
        llSwitchAccount.setVisibility(View.GONE);
        CCSPUtil.put(SingletonHolder.application, "userId", 0L);
        CCSPUtil.put(SingletonHolder.application, "Auto_login", false);
        // 登出时清空套餐购买权限缓存
        CCSPUtil.put(SingletonHolder.application,
                "key_support_purchase" + AppBuildConfig.merchantId, false);
        CCSPUtil.put(SingletonHolder.application,
                "key_replace_enabled" + AppBuildConfig.merchantId, 1);
        // 登出时清空MCI token
        CCSPUtil.saveBeanToPreference(SingletonHolder.application,
                "mci_access_token", null);
        GlobalUtil.needRefreshPadList = true;
        GlobalUtil.needRefreshPersonalInfo = true;
        ActivityStackMgr.getInstance().exitToActivity(getClass().getName());
        ActivationHelper.startLogin(SettingsActivity.this);
        GlobalUtil.needReLogin = false;
        DataManager.instance().setToken(this, null);
        finish();
    }


    @OnClick(value = {
            R.id.pad_permission_manager_item,    // 设备权限管理
            R.id.auto_renewal_manager_item,      // 自动续费管理
            R.id.rl_no_wifi_tip,                 // 非wifi提示
            R.id.switch_network_setting,         // 网络设置开关
            R.id.dialog_hint_setting,            // 弹窗提示设置
            R.id.switch_voice_setting,           // 声音设置开关
            R.id.switch_virtual_key_setting,     // 虚拟按键开关
            R.id.ll_about_item,                  // 关于
            R.id.login_machine_manager_item,     // 登录设备管理
            R.id.switch_fully_screen_setting,    // 全面屏显示开关
            R.id.ll_switch_account,              // 切换账号
            R.id.ll_logout,                      // 退出登录
            R.id.rl_dev_screenshot_definition,   // 截图清晰度
            R.id.switch_pad_tips,                // 设备提示开关
            R.id.authorization_manager_item      // 授权管理
    })
    public void onViewClicked(View view) {
        // Ignores a click that ClickUtil judges too close to the previous one. This check covers
        // every id below and applies on top of ButterKnife's own click debouncing.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.rl_no_wifi_tip) {
            showNoWifiTipDialog();
        } else if (view.getId() == R.id.rl_dev_screenshot_definition) {
            // A new dialog is built on every click, with the current stored index preselected. The
            // chosen item is handled by ScreenshotDefinitionItemClickListener, which is given this
            // activity.
            CommonListDialog mScreenshotDefinitionDialog = new CommonListDialog();
            mScreenshotDefinitionDialog.setSelectPosition(SettingUtil.getScreenshotDefinitionIndex());
            mScreenshotDefinitionDialog.setLists(Arrays.asList(Constants.SCREENSHOT_DEFINITION));
            mScreenshotDefinitionDialog.setCommonListItemClickListener(new ScreenshotDefinitionItemClickListener(this));
            openDialog(mScreenshotDefinitionDialog, mScreenshotDefinitionDialog.getArguments());
        } else if (view.getId() == R.id.pad_permission_manager_item) {
            //设备权限管理
            if (UserGlobalDataHolder.instance().allowNotLogin()) {
                ActivationHelper.startLogin(this.mContext);
                return;
            }
            mContext.startActivity(new Intent(mContext, ManagePadPermissionActivity.class));
        } else if (view.getId() == R.id.switch_network_setting) {
            // 网络设置
            boolean network = (boolean) CCSPUtil.get(mContext, "networkSetting", false);
            if (network) {
                CCSPUtil.put(mContext, "networkSetting", false);
            } else {
                CCSPUtil.put(mContext, "networkSetting", true);
            }
            setSwitchImage(mSwitchNetworkSetting, network);
        } else if (view.getId() == R.id.dialog_hint_setting) {
            // 弹窗提示设置
            boolean dialog = (boolean) CCSPUtil.get(mContext, "dialogplay", false);
            if (dialog) {
                CCSPUtil.put(mContext, "dialogplay", false);
            } else {
                CCSPUtil.put(mContext, "dialogplay", true);
            }
            setSwitchImage(mDialogHintSetting, dialog);
        } else if (view.getId() == R.id.switch_voice_setting) {
            // 声音设置
            boolean voice = (boolean) CCSPUtil.get(mContext, "pad_voice", false);
            if (voice) {
                CCSPUtil.put(mContext, "pad_voice", false);
            } else {
                CCSPUtil.put(mContext, "pad_voice", true);
            }
            setSwitchImage(mSwitchVoiceSetting, voice);
        } else if (view.getId() == R.id.switch_virtual_key_setting) {
            // 虚拟按键设置
            boolean virtual = (boolean) CCSPUtil.get(mContext, "virtual_key_keep_left", false);
            if (virtual) {
                CCSPUtil.put(mContext, "virtual_key_keep_left", false);
            } else {
                CCSPUtil.put(mContext, "virtual_key_keep_left", true);
            }
            setSwitchImage(mSwitchVirtualKeySetting, !virtual);
        } else if (view.getId() == R.id.switch_fully_screen_setting) {
            // 全面屏设置
            boolean virtual = (boolean) CCSPUtil.get(mContext, "fully_screen_show", true);
            CCSPUtil.put(mContext, "fully_screen_show", !virtual);
            setSwitchImage(mSwitchFullyScreenSetting, !virtual);
        } else if (view.getId() == R.id.switch_pad_tips) {
            // 设备提示设置
            boolean showPadTips = (boolean) CCSPUtil.get(mContext, "show_pad_tips", true);
            CCSPUtil.put(mContext, "show_pad_tips", !showPadTips);
            setSwitchImage(mSwitchPadTips, !showPadTips);
        } else if (view.getId() == R.id.ll_about_item) {
            // Checks supportAbout again, so a click is ignored if the build does not support the
            // about page.
            if (AppBuildConfig.supportAbout) {
                StatisticsHelper.statisticsStatInfo("click_about_btn", null);
                Intent intent = new Intent(mContext, AboutUsActivity.class);
                mContext.startActivity(intent);
            }
        } else if (view.getId() == R.id.ll_switch_account) {
            StatisticsHelper.statisticsStatInfo("click_switch_account_btn", null);
            startActivityForResult(ModifyActivity.getStartIntent(this, "userName", null, null), 0);
        } else if (view.getId() == R.id.ll_logout) {
            StatisticsHelper.statisticsStatInfo("click_login_out_btn", null);
            showSwitchUserDialog();
        } else if (view.getId() == R.id.login_machine_manager_item) {
            StatisticsHelper.statisticsStatInfo("click_manage_machine", null);
            //登录设备管理
            if (DataManager.instance().getAccessTokenBean() == null) {
                ActivationHelper.startLogin(this.mContext);
            } else {
                mContext.startActivity(new Intent(mContext, LoginDeviceManagerActivity.class));
            }
        } else if (view.getId() == R.id.authorization_manager_item) {
            //授权管理
            if (UserGlobalDataHolder.instance().allowNotLogin()) {
                ActivationHelper.startLogin(this.mContext);
                return;
            }
            mContext.startActivity(new Intent(mContext, AuthorizationManageActivity.class));
        }
    }

    /**
     * 设置开关图片
     *
     * @param imageView
     * @param isSwitchOn 是否开
     */
    public final void setSwitchImage(ImageView imageView, boolean isSwitchOn) {
        if (imageView == null) {
            return;
        }
        if (isSwitchOn) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_switch_on));
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_switch_off));
        }
    }


    /**
     * Users who are not logged in go straight to login. Otherwise a cancellable confirm dialog
     * appears, and its second button calls logout on the presenter unless mPresenter is null. The
     * cast assumes the object returned by initPresenter is a SettingsPresenter.
     */
    public final void showSwitchUserDialog() {
        if (DataManager.instance().getSpFetcher().isUserNotLogin()) {
            ActivationHelper.startLogin(this.mContext);
        } else {
            Rlog.d("personal", "label_switch_user");
            MessageDialogConfig config = new MessageDialogConfig()
                    .setContent("即将退出当前账号，是否确定？")
                    .setBtnText1("取消")
                    .setBtnText2("确认")
                    .setCancelable(true);
            new DialogHelper<>(DialogStyleUtils.getNoTitleStyleMessageDialog(mContext, config), new MessageTemplate())
                    .setListener1((dialog, v) -> dialog.dismiss())
                    .setListener2((dialog, v) -> {
                        if (mPresenter != null) {
                            ((SettingsPresenter) mPresenter).logout();
                        }
                    }).show(this);
        }
    }

    /**
     * Preselects the index from SettingUtil.getNoWifiTipIndex() and passes the tapped position to
     * applyNoWifiTipConfig.
     */
    public final void showNoWifiTipDialog() {
        CommonListDialog mNoWifiTipDialog = new CommonListDialog();
        mNoWifiTipDialog.setSelectPosition(SettingUtil.getNoWifiTipIndex());
        mNoWifiTipDialog.setLists(Arrays.asList(Constants.NO_WIFI_NET_TIP));
        mNoWifiTipDialog.setCommonListItemClickListener(position -> applyNoWifiTipConfig(position));
        openDialog(mNoWifiTipDialog, mNoWifiTipDialog.getArguments());
    }

    /**
     * Stores the chosen position under the key onCreate reads, so the label is restored when the
     * screen opens again. Positions 1 and 2 also record the current time in milliseconds. The
     * label update uses the same upper-bound check as onCreate.
     */
    private void applyNoWifiTipConfig(int position) {
        CCSPUtil.put(SingletonHolder.application, "no_wifi_net_tip_dialog_config", position);
        if (position == 1 || position == 2){
            //记录下开始提示的时间
            CCSPUtil.put(SingletonHolder.application, "no_wifi_net_tip_start_time", System.currentTimeMillis());
        }
        if (mTvNoWifiState != null && position < Constants.NO_WIFI_NET_TIP.length) {
            mTvNoWifiState.setText(Constants.NO_WIFI_NET_TIP[position]);
        }
    }
}
