package com.baidu.bcpoem.base.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Flags one screen raises for another: what must be reloaded when it shows next.
 */
public class GlobalUtil {
    public static boolean needRefreshPadList;
    public static boolean needRefreshPadGroupAndPad;
    public static boolean needRefreshPersonalInfo;
    public static boolean needRefreshOrderList;
    public static boolean needRefreshMessageList;
    public static boolean needRefreshSignInInfo;
    public static boolean needRefreshTaskList;
    public static boolean needFindPadStatistic;
    public static boolean needGetBadge;
    public static boolean needReLogin;
    public static boolean needBindHuiTuiAlias;
    public static boolean needSwitchAllGroup;
    public static boolean needSwitchDefaultGroup;
    public static boolean needSwitchRenewStatus;
    public static boolean needScreenshots = true;
    public static boolean isCustomerServiceToTop;
    /**
     * Time left on the pad list's countdown, in ms.
     */
    public static long padListCountTimer;
    /**
     * Root status by pad code.
     */
    public static final Map<String, Integer> DEVICE_ROOT_STATUS = new HashMap<>();
}
