/*
 * JUnit rule that, in before, runs a BackendStandIn on a free port and sets up the app's SDK,
 * hosts and network layer against it, with no user signed in. In after, it stops the backend and
 * drops the Room database. The helpers build on one another. signIn drives the SMS, register and
 * login calls through DataManager. fileForNewPad signs in, binds a free-trial pad and writes a
 * random file for it. openTransferList queues that file and opens the transfer screen. The app's
 * observers answer on the main looper, so every call is followed by await.
 */
package com.baidu.bcpoem.basic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.database.RFDatabase;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.http.NetworkInitor;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.activity.UploadingListActivity;
import com.baidu.bcpoem.libcommon.commonutil.EncoderHandler;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import sdk.SdkInitializer;

/**
 * Starts the backend stand-in on a free port and points the app's network layer at it, the way the
 * SDK does at start (host setting, then NetworkInitor.initNetwork).
 */
public class BackendRule extends ExternalResource {
    public BackendStandIn backend;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port, so parallel or repeated runs never clash on a
        // fixed one; url() then gives the address to use.
        backend = BackendStandIn.start(0);
        SingletonHolder.application = RuntimeEnvironment.getApplication();
        SdkInitializer.init(SingletonHolder.application);  // as a screen's start does, before the host is set
        AppBuildConfig.hostAddress = backend.url();
        AppBuildConfig.statisticsHost = backend.url();
        NetworkInitor.initNetwork(SingletonHolder.application, false);
        // A null token makes each test start signed out, whatever an earlier test left in the
        // DataManager singleton.
        DataManager.instance().setToken(SingletonHolder.application, null);
    }

    @Override
    protected void after() {
        backend.stop();
        RFDatabase.getDatabase(SingletonHolder.application).destroyInstance();
    }

    /** Runs the main looper until the condition holds (the app's observers answer on it). */
    public static void await(BooleanSupplier done) {
        // The 15 s deadline is checked after every idle. The 5 ms sleep gives network threads time
        // to post their answer before the looper is idled again.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("no answer in time");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // await declares no checked exceptions, so an interrupt is rethrown unchecked and
                // ends the test.
                throw new IllegalStateException(e);
            }
        }
    }

    /** A user registered with the stand-in's SMS code and signed in through DataManager, as the login screen does. */
    public AccessTokenBean signIn(String phone) {
        AtomicReference<Object> answer = new AtomicReference<>();
        DataManager dm = DataManager.instance();
        // Each observer writes either a success marker or the error message, so await stops on
        // both outcomes instead of waiting out the deadline.
        dm.registerSendSMS("10012", phone).subscribe(new ObjectObserver<String>("sms", String.class) {
            public void onSuccess(String data) { answer.set("sent"); }
            public void onErrorCode(String msg) { answer.set(msg); }
        });
        await(() -> answer.get() != null);
        // Reset between steps because await waits for a non-null value; a leftover value would end
        // the next wait at once.
        answer.set(null);
        // The code is read from backend.verifyCodes for this phone, so the register step only
        // works after the SMS step has issued one.
        dm.register("10012", "", phone, "pw", backend.verifyCodes.get(phone)).subscribe(new ObjectObserver<String>("register", String.class) {
            public void onSuccess(String data) { answer.set("registered"); }
            public void onErrorCode(String msg) { answer.set(msg); }
        });
        await(() -> answer.get() != null);
        answer.set(null);
        LoginRequestBean login = new LoginRequestBean();
        login.setPhone(phone);
        login.setPassword("pw");
        dm.checkLogin(login, true).subscribe(new ObjectObserver<AccessTokenBean>("login", AccessTokenBean.class) {
            public void onSuccess(AccessTokenBean data) { answer.set(data); }
            public void onErrorCode(String msg) { answer.set(msg); }
        });
        await(() -> answer.get() != null);
        // If login answered with an error, answer holds a String and this cast throws, ending the
        // test here.
        AccessTokenBean token = (AccessTokenBean) answer.get();
        // Storing the token through DataManager makes later calls in the test run as this user.
        dm.setToken(SingletonHolder.application, token);
        return token;
    }

    /** A signed-in user with a free-trial pad, and a file of three upload slices on the phone for that pad. */
    public UploadingFileEntity fileForNewPad(String phone) throws Exception {
        signIn(phone);
        AtomicReference<String> padCode = new AtomicReference<>();
        DataManager.instance().bindFreeTrial().subscribe(new ObjectObserver<JsonObject>("bindFreeTrial", JsonObject.class) {
            // On error the message itself lands in padCode, so await still ends and the wrong
            // value shows up in later steps.
            public void onSuccess(JsonObject pad) { padCode.set(pad.get("instanceCode").getAsString()); }
            public void onErrorCode(String msg) { padCode.set(msg); }
        });
        await(() -> padCode.get() != null);
        byte[] bytes = new byte[1200000];
        // A fixed seed gives the same 1,200,000 bytes, and so the same MD5, on every run.
        new Random(1).nextBytes(bytes);
        File file = File.createTempFile("app", ".apk");
        Files.write(file.toPath(), bytes);
        return new UploadingFileEntity(file.getPath(), "app.apk", "", padCode.get(), padCode.get(), 1, "a.pkg",
                EncoderHandler.digestForFile(file, "MD5"), "", "", 7L, "", 2);
    }

    /** The task queued for the signed-in user and the transfer list opened on it, as the upload screen opens it. */
    public UploadingListActivity openTransferList(UploadingFileEntity task) {
        // The stored userId, or 0 when none is stored, ties the task to the user who is signed in.
        task.setUserId((long) CCSPUtil.get(SingletonHolder.application, "userId", 0L));
        // The task is inserted before the activity is built, so the list finds it on its first
        // load.
        DataManager.instance().dbFetcher().insertUpLoadingTask(SingletonHolder.application, Collections.singletonList(task));
        ArrayList<String> pads = new ArrayList<>(Collections.singletonList(task.getPadCode()));
        // A unionType of 1 puts the pad code in the second list; any other value puts it in the
        // first. The other list is always empty.
        return Robolectric.buildActivity(UploadingListActivity.class, UploadingListActivity.getStartIntent(SingletonHolder.application,
                task.getUnionType() == 1 ? new ArrayList<>() : pads, task.getUnionType() == 1 ? pads : new ArrayList<>())).setup().get();
    }
}
