/*
 * Maps the payment result string of an OrderConfirm to the SDK_PAY_STATUS codes that PayHelper
 * passes to its result callback. Only PAYING, SUCCESS and FAIL are ever returned.
 */
package com.baidu.bcpoem.basic.helper.pay;

import com.baidu.bcpoem.basic.bean.OrderConfirm;

/**
 * 支付状态的获取
 *
 * <br>
 */
public class PayStatusUtil {
    public static final String STATUS_ORDER_PAYING = "PAYMENT_ING";
    public static final String STATUS_ORDER_PAY_SUCCESS = "ACCOUNT_PAID";
    public static final String STATUS_ORDER_PAY_FAIL = "FAILURE";
    public static final int SDK_PAY_STATUS_NOT_CALLED = 0;
    public static final int SDK_PAY_STATUS_PAYING = 1;
    public static final int SDK_PAY_STATUS_SUCCESS = 2;
    public static final int SDK_PAY_STATUS_FAIL = 3;
    public static final int SDK_PAY_STATUS_CANCEL = 4; // 暂时没用到

    private static boolean isPaying(String status) {
        // Each helper takes a non-null status, because a switch on a null String throws
        // NullPointerException. Any unknown text falls to default and returns false.
        switch (status) {
            case STATUS_ORDER_PAYING:
                return true;
            case STATUS_ORDER_PAY_FAIL:
            case STATUS_ORDER_PAY_SUCCESS:
                return false;
            default:
                return false;
        }

    }

    private static boolean isPaySuccess(String status) {
        switch (status) {
            case STATUS_ORDER_PAY_SUCCESS:
                return true;
            case STATUS_ORDER_PAYING:
            case STATUS_ORDER_PAY_FAIL:
                return false;
            default:
                return false;
        }
    }

    private static boolean isPayFailed(String status) {
        switch (status) {
            case STATUS_ORDER_PAY_FAIL:
                return true;
            case STATUS_ORDER_PAYING:
            case STATUS_ORDER_PAY_SUCCESS:
                return false;
            default:
                return false;
        }
    }

    public static int parsePayStatus(OrderConfirm data) {
        if (data == null) {
            return SDK_PAY_STATUS_FAIL;
        }
        // PAYING (1) is the fallback. A result that matches none of the three constants, for
        // example "REFUNDED", stays 1. "ACCOUNT_PAID" gives 2, and "FAILURE" gives 3.
        int errorCode = SDK_PAY_STATUS_PAYING;
        // Passed straight to the switch-based helpers, so it must not be null.
        String payStatus = data.getPaymentResult();
        if (isPaying(payStatus)) { // 支付中
            errorCode = SDK_PAY_STATUS_PAYING;
        } else if (isPaySuccess(payStatus)) { // 支付成功
            errorCode = SDK_PAY_STATUS_SUCCESS;
        } else if (isPayFailed(payStatus)) { // 支付失败
            errorCode = SDK_PAY_STATUS_FAIL;
        }
        return errorCode;
    }
}
