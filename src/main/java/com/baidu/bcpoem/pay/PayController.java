/*
 * Starts payment for one order identified by orderId, routing by payModeCode to either Alipay or
 * the WeChat open SDK, and reports results to a PayListener. pay dispatches to aliPay or wxPay,
 * and each first calls isActivityOrDataInvalid, which here requires a non-null "resultInfo" entry
 * on the json. aliPay opens a browser page when os is "WAP" and uses the blocking SDK call on a
 * background thread otherwise, delivering its result on the main thread. The listener can be set
 * and later cleared with unregisterListener; every report checks it for null, so results arriving
 * after clearing are dropped.
 */
package com.baidu.bcpoem.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

public class PayController {

    /**
     * Only the exact value "WAP" sends Alipay through the browser; null, empty or any other value
     * uses the SDK.
     */
    private String os;

    private PayListener listener;

    private String payModeCode;

    //订单号
    private String orderId;

    /**
     * Sent as the source query parameter of browser payment URLs, next to orderId; both are
     * concatenated into the URL without URL encoding.
     */
    private String channelId;

    public PayController(String os, String payModeCode, String channelId, String orderId) {
        this.os = os;
        this.payModeCode = payModeCode;
        this.channelId = channelId;
        this.orderId = orderId;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    /**
     * After this, a pending SDK result delivered later on the main thread, or any other report,
     * calls no listener.
     */
    public void unregisterListener() {
        listener = null;
    }

    private void aliPay(Activity mActivity, JSONObject json) {

        if (isActivityOrDataInvalid(mActivity, json)) {
            return;
        }

        //不使用SDK方式
        if (!TextUtils.isEmpty(os) && "WAP".equals(os)) {
            aliPayForWap(mActivity, json);
        } else {
            aliPayForSDK(mActivity, json);
        }

    }

    private void aliPayForSDK(Activity mActivity, JSONObject json) {
        Observable.create(new ObservableOnSubscribe<AliPayResult>() {
            @Override
            public void subscribe(ObservableEmitter<AliPayResult> emitter) throws Exception {
                // Here the order string is the resultInfo value itself, not a nested field; payV2
                // blocks, hence the new-thread subscription and main-thread delivery of the
                // result.
                String payInfo = json.getString("resultInfo");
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
                            default:
                                // Any status other than 9000 is reported with the SDK's memo only
                                // when that memo is non-empty; otherwise the listener hears
                                // nothing.
                                if (!TextUtils.isEmpty(result.getMemo()) && listener != null) {
                                    listener.onFailed(payModeCode, result.getMemo(), null);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * 打开浏览器
     * @param activity
     * @param json
     */
    private void aliPayForWap(Activity activity, JSONObject json) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // resultInfo serves as the base URL and the query is appended after "?". Example: base B,
        // orderId 42, channelId c1 gives
        // B?orderId=42&os=wap&payModeCode=ALIPAY&client=android&source=c1.
        intent.setData(Uri.parse(json.getString("resultInfo") + "?orderId=" + orderId + "&os=wap&payModeCode=ALIPAY&client=android" + "&source=" + channelId));

        // When IntentUtil.canStartBrowser returns false, nothing is started and a payment failure
        // is reported; this method never reports success, since the payment then goes on in the
        // browser.
        if (IntentUtil.canStartBrowser(intent, activity)) {
            activity.startActivity(intent);
        } else if (listener != null) {
            listener.onFailed(payModeCode, "支付失败", null);
        }
    }

    /**
     * Returns true to stop the payment: a null, finishing or destroyed activity stops it silently,
     * and a json that is null, lacks "resultInfo", or maps it to null stops it with an order-data
     * failure. An exception while inspecting json is printed and the method returns false.
     */
    private boolean isActivityOrDataInvalid(Activity activity, JSONObject json) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }

        if (activity.isDestroyed()) {
            return true;
        }

        try {
            if (json == null || !json.containsKey("resultInfo") || json.get("resultInfo") == null) {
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

    /**
     * 银联支付
     * @param activity
     * @param json
     */
    private void unionPay(Activity activity, JSONObject json) {
        if (isActivityOrDataInvalid(activity, json)) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Builds the same query as the Alipay browser route but with payModeCode=UNIONPAY_PAY,
        // whatever this controller's payModeCode field holds.
        intent.setData(Uri.parse(json.getString("resultInfo") + "?orderId=" + orderId + "&os=wap&payModeCode=UNIONPAY_PAY&client=android" + "&source=" + channelId));

        if (IntentUtil.canStartBrowser(intent, activity)) {
            activity.startActivity(intent);
        } else if (listener != null) {
            listener.onFailed(payModeCode, "支付失败", null);
        }
    }

    private void wxPay(Activity activity, JSONObject json) {
        if (isActivityOrDataInvalid(activity, json)) {
            return;
        }

        // resultInfo is read as an object holding the WeChat order fields directly, with no inner
        // payInfo level.
        json = json.getJSONObject("resultInfo");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);

        api.registerApp(WxConstants.wxAppId);

        PayReq request = new PayReq();
        request.appId = WxConstants.wxAppId;

        // An exception while reading any field is reported as an order-data failure and nothing is
        // sent.
        try {
            request.partnerId = json.getString("partnerid");
            request.prepayId= json.getString("prepayid");
            request.nonceStr= json.getString("noncestr");
            request.timeStamp= json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign= json.getString("sign");
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(payModeCode, "订单数据异常", null);
            }
            return;
        }

        // Only a false return from sendReq is reported, as a payment failure; a true return
        // produces no listener call here.
        boolean report = api.sendReq(request);
        if (!report && listener != null) {
            listener.onFailed(payModeCode, "支付失败", null);
        }
    }

    /**
     * A null or empty payModeCode makes this return with no listener call. Only "ALIPAY" and
     * "WECHAT_PAY" start a payment; any other code reports an invalid payment mode, and exceptions
     * thrown synchronously by either route are caught and reported as a payment failure.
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
