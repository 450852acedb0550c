package com.baidu.bcpoem.pay;

/**
 * What the pay controller reports of one payment.
 */
public interface PayListener {
    void onSuccess(String payMode, String msg);

    void onFailed(String payMode, String msg, String data);
}
