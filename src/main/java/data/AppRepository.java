/*
 * One shared instance builds Retrofit services and turns ApiCall results into main-thread
 * callbacks. getService rebuilds Retrofit when the host changes, so services created earlier keep
 * the old base URL. rxSubscribe runs the call on the io scheduler, and deliver unpacks the body on
 * the main thread. The retrofit field is the only mutable shared state, and it is guarded by the
 * synchronized getService.
 */
package data;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.oem.client.net.ApiCallback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import client.ClientInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import rx.ApiCall;

/**
 * The server side of every view model: Retrofit services on ClientInfo.openApiHost, with the client's token in the
 * MCI-ACCESS-TOKEN header, and the answer envelope {"code", "msg", "data"}, where code 0 hands data to the callback
 * as its type.
 */
public class AppRepository {
    private static final AppRepository INSTANCE = new AppRepository();
    private final Gson gson = new Gson();
    private Retrofit retrofit;

    public static AppRepository getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T getService(Class<T> service) {
        String host = ClientInfo.openApiHost.endsWith("/") ? ClientInfo.openApiHost : ClientInfo.openApiHost + "/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(host)) {
            // The interceptor reads ClientInfo.accessToken on every request, so a new token
            // applies without a rebuild.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("MCI-ACCESS-TOKEN", "Bearer " + ClientInfo.accessToken).build())).build();
            retrofit = new Retrofit.Builder().baseUrl(host).client(client).addCallAdapterFactory(new CallAdapter.Factory() {
                @Override
                public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                    if (getRawType(returnType) != ApiCall.class) {
                        // null makes Retrofit fall back to its other adapters for methods that do
                        // not return ApiCall.
                        return null;
                    }
                    return new CallAdapter<ResponseBody, ApiCall>() {
                        @Override
                        public Type responseType() {
                            // The raw body is kept and parsed later in deliver, so no converter
                            // factory is needed.
                            return ResponseBody.class;
                        }

                        @Override
                        public ApiCall adapt(Call<ResponseBody> call) {
                            return new ApiCall(call);
                        }
                    };
                }
            }).build();
        }
        return retrofit.create(service);
    }

    public <T> void rxSubscribe(ApiCall apiCall, ApiCallback<T> callback) {
        // Transport failures reach onError; server error codes reach onFail inside deliver.
        apiCall.observable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> deliver(body, callback), callback::onError);
    }

    private <T> void deliver(String body, ApiCallback<T> callback) {
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        // A missing code counts as 0, so {"data":5} is delivered as success.
        int code = answer.has("code") ? answer.get("code").getAsInt() : 0;
        if (code != 0) {
            // A missing or JSON-null msg becomes "": {"code":401} gives onFail("", 401).
            callback.onFail(answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "", code);
            return;
        }
        JsonElement data = answer.get("data");
        // A missing data field gives a null element, which Gson turns into a null value.
        T value = gson.fromJson(data, callback.dataType());
        Log.d("AppRepository", "success " + body.length() + " bytes");
        callback.onSuccess(value);
    }
}
