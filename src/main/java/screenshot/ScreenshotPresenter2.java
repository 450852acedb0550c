/*
 * Downloads a pad cell's screenshot on the calling thread and posts the outcome to the main
 * thread. A missing URL, a failed request or an undecodable picture ends in onScreenshotError. A
 * decoded bitmap is shown only if the cell still holds the pad the token was issued for.
 */
package screenshot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;

import deviceitem.BaseDeviceItem;
import deviceitem.ItemPresenter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a pad cell's screenshot picture. Runs on the screenshot thread; the cell is drawn on
 * the main thread.
 */
public class ScreenshotPresenter2 extends ItemPresenter {
    /**
     * Static, so one OkHttpClient and its connection pool serve every cell.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScreenshotPresenter2(BaseDeviceItem item) {
        super(item);
    }

    public void onTokenReceived(ScreenshotTokenBean tokenBean) {
        // An empty URL is reported as an error without making any network call.
        if (TextUtils.isEmpty(tokenBean.getScreenshotUrl())) {
            mainHandler.post(() -> item.onScreenshotError("no picture"));
            return;
        }
        // try-with-resources closes the response whether decoding succeeds or throws.
        try (Response response = client.newCall(new Request.Builder().url(tokenBean.getScreenshotUrl()).build()).execute()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The sample size from the cell shrinks the decoded bitmap; for example, 2 halves each
            // side.
            options.inSampleSize = item.getScreenshotSampleSize();
            byte[] bytes = response.body().bytes();
            // A non-successful response yields a null bitmap, which leads to the error path below.
            Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options) : null;
            mainHandler.post(() -> {
                if (bitmap == null) {
                    item.onScreenshotError("no picture");
                } else if (TextUtils.equals(tokenBean.getInstanceCode(), item.currentPad == null ? null : item.currentPad.getInstanceCode())) {
                    item.showScreenshot(bitmap);
                }
            });
        } catch (Exception e) {
            // Any exception, from the request or from decoding, is reported on the main thread
            // with its message.
            mainHandler.post(() -> item.onScreenshotError(e.getMessage()));
        }
    }
}
