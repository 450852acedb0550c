/*
 * Drives the actions a screen offers for one cloud phone. Each action builds a small parameter map
 * and turns it into a JSON body with RequestBodyUtil. It then sends the body through the
 * ApiService that MineViewModule supplies, by way of model.rxSubscribe. Plain operations report
 * their outcome only as a toast through operate. Renaming, root switching, transfer checks and
 * config loads post to the public LiveData fields the screen observes instead. Reboot and reset
 * are sent only from a dialog callback, and onRoot reads the phone's last stored state from the
 * shared DeviceManager to decide which mode to ask for.
 */
package com.smart.oem.client.index;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.brasalia.six.cloud.phone.R;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.net.ApiCallback;
import com.smart.oem.client.net.RequestBodyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import data.AppRepository;
import factory.ViewModelFactory;
import rx.ApiCall;
import util.ToastUtil;

/** One cloud phone's server calls: rename, reboot, reset, root, screenshot, grants, transfer, config. */
public class ManagerDeviceViewModule extends MineViewModule {
    /**
     * Receives the caller's list position of a renamed phone, posted after the phone object
     * already holds the new name, so an observer can redraw just that row.
     */
    public final MutableLiveData<Integer> modifyDeviceNameData = new MutableLiveData<>();
    /**
     * Posted only when a root switch succeeds, and it carries the success text rather than the new
     * mode.
     */
    public final MutableLiveData<String> rootStatueData = new MutableLiveData<>();
    /**
     * Filled only by getConfig. A failed request posts nothing, so observers keep the last list.
     */
    public final MutableLiveData<List<ConfigBean>> configLiveData = new MutableLiveData<>();
    /**
     * Set to true on a successful transfer check and never set to false here.
     */
    public final MutableLiveData<Boolean> deviceTransferPreviewBeanLiveData = new MutableLiveData<>();
    /**
     * Never posted by this class itself; it is handed to CloudViewModule.enterPhone, which
     * receives it as its last argument.
     */
    public final MutableLiveData<Integer> securityTokenCodeData = new MutableLiveData<>();

    public ManagerDeviceViewModule(AppRepository repository, ViewModelFactory factory) {
        super(repository, factory);
    }

    /**
     * Shape of the grant-detail answer's data. Only grantType is read, and a null or empty value
     * is treated as "no grant yet".
     */
    static class GrantDetail {
        String grantType;
    }

    /**
     * Wraps the single id in a one-element list, so an id of 42 becomes {"userPhoneIds":[42]}.
     * Reboot, reset and screenshot all send this same body.
     */
    private static Map<String, Object> phoneParams(InstancePhoneRes.InstancePhone phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhoneIds", Collections.singletonList(phone.getUserPhoneId()));
        return params;
    }

    /** Runs a call whose answer carries no data and toasts its outcome. */
    private void operate(ApiCall call, String successText) {
        // The answer's data is ignored. Both outcomes end in a toast, so no LiveData tells the
        // screen that anything happened.
        model.rxSubscribe(call, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast(successText);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
                ToastUtil.showToast(failMsg);
            }
        });
    }

    /**
     * The text field starts with the phone's current name. The request is built only when the
     * positive button is pressed, and the cancel button does nothing.
     */
    public void showModifyNameDialog(Activity activity, int index, InstancePhoneRes.InstancePhone phone) {
        EditText input = new EditText(activity);
        input.setText(phone.getPhoneName());
        new AlertDialog.Builder(activity).setTitle(R.string.modifyName).setView(input)
                .setPositiveButton(R.string.determine, (d, w) -> {
                    String name = input.getText().toString().trim();
                    // A name that is empty after trimming sends no request. For example, "  "
                    // becomes "" and is dropped.
                    if (TextUtils.isEmpty(name)) return;
                    Map<String, Object> params = new HashMap<>();
                    params.put("userPhoneId", phone.getUserPhoneId());
                    params.put("phoneName", name);
                    model.rxSubscribe(getApiService().renameDevice(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                            new ApiCallback<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    // The cached phone object is changed only after the server
                                    // accepts the name, so the list shows the new name without
                                    // reloading.
                                    phone.setPhoneName(name);
                                    modifyDeviceNameData.postValue(index);
                                }

                                @Override
                                public void onFail(String failMsg, int failCode) {
                                    ToastUtil.showToast(failMsg);
                                }
                            });
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Passes this view model, the screen size and securityTokenCodeData to
     * CloudViewModule.enterPhone, so whatever it posts arrives on that field.
     */
    public void getSecurityToken(Activity activity, InstancePhoneRes.InstancePhone phone, int width, int height) {
        CloudViewModule.enterPhone(this, activity, phone, width, height, securityTokenCodeData);
    }

    /**
     * The request is built inside the callback given to TwoButtonAlertDialog, so nothing is sent
     * until the dialog runs that callback. Success shows the generic success text.
     */
    public void onReBoot(Activity activity, InstancePhoneRes.InstancePhone phone) {
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.kindTip), activity.getString(R.string.rebootConfirm),
                activity.getString(R.string.determine), activity.getString(R.string.cancel),
                () -> operate(getApiService().rebootDevice(RequestBodyUtil.getJsonRequestBodyByMap(phoneParams(phone))),
                        activity.getString(R.string.operateSuccess)));
    }

    /**
     * Follows the same flow as onReBoot, with the reset confirmation text and the reset endpoint.
     */
    public void onReSet(Activity activity, InstancePhoneRes.InstancePhone phone) {
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.kindTip), activity.getString(R.string.resetConfirm),
                activity.getString(R.string.determine), activity.getString(R.string.cancel),
                () -> operate(getApiService().resetDevice(RequestBodyUtil.getJsonRequestBodyByMap(phoneParams(phone))),
                        activity.getString(R.string.operateSuccess)));
    }

    /** Asks for the other mode than the phone's state shows; posts the success text when switched. */
    public void onRoot(Activity activity, InstancePhoneRes.InstancePhone phone) {
        // This is null when no status for this phone has been stored through
        // DeviceManager.setDeviceState.
        PhoneStatusBean state = DeviceManager.getInstance().getDeviceState(phone.getUserPhoneId());
        Map<String, Object> params = new HashMap<>();
        params.put("userPhoneId", phone.getUserPhoneId());
        // The requested mode is the opposite of the stored one. A stored rootStatus of 1 gives 0.
        // A stored 0, any other value, or no stored state gives 1.
        params.put("rootStatus", state != null && state.getRootStatus() == 1 ? 0 : 1);
        model.rxSubscribe(getApiService().switchRoot(RequestBodyUtil.getJsonRequestBodyByMap(params)), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The stored DeviceManager state is not changed here. It changes only when
                // setDeviceState is next called with a fresh status.
                rootStatueData.postValue(activity.getString(R.string.modeSwitchSuccess));
            }

            @Override
            public void onFail(String failMsg, int failCode) {
                ToastUtil.showToast(failMsg);
            }
        });
    }

    /** Takes a new screenshot of the phone; the next refresh shows it. */
    public void onScreenShot(Activity activity, InstancePhoneRes.InstancePhone phone) {
        operate(getApiService().getScreenshot(RequestBodyUtil.getJsonRequestBodyByMap(phoneParams(phone))),
                activity.getString(R.string.operateSuccess));
    }

    /** Opens the phone's grant: none yet gives phoneActivity, a code grant codeActivity, any other detailActivity. */
    public void getGrantDataById(Activity activity, String phoneNo, long userPhoneId, Class<?> phoneActivity,
                                 Class<?> detailActivity, Class<?> codeActivity) {
        // The grant type decides which screen opens. A failed lookup shows a toast and opens
        // nothing.
        model.rxSubscribe(getApiService().getGrantDetail(userPhoneId), new ApiCallback<GrantDetail>() {
            @Override
            public void onSuccess(GrantDetail data) {
                // Null data or an empty grantType opens phoneActivity, exactly "code" opens
                // codeActivity, and any other type, such as "share", opens detailActivity.
                Class<?> target = data == null || TextUtils.isEmpty(data.grantType) ? phoneActivity
                        : "code".equals(data.grantType) ? codeActivity : detailActivity;
                Intent intent = new Intent(activity, target);
                // All three targets receive the same two extras.
                intent.putExtra("phoneNo", phoneNo);
                intent.putExtra("userPhoneId", userPhoneId);
                activity.startActivity(intent);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
                ToastUtil.showToast(failMsg);
            }
        });
    }

    /**
     * The caller's list is sent as is under "userPhoneIds". The answer's data is ignored, and only
     * success is signalled.
     */
    public void deviceTransferCheck(ArrayList<Long> userPhoneIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhoneIds", userPhoneIds);
        model.rxSubscribe(getApiService().deviceTransferCheck(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        deviceTransferPreviewBeanLiveData.postValue(true);
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                        ToastUtil.showToast(failMsg);
                    }
                });
    }

    /**
     * No request is made. The extra named "instanceNo" carries the phone's getPhoneNo() value.
     */
    public void addTimeDevice(Activity activity, InstancePhoneRes.InstancePhone phone, Class<?> renewActivity) {
        Intent intent = new Intent(activity, renewActivity);
        intent.putExtra("instanceNo", phone.getPhoneNo());
        activity.startActivity(intent);
    }

    public void onNewDevice(Activity activity, InstancePhoneRes.InstancePhone phone, Class<?> newDeviceActivity) {
        Intent intent = new Intent(activity, newDeviceActivity);
        // Even a single id travels as a one-element ArrayList, so the receiving screen reads a
        // list.
        intent.putExtra("userPhoneIds", new ArrayList<>(Collections.singletonList(phone.getUserPhoneId())));
        activity.startActivity(intent);
    }

    /**
     * The key array becomes a JSON list, for example {"keys":["a","b"]}. A failure is silent.
     */
    public void getConfig(String[] keys) {
        Map<String, Object> params = new HashMap<>();
        params.put("keys", Arrays.asList(keys));
        model.rxSubscribe(getApiService().getConfig(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<ArrayList<ConfigBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ConfigBean> data) {
                        configLiveData.postValue(data);
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                    }
                });
    }
}
