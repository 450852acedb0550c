/*
 * Handles object responses for MixObserver. handleResponse switches on code: success goes to
 * onSuccessJson and then to parseObjectResponse with the "data" object, session and maintenance
 * codes go to onLoginOut, and all others go to onErrorCode. parseObjectResponse maps the object to
 * resultType with Gson and calls onSuccess(T) or onError.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.data.http.helper.JsonErrorReport;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * 同时提供对象与列表两种成功回调
 *
 * @param <T>
 */
public abstract class OAndLObserver<T, O> extends MixObserver<T, O> {

    public OAndLObserver(@NonNull String interfaceName, Class<T> resultType, Class<O> oldResultType) {
        super(interfaceName, resultType, oldResultType);
    }

    public OAndLObserver(@NonNull String interfaceName) {
        super(interfaceName);
    }

    @Override
    public void handleResponse(JSONObject jsonObject) throws Exception {
        // 状态
        int code = jsonObject.getInteger("code");
        // 信息
        String msg = jsonObject.getString("msg");

        // A missing "code" unboxes null and throws, which MixObserver.onNext turns into an error.
        switch (code) {
            case success:
                onSuccessJson(jsonObject);
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    parseObjectResponse(data);
                } catch (JSONException e) {
                    // The exception is only printed, so a non-object "data" ends with
                    // onSuccessJson alone and no success or error callback.
                    e.printStackTrace();
                }
                break;
            case accessTokenOut:
            case maintain:
                onLoginOut(msg);
                break;
            default:
                onErrorCode(msg);
                break;
        }
    }


    public void onSuccess(T response) {
    }

    public void onSuccess(List<T> response) {
    }

    public void onSuccessJson(JSONObject responseJson) {
    }

    public void parseObjectResponse(JSONObject jsonObject) {
        try {
            if (resultType == null) {
                // The cast selects onSuccess(T); a bare null would match both onSuccess overloads.
                onSuccess((T) null);
            } else {
                // For example, a "data" of {"id":1} becomes one resultType instance passed to
                // onSuccess.
                T data = gson.fromJson(jsonObject.toString(), resultType);
                if (data != null) {
                    onSuccess(data);
                } else {
                    Throwable t = new Throwable("json parse error");
                    onError(t);
                    JsonErrorReport.reportJsonError(mInterfaceName, mHttpResult, t);
                }
            }
        } catch (Exception e) {
            Rlog.d("getNoticeList", mInterfaceName + "   Exception:" + e.toString());
            Rlog.d("okhttp", mInterfaceName + "   Exception:" + e.toString());
            SystemPrintUtil.out(e.getMessage());
            // As in ListObserver, the wrapper makes MixObserver.onError fall back to the generic
            // text, while the original exception is reported.
            Throwable t = new Throwable(e);
            onError(t);
            JsonErrorReport.reportJsonError(mInterfaceName, mHttpResult, e);
        }
    }
}
