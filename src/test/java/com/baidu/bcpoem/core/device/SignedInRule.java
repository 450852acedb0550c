package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;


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
        JsonObject answer = AccountTestSupport.post(backend, "/client-api/resource/activation-code-bind",
                "{\"activationCodes\":[\"" + backend.issueActivationCode("VIP", 30) + "\"]}");
        return answer.getAsJsonArray("data").get(0).getAsJsonObject().get("instanceCode").getAsString();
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
