package com.baidu.bcpoem.basic.global;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;

/**
 * Holds process-wide in-memory app state flags reached through instance(), which returns the
 * single object created by InstanceHolder. Only the experience-pad flag is also persisted, stored
 * in CCSPUtil under "is_apply" and reloaded by updateApplyExperienceState.
 */
public class GlobalDataHolder {

    public static String statAppId = "YOUR_STAT_APP_ID";
    public static String statAppKey = "YOUR_STAT_APP_KEY";
    private int cutoutHeight = 0;
    private boolean isNeedShowScreenAd = false;
    private boolean isIosPadPurchaseEnabled = false;

    public boolean isIosPadPurchaseEnabled() {
        return isIosPadPurchaseEnabled;
    }

    public void setIosPadPurchaseEnabled(boolean iosPadPurchaseEnabled) {
        isIosPadPurchaseEnabled = iosPadPurchaseEnabled;
    }

    public boolean isNeedShowScreenAd() {
        return isNeedShowScreenAd;
    }

    public void setNeedShowScreenAd(boolean isNeedShowScreenAd) {
        this.isNeedShowScreenAd = isNeedShowScreenAd;
    }

    public static GlobalDataHolder instance() {
        return InstanceHolder.getInstance();
    }

    public int getCutoutHeight() {
        return cutoutHeight;
    }

    public void setCutoutHeight(int cutoutHeight) {
        this.cutoutHeight = cutoutHeight;
    }

    /**
     * INSTANCE is built when the JVM first initializes this holder class, which happens on the
     * first getInstance call and runs only once.
     */
    public static class InstanceHolder {
        private static final GlobalDataHolder INSTANCE = new GlobalDataHolder();

        private InstanceHolder() {
        }

        public static GlobalDataHolder getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 自动登录是否成功
     */
    private boolean isAutoLoginSuccess = false;

    public boolean isAutoLoginSuccess() {
        return isAutoLoginSuccess;
    }

    public void setAutoLoginSuccess(boolean autoLoginSuccess) {
        isAutoLoginSuccess = autoLoginSuccess;
    }

    public boolean isFirstOpenNotForceUpdateDialog() {
        return isFirstOpenNotForceUpdateDialog;
    }

    public void setFirstOpenNotForceUpdateDialog(boolean firstOpenNotForceUpdateDialog) {
        isFirstOpenNotForceUpdateDialog = firstOpenNotForceUpdateDialog;
    }

    /**
     * Starts as true and changes only through its setter.
     */
    private boolean isFirstOpenNotForceUpdateDialog = true;

    private GlobalDataHolder() {

    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    private boolean autoPlay = false;

    private boolean canApplyExperiencePad = true;

    public boolean isCanApplyExperiencePad() {
        return canApplyExperiencePad;
    }

    /**
     * Takes an int flag: 1 means the user cannot apply and any other value means they can. For
     * example, 1 sets false and stores 1, while 0 sets true and stores 0.
     */
    public void setCanApplyExperiencePad(int canApplyExperiencePad) {
        this.canApplyExperiencePad = canApplyExperiencePad != 1;
        CCSPUtil.put(SingletonHolder.application, "is_apply", canApplyExperiencePad);
    }

    public void updateApplyExperienceState() {
        // With nothing stored the default is 1, so the flag becomes false; the cast expects an
        // Integer to be stored.
        int canApply = (int) CCSPUtil.get(SingletonHolder.application, "is_apply", 1);
        canApplyExperiencePad = canApply != 1;
    }
}
