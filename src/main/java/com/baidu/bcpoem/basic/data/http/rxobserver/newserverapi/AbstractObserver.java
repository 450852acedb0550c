/*
 * Turns each HttpResult<String> from an Rx stream into callbacks. onNext stores the result and
 * sends a carried throwable to onError; otherwise it parses the body with fastjson and passes the
 * object to the subclass's handleResponse. Any exception thrown while parsing or handling also
 * ends in onError and is sent to JsonErrorReport. onError maps the throwable to a display message,
 * writes it to a log file and calls onErrorCode with NET_ERROR. For recognised network failures
 * only, it also records a statistic with the URL from the last stored result.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.data.http.helper.JsonErrorReport;
import com.baidu.bcpoem.basic.global.CrashHandler;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libnetwork.response.HttpResult;
import com.baidu.bcpoem.libnetwork.response.RequestRecord;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.UnknownFormatFlagsException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import com.google.gson.Gson;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import retrofit2.HttpException;

public abstract class AbstractObserver<T> extends DisposableObserver<HttpResult<String>> {

    /**
     * Shared Gson instance that subclasses use to map response payloads onto resultType.
     */
    public Gson gson;

    public String mInterfaceName;

    /**
     * Target class for payload mapping; it is null when the one-argument constructor is used, and
     * subclasses then deliver null to onSuccess.
     */
    public Class<T> resultType;

    /**
     * Last result seen by onNext; onError and the JSON error reports read its request record, so
     * it is null if onError runs before any onNext.
     */
    public HttpResult<String> mHttpResult;

    public static final int NET_ERROR = -1;

    public final int success = 0;
    /**
     * Server status codes that ListObserver and ObjectObserver send to the login branch instead of
     * onErrorCode.
     */
    public final int accessTokenFail = 11100001;

    public final int accessTokenInvalid = 11100016;
    public final int accessTokenExpire = 11100017;
    public final int accessTokenRefresh = 11100018;

    public AbstractObserver(@NonNull String interfaceName) {
        gson = new Gson();
        this.mInterfaceName = interfaceName;
    }

    public AbstractObserver(@NonNull String interfaceName, Class<T> resultType) {
        gson = new Gson();
        this.resultType = resultType;
        this.mInterfaceName = interfaceName;
        Rlog.d("json_analysis","mInterfaceName:"+mInterfaceName);
    }

    public abstract void handleResponse(JSONObject jsonObject) throws Exception;

    @Override
    public void onNext(HttpResult<String> httpResult) {
        // Stored before any branch so that every later error path can reach the request record.
        this.mHttpResult = httpResult;
        // A result that carries a throwable has no body to parse, so it goes straight to onError.
        if (httpResult.getThrowable() != null) {
            Throwable throwable = httpResult.getThrowable();
            onError(throwable);
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(httpResult.getResponse());
            handleResponse(jsonObject);
        } catch (Exception e) {
            // The subclass hears of the failure first; the parse error is then printed and
            // reported with the interface name and raw result.
            onError(e);
            SystemPrintUtil.out(e.getMessage());
            JsonErrorReport.reportJsonError(mInterfaceName, httpResult, e);
        }
    }

    @Override
    public void onComplete() {
    }

    @CallSuper
    @Override
    public void onError(Throwable e) {
        if (e == null) {
            return;
        }
        // 链接基础信息
        String errorInfo = "链接异常:" + e.toString();
        // 链接错误信息
        String errorMsg;
        // Order matters: SocketTimeoutException and the socket exception types are IOException
        // subclasses, the three SSL types extend SSLException, and SocketException and
        // SSLException are themselves IOException, so moving the broad checks up would hide the
        // numbered codes.
        if (e instanceof SocketTimeoutException) {
            errorMsg = "连接超时，请检查网络是否正常！";
        } else if (e instanceof ConnectException) {
            errorMsg = "网络连接异常，请重新点击或切换网络后重试！";
        } else if (e instanceof PortUnreachableException) {
            errorMsg = "连接失败:1003";
        } else if (e instanceof BindException) {
            errorMsg = "连接失败:1004";
        } else if (e instanceof NoRouteToHostException) {
            errorMsg = "连接失败:1005";
        } else if (e instanceof SSLProtocolException) {
            errorMsg = "连接失败:1006";
        } else if (e instanceof SSLHandshakeException) {
            errorMsg = "连接失败:1007";
        } else if (e instanceof SSLPeerUnverifiedException) {
            errorMsg = "连接失败:1009";
        } else if (e instanceof UnknownHostException) {
            errorMsg = "连接失败:1010";
        } else if (e instanceof UnknownServiceException) {
            errorMsg = "连接失败:1011";
        } else if (e instanceof UnknownFormatFlagsException) {
            errorMsg = "连接失败:1012";
        } else if (e instanceof HttpException) {
            // Retrofit's HTTP status error is not an IOException, so it needs its own branch, and
            // its message is appended as is.
            errorMsg = "连接失败:" + e.getMessage();
        } else if (e instanceof SocketException) {
            errorMsg = "连接失败:1013";
        } else if (e instanceof SSLException) {
            errorMsg = "连接失败:1014";
        } else if (e instanceof IOException) {
            errorMsg = "连接失败:1015";
        } else {
            // Unrecognised throwables keep the generic text, and this also turns off the
            // statistics report below.
            errorMsg = errorInfo;
        }
        // Example: a NoRouteToHostException with message "x" gives "连接失败:1005x", which goes to the
        // log file and the statistic.
        String logMsg = errorMsg + e.getMessage();

        CrashHandler.getInstance().saveLogInfo2File("login", mInterfaceName + logMsg);

        // Every network failure reaches subclasses as NET_ERROR (-1), unlike server status codes,
        // which the subclasses pass through unchanged.
        onErrorCode(NET_ERROR, errorMsg);
        // 已识别的网络异常才上报统计
        if (!errorInfo.equals(errorMsg)) {
            RequestRecord requestRecord;
            String url;
            // With no stored result or no request record, the URL is sent as an empty string.
            if (mHttpResult != null && (requestRecord = mHttpResult.getRequestRecord()) != null) {
                url = requestRecord.getUrl();
            } else {
                url = "";
            }
            StatisticsHelper.statisticsNetReqError(e.getClass().getName(), logMsg, url);
        }
    }

    /**
     * 默认只把错误信息转给 onErrorCode(String)
     */
    public void onErrorCode(int code, String errorMsg) {
        // Default bridge that drops the numeric code; override it to see server status codes or
        // NET_ERROR.
        onErrorCode(errorMsg);
    }

    public abstract void onErrorCode(String errorMsg);

    /**
     * No-op by default; ListObserver and ObjectObserver call it with the server msg for token
     * status codes when use without login is not allowed.
     */
    public void onLoginOut(String msg) {
    }

}
