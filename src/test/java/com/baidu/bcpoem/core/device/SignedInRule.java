package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendStandIn;

/**
 * The part started against a fresh backend stand-in with its user signed in; pads bound to the
 * user as the activation page does, and the dialog a screen shows.
 */
public class SignedInRule extends ExternalResource {
    public BackendStandIn backend;

    @Override
    protected void before() throws Throwable {
        backend = AccountTestSupport.startBackend();
        AccountTestSupport.signIn(backend, "device-1");
    }

    @Override
    protected void after() {
        AccountTestSupport.stop(backend);
    }

    public String bindPad() throws Exception {
        return bindPad(backend);
    }

    /** A new VIP pad bound to the signed-in user by an activation code; its instance code. */
    public static String bindPad(BackendStandIn backend) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/client-api/resource/activation-code-bind").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("MCI-ACCESS-TOKEN", "Bearer " + DataManager.instance().getAccessTokenBean().getAccessToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"activationCodes\":[\"" + backend.issueActivationCode("VIP", 30) + "\"]}").getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data").get(0)
                .getAsJsonObject().get("instanceCode").getAsString();
    }

    /** The newest shown dialog of the type, once the answer it waits for is in. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isAdded()) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
