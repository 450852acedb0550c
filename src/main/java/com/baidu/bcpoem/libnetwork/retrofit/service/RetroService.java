package com.baidu.bcpoem.libnetwork.retrofit.service;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The one Retrofit service behind every request builder: the url is given per call.
 */
public interface RetroService {

    @GET
    Observable<String> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> queryMap);

    @Streaming
    @GET
    Observable<ResponseBody> getResponseBody(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> queryMap);

    @FormUrlEncoded
    @POST
    Observable<String> postKeyValue(@Url String url, @QueryMap Map<String, String> queryMap, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fieldMap);

    @POST
    Observable<String> postString(@Url String url, @QueryMap Map<String, String> queryMap, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Multipart
    @POST
    Observable<String> postFile(@Url String url, @Part List<MultipartBody.Part> parts);

    @Multipart
    @POST
    Observable<String> postFile(@Url String url, @PartMap Map<String, RequestBody> parts);

    /**
     * @param range "bytes=start-", so the server sends what the local file still lacks; the whole
     *              answer is kept, as its status tells a part (206) from the whole file
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> download(@Header("Range") String range, @Url String url);
}
