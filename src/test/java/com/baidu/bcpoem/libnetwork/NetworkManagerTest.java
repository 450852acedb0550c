/*
 * Drives NetworkManager's request builders against a local JDK HttpServer on a free port. The
 * server records each request as one line in received and answers with a JSON envelope. setUp
 * points NetworkManager's config at that server and makes RxAndroid's main scheduler run inline,
 * so blockingFirst returns on the test thread. The tests cover GET parsing into a typed envelope,
 * a login cookie carried to the next request and stored, a JSON string post, and a form post whose
 * 500 reply comes back as the result's throwable.
 */
package com.baidu.bcpoem.libnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.base.network.BaseResponse;
import com.baidu.bcpoem.libnetwork.response.HttpResult;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private HttpServer server;
    /** What the server was sent, one line a request: method, path?query, cookie, token, content type, body. */
    private final List<String> received = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // With the main-thread scheduler set to trampoline, work sent to the Android main thread
        // runs on the calling thread. tearDown resets this.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        Context context = ApplicationProvider.getApplicationContext();
        // build's result is not kept, but the tests' requests reach this server through
        // NetworkManager.getInstance(), so this config is the one in use.
        new NetworkManager.Config().appContext(context).logEnabled(true)
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .okClient(new OkHttpClient()).build();
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxAndroidPlugins.reset();
    }

    /**
     * Reads the whole request body before recording the request line and then replies.
     */
    private void answer(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        // The handler runs on the server's thread, so each add takes the list's lock.
        synchronized (received) {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " | "
                    + exchange.getRequestHeaders().getFirst("Cookie") + " | "
                    + exchange.getRequestHeaders().getFirst("MCI-ACCESS-TOKEN") + " | "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " | " + body.toString("UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        // Paths ending in /broken get 500 with a bare code body. Every other path gets 200 with
        // code 0, msg OK and padCode P1 in data.
        int status = path.endsWith("/broken") ? 500 : 200;
        String reply = status == 500 ? "{\"code\":500}" : "{\"code\":0,\"msg\":\"OK\",\"data\":{\"padCode\":\"P1\"}}";
        // Only the login path sets the cookie sid=abc, for one hour on path /, so later requests
        // can be checked for it.
        if (path.endsWith("/login")) {
            exchange.getResponseHeaders().add("Set-Cookie", "sid=abc; Max-Age=3600; Path=/");
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // The byte length is sent before the body, so the reply has a fixed Content-Length.
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Test
    public void getParsesTheEnvelopeAndTheCookieGoesWithTheNextPostOfJson() {
        // The anonymous TypeToken subclass keeps the full generic type, so data is parsed as a Map
        // of strings.
        HttpResult<BaseResponse<Map<String, String>>> result = NetworkManager.getInstance().get()
                .url("client-api/user/login").query("page", "1").header("MCI-ACCESS-TOKEN", "Bearer t1")
                .<BaseResponse<Map<String, String>>>execute(new TypeToken<BaseResponse<Map<String, String>>>() {}.getType())
                .blockingFirst();

        assertNull(result.getThrowable());
        assertEquals(0, result.getResponse().getCode());
        assertEquals("P1", result.getResponse().getData().get("padCode"));
        assertTrue(result.getRequestRecord().getUrl().endsWith("/client-api/user/login"));

        String body = NetworkManager.getInstance().postString().url("client-api/resource/instance-list")
                .stringBody("{\"groupId\":7}").execute().blockingFirst().getResponse();

        assertTrue(body.contains("\"padCode\":\"P1\""));
        // The first request carries no cookie yet, passes the custom token header through, and as
        // a GET has no Content-Type or body. The second request sends back the cookie from the
        // login reply and posts stringBody as UTF-8 JSON.
        assertEquals("GET /client-api/user/login?page=1 | null | Bearer t1 | null | ", received.get(0));
        assertEquals("POST /client-api/resource/instance-list | sid=abc | null | application/json; charset=utf-8 | {\"groupId\":7}",
                received.get(1));
        // the cookie is kept for the next start of the app too
        assertTrue(String.valueOf(ApplicationProvider.getApplicationContext()
                .getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE).getAll()).contains("sid=abc"));
    }

    @Test
    public void postKeyValueSendsAFormAndAServerErrorComesBackAsTheThrowable() {
        // A null param is still sent as "code=" with an empty value rather than being dropped.
        HttpResult<String> result = NetworkManager.getInstance().postKeyValue().url("client-api/user/broken")
                .param("mobile", "13800000000").param("code", null).execute().blockingFirst();

        assertTrue(received.get(0).startsWith("POST /client-api/user/broken | null | null | application/x-www-form-urlencoded | "));
        assertTrue(received.get(0).contains("mobile=13800000000"));
        assertTrue(received.get(0).contains("code="));
        // The 500 reply does not make blockingFirst throw. It arrives as the HttpResult's
        // throwable, a Retrofit HttpException that carries the status.
        assertTrue(result.getThrowable() instanceof HttpException);
        assertEquals(500, ((HttpException) result.getThrowable()).code());
    }
}
