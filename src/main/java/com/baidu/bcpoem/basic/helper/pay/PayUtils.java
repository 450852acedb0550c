/*
 * Abstract base that sends a payment gateway request as soon as it is constructed. Subclasses get
 * the outcome through success, failure and loginOut. The constructor works out the os value from
 * the pay mode. It fails at once when WeChat is chosen but not installed, or when the user id is
 * empty; otherwise it builds and sends the JSON request. A purchase summary is saved to
 * preferences before the request goes out.
 */
package com.baidu.bcpoem.basic.helper.pay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.PayRequestBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public abstract class PayUtils {

    public PayUtils(PayRequestBean mPlayRequestBean) {
        String os = PayUtils2.getGateWayOs(mPlayRequestBean.getPayModeCode());
        // In this case getGateWayOs returns the message text in place of an os value, so the text
        // is compared here. Because failure runs inside the super constructor, subclass field
        // initializers have not run yet.
        if (TextUtils.equals(os, "当前并未安装微信客户端")) {
            failure("当前并未安装微信客户端");
            return;
        }
        if (!TextUtils.isEmpty(mPlayRequestBean.getUserId())) {
            mPlayRequestBean.setOs(os);
            pay(mPlayRequestBean);
        } else {
            failure("用户信息异常");
        }
    }

    private void pay(PayRequestBean mPlayRequestBean) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("payMode", mPlayRequestBean.getPayModeCode());
        jsonObject.addProperty("os", mPlayRequestBean.getOs());
        jsonObject.addProperty("bizType", mPlayRequestBean.getBizType());
        jsonObject.addProperty("goodsId", mPlayRequestBean.getGoodsId());
        jsonObject.addProperty("goodsNum", mPlayRequestBean.getGoodsNum());
        jsonObject.addProperty("orderType", mPlayRequestBean.getOrderType());
        // romVersion and orderId are sent only when non-empty.
        if (!TextUtils.isEmpty(mPlayRequestBean.getRomVersion())) {
            jsonObject.addProperty("romVersion", mPlayRequestBean.getRomVersion());
        }
        if (!TextUtils.isEmpty(mPlayRequestBean.getOrderId())) {
            jsonObject.addProperty("orderId", mPlayRequestBean.getOrderId());
        }

        if (!TextUtils.isEmpty(mPlayRequestBean.getPadCodes())) {
            JsonArray instanceCodes = new JsonArray();
            // padCodes is split on commas without trimming: "A,B" gives ["A","B"], and "A, B"
            // gives ["A"," B"].
            for (String it : mPlayRequestBean.getPadCodes().split(",")) {
                instanceCodes.add(new JsonPrimitive(it));
            }
            jsonObject.add("instanceCodes", instanceCodes);
        }
        // Example: goodsNum 2, goodsId 7, goodsName "Basic" gives
        // "count:2,setMealId:7,setMealName:Basic". It is saved before the request, whatever the
        // outcome.
        String funcDesc = String.format("count:%s,setMealId:%s,setMealName:%s", mPlayRequestBean.getGoodsNum(),
                                        mPlayRequestBean.getGoodsId(), mPlayRequestBean.getGoodsName());
        CCSPUtil.put(SingletonHolder.application, "key_save_pay_info", funcDesc);
        DataManager.instance()
                .payGateWay(jsonObject.toString())
                .subscribe(new ObjectObserver<JSONObject>("payGateWay", JSONObject.class) {
                    @Override
                    public void onErrorCode(String msg) {
                        failure(msg);
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        loginOut(msg);
                    }

                    // Left empty; the successful response reaches subclasses through onSuccessJson
                    // instead.
                    @Override
                    public void onSuccess(JSONObject baseResponse) {

                    }

                    @Override
                    public void onSuccessJson(JSONObject data, boolean isNewServer) {
                        success(data, mPlayRequestBean);
                    }
                });
    }

    public abstract void success(JSONObject data, PayRequestBean mPlayRequestBean);

    public abstract void failure(String msg);

    /**
     * No-op by default; subclasses override it to handle a login-out response.
     */
    public void loginOut(String msg) {

    }

    /**
     * Never called inside this class.
     */
    public abstract void onPurchasePriceMismatchError();
}
