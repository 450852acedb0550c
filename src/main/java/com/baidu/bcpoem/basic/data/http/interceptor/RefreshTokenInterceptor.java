/*
 * Renews the access token when a reply signals it must be refreshed, then replays the request.
 * intercept sends the request, skips inspection for ignored URL prefixes, reads the body once and
 * checks its code with isTokenExpired. On a match, refreshTokenRetry calls the refresh endpoint,
 * stores any new token through DataManager and proceeds again with a rewritten MCI-ACCESS-TOKEN
 * header. Bodies read here are wrapped again before they are returned.
 */
package com.baidu.bcpoem.basic.data.http.interceptor;

import android.text.TextUtils;

import com.baidu.bcpoem.base.network.BaseResponse;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;
import com.baidu.bcpoem.libnetwork.NetworkManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * token 过期自动拦截器
 */
public class RefreshTokenInterceptor implements Interceptor {
    //token过期错误码
    public final int accessTokenRefresh = 11100018;
    //用户token无效（session过期 11100016）
    public final int accessTokenInvalid = 11100016;
    //token过期错误码
    public final int accessTokenExpire = 11100017;

    /**
     * URL prefixes whose replies skip the token check; filled only through Builder.
     */
    private Set<String> ignoredHosts;

    /**
     * 构建器
     */
    public static class Builder {
        /**
         * Created up front, so build returns the same instance every time and hosts added after
         * build still reach it.
         */
        RefreshTokenInterceptor interceptor;

        public Builder () {
            interceptor = new RefreshTokenInterceptor();
        }

        public Builder addIgnoreRefreshHost(String host) {
            // Empty hosts are dropped, since an empty prefix would match every URL.
            if(TextUtils.isEmpty(host)) {
                return this;
            }
            interceptor.ignoredHosts.add(host);
            return this;
        }
        public RefreshTokenInterceptor build() {
            return interceptor;
        }
    }

    private RefreshTokenInterceptor () {
        ignoredHosts = new HashSet<>();
    }

    private boolean isContainIgnoreHost(String host) {
        Iterator<String> it = ignoredHosts.iterator();
        while (it.hasNext()) {
            String t = it.next();
            // Compares against the start of the whole URL string, not the host name, so an entry
            // must include the scheme to match.
            if(host.startsWith(t)) return true;
        }
        return false;
    }

    /**
     * token 是否过期
     */
    private boolean isTokenExpired(String responseBody) {
        try {

            // Only accessTokenRefresh triggers a refresh; the invalid and expire codes are checked
            // on the refresh reply instead. A body that fails to parse returns false, so the reply
            // passes through.
            Type jsonType = new com.google.gson.reflect.TypeToken<BaseResponse<Object>>() {}.getType();
            BaseResponse res = (BaseResponse) new Gson().fromJson(responseBody, jsonType);

            if (res != null) {
                if(res.getCode() == accessTokenRefresh) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * token 时间有效期内重试机制
     */
    public Response refreshTokenRetry(Chain chain, Response originResponse, MediaType contentType, String responseBody, String oldAccessToken) {
        // Posts the stored token to the refresh endpoint, then replays the original request with a
        // new MCI-ACCESS-TOKEN header. If the refresh call fails before it has a response, the
        // original response is returned.
        Response response = originResponse;

        try {
		
			 OkHttpClient clone = NetworkManager.getInstance().cloneDefaultClient();
            AccessTokenBean token = (AccessTokenBean) SPUtils.getBeanFromPrefences(SingletonHolder.application, "mci_access_token");//获取acctoken

   			 Gson gson = new Gson();
   			 String requestBody = gson.toJson(token);
   			 RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);
            // refresh-token
            String reRequest = AppBuildConfig.hostAddress+"/client-api/user/refresh-token";
			
			Request request = new Request.Builder()
                    .url(reRequest)
                    .removeHeader("MCI-ACCESS-TOKEN") //重试时移除原始token
			        .post(body) //post请求
					.build();//创建request


            // From here response and responseBody hold the refresh endpoint's reply, so if neither
            // branch below retries, the final rebuild returns that reply rather than the original.
            response = clone.newCall(request).execute();
			responseBody = response.body().string();

            if(response.code() == 200) {

                Type jsonType = new com.google.gson.reflect.TypeToken<BaseResponse<AccessTokenBean>>() {}.getType();
                BaseResponse res = (BaseResponse) new Gson().fromJson(responseBody, jsonType);
                // A reply with data carries the new token. It is saved before retrying, and
                // removeAll clears the header before the single new value is added, so the retried
                // request never carries the old token.
                if (res != null && res.getData() != null) {
                    //更新数据
                    DataManager.instance().setToken(SingletonHolder.application, (AccessTokenBean)res.getData());
                    //使用更新后重试
                    Request originRequest = chain.request();
                    Headers headers = originRequest.headers();
                    if (headers != null) {
                        Headers.Builder headerBuilder = headers.newBuilder();
                        headerBuilder.removeAll("MCI-ACCESS-TOKEN");
                        headerBuilder.add("MCI-ACCESS-TOKEN", "Bearer " + ((AccessTokenBean)res.getData()).getAccessToken());
                        headers = headerBuilder.build();
                        Request newRequest = originRequest.newBuilder().headers(headers).build();//构建
                        return chain.proceed(newRequest);
                    }

                } else if(res != null && (res.getCode() == accessTokenInvalid || res.getCode() == accessTokenExpire)) {
                    //通过本地token判断, 决定是否重试
                    AccessTokenBean tokenSp = (AccessTokenBean) SPUtils.getBeanFromPrefences(SingletonHolder.application, "mci_access_token");//获取acctoken
                    // Replays only when the stored token differs from the header the failed
                    // request sent, meaning the token changed meanwhile. For example, a request
                    // sent with Bearer a while b is stored is replayed with Bearer b; a stored a
                    // leaves the reply as is.
                    if(!TextUtils.equals(oldAccessToken, "Bearer " + tokenSp.getAccessToken())) {
                        //使用更新后重试
                        Request originRequest = chain.request();
                        Headers headers = originRequest.headers();
                        if (headers != null) {
                            Headers.Builder headerBuilder = headers.newBuilder();
                            headerBuilder.removeAll("MCI-ACCESS-TOKEN");
                            headerBuilder.add("MCI-ACCESS-TOKEN", "Bearer " + tokenSp.getAccessToken());
                            headers = headerBuilder.build();
                            Request newRequest = originRequest.newBuilder().headers(headers).build();//构建
                            return  chain.proceed(newRequest);
                        }

                    }

                }

            }


        } catch (Exception e) {
            // Any failure here is printed and falls through to the final rebuild.
            e.printStackTrace();
        }

        // string() consumed the body, so the text is wrapped again with its content type to keep
        // the response readable.
        return response.newBuilder()
                .body(ResponseBody.create(contentType, responseBody))
                .build();

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originRequest = chain.request();
        String url = originRequest.url().toString();

        // The request is always sent; ignored URLs only skip inspection and get their body back
        // unread.
        Response response = chain.proceed(originRequest);

        if(isContainIgnoreHost (url)) {
            return response;
        }

        MediaType contentType = response.body().contentType();
        String responseBody = response.body().string();

        // Only HTTP 200 replies are inspected for the refresh code.
        if(response.code() == 200) {
            if(isTokenExpired(responseBody)) {
                return refreshTokenRetry(chain, response, contentType, responseBody, originRequest.header("MCI-ACCESS-TOKEN"));
            }
        }

        return response.newBuilder()
                .body(ResponseBody.create(contentType, responseBody))
                .build();

    }

}
