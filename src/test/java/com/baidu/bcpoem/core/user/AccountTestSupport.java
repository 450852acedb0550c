package com.baidu.bcpoem.core.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.database.RFDatabase;
import com.baidu.bcpoem.basic.data.http.NetworkInitor;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import sdk.SdkInitializer;

/**
 * The part started against a fresh backend stand-in, with a user it knows signed in on this
 * device; and waiting for the answers, which arrive on the main looper.
 */
public final class AccountTestSupport {
    public static final String PHONE = "13800001111";
    public static final String PASSWORD = "abc123";

    public static BackendStandIn startBackend() throws Exception {
        forgetLastTap();
        forgetFileRoots();
        BackendStandIn backend = BackendStandIn.start(0);
        Application app = ApplicationProvider.getApplicationContext();
        SdkInitializer.init(app);
        AppBuildConfig.hostAddress = backend.url();
        NetworkInitor.setBaseUrl(app, backend.url());
        DataManager.instance().setToken(app, null);
        JsonObject user = new JsonObject();
        user.addProperty("userId", "7001");
        user.addProperty("phone", PHONE);
        user.addProperty("password", PASSWORD);
        user.addProperty("nickName", "小明");
        backend.users.put(PHONE, user);
        return backend;
    }

    /** The double-tap guard's last tap outlives the test that made it; the clock does not. */
    public static void forgetLastTap() {
        try {
            Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** FileProvider keeps the roots it first read, and each test has other folders. */
    public static void forgetFileRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the backend and closes the database, which would otherwise outlive the test. */
    public static void stop(BackendStandIn backend) {
        forgetLastTap();
        backend.stop();
        RFDatabase.getDatabase(ApplicationProvider.getApplicationContext()).destroyInstance();
    }

    /** Signs the user in at the backend, as the login page does, from a device it knows, and keeps the token. */
    public static void signIn(BackendStandIn backend, String deviceIdentification) throws IOException {
        backend.knownDevices.computeIfAbsent("7001", id -> new java.util.HashSet<>()).add(deviceIdentification);
        JsonObject answer = post(backend, "/client-api/user/account-login", "{\"phone\":\"" + PHONE + "\",\"password\":\""
                + PASSWORD + "\",\"deviceName\":\"pad\",\"deviceIdentification\":\"" + deviceIdentification + "\"}");
        DataManager.instance().setToken(ApplicationProvider.getApplicationContext(),
                new Gson().fromJson(answer.get("data"), AccessTokenBean.class));
    }

    /** A JSON request to the backend, as the signed-in user when there is one; the answer's envelope. */
    public static JsonObject post(BackendStandIn backend, String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        AccessTokenBean token = DataManager.instance().getAccessTokenBean();
        if (token != null) connection.setRequestProperty("MCI-ACCESS-TOKEN", "Bearer " + token.getAccessToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A tap; the double-tap guard is left as if none had come before, for the next tap and test. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        forgetLastTap();
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
