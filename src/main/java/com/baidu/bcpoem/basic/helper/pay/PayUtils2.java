/*
 * Static helpers that pick a default pay mode and work out the os value sent with a gateway
 * request. For WeChat, that value also carries whether the WeChat app is installed.
 */
package com.baidu.bcpoem.basic.helper.pay;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.sys.ApkUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 支付工具类
 */
public class PayUtils2 {

    public final static String SDK = "SDK";
    /**
     * 选择优先级
     * 1、最后一次支付成功的通道
     * 2、服务器返回默认通道
     * 3、支付宝
     */
    public static String chooseServerOrCachedPayModeCode(Context context, List<PayMode> data) {
        if (context == null || data == null) {
            return null;
        }
        // A cached code always wins, even if it is absent from data. With no cache, the server
        // default is used, and "ALIPAY" is the last fallback. Example: no cache and no mode marked
        // selected gives "ALIPAY".
        String payModeCode = (String) CCSPUtil.get(context, "last_successful_pay_mode_code", "");
        String serverDefaultPayModeCode = getServerDefaultPayModeCode(data);
        if (TextUtils.isEmpty(payModeCode)) {
            if (!TextUtils.isEmpty(serverDefaultPayModeCode) ) {
                payModeCode = serverDefaultPayModeCode;
            } else {
                payModeCode = "ALIPAY";
            }
        }
        return payModeCode;
    }

    private static String getServerDefaultPayModeCode(@NotNull List<PayMode> data) {
        for (PayMode mode: data ) {
            // Exact match on the string "SELECED"; the first match wins, and null is returned if
            // none matches.
            if ("SELECED".equals(mode.getChooseStatus())) {
                return mode.getPayMode();
            }
        }
        return null;
    }

    public static String getGateWayOs(String payModeCode) {
        String os = "SDK";
        // payModeCode must not be null, as a switch on null throws NullPointerException. Every
        // mode yields "SDK" except WeChat without the app installed, which yields the message text
        // that PayUtils checks for.
        switch (payModeCode) {
            case "ALIPAY":
                break;
            case "WECHAT_PAY":
                if (!isWxInstall()) {
                    os = "当前并未安装微信客户端";
                }
                break;
            default:
                break;
        }
        return os;
    }

    public static boolean isWxInstall() {
        // Checks whether the WeChat package is installed, using the application context.
        return ApkUtil.isApkInstalled(SingletonHolder.application, "com.tencent.mm");
    }

}
