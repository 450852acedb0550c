/*
 * Turns each HttpResult string into a fastjson object and routes it to one of three subclass
 * callbacks: onSuccess, onErrorCode or onFail. onNext keeps the result in mHttpResult, sends a
 * carried throwable to onError, substitutes a fixed error JSON when parsing fails, and chooses the
 * callback from resultCode and code. onError maps transport exceptions to user messages, writes a
 * log file entry and calls onFail with code 202. It also reports recognised exception types to
 * statistics, using the URL that onNext saved.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.ErrorBean;
import com.baidu.bcpoem.basic.data.http.helper.JsonErrorReport;
import com.baidu.bcpoem.basic.global.CrashHandler;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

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

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import retrofit2.HttpException;

/**
 * Describe 解析为JSONObject 的观察者类
 */
public abstract class BaseJSONObserver extends DisposableObserver<HttpResult<String>> {


    private static final int CODE_ERROR = 3030;
    /**
     * Fallback used when the reply cannot be parsed; its resultCode equals CODE_ERROR, so onNext
     * then routes to onFail.
     */
    private static final String ERROR_JSON_STRING = "{\"resultCode\":3030,\"resultInfo\":\"请求数据异常\"}\n";
    private String mInterfaceName;
    public HttpResult<String> mHttpResult;//需要通过上传的请求的对象获取相关请求信息

    public BaseJSONObserver() {
    }
    /**
     * @param interfaceName 需要上传的接口名称
     */
    public BaseJSONObserver(@NonNull String interfaceName) {
        mInterfaceName = interfaceName;
    }

    @CallSuper
    @Override
    public void onError(Throwable e) { //项目自己返回错误码之外的错误处理
        // A null argument returns before any handling; RxRefreshSubscribe relies on this to skip
        // the base messages and report its own.
        if (e==null){
            return;
        }
        //>>>>>>>>    链接引发的异常处理 <<<<<<<
        String errorMsg = "链接异常:" + e.toString();
        // Order matters: specific types come before their supertypes SocketException, SSLException
        // and IOException. For example, an SSLHandshakeException yields 1007 rather than 1014.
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
        }else if (e instanceof HttpException) {

            errorMsg = "连接失败:"+e.getMessage();
        } else if (e instanceof SocketException) {

            errorMsg = "连接失败:1013";
        } else if (e instanceof SSLException) {

            errorMsg = "连接失败:1014";
        } else if (e instanceof IOException) {

            errorMsg = "连接失败:1015";
        }

        String logMessage = mInterfaceName + "" + errorMsg + e.getMessage();
        CrashHandler.getInstance().saveLogInfo2File("login", logMessage);
        ErrorBean errorBean = new ErrorBean();
        errorBean.setResultCode(202);
        errorBean.setErrorMsg(errorMsg);
        onFail(errorBean);

//= = = >   上报网络相关发生的异常提示日志 = = = >
        //工具类上传公共参数: 统计的统一异常 Throwable 的className + exception消息 + 请求的url
        if(!("链接异常:" + e.toString()).equals(errorMsg)){
            String url = "";
            // onError can run before any onNext, which leaves no request record and an empty URL.
            if(mHttpResult !=null && mHttpResult.getRequestRecord()!=null){
                url = mHttpResult.getRequestRecord().getUrl();
            }
            StatisticsHelper.statisticsNetReqError(e.getClass().getName(), (errorMsg + e.getMessage()),url);
        }


    }

    @CallSuper
    @Override
    public void onNext(HttpResult<String> stringHttpResult) {
        mHttpResult = stringHttpResult;

        Throwable throwable = stringHttpResult.getThrowable();
        if (throwable != null) {
            onError(throwable);
            return;
        }
        String response = stringHttpResult.getResponse();
        JSONObject jsonObject;

        try {
            jsonObject = JSON.parseObject(response);
        } catch (Exception e) {//json转换异常
            jsonObject = JSON.parseObject(ERROR_JSON_STRING);
            JsonErrorReport.reportJsonError(mInterfaceName, stringHttpResult, e);
        }
        //JSON数据异常上报
        int resultCode = CODE_ERROR;
        int code = 0;
        try {
            // getIntValue returns 0 for a missing key. If parsing left jsonObject null, this
            // lookup throws and resultCode stays CODE_ERROR.
            resultCode = jsonObject.getIntValue("resultCode");
            code = jsonObject.getIntValue("code");
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            JsonErrorReport.reportJsonError(mInterfaceName, stringHttpResult, e);
        }

        if (resultCode == CODE_ERROR) { //CODE_ERROR == 3030  《解析出错》
            ErrorBean errorBean = new ErrorBean();
            errorBean.setResultCode(CODE_ERROR);
            errorBean.setErrorMsg("请求数据异常");

            onFail(errorBean);
            return;
        }

        // Routing examples: resultCode 0 and code 0, or both missing, go to onSuccess. Code 500
        // with no resultCode goes to onFail carrying 500 and msg. Code 200 or 404, or any nonzero
        // resultCode other than 3030, goes to onErrorCode.
        if (resultCode == 0 && code == 0) {
            try {
                // Exceptions thrown by the subclass callback are reported rather than rethrown, so
                // they do not escape onNext.
                onSuccess(jsonObject);//传入的参数是用户需要的
            } catch (Exception e) {
                JsonErrorReport.reportJsonError(mInterfaceName, stringHttpResult, e);
            }
        } else if(resultCode == 0 && code != 200 && code != 404){
            ErrorBean errorBean = new ErrorBean();
            errorBean.setResultCode(code);
            // A missing msg becomes the text null through the string concatenation.
            errorBean.setErrorMsg(jsonObject.getString("msg")+"");
            onFail(errorBean);
        }
        else {
            try {
                onErrorCode(jsonObject);
            } catch (Exception e) {
                JsonErrorReport.reportJsonError(mInterfaceName, stringHttpResult, e);
            }

        }

    }

    /**
     * Does nothing here; subclasses such as RxDialogSubscribe hook completion.
     */
    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(JSONObject jsonObject);

    public abstract void onErrorCode(JSONObject jsonObject);

    public abstract void onFail(ErrorBean errorBean);


}
