/*
 * Handles list responses. handleResponse reads code and msg, takes the array from "response" or
 * else "data", and branches on code. Token codes go to onSuccess(null) or onLoginOut, other
 * failures go to onErrorCode with the server code, and success goes to onSuccessJson followed by
 * parseListResponse. parseListResponse has Gson build a List of resultType and ends in onSuccess
 * or onError.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.data.http.helper.JsonErrorReport;
import com.baidu.bcpoem.basic.data.http.helper.ListFromObject;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.util.List;

import androidx.annotation.NonNull;

public abstract class ListObserver<T> extends AbstractObserver<T> {

    public ListObserver(@NonNull String interfaceName, Class<T> resultType) {
        super(interfaceName, resultType);
    }

    public ListObserver(@NonNull String interfaceName) {
        super(interfaceName);
    }

    /**
     * 解析响应信息
     *
     * @param jsonObject
     */
    @Override
    public void handleResponse(JSONObject jsonObject) {
        // 状态
        int code = jsonObject.getInteger("code");
        // 信息
        String msg = jsonObject.getString("msg");
        // "response" wins over "data" when both are present; with neither key, data stays null.
        JSONArray data = null;
        try {
            if (jsonObject.containsKey("response")) {
                data = jsonObject.getJSONArray("response");
            }else if (jsonObject.containsKey("data")) {
                data = jsonObject.getJSONArray("data");
            }
        } catch (Exception e) {
            // If the key holds something that is not an array, a success code becomes an error
            // carrying msg (empty when missing), since there is no list to deliver; other codes
            // fall through to the switch with data still null.
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            if (code == success){
                onErrorCode(code, msg);
                return;
            }
        }
        // getLongValue yields 0 when "times" is missing.
        long serviceTime = jsonObject.getLongValue("times");
        if (data != null) {
            Rlog.d("json_analysis", "handleNewResponse:" + data);
        }
        switch (code) {
            case accessTokenFail:
            case accessTokenInvalid:
            case accessTokenExpire:
            case accessTokenRefresh:
                // 允许未登录时按成功处理
                if (UserGlobalDataHolder.instance().allowNotLogin()) {
                    // The list callback receives null here, so implementations must accept a null
                    // list.
                    onSuccess(null);
                } else {
                    onLoginOut(msg);
                }
                break;
            case success:
                // The raw JSON reaches the hook before parsing, so it is seen even if list mapping
                // fails afterwards.
                onSuccessJson(jsonObject, true);
                parseListResponse(data, serviceTime);
                break;
            default:
                onErrorCode(code, msg);
                break;
        }
    }




    /**
     * 解析返回的数据列表。响应成功
     *
     * @param responseList 响应数据
     */
    public abstract void onSuccess(List<T> responseList);

    public void onSuccessJson(JSONObject responseJson, boolean isNewPort) {
    }

    /**
     * 把返回的数组解析为列表，解析失败时回调 onError
     *
     * @param jsonArrayResponse
     */
    private void parseListResponse(JSONArray jsonArrayResponse, long time) {
        try {
            // Without a result class the array is not parsed and onSuccess receives null.
            if (resultType == null) {
                onSuccess(null);
            } else {
                // ListFromObject is passed to Gson as the target Type; for example,
                // "[{...},{...}]" becomes a two-element List of resultType.
                List<T> list = gson.fromJson(jsonArrayResponse.toString(), new ListFromObject<>(resultType));
                if (list != null) {
                    onSuccess(list);
                } else {
                    // A null result from Gson is treated as a parse failure and reported.
                    Throwable t = new Throwable("json parse error");
                    onError(t);
                    JsonErrorReport.reportJsonError(mInterfaceName, mHttpResult, t);
                }
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            // The wrapper is a plain Throwable, so onError's type checks fall to the generic text
            // and no statistic is sent; the original exception goes to the report.
            Throwable t = new Throwable(e);
            onError(t);
            JsonErrorReport.reportJsonError(mInterfaceName, mHttpResult, e);
        }
    }
}
