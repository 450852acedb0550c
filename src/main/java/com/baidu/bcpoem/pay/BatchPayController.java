/*
 * Starts a payment for one order through either the Alipay SDK or the WeChat open SDK, chosen by
 * the pay mode code given at construction, and reports outcomes through a BatchPayListener. pay is
 * the entry point and dispatches to aliPay or wxPay, each of which first runs
 * isActivityOrDataInvalid, so a bad activity or a json without a non-null "data" entry stops the
 * attempt. The Alipay route reads data.payInfo as a string and runs the blocking SDK call on a new
 * thread, delivering the result on the main thread. The WeChat route reads data.payInfo as an
 * object and sends a PayReq, and this class reports only a failed send. setListener should be
 * called before pay, since every report is skipped while the listener is null.
 */
package com.baidu.bcpoem.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.pay.bean.AliPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BatchPayController {

    private String os;

    /**
     * Selects the route in pay and is passed back as the first argument of every listener call.
     */
    private String payModeCode;

    /**
     * Null until setListener is called; every report checks it, so events before that reach no
     * one.
     */
    private BatchPayListener listener;

    public BatchPayController(String os, String payModeCode) {
        this.os = os;
        this.payModeCode = payModeCode;
    }

    public void setListener(BatchPayListener listener) {
        this.listener = listener;
    }

    private void aliPay(Activity mActivity, JSONObject json) {

        if (isActivityOrDataInvalid(mActivity, json)) {
            return;
        }
        aliPayForSDK(mActivity, json);
    }

    /**
     * PayTask.payV2 blocks until the payment UI finishes, so the call runs inside an Observable
     * subscribed on a fresh thread and observed on the main thread, where all listener callbacks
     * here run.
     */
    private void aliPayForSDK(Activity mActivity, JSONObject json) {
        Observable.create(new ObservableOnSubscribe<AliPayResult>() {
            @Override
            public void subscribe(ObservableEmitter<AliPayResult> emitter) throws Exception {
                // An exception thrown here, such as one from a malformed data entry, ends the
                // stream through onError and is reported as a payment failure.
                String payInfo = json.getJSONObject("data").getString("payInfo");
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(payInfo, true);

                AliPayResult aliPayResult = new AliPayResult(result);
                emitter.onNext(aliPayResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliPayResult>() {
                    @Override
                    public void onComplete() {
                        Rlog.d("aliPayForSDK", "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Rlog.d("aliPayForSDK", e.getMessage());
                        // Any error, with or without a message, is reported to the listener.
                        if (listener != null) {
                            listener.onFailed(payModeCode, "支付失败", null);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable s) {
                        Rlog.d("aliPayForSDK", "onSubscribe");
                    }

                    /**
                     * 支付结果在这里回调
                     * @param result
                     */
                    @Override
                    public void onNext(AliPayResult result) {
                        Rlog.d("aliPayForSDK", "onNext");
                        Rlog.d("aliPayForSDK", result.getResultStatus());
                        Rlog.d("aliPayForSDK", result.getResult());
                        switch (result.getResultStatus()) {
                            // 判断resultStatus 为9000则代表支付成功
                            case "9000":
                                if (listener != null) {
                                    listener.onSuccess(payModeCode, "支付成功");
                                }
                                break;
                            // Any status other than 9000 is reported as a failure carrying the
                            // SDK's memo, but only when that memo is non-empty; with an empty memo
                            // the listener gets no call for this attempt.
                            default:
                                if (!TextUtils.isEmpty(result.getMemo()) && listener != null) {
                                    listener.onFailed(payModeCode, result.getMemo(), null);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Returns true to stop the payment. A null, finishing or destroyed activity stops it without
     * any listener call, while a json that is null, lacks "data", or maps it to null stops it with
     * an order-data failure report. An exception while inspecting json is printed and the method
     * returns false, so the payment goes on.
     */
    private boolean isActivityOrDataInvalid(Activity activity, JSONObject json) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }

        if (activity.isDestroyed()) {
            return true;
        }

        try {
            if (json == null || !json.containsKey("data") || json.get("data") == null) {
                if (listener != null) {
                    listener.onFailed(payModeCode, "订单数据异常", null);
                }
                return true;
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return false;
        }
        return false;
    }

    private void wxPay(Activity activity, JSONObject json) {
        if (isActivityOrDataInvalid(activity, json)) {
            return;
        }

        // Unwraps data and then payInfo, which on this route must be a nested object, unlike the
        // Alipay route where payInfo is a string.
        json = json.getJSONObject("data");
        json = json.getJSONObject("payInfo");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);

        api.registerApp(WxConstants.wxAppId);

        PayReq request = new PayReq();
        // The registered app id and the request's appId both come from WxConstants.wxAppId, so
        // they match.
        request.appId = WxConstants.wxAppId;

        // An exception while reading any of the six fields is reported as an order-data failure
        // and no request is sent.
        try {
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(payModeCode, "订单数据异常", null);
            }
            return;
        }

        // A false return from sendReq is reported as a payment failure; a true return leads to no
        // listener call from this method.
        boolean report = api.sendReq(request);
        if (!report && listener != null) {
            listener.onFailed(payModeCode, "支付失败", null);
        }
    }

    /**
     * Does nothing at all, not even a listener call, when payModeCode is null or empty. Exceptions
     * thrown synchronously by either route are caught and reported as a payment failure. Example:
     * "ALIPAY" with json {data:{payInfo:"..."}} passes the check and starts the SDK call, while
     * "UNIONPAY_PAY" falls to default and reports an invalid payment mode.
     */
    public void pay(Activity activity, JSONObject json) {
        if (TextUtils.isEmpty(payModeCode)) {
            return;
        }

        try {
            switch (payModeCode) {
                case "ALIPAY":
                    aliPay(activity, json);
                    break;
                case "WECHAT_PAY":
                    wxPay(activity, json);
                    break;
                default:
                    if (listener != null) {
                        listener.onFailed(payModeCode, "支付方式异常", null);
                    }
                    break;
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            if (listener != null) {
                listener.onFailed(payModeCode, "支付失败", null);
            }
        }

    }
}
