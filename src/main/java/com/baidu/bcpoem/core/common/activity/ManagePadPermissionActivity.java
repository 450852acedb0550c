/*
 * Shows which of eight device permissions (microphone, camera, gravity, step and map, gradienter,
 * light, pressure, temperature) are available, and routes taps on them. Availability is read from
 * stored preferences under keys "permission_pad_<type>" into string fields, which both
 * updatePermissionViews and onViewClicked use, so a tap acts on the values from the last refresh.
 * onCreate draws from the stored values first, then asks the presenter to request the current
 * permissions. An item counts as available only when its value is exactly "1": an available item
 * opens PermissionManagePadListActivity with its type string, and any other value shows a
 * maintenance reminder dialog.
 */
package com.baidu.bcpoem.core.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.common.dialog.MaintenanceRemindDialog;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;

import contract.PadPermissionPresenter;
import presenter.ManagePadPermissionPresenter;

/**
 * 云机权限管理
 */
public class ManagePadPermissionActivity extends BaseMvpActivity {
    /**
     * Concatenated with "" to give the string "0", the stored default that every check below
     * treats as unavailable.
     */
    public static final int DEFAULT_VALUE = 0;//默认值
    // 麦克风
    @BindView(R.id.iv_microphone)
    public ImageView ivMicrophone;
    /**
     * Each permission row has an icon and a label bound by ButterKnife; updatePermissionViews
     * always restyles the two together.
     */
    @BindView(R.id.tv_microphone)
    public TextView tvMicrophone;
    @BindView(R.id.iv_camera)
    public ImageView ivCamera;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;
    // 重力传感器权限
    @BindView(R.id.iv_focus_induction)
    public ImageView ivFocusInduction;
    /**
     * The focus-induction row is driven by the gravity flag, key and type string, not by a
     * separately named one.
     */
    @BindView(R.id.tv_focus_induction)
    public TextView tvFocusInduction;
    // 步数地图权限
    @BindView(R.id.iv_step_map)
    public ImageView ivStepMap;
    @BindView(R.id.tv_step_map)
    public TextView tvStepMap;
    // 水平仪权限
    @BindView(R.id.iv_gradienter)
    public ImageView ivGradienter;
    @BindView(R.id.tv_gradienter)
    public TextView tvGradienter;
    // 光线传感器权限
    @BindView(R.id.iv_light)
    public ImageView ivLight;
    @BindView(R.id.tv_light)
    public TextView tvLight;
    // 压力传感器权限
    @BindView(R.id.iv_pressure)
    public ImageView ivPressure;
    @BindView(R.id.tv_pressure)
    public TextView tvPressure;
    // 温度传感器权限
    @BindView(R.id.iv_temperature)
    public ImageView ivTemperature;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    /**
     * Cached availability flags, refreshed from preferences in updatePermissionViews and read in
     * onViewClicked; they start as "0", so until the first refresh every row counts as
     * unavailable.
     */
    public String microphonePermission = DEFAULT_VALUE + "";// 麦克风权限
    public String cameraPermission = DEFAULT_VALUE + "";// 摄像头权限
    public String gravityPermission = DEFAULT_VALUE + "";// 重力传感器权限
    public String stepMapPermission = DEFAULT_VALUE + "";// 步数地图权限
    public String gradienterPermission = DEFAULT_VALUE + "";// 水平仪权限
    public String lightPermission = DEFAULT_VALUE + "";// 光线传感器权限
    public String pressurePermission = DEFAULT_VALUE + "";// 压力传感器权限
    public String temperaturePermission = DEFAULT_VALUE + "";// 温度传感器权限

    @Override
    public final int getContentLayoutId() {
        return R.layout.common_activity_manage_pad_permission;
    }

    /**
     * The presenter created here is cast to PadPermissionPresenter in onCreate, so
     * ManagePadPermissionPresenter must stay assignable to that type.
     */
    @Override
    public final AbsPresenter initPresenter() {
        return new ManagePadPermissionPresenter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, getResources().getString(R.string.common_manager_pad_permission));
        // Draws from previously stored values before the presenter request is made, so the rows
        // are styled even before any new data arrives.
        updatePermissionViews();
        if (mPresenter != null) {
            ((PadPermissionPresenter) mPresenter).requestPadPermissions();
        }
    }

    /**
     * 根据权限状态设置各权限item的文字颜色和图标
     */
    public final void updatePermissionViews() {
        // Returns early when LifeCycleChecker reports the activity is no longer alive, so views
        // are not restyled for a screen that is going away.
        if (!LifeCycleChecker.isActivitySurvival(this)) {
            return;
        }
        // Every read falls back to "0", so a key that was never written shows as unavailable; the
        // cast assumes each stored value is a String.
        microphonePermission = (String) CCSPUtil.get(this, "permission_pad_microphone", DEFAULT_VALUE + "");
        cameraPermission = (String) CCSPUtil.get(this, "permission_pad_camera", DEFAULT_VALUE + "");
        gravityPermission = (String) CCSPUtil.get(this, "permission_pad_gravity", DEFAULT_VALUE+"");
        gradienterPermission = (String) CCSPUtil.get(this,"permission_pad_gradienter",DEFAULT_VALUE+"");
        stepMapPermission = (String)CCSPUtil.get(this,"permission_pad_stepandmap",DEFAULT_VALUE+"");
        lightPermission = (String)CCSPUtil.get(this,"permission_pad_light",DEFAULT_VALUE+"");
        pressurePermission = (String)CCSPUtil.get(this,"permission_pad_pressure",DEFAULT_VALUE+"");
        temperaturePermission = (String)CCSPUtil.get(this,"permission_pad_temperature",DEFAULT_VALUE+"");

        // 权限控制
        if (!"1".equals(microphonePermission)) {//不可用
            // The same pattern repeats for all eight rows: any value other than "1", including
            // null, gets the maintenance text color and maintenance icon, and "1" gets the normal
            // text color and the side arrow. For example, a stored "2" for camera shows the
            // maintenance styling.
            tvMicrophone.setTextColor(getResources().getColor(R.color.common_maintenance_remind_color));
            ivMicrophone.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_maintenance));
        } else {
            tvMicrophone.setTextColor(getResources().getColor(R.color.basic_text_level_growth));
            ivMicrophone.setImageDrawable(getResources().getDrawable(R.drawable.basic_icon_side_arrow));
        }
        if (!"1".equals(cameraPermission)) {
            tvCamera.setTextColor(getResources().getColor(R.color.common_maintenance_remind_color));
            ivCamera.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_maintenance));
        } else {
            tvCamera.setTextColor(getResources().getColor(R.color.basic_text_level_growth));
            ivCamera.setImageDrawable(getResources().getDrawable(R.drawable.basic_icon_side_arrow));
        }
        if (!"1".equals(gravityPermission)) {
            tvFocusInduction.setTextColor(getResources().getColor(R.color.common_maintenance_remind_color));
            ivFocusInduction.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_maintenance));
        } else {
            tvFocusInduction.setTextColor(getResources().getColor(R.color.basic_text_level_growth));
            ivFocusInduction.setImageDrawable(getResources().getDrawable(R.drawable.basic_icon_side_arrow));
        }
        if (!"1".equals(gradienterPermission)) {
            tvGradienter.setTextColor(getResources().getColor(R.color.common_maintenance_remind_color));
            ivGradienter.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_maintenance));
        } else {
            tvGradienter.setTextColor(getResources().getColor(R.color.basic_text_level_growth));
            ivGradienter.setImageDrawable(getResources().getDrawable(R.drawable.basic_icon_side_arrow));
        }
        if (!"1".equals(stepMapPermission)) {
            tvStepMap.setTextColor(getResources().getColor(R.color.common_maintenance_remind_color));
            ivStepMap.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_maintenance));
        } else {
            tvStepMap.setTextColor(getResources().getColor(R.color.basic_text_level_growth));
            ivStepMap.setImageDrawable(getResources().getDrawable(R.drawable.basic_icon_side_arrow));
        }
        if (!"1".equals(pressurePermission)) {
            tvPressure.setTextColor(getResources().getColor(R.color.common_maintenance_remind_color));
            ivPressure.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_maintenance));
        } else {
            tvPressure.setTextColor(getResources().getColor(R.color.basic_text_level_growth));
            ivPressure.setImageDrawable(getResources().getDrawable(R.drawable.basic_icon_side_arrow));
        }
        // Light is handled after pressure here, unlike the field order; the order does not matter
        // because each row is styled on its own.
        if (!"1".equals(lightPermission)) {
            tvLight.setTextColor(getResources().getColor(R.color.common_maintenance_remind_color));
            ivLight.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_maintenance));
        } else {
            tvLight.setTextColor(getResources().getColor(R.color.basic_text_level_growth));
            ivLight.setImageDrawable(getResources().getDrawable(R.drawable.basic_icon_side_arrow));
        }
        if (!"1".equals(temperaturePermission)){
            tvTemperature.setTextColor(getResources().getColor(R.color.common_maintenance_remind_color));
            ivTemperature.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_maintenance));
        } else {
            tvTemperature.setTextColor(getResources().getColor(R.color.basic_text_level_growth));
            ivTemperature.setImageDrawable(getResources().getDrawable(R.drawable.basic_icon_side_arrow));
        }
    }


    /**
     * Handles taps on all eight rows. The type string passed to PermissionManagePadListActivity
     * matches the suffix of that row's preference key; for example, the step-map row sends
     * "stepandmap" for the key "permission_pad_stepandmap".
     */
    @OnClick({R.id.microphone_permission_item, R.id.camera_permission_item, R.id.focus_induction_permission_item,
            R.id.step_map_permission_item, R.id.gradienter_permission_item,
            R.id.light_permission_item, R.id.pressure_permission_item,
            R.id.temperature_permission_item})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any dialog or launch, so one burst of taps opens at
        // most one screen.
        if (ClickUtil.isFastDoubleClick()) return;
        int id = view.getId();
        if (id ==R.id.microphone_permission_item){
            // The decision uses the cached field, not a fresh preference read, so a value stored
            // after the last updatePermissionViews call is not seen here.
            if (!"1".equals(microphonePermission)) {
                showMaintenanceRemindDialog();
            } else {
               launchActivity(PermissionManagePadListActivity.newIntent(mContext, "microphone"));
            }
            // Only the microphone, camera and gravity rows record a statistics event, and they
            // record it whether the dialog or the list screen was shown.
            StatisticsHelper.statisticsStatInfo("click_setting_audio_switch", null);
        }else if (id == R.id.camera_permission_item) {
            if (!"1".equals(cameraPermission)) {
                showMaintenanceRemindDialog();
            } else {
                launchActivity(PermissionManagePadListActivity.newIntent(mContext, "camera"));
            }
            StatisticsHelper.statisticsStatInfo("click_setting_camera_switch", null);
        }else if (id == R.id.focus_induction_permission_item) {
            if (!"1".equals(gravityPermission)) {
                showMaintenanceRemindDialog();
            } else {
                launchActivity(PermissionManagePadListActivity.newIntent(mContext, "gravity"));
            }
            StatisticsHelper.statisticsStatInfo("click_setting_gravity_switch", null);
        }else if (id == R.id.step_map_permission_item) {
            if (!"1".equals(stepMapPermission)) {
                showMaintenanceRemindDialog();
            } else {
                launchActivity(PermissionManagePadListActivity.newIntent(mContext, "stepandmap"));
            }
        } else if (id == R.id.gradienter_permission_item) {
            if (!"1".equals(gradienterPermission)) {
                showMaintenanceRemindDialog();
            } else {
                launchActivity(PermissionManagePadListActivity.newIntent(mContext, "gradienter"));
            }
        } else if (id == R.id.light_permission_item) {
            if (!"1".equals(lightPermission)) {
                showMaintenanceRemindDialog();
            } else {
                launchActivity(PermissionManagePadListActivity.newIntent(mContext, "light"));
            }
        } else if (id == R.id.pressure_permission_item) {
            if (!"1".equals(pressurePermission)) {
                showMaintenanceRemindDialog();
            } else {
                launchActivity(PermissionManagePadListActivity.newIntent(mContext, "pressure"));
            }
        } else if (id == R.id.temperature_permission_item) {
            if (!"1".equals(temperaturePermission)) {
                showMaintenanceRemindDialog();
            } else {
                launchActivity(PermissionManagePadListActivity.newIntent(mContext, "temperature"));
            }
        }
    }
    /**
     * 维护提示弹窗
     */
    public final void showMaintenanceRemindDialog() {
        // A new dialog instance is created on each tap and shown through the support fragment
        // manager.
        new MaintenanceRemindDialog().showDialog(getSupportFragmentManager());
    }

    @Override
    public final boolean useCustomLayout() {
        return true;
    }
}
