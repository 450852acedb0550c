/*
 * Keeps user-related values in one process-wide instance reached through instance(), mostly as
 * plain fields with getters and setters that return whatever was last set. Two queries derive
 * answers instead of storing them: allowNotLogin combines a build flag with whether DataManager
 * holds an access token, and isYyfClient checks the build's merchant id against a fixed list.
 * getUserNickName and the phone setter turn missing values into empty strings, so callers can use
 * those results without null checks.
 */
package com.baidu.bcpoem.basic.global;

import android.text.TextUtils;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.UserInfo;
import com.baidu.bcpoem.basic.data.DataManager;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 用户模块的全局数据
 */
public class UserGlobalDataHolder {

    public static UserGlobalDataHolder instance() {
        return InstanceHolder.getInstance();
    }

    private UserInfo userInfo;
    // 绑定手机号
    private String userBindPhone = "";
    /**
     * Starts at 1 until setApplyType changes it.
     */
    private int applyType = 1;
    private String applyInfo;
    private boolean isEventDialogShow;
    private boolean isThirdParty = false;
    private int isFistLogin;
    private int userLevel;

    /**
     * Starts as "1" until setCustomerBadge replaces it.
     */
    private String customerBadge = "1";

    public int getIsFistLogin() {
        return isFistLogin;
    }

    /**
     * Recomputed on each call, so it turns false as soon as DataManager holds a token, even in a
     * build that allows no-login mode.
     */
    public boolean allowNotLogin() {
        // 允许未登录模式且当前没有访问令牌
        return AppBuildConfig.allowNotLogin && DataManager.instance().getAccessTokenBean() == null;
    }

    public boolean isThirdParty() {
        return isThirdParty;
    }

    public String getCustomerBadge() {
        return customerBadge;
    }

    public void setCustomerBadge(String customerBadge) {
        this.customerBadge = customerBadge;
    }

    public void setThirdParty(boolean thirdParty) {
        isThirdParty = thirdParty;
    }

    public boolean isYyfClient(){
        // A fixed list of two merchant ids; a merchantId not in it, including null, gives false.
        List<String> yyfClient = Arrays.asList(new String[]{"10120", "10184"});
        if(yyfClient.contains(AppBuildConfig.merchantId)){
            return true;
        }
        return false;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserBindPhone() {
        return userBindPhone;
    }

    public boolean isEventDialogShow() {
        return isEventDialogShow;
    }

    public void setEventDialogShow(boolean eventDialogShow) {
        isEventDialogShow = eventDialogShow;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public String getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(String applyInfo) {
        this.applyInfo = applyInfo;
    }

    public void setIsFistLogin(int isFistLogin) {
        this.isFistLogin = isFistLogin;
    }

    public void setUserBindPhone(String userBindPhone) {
        // TextUtils.isEmpty treats null and "" alike, so both store "".
        this.userBindPhone = TextUtils.isEmpty(userBindPhone) ? "" : userBindPhone;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserNickName() {
        // With no UserInfo set, the method returns "" instead of failing.
        if (userInfo != null) {
            return userInfo.getNickName();
        }
        return "";
    }

    private UserGlobalDataHolder() {
    }

    // 单例的持有者
    public static class InstanceHolder {
        /**
         * Created lazily on the first instance() call through class loading, which the JVM runs
         * once.
         */
        private static final UserGlobalDataHolder INSTANCE = new UserGlobalDataHolder();

        private InstanceHolder() {
        }

        public static UserGlobalDataHolder getInstance() {
            return INSTANCE;
        }
    }

}
