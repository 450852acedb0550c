/*
 * Shows the management page for one cloud phone, chosen by the userPhoneId intent extra: its name,
 * number, remaining time, a status banner or screenshot, and a pager of function buttons. initData
 * looks up the device, creates the main-looper handler and the countdown, measures the screen,
 * fills the views and builds the function list. It then asks the view model for one config and for
 * the client function list; observers set up in initViewObservable prune the list as those results
 * arrive. Button handlers either delegate to the view model or start other activities, and many
 * first pass a DeviceErrors check that can show a renewal dialog instead. The handler drives a
 * one-minute refresh that closes the page near expiry and a short retry while no screenshot URL
 * exists. onDestroy cancels both timers and unregisters from EventBus, whose GPS events are
 * forwarded to PhoneSdk.
 */
package com.smart.oem.client.index;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.brasalia.six.cloud.phone.R;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.client.Constant;
import com.smart.oem.client.author.AuthorCodeActivity;
import com.smart.oem.client.author.AuthorDetailActivity;
import com.smart.oem.client.author.AuthorPhoneActivity;
import com.smart.oem.client.bean.ClientFunctionBean;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.FunctionBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.LatLngBean;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.clone.DeviceCloneMainActivity;
import com.smart.oem.client.device.DeviceTransferActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.newdevice.SetNewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.UpgradeDeviceActivity;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import binding.ActivityManagerDeviceBinding;

import data.DeviceDataManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import keyboard.BackgroundExecutor;
import keyboard.DeviceErrors;

import sdk.PhoneSdk;

import util.AppLogger;
import util.ClickUtils;
import util.ScreenUtils;
import util.ToastUtil;

/**
 * 设备管理页
 */
public class ManagerDeviceActivity extends BaseActivity<ActivityManagerDeviceBinding, ManagerDeviceViewModule> {

    // 当前设备实例数据
    public InstancePhoneRes.InstancePhone instancePhone;
    // 屏幕宽高
    public int screenWidth;
    /**
     * Height is the display height minus the status bar, set once in initData; both values are
     * passed to getSecurityToken when the live view is opened.
     */
    public int screenHeight;
    /**
     * Counts screenshot retries in refreshDeviceStatus; refreshDeviceInfo resets it to 0, and a
     * retry is posted only while the incremented count stays below 3.
     */
    public int refreshCount;

    // 功能点击数据
    public ArrayList<FunctionBean> functionList;
    /**
     * Holds only the entries with ids 8, 10, 11 and 13 as built in initFunctionList; it is created
     * in initData after the device lookup succeeds.
     */
    public HashMap<Integer, FunctionBean> functionMap;
    
    // 过期剩余时间，每一分钟更新一次
    public long expireTime;
    /**
     * Main-looper handler created in initData; both the minute countdown and the screenshot retry
     * are posted on it, so their view updates run on the main thread.
     */
    public Handler handler;
    /**
     * Kept as a single instance so removeCallbacks can find and cancel exactly the Runnable that
     * was posted.
     */
    private final Runnable refreshStatusRunnable = this::refreshDeviceStatus;
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: with 90 seconds left the page refreshes and posts itself again; with 2 or
            // fewer seconds left it closes instead and posts nothing more, which ends the loop.
            if (Util.getRemainTimeSecond(expireTime) <= 2){
                ManagerDeviceActivity.this.finish();
            }else {
                refreshDeviceInfo();
                // Posting itself again from run keeps a one-minute cycle going until the page
                // finishes or onDestroy removes the callback.
                handler.postDelayed(countdownRunnable, 1000 * 60);
            }
        }
    };

    /**
     * 移除根权限功能
     */
    public final void removeRootFunction() {
        // 移除根权限功能
        Iterator<FunctionBean> iterator = functionList.iterator();
        // Removes the first entry with id 8 and stops; removal goes through the Iterator so the
        // list can change during the walk without a ConcurrentModificationException. The pager is
        // not updated here, so the caller passes the list to setFunction afterwards.
        while (iterator.hasNext()) {
            FunctionBean functionBean = iterator.next();
            if (functionBean.getId() == 8) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * 功能列表
     */
    public final void initFunctionList() {
        // Entries are appended, so the list is created only when absent and each call adds every
        // allowed entry to what is already there.
        if (functionList == null) {
            functionList = new ArrayList<>();
        }

        // 移入
        if (!DeviceErrors.isFunctionErrorInDevice(1, instancePhone, false)) {
            // Each entry is added only when DeviceErrors does not flag that function id for this
            // device; id, label, icon, color and the method reference for the action are stored
            // together in one FunctionBean.
            functionList.add(new FunctionBean(1, getString(R.string.deviceControlIn), R.mipmap.icon_btn_jr, R.color.white, this::onControlIn));
        }
        // 续费
        if (!DeviceErrors.isFunctionErrorInDevice(2, instancePhone, false)) {
            functionList.add(new FunctionBean(2, getString(R.string.deviceAddTime), R.mipmap.icon_btn_xf, R.color.white, this::onAddTime));
        }
        // 升级
        if (!DeviceErrors.isFunctionErrorInDevice(3, instancePhone, false)) {
            functionList.add(new FunctionBean(3, getString(R.string.deviceControlUpgrade), R.mipmap.icon_btn_sj, R.color.white, this::onUpgrade));
        }

        // 换机
        if (!DeviceErrors.isFunctionErrorInDevice(4, instancePhone, false)) {
            functionList.add(new FunctionBean(4, getString(R.string.newMachine), R.mipmap.icon_btn_sx, R.color.white, this::onNewMachine));
        }

        // 截屏
        if (!DeviceErrors.isFunctionErrorInDevice(5, instancePhone, false)) {
            functionList.add(new FunctionBean(5, getString(R.string.deviceControlShot), R.mipmap.icon_btn_jt, R.color.white, this::onScreenShot));
        }

        // 重启
        if (!DeviceErrors.isFunctionErrorInDevice(6, instancePhone, false)) {
            functionList.add(new FunctionBean(6, getString(R.string.reloadDevice), R.mipmap.icon_btn_cq, R.color.white, this::onReboot));
        }

        // 重置
        if (!DeviceErrors.isFunctionErrorInDevice(7, instancePhone, false)) {
            functionList.add(new FunctionBean(7, getString(R.string.resetDevice), R.mipmap.icon_btn_ccsz, R.color.white, this::onReSet));
        }

        // 模式转换
        if (!DeviceErrors.isFunctionErrorInDevice(8, instancePhone, false)) {
            DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
            FunctionBean functionBean = new FunctionBean(8, getString(R.string.switchRoot), R.mipmap.icon_btn_tsms, R.color.white, this::onRoot);
            functionList.add(functionBean);
            // Entries put into functionMap can be looked up by id later; refreshDeviceInfo and
            // onRootStatusChanged use id 8 to decide whether to redraw the pager.
            functionMap.put(functionBean.getId(), functionBean);
        }
        // 授权
        if (!DeviceErrors.isFunctionErrorInDevice(9, instancePhone, false)) {
            functionList.add(new FunctionBean(9, getString(R.string.deviceAuthor), R.mipmap.icon_btn_sq, R.color.white, this::onAuthor));
        }
        // 改换云机
        if (!DeviceErrors.isFunctionErrorInDevice(10, instancePhone, false)) {
            FunctionBean functionBean = new FunctionBean(10, getString(R.string.deviceControlExchange), R.mipmap.icon_btn_ghyj, R.color.white, this::onExchange);
            functionList.add(functionBean);
            functionMap.put(functionBean.getId(), functionBean);
        }
        // 移动云机
        if (!DeviceErrors.isFunctionErrorInDevice(11, instancePhone, false)) {
            FunctionBean functionBean = new FunctionBean(11, getString(R.string.moveDevice), R.mipmap.icon_btn_sbzy, R.color.white, this::onMove);
            functionList.add(functionBean);
            functionMap.put(functionBean.getId(), functionBean);
        }

        // 克隆云机
        if (!DeviceErrors.isFunctionErrorInDevice(13, instancePhone, false)) {
            FunctionBean functionBean = new FunctionBean(13, getString(R.string.cloneDevice), R.mipmap.icon_btn_yjkl, R.color.white, this::onClone);
            functionList.add(functionBean);
            functionMap.put(functionBean.getId(), functionBean);
        }
        // Hands the built list to the pager; the config and function-list observers pass the same
        // list again after pruning it.
        binding.controlVp.setFunction(functionList);
    }

    // 返回
    private void onBackClick(View v) {
        finish();
    }

    // 刷新
    private void onRightClick(View v) {
        refreshDeviceInfo();
    }

    // 名称修改
    private void onModifyNameClick(View v) {
        viewModel.showModifyNameDialog(this, 0, instancePhone);
    }

    // 设备编号
    private void onDeviceNoClick(View v) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的剪贴板内容
        ClipData clip = ClipData.newPlainText("phoneNo", instancePhone.getPhoneNo());
        // 将内容放入剪贴板
        clipboard.setPrimaryClip(clip);
        // The copied text is the device number from instancePhone, stored under the clip label
        // phoneNo.
        ToastUtil.showToast(getString(R.string.copyDeviceIdSuccess));
    }

    private void onPhoneItemClick(View v) {
        // A device in an error state only shows its error message and no token request is made.
        if (DeviceErrors.isDeviceError(instancePhone)) {
            ToastUtil.showToast(DeviceErrors.getDeviceErrorMsg(instancePhone));
            return;
        }
        // When this returns true the token request is not made here; the lambda handed over
        // carries it, so it runs from the notice instead. When false the request is made at once
        // below.
        boolean showDeviceExpireNoticeDialog = DeviceErrors.showDeviceExpireNoticeDialogIfNeeded(this, instancePhone, () ->
                viewModel.getSecurityToken(ManagerDeviceActivity.this, instancePhone, screenWidth, screenHeight));
        if (!showDeviceExpireNoticeDialog) {
            // 实时查看
            viewModel.getSecurityToken(this, instancePhone, screenWidth, screenHeight);
        }
    }

    private void onReboot() {
        viewModel.onReBoot(this, instancePhone);
    }

    private void onReSet() {
        viewModel.onReSet(this, instancePhone);
    }

    private void onRoot() {
        viewModel.onRoot(this, instancePhone);
    }

    private void onAuthor() {
        // If DeviceErrors reports function 9 as limited it shows a dialog and returns true; the
        // lambda opens RenewSingleDeviceActivity with the device number as instanceNo and closes
        // this page. Otherwise the grant lookup continues.
        boolean functionLimitAndShowDialog = DeviceErrors.isFunctionLimitAndShowDialog(this, 9, instancePhone, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", instancePhone.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (functionLimitAndShowDialog) return;
        // 随机码授权
        viewModel.getGrantDataById(this, instancePhone.getPhoneNo(), instancePhone.getUserPhoneId(),
                AuthorPhoneActivity.class, AuthorDetailActivity.class,
                AuthorCodeActivity.class);
    }

    private void onExchange() {
        // Same renewal gate as onAuthor, checked with function id 10.
        boolean functionLimitAndShowDialog = DeviceErrors.isFunctionLimitAndShowDialog(this, 10, instancePhone, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", instancePhone.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (functionLimitAndShowDialog) return;
        Intent intent = new Intent(this, ChangeCloudPhoneActivity.class);
        ArrayList<Long> idList = new ArrayList<>(1);
        idList.add(instancePhone.getUserPhoneId());
        intent.putExtra("userPhoneIds", idList);
        // Request code 11111 is also used for the transfer screen; onActivityResult closes this
        // page when either screen returns result code 3344.
        startActivityForResult(intent, 11111);
    }

    private void onMove() {
        // Same renewal gate, checked with function id 11.
        boolean functionLimitAndShowDialog = DeviceErrors.isFunctionLimitAndShowDialog(this, 11, instancePhone, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", instancePhone.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (functionLimitAndShowDialog) return;
        ArrayList<Long> idList = new ArrayList<>(1);
        idList.add(instancePhone.getUserPhoneId());
        // Only asks the view model to check; the transfer screen opens later from the
        // deviceTransferPreviewBeanLiveData observer when that check reports true.
        viewModel.deviceTransferCheck(idList);
    }

    private void onClone() {
        // Same renewal gate with id 13; the clone screen is started without a result, so it cannot
        // close this page through onActivityResult.
        boolean functionLimitAndShowDialog = DeviceErrors.isFunctionLimitAndShowDialog(this, 13, instancePhone, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", instancePhone.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (functionLimitAndShowDialog) return;
        Intent intent = new Intent(this, DeviceCloneMainActivity.class);
        ArrayList<Long> idList = new ArrayList<>(1);
        idList.add(instancePhone.getUserPhoneId());
        intent.putExtra("userPhoneIds", idList);
        startActivity(intent);
    }

    private void onControlIn() {
        // Ignores taps that ClickUtils reports as too fast, so repeated taps do not start several
        // token requests.
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        // Same expiry-notice flow as onPhoneItemClick, but without its device-error check first.
        boolean showDeviceExpireNoticeDialog = DeviceErrors.showDeviceExpireNoticeDialogIfNeeded(this, instancePhone, () ->
                viewModel.getSecurityToken(ManagerDeviceActivity.this, instancePhone, screenWidth, screenHeight));
        if (!showDeviceExpireNoticeDialog) {
            // 实时查看
            viewModel.getSecurityToken(ManagerDeviceActivity.this, instancePhone, screenWidth, screenHeight);
        }
    }

    // 续费

    private void onAddTime() {
        // Renewal is delegated together with the target activity class, so the view model performs
        // the navigation.
        viewModel.addTimeDevice(this, instancePhone, RenewSingleDeviceActivity.class);
    }

    private void onUpgrade() {
        // Passes a one-item id list under userPhoneIds, the same extra the exchange, transfer and
        // clone screens receive.
        ArrayList<Long> idList = new ArrayList<>(1);
        idList.add(instancePhone.getUserPhoneId());
        Intent intent = new Intent(ManagerDeviceActivity.this, UpgradeDeviceActivity.class);
        intent.putExtra("userPhoneIds", idList);
        startActivity(intent);
    }

    private void onNewMachine() {
        // Renewal gate with id 4 before the view model starts the new-device flow.
        boolean functionLimitAndShowDialog = DeviceErrors.isFunctionLimitAndShowDialog(this, 4, instancePhone, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", instancePhone.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (functionLimitAndShowDialog) return;
        viewModel.onNewDevice(this, instancePhone, SetNewDeviceActivity.class);
    }

    private void onScreenShot() {
        viewModel.onScreenShot(this, instancePhone);
    }

    private void onModifyNameResult(Integer result) {
        ToastUtil.showToast(getString(R.string.modifySuc));
        // The text shown is whatever name instancePhone holds at this point, not the Integer
        // delivered by the LiveData.
        binding.adapterModifyNameTv.setText(instancePhone.getPhoneName());
        // Result code 200 lets the calling screen see that the name changed.
        setResult(200);
    }


    /**
     * 设备动态刷新
     */
    private void onRootStatusChanged(String msg) {
        PhoneStatusBean phoneStatusBean = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
        if (phoneStatusBean != null) {
            phoneStatusBean.getRootStatus();
        }
        // The pager is redrawn only if the entry with id 8 was built; the success toast is shown
        // either way.
        FunctionBean functionBean = functionMap.get(8);
        if (functionBean != null) {
            binding.controlVp.notifyDataChange();
        }

        ToastUtil.showToast(getString(R.string.modeSwitchSuccess));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_device;
    }

    /**
     * 初始化界面或者数据
     */
    @Override
    public void initData() {
        super.initData();
        // Registers for onEvent; the matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        binding.imageBack.setOnClickListener(this::onBackClick);

        // 获取设备数据
        long userPhoneId = getIntent().getLongExtra("userPhoneId", 0);
        AppLogger.e("TAG", "initData: " + userPhoneId);
        // A missing extra yields id 0. If no device matches, a toast is shown and setup stops
        // here, so only the back button wired above is active and no countdown, listeners or
        // function list are set up.
        instancePhone = DeviceDataManager.getInstance().getDeviceByUserPhoneId(userPhoneId);
        if (instancePhone == null) {
            ToastUtil.showToast(getString(R.string.dataError));
            return;
        }
        expireTime = instancePhone.getExpireTime();
        functionMap = new HashMap<>();
        handler = new Handler(Looper.getMainLooper());
        // The countdown starts only for an expiry value above 1, and its first check runs one
        // minute after the page opens.
        if (expireTime > 1){
            handler.postDelayed(countdownRunnable, 1000 * 60);
        }

        // 计算屏幕可用宽高
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        screenWidth = metrics.widthPixels;
        // The status bar is subtracted from the height; for example a 2400-pixel display with a
        // 100-pixel status bar gives 2300.
        screenHeight = metrics.heightPixels - statusHeight;
        // Called only after functionMap and handler exist, since refreshDeviceInfo reads
        // functionMap and the screenshot retry posts on handler.
        refreshDeviceInfo();

        // 设备名称
        binding.tvRight.setOnClickListener(this::onRightClick);
        binding.adapterModifyNameTv.setOnClickListener(this::onModifyNameClick);
        binding.adapterDeviceNoLlty.setOnClickListener(this::onDeviceNoClick);
        // 设备点击
        binding.llPhoneItem.setOnClickListener(this::onPhoneItemClick);
        
        //功能初始化
        initFunctionList();
        // Requests a single config key; its answer arrives through configLiveData, where it may
        // remove the exchange entry.
        viewModel.getConfig(new String[]{"device.phone.replace.switch"});
        // The answer arrives through functionData and may remove the entry with id 8.
        viewModel.getClientFunctionList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Name changes come back through modifyDeviceNameData and mode changes through
        // rootStatueData.
        viewModel.modifyDeviceNameData.observe(this, this::onModifyNameResult);
        viewModel.rootStatueData.observe(this, this::onRootStatusChanged);
        viewModel.configLiveData.observe(this, new Observer<List<ConfigBean>>() {
            @Override
            public void onChanged(List<ConfigBean> list) {
                // An empty config list leaves the pager untouched.
                if (list.isEmpty()) {
                    return;
                }
                for (ConfigBean configBean : list) {
                    String configKey = configBean.getConfigKey();
                    if ("device.phone.replace.switch".equals(configKey)) {
                        // 改换云机开关
                        boolean isSwitchOn = configBean.getValue() == 0;
                        Iterator<FunctionBean> iterator = functionList.iterator();
                        while (iterator.hasNext()) {
                            FunctionBean functionBean = iterator.next();
                            if (functionBean.getId() == 10) {
                                boolean deviceGranted = isSwitchOn || DeviceErrors.isDeviceGranted(instancePhone)
                                        || DeviceErrors.isDeviceBeGrant(instancePhone);
                                if (deviceGranted) {
                                    iterator.remove();
                                }
                                break;
                            }
                        }
                    }
                }
                // Runs after every config in the list has been checked, so the pager receives the
                // pruned list once.
                binding.controlVp.setFunction(functionList);
            }
        });

        viewModel.deviceTransferPreviewBeanLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFound) {
                // A false result opens nothing.
                if (isFound){
                    Intent intent = new Intent(ManagerDeviceActivity.this, DeviceTransferActivity.class);
                    ArrayList<Long> idList = new ArrayList<>(1);
                    idList.add(instancePhone.getUserPhoneId());
                    intent.putExtra("userPhoneIds", idList);
                    startActivityForResult(intent, 11111);
                }
            }
        });

        viewModel.functionData.observe(this, new Observer<List<ClientFunctionBean>>() {
            @Override
            public void onChanged(List<ClientFunctionBean> clientFunctionBeans) {
                for (ClientFunctionBean functionBean : clientFunctionBeans) {
                    AppLogger.e("获取客户端功能列表" + functionBean.toString());
                    // Only the root_button key is acted on; when its enable flag equals
                    // FUNCTION_DISABLE the entry with id 8 is removed from the list.
                    if (TextUtils.equals("root_button", functionBean.getKey())) {
                        if (Objects.equals(functionBean.getEnable(), ClientFunctionBean.FUNCTION_DISABLE)) {
                            // 禁用移除根权限功能
                            removeRootFunction();
                        }
                    }
                    // setFunction runs once per item inside the loop, so an empty response leaves
                    // the pager as it was.
                    binding.controlVp.setFunction(functionList);
                }

            }
        });
    }

    // 刷新设备信息
    public final void refreshDeviceInfo() {
        // Resetting the count gives each manual or minute refresh a fresh set of screenshot
        // retries.
        refreshCount = 0;
        refreshDeviceStatus();
        // 剩余有效期
        String remainExpireTime = Util.getRemainTimeShort(this, instancePhone.getExpireTime(), 0);
        // 设备名称
        binding.adapterModifyNameTv.setText(instancePhone.getPhoneName());
        // 设备编号
        binding.adapterDeviceNoTv.setText(instancePhone.getPhoneNo());
        // 剩余有效期
        binding.adapterTimeLeftTv.setText(remainExpireTime);
        // 当前模式
        PhoneStatusBean phoneStatusBean = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
        if (phoneStatusBean != null) {
            phoneStatusBean.getRootStatus();
        }
        // Same conditional redraw as onRootStatusChanged, without the toast.
        FunctionBean functionBean = functionMap.get(8);
        if (functionBean != null) {
            binding.controlVp.notifyDataChange();
        }

    }

    /**
     * 刷新设备截图
     */
    public final void refreshDeviceStatus() {
        // When DeviceManager holds no state for this device, nothing on screen changes.
        PhoneStatusBean status = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
        if (status != null) {
            int status2 = status.getMaintainStatus();
            int onlineStatus = status.getOnlineStatus();
            // Maintenance status is checked before online status, so a device in any of these
            // maintenance states shows that banner even when it is offline.
            if (status2 == 5 || status2 == 6) {
                //------克隆中
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.deviceStatusContentCloning));
            } else if (status2 == 3) {
                //------转移中
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.deviceStatusContentTransfer));
            } else if (status2 == 4) {
                //------转移失败
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.deviceTransferFail));
            } else if (status2 == 2) {
                //------换机中
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.deviceReplacing));
            } else if (status2 == 1) {
                // 维护中
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.deviceMaintain));
            } else if (onlineStatus == 1) {
                // 离线
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_lx);
                binding.deviceStatueTv.setText(getString(R.string.deviceOffLine));
            } else if (onlineStatus != 0 ||  status2 == 0) {
                binding.deviceStatueLlyt.setVisibility(View.GONE);
                binding.adapterImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(instancePhone.getScreenShotUrl())) {
                    // The screenshot timestamp is cleared to 0 before each load is queued.
                    instancePhone.setScreenShotgettTs(0);
                    //获取截图
                    if (Constant.NetWorkState > 0) {
                        // 截屏任务放到线程池
                        BackgroundExecutor.getInstance().execute(this::loadDeviceImage);
                    }
                }else {
                    // Clears a pending screenshot retry before scheduling another, so retries
                    // never stack up.
                    handler.removeCallbacks(refreshStatusRunnable);
                    // Example: refreshDeviceInfo resets the count to 0; this pass makes it 1 and
                    // posts, the retry makes it 2 and posts, the next makes it 3 and stops, so the
                    // URL is checked three times at most.
                    if (++refreshCount < 3) {
                        handler.postDelayed(refreshStatusRunnable, 1000);
                    }
                }
            } else {
                // 其他状态按维护中显示
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.deviceMaintain));
            }
        }
    }

    // 设备图片
    private void loadDeviceImage() {
        // Runs on the BackgroundExecutor thread; the main-looper handler is passed along with the
        // image view.
        Util.glideLoad(this, handler, instancePhone, binding.adapterImg);
    }

    /**
     * 打开App具体设置
     */
    private void openAppDetailSettings() {
        // Opens this app's detail page in system settings, addressed by a package URI built from
        // getPackageName.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 打开App系统设置
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11111 is handled; result 3344 from the exchange or transfer screen
        // closes this page and any other result keeps it open.
        if (requestCode == 11111) {
            if (resultCode == 3344) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null){
            // Stops the countdown and the screenshot retry, so they cannot touch a destroyed page.
            handler.removeCallbacks(countdownRunnable);
            handler.removeCallbacks(refreshStatusRunnable);
        }
    }

    @Subscribe
    public void onEvent(EventMessage<LatLngBean> eventMessage) {
        if (null == eventMessage) {
            return;
        }
        // Only type 0 messages are handled, and only when both longitude and latitude are
        // positive, so a point with a zero or negative coordinate is not sent.
        if (eventMessage.getType() == 0) {
            LatLngBean latLngBean = eventMessage.getT();
            if (latLngBean.getLongitude() > 0 && latLngBean.getLatitude() > 0) {
                int userlocationset = PhoneSdk.me()
                        .sendGps(latLngBean.getLongitude(), latLngBean.getLatitude());
                LogUtils.e(ManagerDeviceActivity.class, "code = " + userlocationset + " longitude = " + latLngBean.getLongitude() + " latitude = " + latLngBean.getLatitude());
                // A sendGps return of 0 is treated as success; any other code shows the failure
                // toast.
                if (userlocationset == 0) {
                    ToastUtil.showToast(getString(R.string.changeLocationSuccess));
                } else {
                    ToastUtil.showToast(getString(R.string.changeLocationFail));
                }
            }
        }
    }

    /**
     * 权限申请回调
     *
     * @param requestCode  请求码
     * @param permissions  申请的权限
     * @param grantResults 权限授予结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("TAG", "initData: requestCode" + requestCode);
        if (703 == requestCode) {
            // An empty result array or a granted first result does nothing; only a denial of the
            // first permission shows the dialog leading to settings.
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                /**
                 * 当获取存储权限未得到用户同意时，弹出对话框提示用户跳转到系统设置页设置权限
                 */
                TwoButtonAlertDialog.showDialog(this, false, getString(R.string.kindTip), getString(R.string.storagePermissionNoGrantText),
                        getString(R.string.goToset), getString(R.string.cancel), () ->
                                //打开App设置
                                openAppSettings(), null);
            }
        } else {
            // Any other request code shows the upgrade permission tip whatever the results are,
            // offering the app detail settings page.
            TwoButtonAlertDialog.showDialog(this, false, getString(R.string.kindTip), getString(R.string.upgradePerTip),
                    getString(R.string.goToset), getString(R.string.cancel), this::openAppDetailSettings, null);
        }
    }
}
