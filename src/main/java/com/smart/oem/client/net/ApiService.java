/*
 * Retrofit interface for the cloud-phone server. Each path is relative to the base URL of the
 * Retrofit instance that the model builds. POST calls take a prebuilt JSON RequestBody, usually
 * from RequestBodyUtil, and GET calls pass their arguments as query parameters. Every method
 * returns an ApiCall, which the view models hand to model.rxSubscribe together with an
 * ApiCallback.
 */
package com.smart.oem.client.net;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.ApiCall;

/** The cloud-phone server's calls that the smart screens make; JSON bodies, answers {"code", "msg", "data"}. */
public interface ApiService {
    @GET("client-api/user/v2/login-user")
    ApiCall getUserData();

    @POST("client-api/resource/instance-page-list")
    ApiCall getInstanceList(@Body RequestBody body);

    @POST("client-api/resource/instance-search")
    ApiCall searchDevice(@Body RequestBody body);

    @POST("client-api/resource/instance-status")
    ApiCall getPhoneStatus(@Body RequestBody body);

    @POST("client-api/resource/instance-screenshot")
    ApiCall getScreenshot(@Body RequestBody body);

    @GET("client-api/resource/grade-list")
    ApiCall getGradeIconList();

    @GET("client-api/resource/group-simple-list")
    ApiCall getDeviceGroupSimpleList();

    /**
     * The position string is sent as ?position=value.
     */
    @GET("client-api/system/banner-list")
    ApiCall getBannerList(@Query("position") String position);

    @POST("client-api/resource/security-token")
    ApiCall getSecurityToken(@Body RequestBody body);

    @POST("client-api/resource/instance-rename")
    ApiCall renameDevice(@Body RequestBody body);

    @POST("client-api/resource/instance-reboot")
    ApiCall rebootDevice(@Body RequestBody body);

    @POST("client-api/resource/instance-reset")
    ApiCall resetDevice(@Body RequestBody body);

    @POST("client-api/resource/instance-root")
    ApiCall switchRoot(@Body RequestBody body);

    /**
     * The id travels in the query string, not in a JSON body like the other instance calls.
     */
    @GET("client-api/resource/grant-detail")
    ApiCall getGrantDetail(@Query("userPhoneId") long userPhoneId);

    @POST("client-api/resource/transfer-check")
    ApiCall deviceTransferCheck(@Body RequestBody body);

    @POST("client-api/system/config-list")
    ApiCall getConfig(@Body RequestBody body);

    @GET("client-api/system/client-function-list")
    ApiCall getClientFunctionList();

    @POST("client-api/order/record-list")
    ApiCall getOrderList(@Body RequestBody body);

    @POST("client-api/order/record-delete")
    ApiCall deleteOrder(@Body RequestBody body);

    /**
     * Retrofit repeats the parameter for each array element, for example ids=1&ids=2.
     */
    @GET("client-api/product/game-channel-list")
    ApiCall getGameChannelListByIds(@Query("ids") Long[] ids);

    @POST("client-api/product/grade-phone-list")
    ApiCall getUserPhoneListByGrade(@Body RequestBody body);

    /**
     * Each map entry becomes its own query parameter. Retrofit rejects a null key or value in a
     * QueryMap.
     */
    @GET("client-api/product/spu-list")
    ApiCall getProductSpuList(@QueryMap Map<String, Object> params);
}
