package keyboard;

import android.app.Activity;

import com.brasalia.six.cloud.phone.R;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;

import util.ToastUtil;

/**
 * What a cloud phone can do now, from its state (DeviceManager), ownership, grant and trial
 * marks and its expiry time.
 */
public class DeviceErrors {
    /** Functions a phone granted by another user keeps: enter, screenshot, reboot. */
    private static final int[] GRANTED_FUNCTIONS = {1, 5, 6};
    /** Functions a trial phone offers only after renewal: new device, authorize, exchange, move, clone. */
    private static final int[] TRIAL_LIMITED = {4, 9, 10, 11, 13};

    private static int maintainStatus(InstancePhoneRes.InstancePhone phone) {
        PhoneStatusBean state = DeviceManager.getInstance().getDeviceState(phone.getUserPhoneId());
        return state == null ? 0 : state.getMaintainStatus();
    }

    public static boolean isDeviceOffline(InstancePhoneRes.InstancePhone phone) {
        PhoneStatusBean state = DeviceManager.getInstance().getDeviceState(phone.getUserPhoneId());
        return state != null && state.getOnlineStatus() == 1;
    }

    public static boolean isDeviceMaintaining(InstancePhoneRes.InstancePhone phone) {
        return maintainStatus(phone) == 1;
    }

    public static boolean isDeviceChanging(InstancePhoneRes.InstancePhone phone) {
        return maintainStatus(phone) == 2;
    }

    public static boolean isDeviceTransferring(InstancePhoneRes.InstancePhone phone) {
        int status = maintainStatus(phone);
        return status == 3 || status == 4;
    }

    public static boolean isDeviceCloning(InstancePhoneRes.InstancePhone phone) {
        int status = maintainStatus(phone);
        return status == 5 || status == 6;
    }

    public static boolean isDeviceError(InstancePhoneRes.InstancePhone phone) {
        return getDeviceErrorMsgId(phone) != 0;
    }

    public static String getDeviceErrorMsg(InstancePhoneRes.InstancePhone phone) {
        int id = getDeviceErrorMsgId(phone);
        return id == 0 ? "" : ToastUtil.getString(id);
    }

    private static int getDeviceErrorMsgId(InstancePhoneRes.InstancePhone phone) {
        if (isDeviceCloning(phone)) return R.string.deviceStatusContentCloning;
        if (isDeviceChanging(phone)) return R.string.deviceReplacing;
        if (isDeviceMaintaining(phone)) return R.string.deviceMaintain;
        if (maintainStatus(phone) == 3) return R.string.deviceStatusContentTransfer;
        if (maintainStatus(phone) == 4) return R.string.deviceTransferFail;
        if (isDeviceOffline(phone)) return R.string.deviceOffLine;
        if (isDeviceExpire(phone.getExpireTime())) return R.string.deviceExpire;
        return 0;
    }

    /** This user granted the phone to another. */
    public static boolean isDeviceGranted(InstancePhoneRes.InstancePhone phone) {
        return phone.getGrantStatus() == 1;
    }

    /** Another user granted the phone to this one. */
    public static boolean isDeviceBeGrant(InstancePhoneRes.InstancePhone phone) {
        return phone.getOwnership() == 1;
    }

    public static boolean isDeviceTrial(InstancePhoneRes.InstancePhone phone) {
        return phone.getTrial() == 1;
    }

    public static boolean isDeviceExpire(long expireTime) {
        return Util.getRemainTimeSecond(expireTime) <= 0;
    }

    private static boolean contains(int[] ids, int id) {
        for (int i : ids) {
            if (i == id) return true;
        }
        return false;
    }

    /** True when the function is not offered for this phone; showToast says so. */
    public static boolean isFunctionErrorInDevice(int functionId, InstancePhoneRes.InstancePhone phone, boolean showToast) {
        boolean error = isDeviceBeGrant(phone) && !contains(GRANTED_FUNCTIONS, functionId);
        if (error && showToast) {
            ToastUtil.showToast(ToastUtil.getString(R.string.functionNotForGranted));
        }
        return error;
    }

    /** For a trial phone, a limited function shows a dialog whose OK runs renew; returns whether it did. */
    public static boolean isFunctionLimitAndShowDialog(Activity activity, int functionId, InstancePhoneRes.InstancePhone phone, Runnable renew) {
        if (!isDeviceTrial(phone) || !contains(TRIAL_LIMITED, functionId)) {
            return false;
        }
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.kindTip),
                activity.getString(R.string.trialFunctionLimit), activity.getString(R.string.deviceAddTime),
                activity.getString(R.string.cancel), renew);
        return true;
    }

    /** Under a day left: a dialog whose OK runs enter; returns whether it was shown. */
    public static boolean showDeviceExpireNoticeDialogIfNeeded(Activity activity, InstancePhoneRes.InstancePhone phone, Runnable enter) {
        long remain = Util.getRemainTimeSecond(phone.getExpireTime());
        if (remain <= 0 || remain >= 24 * 3600) {
            return false;
        }
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.kindTip),
                activity.getString(R.string.deviceExpireNotice, Util.getRemainTime(activity, phone.getExpireTime(), 0)),
                activity.getString(R.string.determine), activity.getString(R.string.cancel), enter);
        return true;
    }
}
