/*
 * Reports a response-parsing failure to statistics: it logs the exception type and message, then
 * sends a JSON snapshot of the request URL, interface name, request record and raw response.
 */
package com.baidu.bcpoem.basic.data.http.helper;

import com.baidu.bcpoem.basic.gson.GsonFactory;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

import java.util.HashMap;
import java.util.Map;

/**
 * description: http请求 json解析异常上报
 */
public class JsonErrorReport {

    public static void reportJsonError(String serverName, final HttpResult<String> response, final Throwable e) {
        // Nothing is logged or reported when either the response or the throwable is null.
        if (response == null || e == null) {
            return;
        }
        // Class.toString yields text such as class java.lang.IllegalStateException, so errorMsg
        // reads errorType:class java.lang.IllegalStateException,errorMsg:<message>.
        String errorType = e.getClass().toString();
        Map<String, Object> params = new HashMap<>();

        params.put("url", response.getRequestRecord().getUrl());
        params.put("interfaceName", serverName);
        params.put("request", response.getRequestRecord());
        params.put("response", response.getResponse());
        String errorMsg = "errorType:" + errorType + ",errorMsg:" + e.getMessage();
        Rlog.d("JsonErrorReport", errorMsg);
        StatisticsHelper.statisticsDataParseError("", errorMsg, GsonFactory.getGson().toJson(params));
    }
}
