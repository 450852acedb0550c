/*
 * Short-circuits requests while the static shouldBlock flag is set, answering with a built 404
 * that carries an empty JSON body, without calling the network. When the flag is false, the
 * request passes through unchanged.
 */
package com.baidu.bcpoem.basic.data.http.interceptor;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * shouldBlock为true时拦截请求，直接返回404
 */

public class BlockingInterceptor implements Interceptor {
    /**
     * Static, so one switch governs every instance; it starts true, so requests are blocked until
     * something sets it to false.
     */
    public static boolean shouldBlock = true;

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Response respone;
        if (shouldBlock) {
            Rlog.d("BlockingInterceptor", "intercept+shouldBlock" + shouldBlock);
            respone = new Response.Builder().code(404).protocol(Protocol.HTTP_1_1).request(chain.request()).body(ResponseBody.create(MediaType.parse("application/json"), "")).build();
        } else {
            Rlog.d("BlockingInterceptor", "intercept" + shouldBlock);
            respone = chain.proceed(chain.request());
        }
        return respone;
    }

}
