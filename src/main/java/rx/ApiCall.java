/*
 * Wraps one Retrofit call as an Observable that runs the request whenever it is subscribed and
 * emits the response body as a string.
 */
package rx;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;

/** One server request of ApiService, run when subscribed. */
public class ApiCall {
    public final Call<ResponseBody> call;

    public ApiCall(Call<ResponseBody> call) {
        this.call = call;
    }

    public Observable<String> observable() {
        // fromCallable runs the blocking request on whatever thread does the subscribing.
        return Observable.fromCallable(() -> {
            // Cloned because a Retrofit Call can run only once; each subscription gets a fresh
            // copy.
            retrofit2.Response<ResponseBody> response = call.clone().execute();
            // A non-2xx status or a null body is turned into an IOException, which reaches the
            // subscriber's onError.
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            return response.body().string();
        });
    }
}
