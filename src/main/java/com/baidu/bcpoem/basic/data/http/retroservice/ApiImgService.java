/*
 * Retrofit calls returning raw ResponseBody image data, each sending a uuid query parameter;
 * profilePicture takes its full URL at call time through @Url instead of using the base URL.
 */
package com.baidu.bcpoem.basic.data.http.retroservice;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiImgService {
    /**
     * 头像
     */
    @GET
    Call<ResponseBody> profilePicture(@Url String url, @Query("uuid") String uuid);


    /**
     * 动态获取验证码
     */
    @GET("fingerauth/images/getActivationImage.html")
    Call<ResponseBody> getActiveImgCode(@Query("uuid") String uuid);

    @GET("fingerauth/images/getUserEmailImage.html")
    Call<ResponseBody> getEmailImgCode(@Query("uuid") String uuid);


}
