/*
 * Gives interfaces that mix new and old formats the same entry path as AbstractObserver. onNext
 * stores the result and sends a carried throwable to onError; otherwise it parses the body with
 * fastjson into handleResponse. Parse or handling failures go to onError and JsonErrorReport.
 * onError maps connection failures to messages, logs them to file and passes only the message to
 * onErrorCode, with no numeric code and no statistics. Subclasses must implement onLoginOut, which
 * OAndLObserver uses for session and maintenance codes.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.data.http.helper.JsonErrorReport;
import com.baidu.bcpoem.basic.global.CrashHandler;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

import io.reactivex.observers.DisposableObserver;

import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.UnknownFormatFlagsException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import com.google.gson.Gson;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import retrofit2.HttpException;

/**
 * 新老版mix型接口
 * @param <T>
 * @param <O>
 */
public abstract class MixObserver<T, O> extends DisposableObserver<HttpResult<String>> {

    public Gson gson;

    public String mInterfaceName;

    public Class<T> resultType;

    public Class<O> oldResultType;

    public HttpResult<String> mHttpResult;

    /**
     * Leaves both result classes null, so OAndLObserver delivers null instead of parsing.
     */
    public MixObserver(@NonNull String interfaceName) {
        gson = new Gson();
        this.mInterfaceName = interfaceName;
    }

    public MixObserver(@NonNull String interfaceName, Class<T> resultType, Class<O> oldResultType) {
        gson = new Gson();
        this.resultType = resultType;
        this.oldResultType = oldResultType;
        this.mInterfaceName = interfaceName;
    }

    public abstract void handleResponse(JSONObject jsonObject) throws Exception;

    /**
     * Server status codes compared in subclass switches; OAndLObserver sends accessTokenOut and
     * maintain to onLoginOut and any other non-success code to onErrorCode.
     */
    public final int success = 0;
    public final int accessTokenOut = 1100001;
    public final int maintain = 1100006;
    public final int oldMaintain = -8888;
    public final int oldAccessTokenOut = -9999;

    @Override
    public void onNext(HttpResult<String> httpResult) {
        // Kept so that error reports raised during parsing can include the request.
        this.mHttpResult = httpResult;
        // A result that carries a throwable skips parsing entirely.
        if (httpResult.getThrowable() != null) {
            Throwable throwable = httpResult.getThrowable();
            onError(throwable);
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(httpResult.getResponse());
            handleResponse(jsonObject);
        } catch (Exception e) {
            // Parsing failures reach onError first and are then printed and reported.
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
        String errorMsg = errorInfo;
        // Unlike AbstractObserver there are no SocketException, SSLException or IOException
        // catch-alls, so a plain SSLException, for example, keeps the "链接异常:" text plus its
        // toString.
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
            // The HTTP error's own message is appended after the fixed prefix.
            errorMsg = "连接失败:" + e.getMessage();
        }
        // logMsg repeats the exception message after the mapped text; it is written only to the
        // "login" log file, prefixed with the interface name.
        String logMsg = errorMsg + e.getMessage();

        CrashHandler.getInstance().saveLogInfo2File("login", mInterfaceName + logMsg);

        // Only the message reaches subclasses; no code distinguishes network errors from server
        // errors.
        onErrorCode(errorMsg);
    }


    public abstract void onErrorCode(String errorMsg);

    /**
     * Abstract here, so every subclass must decide what a session or maintenance code does.
     */
    public abstract void onLoginOut(String msg);
}
