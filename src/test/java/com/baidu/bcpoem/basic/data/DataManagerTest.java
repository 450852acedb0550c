/*
 * Runs DataManager calls against the BackendStandIn that BackendRule starts. The tests cover
 * binding a pad with an activation code and listing it, a wrong password, an unknown token, an
 * expired token that gets refreshed, and a refresh that reaches no server. Observers write their
 * result, error text or a logged-out marker into the shared answer, and await runs the main looper
 * until something arrives, so answer must be reset between calls within one test.
 */
package com.baidu.bcpoem.basic.data;

import static com.baidu.bcpoem.basic.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.BackendRule;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * JUnit makes a new instance for each test, so answer starts as null in every test.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    private ListObserver<GroupPadDetailBean> padList() {
        return new ListObserver<GroupPadDetailBean>("getPadList", GroupPadDetailBean.class) {
            public void onSuccess(List<GroupPadDetailBean> list) { answer.set(list); }
            public void onErrorCode(String msg) { answer.set(msg); }
            // A separate marker for onLoginOut tells an ended session apart from an ordinary error
            // message.
            public void onLoginOut(String msg) { answer.set("logged out"); }
        };
    }

    @Test
    public void signedInUserBindsAPadAndSeesItInThePadList() {
        rule.signIn("13800000001");
        // The backend issues the code for grade GVIP, so the listed pad's gradeName can be checked
        // against it.
        String code = rule.backend.issueActivationCode("GVIP", 30);
        DataManager.instance().addPhone(code).subscribe(new ListObserver<GroupPadDetailBean>("addPhone", GroupPadDetailBean.class) {
            public void onSuccess(List<GroupPadDetailBean> list) { answer.set(list); }
            public void onErrorCode(String msg) { answer.set(msg); }
        });
        await(() -> answer.get() != null);
        // Cleared so the await below waits for the pad list and not the addPhone answer.
        answer.set(null);

        DataManager.instance().getPadListByGroup(0, null, "", null).subscribe(padList());
        await(() -> answer.get() != null);

        List<GroupPadDetailBean> pads = (List<GroupPadDetailBean>) answer.get();
        assertEquals(1, pads.size());
        assertEquals("GVIP", pads.get(0).gradeName);
        // Only one pad was bound, so the backend's single key is the instance code the list must
        // report.
        assertEquals(rule.backend.pads.keySet().iterator().next(), pads.get(0).instanceCode);
    }

    @Test
    public void wrongPasswordComesBackAsTheServersMessage() {
        // Signing in first makes sure the account exists, so the password is the only thing that
        // is wrong.
        rule.signIn("13800000004");
        LoginRequestBean login = new LoginRequestBean();
        login.setPhone("13800000004");
        login.setPassword("wrong");
        DataManager.instance().checkLogin(login, true).subscribe(new ObjectObserver<AccessTokenBean>("login", AccessTokenBean.class) {
            public void onSuccess(AccessTokenBean data) { answer.set(data); }
            // The one-argument onErrorCode is left empty, so only this coded variant writes
            // answer, giving both the status and the message.
            public void onErrorCode(int code, String msg) { answer.set(code + " " + msg); }
            public void onErrorCode(String msg) { }
        });
        await(() -> answer.get() != null);
        assertEquals(BackendStandIn.FAILED + " 账号或密码错误", answer.get());
    }

    @Test
    public void unknownTokenEndsTheLogin() {
        // No signIn happens here, so this token was never issued by the backend.
        AccessTokenBean stale = new AccessTokenBean();
        stale.setAccessToken("not-issued");
        DataManager.instance().setToken(SingletonHolder.application, stale);
        DataManager.instance().getPadListByGroup(0, null, "", null).subscribe(padList());
        await(() -> answer.get() != null);
        assertEquals("logged out", answer.get());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        AccessTokenBean first = rule.signIn("13800000003");
        // Setting issued to 0 makes the backend treat this session's token as expired.
        rule.backend.sessions.get(first.getAccessToken()).addProperty("issued", 0L);

        DataManager.instance().getPadListByGroup(0, null, "", null).subscribe(padList());
        await(() -> answer.get() != null);

        assertTrue(answer.get() instanceof List);
        // A different stored token proves that the refresh ran and its new token replaced the old
        // one.
        assertNotEquals(first.getAccessToken(), DataManager.instance().getAccessTokenBean().getAccessToken());
    }

    @Test
    public void aRefreshThatCannotBeSentEndsTheLogin() throws Exception {
        AccessTokenBean first = rule.signIn("13800000005");
        rule.backend.sessions.get(first.getAccessToken()).addProperty("issued", 0L);
        // Binding to port 0 and closing the socket at once yields a port with nothing listening.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        AppBuildConfig.hostAddress = "http://127.0.0.1:" + closed.getLocalPort();  // the refresh reaches no one

        DataManager.instance().getPadListByGroup(0, null, "", null).subscribe(padList());
        await(() -> answer.get() != null);
        // A refresh that cannot be sent ends in onLoginOut, not in an error message.
        assertEquals("logged out", answer.get());
    }
}
