/*
 * Process-wide mutable settings, held as static fields that any code reads and writes directly,
 * with no accessors or locking. Field initializers run first, then the static block fills in the
 * application identity and version defaults. AppHostUtil later overwrites hostAddress, sjHost,
 * merchantId and statisticsHost at runtime, so values read before that call may differ from values
 * read after it.
 */
package com.baidu.bcpoem.basic;

import com.baidu.bcpoem.basic.bean.StreamEncodingConfigBean;

public class AppBuildConfig {
    public static boolean debug;
    /**
     * 是否支持许可权申请授权
     */
    public static int instanceAuthorizeEnabled = 0;

    public static int clientInstanceReplaceEnabled = 1;

    public static boolean allowNotLogin;

    public static StreamEncodingConfigBean streamEncodingConfigBean;
    public static int homeTitleMode;
    public static int sSwitchHostAddress;

    public static String utdId = "";
    public static int versionCode;
    public static String versionName = "";
    public static String authority;
    /**
     * Starts empty; AppHostUtil supplies the real base address.
     */
    public static String hostAddress = "";
    public static String payHost = "";
    public static String checkVersionUrl;
    public static String appName;
    public static String merchantId;
    public static String officialWebsite;
    public static String customerQQ;
    public static String disclaimerUrl;
    public static String privacyPolicyUrl;
    public static String userAgreementUrl;

    public static String vipServicePrivacyUrl;
    public static String applicationId;
    public static String clientId = "";
    public static String licenseUrl;
    public static String authorizationUrl;
    public static String statisticsHost = "";
    public static String appVersionName;
    public static boolean soLoaded;
    public static boolean supportPersonalCenter;
    public static boolean supportAbout;
    public static boolean supportLogout;
    public static boolean supportAccountManage;
    public static boolean supportPurchase;
    public static boolean exitApp;
    /**
     * Starts empty; AppHostUtil may set it to null, so readers should handle both.
     */
    public static String sjHost = "";

    static {
        // Runs after the field initializers, so these assignments win; clientId is set to empty a
        // second time.
        exitApp = true;
        applicationId = "com.heaven.chenbao";
        appName = "云手机";
        clientId = "";
        // setManualHost resets this to null.
        merchantId = "10012";
        appVersionName = "3.1.0";
    }
}
