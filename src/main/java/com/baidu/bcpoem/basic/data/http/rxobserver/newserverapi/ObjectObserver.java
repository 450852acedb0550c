/*
 * Handles single-object responses for AbstractObserver. handleResponse takes the payload string
 * from "response", "data" or "resultInfo" and stores any "ts" server time in DataManager. It reads
 * the status from "code" or "resultCode" and branches like ListObserver on token, success and
 * other codes. parseObjectResponse turns the payload into resultType and passes Strings through
 * unchanged.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.helper.JsonErrorReport;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import androidx.annotation.NonNull;

public abstract class ObjectObserver<T> extends AbstractObserver<T> {

    public ObjectObserver(@NonNull String interfaceName, Class<T> resultType) {
        super(interfaceName, resultType);
        Rlog.d("json_analysis", "interfaceName :" + interfaceName);
    }

    public ObjectObserver(@NonNull String interfaceName) {
        super(interfaceName);
    }

    @Override
    public void handleResponse(JSONObject jsonObject) throws Exception {
        // The first key present wins; with none the payload is empty, which parseObjectResponse
        // treats as no data.
        String pageOne = jsonObject.containsKey("response") ? jsonObject.getString("response") : jsonObject.containsKey("data") ? jsonObject.getString("data") : jsonObject.containsKey("resultInfo") ? jsonObject.getString("resultInfo") : "";
        if (jsonObject.containsKey("ts")) {
            // The server time is stored before the code is checked, so it is updated even for
            // error responses.
            long serviceTime = jsonObject.getLong("ts");
            DataManager.instance().setServiceTime(serviceTime);
        }
        // 状态
        int code = jsonObject.containsKey("code") ? jsonObject.getInteger("code") : jsonObject.containsKey("resultCode") ? jsonObject.getInteger("resultCode") : success;
        // 信息
        String msg = jsonObject.getString("msg");

        // 返回状态
        switch (code) {
            case accessTokenFail:
            case accessTokenInvalid:
            case accessTokenExpire:
            case accessTokenRefresh:
                // 允许未登录时按成功处理
                if (UserGlobalDataHolder.instance().allowNotLogin()) {
                    // null reaches onSuccess here, so implementations have to handle it despite
                    // the annotation.
                    onSuccess(null);
                } else {
                    onLoginOut(msg);
                }
                break;
            // Also reached when the response has neither "code" nor "resultCode", because the
            // status then defaults to success.
            case success:
                onSuccessJson(jsonObject, true);
                parseObjectResponse(pageOne);
                break;
            default:
                onErrorCode(code, msg);
                break;
        }
    }

    public abstract void onSuccess(@NonNull T data);


    public void onSuccessJson(JSONObject responseJson, boolean isNewPort) {

    }

    public void parseObjectResponse(String pageOne) {
        try {
            // Short payloads count as empty: "{}" or "null" (under 6 characters after trimming)
            // give onSuccess(null) without calling Gson.
            if (resultType == null || TextUtils.isEmpty(pageOne) || pageOne.trim().length() < 6) {
                onSuccess(null);
            } else {
                // A String result class receives the raw payload text instead of a Gson-parsed
                // value.
                if (resultType == String.class) {
                    onSuccess((T) pageOne);
                } else {
                    T data = gson.fromJson(pageOne, resultType);
                    if (data != null) {
                        onSuccess(data);
                    } else {
                        Throwable t = new Throwable("json parse error");
                        onError(t);
                        JsonErrorReport.reportJsonError(mInterfaceName, mHttpResult, t);
                    }
                }
            }
        } catch (Exception e) {
            Rlog.d("okhttp", mInterfaceName + "   Exception:" + e.toString());
            SystemPrintUtil.out(e.getMessage());
            // Wrapping sends onError to its generic text and skips statistics; the original
            // exception goes to the report.
            Throwable t = new Throwable(e);
            onError(t);
            JsonErrorReport.reportJsonError(mInterfaceName, mHttpResult, e);
        }
    }
}
