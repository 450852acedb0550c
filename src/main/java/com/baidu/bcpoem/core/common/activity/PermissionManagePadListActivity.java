/*
 * Shows the user's pads for one permission category, chosen by the "type" intent extra, each with
 * its own on/off switch under a master switch. onCreate reads the type and user id, asks the
 * presenter to load pads, sets the title and prompt, wires the adapter with this activity as its
 * switch listener, and reads the stored master state. setPads turns pad details into rows carrying
 * their stored per-pad state and then calls refreshList; updateSwitchStatus flips one row, and
 * onViewClicked flips the master switch. Every state lives in CCSPUtil under keys built from type
 * and user id, shared by these methods.
 */
package com.baidu.bcpoem.core.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.common.bean.DeviceSwitchStatusBean;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.PadSwitchAdapter;
import contract.PadListPresenter;
import presenter.PadPermissionPresenter;

public class PermissionManagePadListActivity extends BaseMvpActivity implements PadSwitchAdapter.OnSwitchStatusListener {
    /**
     * Null until onCreate creates it, which is why refreshList, updateSwitchStatus and
     * onViewClicked check it before notifying.
     */
    public PadSwitchAdapter adapter;
    @BindView(4204)
    public RecyclerView deviceList;
    @BindView(3548)
    public ImageView ivAllSwitch;
    @BindView(3592)
    public ImageView ivDivider;
    /**
     * Read in onCreate from the CCSPUtil key "userId" with default 0; appended to type to build
     * the master key and, together with a pad code, each pad's key.
     */
    public long mUserId;
    @BindView(4166)
    public RelativeLayout rlListEmpty;
    /**
     * Permission category from the "type" extra; it selects the title, prompt, toast and
     * statistics event and prefixes every stored key. A value that matches none of the checked
     * strings leaves the title and prompt unset and produces no toast or event.
     */
    public String type;
    @BindView(4409)
    public TextView tvAllowPermission;
    /**
     * Rows behind the adapter. refreshList copies the references into the adapter's items, so the
     * adapter holds these same bean objects and in-place changes made here show after a notify
     * call.
     */
    public final ArrayList<DeviceSwitchStatusBean> padList = new ArrayList<>();
    /**
     * Master switch state, 1 for on and 0 for off; read from the key type + userId with default 0,
     * so a category starts off until the user turns it on. Its value is copied into each row by
     * setPads and blocks updateSwitchStatus while it is 0.
     */
    public int parentSwitchStatus;

    /**
     * Builds the launch intent; the category is stored under "type" and read back in onCreate,
     * where a value such as "camera" selects the toolbar title and prompt.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, PermissionManagePadListActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * With pads, this copies padList into the adapter and sets the master icon. With no pads, it
     * hides the list and divider and shows the empty view.
     */
    public final void refreshList() {
        if (this.padList.size() != 0) {
            PadSwitchAdapter padSwitchAdapter = this.adapter;
            if (padSwitchAdapter != null) {
                ArrayList<DeviceSwitchStatusBean> pads = this.padList;
                padSwitchAdapter.items.clear();
                if (pads != null) {
                    padSwitchAdapter.items.addAll(pads);
                }
                padSwitchAdapter.notifyDataSetChanged();
                this.adapter.notifyDataSetChanged();
            }
            // The master icon is refreshed only on this non-empty path; with no pads the icon
            // keeps whatever image the layout gave it.
            if (this.parentSwitchStatus == 1) {
                this.ivAllSwitch.setImageResource(R.drawable.common_icon_switch_on);
                return;
            } else {
                this.ivAllSwitch.setImageResource(R.drawable.common_icon_switch_off);
                return;
            }
        }
        this.deviceList.setVisibility(View.GONE);
        this.ivDivider.setVisibility(View.GONE);
        this.rlListEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a statistics event only for camera, gravity and microphone, with microphone reported
     * under an audio event name; every other type logs nothing. onViewClicked calls it after the
     * new master state has been stored.
     */
    public final void trackSwitch(boolean isOn) {
        String permissionType = this.type;
        // A switch on a null String throws NullPointerException, so a missing type has to return
        // before the switch.
        if (permissionType == null) {
            return;
        }
        switch (permissionType) {
            case "camera":
                if (isOn) {
                    StatisticsHelper.statisticsStatInfo("click_setting_camera_switch_on", null);
                } else {
                    StatisticsHelper.statisticsStatInfo("click_setting_camera_switch_off", null);
                }
                break;
            case "gravity":
                if (isOn) {
                    StatisticsHelper.statisticsStatInfo("click_setting_gravity_switch_on", null);
                } else {
                    StatisticsHelper.statisticsStatInfo("click_setting_gravity_switch_off", null);
                }
                break;
            case "microphone":
                if (isOn) {
                    StatisticsHelper.statisticsStatInfo("click_setting_audio_switch_on", null);
                } else {
                    StatisticsHelper.statisticsStatInfo("click_setting_audio_switch_off", null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends one row per pad detail to padList; a null or empty list adds nothing but still calls
     * refreshList, which shows the empty view if padList is still empty. For type "camera", user
     * 42 and pad code P1 the per-pad key read below is "camera42P1".
     */
    public final void setPads(List<GroupPadDetailBean> list) {
        if (list != null && list.size() != 0) {
            for (GroupPadDetailBean groupPadDetailBean : list) {
                DeviceSwitchStatusBean deviceSwitchStatusBean = new DeviceSwitchStatusBean();
                deviceSwitchStatusBean.setPadName(groupPadDetailBean.getUserInstanceName());
                deviceSwitchStatusBean.setPadGrade(groupPadDetailBean.getGradeName());
                deviceSwitchStatusBean.setPadCode(groupPadDetailBean.getInstanceCode());
                deviceSwitchStatusBean.setPadType(groupPadDetailBean.getPadType());
                // Each row gets the current master state as a string, for example "1" when
                // parentSwitchStatus is 1; onViewClicked overwrites it on every row when the
                // master flips.
                deviceSwitchStatusBean.setParentSwitchStatus(this.parentSwitchStatus + "");
                deviceSwitchStatusBean.setUnionType(groupPadDetailBean.getUnionType());
                deviceSwitchStatusBean.setIcons(groupPadDetailBean.getIcons());
                // Per-pad switch state is stored under type + user id + pad code, on by default.
                if (((Integer) CCSPUtil.get(this.mContext, this.type + this.mUserId + groupPadDetailBean.getInstanceCode(), 1)).intValue() == 1) {
                    deviceSwitchStatusBean.setSwitchStatus("1");
                } else {
                    deviceSwitchStatusBean.setSwitchStatus("0");
                }
                this.padList.add(deviceSwitchStatusBean);
            }
        }
        refreshList();
    }

    /**
     * Flips the row at position: "0" becomes "1" and "1" becomes "0", and the new value is stored under that
     * pad's key. Nothing happens while the master switch is off, or when position is past the end. Any
     * other switchStatus leaves the row unchanged but still refreshes it.
     */
    public final void updateSwitchStatus(int position, String switchStatus) {
        if (this.parentSwitchStatus == 0) {
            return;
        }
        if (position < this.padList.size()) {
            if ("0".equals(switchStatus)) {
                this.padList.get(position).setSwitchStatus("1");
                CCSPUtil.put(this.mContext, this.type + this.mUserId + this.padList.get(position).getPadCode(), 1);
            } else if ("1".equals(switchStatus)) {
                this.padList.get(position).setSwitchStatus("0");
                CCSPUtil.put(this.mContext, this.type + this.mUserId + this.padList.get(position).getPadCode(), 0);
            }
            // Only the changed position is redrawn; the bean was mutated in place, so the adapter
            // sees its new status without a copy.
            PadSwitchAdapter padSwitchAdapter = this.adapter;
            if (padSwitchAdapter != null) {
                padSwitchAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.common_activity_permission_manage_pad_list;
    }

    @Override
    public final int getMainViewLayoutId() {
        return 0;
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new PadPermissionPresenter();
    }

    /**
     * loadPadList is requested before the adapter and parentSwitchStatus are assigned at the end
     * of this method; setPads copies the current parentSwitchStatus into each row, and refreshList
     * skips the adapter update while it is still null.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.type = getIntent().getStringExtra("type");
        // Stored as a Long; a missing entry yields 0, which still becomes part of every key, for
        // example "camera0".
        this.mUserId = ((Long) CCSPUtil.get(this.mContext, "userId", 0L)).longValue();
        // Null-checked, then cast to PadListPresenter to request the pad list.
        AbsPresenter presenter = this.mPresenter;
        if (presenter != null) {
            ((PadListPresenter) presenter).loadPadList();
        }
        // Each recognised type sets both the toolbar title and the prompt text in one branch; an
        // unrecognised type skips all of them and keeps the layout's defaults.
        if (TextUtils.equals(this.type, "camera")) {
            setUpToolBar(R.id.title, "摄像头权限");
            this.tvAllowPermission.setText("允许云手机请求使用我的摄像头");
        } else if (TextUtils.equals(this.type, "microphone")) {
            setUpToolBar(R.id.title, "麦克风权限");
            this.tvAllowPermission.setText("允许云手机请求使用我的麦克风");
        } else if (TextUtils.equals(this.type, "gravity")) {
            setUpToolBar(R.id.title, "重力感应");
            this.tvAllowPermission.setText("允许云手机请求使用我的重力感应");
        } else if (TextUtils.equals(this.type, "stepandmap")) {
            setUpToolBar(R.id.title, "步数、地图感应");
            this.tvAllowPermission.setText("允许云手机请求使用我的步数、地图感应");
        } else if (TextUtils.equals(this.type, "gradienter")) {
            setUpToolBar(R.id.title, "水平仪感应");
            this.tvAllowPermission.setText("允许云手机请求使用我的陀螺仪感应");
        } else if (TextUtils.equals(this.type, "light")) {
            setUpToolBar(R.id.title, "光线感应");
            this.tvAllowPermission.setText("允许云手机请求使用我的光线感应");
        } else if (TextUtils.equals(this.type, "pressure")) {
            setUpToolBar(R.id.title, "压力感应");
            this.tvAllowPermission.setText("允许云手机请求使用我的压力感应");
        } else if (TextUtils.equals(this.type, "temperature")) {
            setUpToolBar(R.id.title, "温度感应");
            this.tvAllowPermission.setText("允许云手机请求使用我的温度感应");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        this.deviceList.setLayoutManager(linearLayoutManager);
        this.adapter = new PadSwitchAdapter(this.mContext);
        // Registers this activity as the adapter's OnSwitchStatusListener, so switch events raised
        // by rows come back to this class.
        this.adapter.listener = this;
        this.deviceList.setAdapter(this.adapter);
        // The master key is type + userId, so "gravity" and user 42 read "gravity42"; a missing
        // entry gives 0, meaning off.
        this.parentSwitchStatus = ((Integer) CCSPUtil.get(this.mContext, this.type + this.mUserId, 0)).intValue();
    }

    /**
     * Handles the back view and the master switch icon; the fast-double-click check runs before
     * both, so a second tap within ClickUtil's window is ignored entirely.
     */
    @OnClick({3214, 3548})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        // Any id other than R.id.back returns after the master-switch branch, so onBackPressed
        // below runs only for the back view.
        if (id != R.id.back) {
            // The master switch does nothing while the list is empty, so its stored state cannot
            // change when no pads are shown.
            if (id == R.id.iv_all_switch && this.padList.size() != 0) {
                // Rows receive the opposite of the current master state before it is flipped
                // below: with parentSwitchStatus 1, every row gets "0", and with 0 every row gets
                // "1".
                if (this.parentSwitchStatus == 1) {
                    Iterator<DeviceSwitchStatusBean> it = this.padList.iterator();
                    while (it.hasNext()) {
                        it.next().setParentSwitchStatus("0");
                    }
                } else {
                    Iterator<DeviceSwitchStatusBean> it2 = this.padList.iterator();
                    while (it2.hasNext()) {
                        it2.next().setParentSwitchStatus("1");
                    }
                }
                PadSwitchAdapter padSwitchAdapter = this.adapter;
                if (padSwitchAdapter != null) {
                    padSwitchAdapter.notifyDataSetChanged();
                }
                // Flips the icon, persists the new state under type + userId, updates
                // parentSwitchStatus and reports it through trackSwitch; the field changes before
                // the toasts below, so they read the new value.
                if (this.parentSwitchStatus == 0) {
                    this.ivAllSwitch.setImageResource(R.drawable.common_icon_switch_on);
                    CCSPUtil.put(this.mContext, this.type + this.mUserId, 1);
                    this.parentSwitchStatus = 1;
                    trackSwitch(true);
                } else {
                    this.ivAllSwitch.setImageResource(R.drawable.common_icon_switch_off);
                    CCSPUtil.put(this.mContext, this.type + this.mUserId, 0);
                    this.parentSwitchStatus = 0;
                    trackSwitch(false);
                }
                // Only the six sensor types show a toast saying which cloud phone features are now
                // available or unavailable; camera, microphone and unknown types return without
                // one.
                if (TextUtils.equals(this.type, "gravity")) {
                    if (this.parentSwitchStatus == 0) {
                        ToastHelper.show("云手机无法使用摇一摇和旋转画面了");
                        return;
                    } else {
                        ToastHelper.show("可在云手机中实现摇一摇和旋转画面了");
                        return;
                    }
                } else if (TextUtils.equals(this.type, "stepandmap")) {
                    if (this.parentSwitchStatus == 0) {
                        ToastHelper.show("云手机无法使用计步、指南针等功能了");
                        return;
                    } else {
                        ToastHelper.show("可在云手机中实现计步、指南针等功能了");
                        return;
                    }
                } else if (TextUtils.equals(this.type, "gradienter")) {
                    if (this.parentSwitchStatus == 0) {
                        ToastHelper.show("云手机无法使用相机防抖、游戏防抖等功能了");
                        return;
                    } else {
                        ToastHelper.show("可在云手机实现相机防抖、游戏防抖等功能了");
                        return;
                    }
                } else if (TextUtils.equals(this.type, "light")) {
                    if (this.parentSwitchStatus == 0) {
                        ToastHelper.show("云手机无法使用亮度调节、人脸识别等功能了");
                        return;
                    } else {
                        ToastHelper.show("可在云手机实现亮度调节、人脸识别等功能了");
                        return;
                    }
                } else if (TextUtils.equals(this.type, "pressure")) {
                    if (this.parentSwitchStatus == 0) {
                        ToastHelper.show("云手机无法使用按压反馈等功能了");
                        return;
                    } else {
                        ToastHelper.show("可在云手机实现按压反馈等功能了");
                        return;
                    }
                } else if (TextUtils.equals(this.type, "temperature")) {
                    if (this.parentSwitchStatus == 0) {
                        ToastHelper.show("云手机无法使用温度收集等功能了");
                        return;
                    } else {
                        ToastHelper.show("可在云手机实现温度收集等功能了");
                        return;
                    }
                } else {
                    return;
                }
            }
            return;
        }
        onBackPressed();
    }

    @Override
    public final boolean useCustomLayout() {
        return true;
    }
}
