package com.baidu.bcpoem.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.bcpoem.core.web.activity.WebActivity;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private BackendStandIn backend;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void aCachedAgreementShowsAsAPageAndATimeoutShowsTheErrorPage() throws Exception {
        // The cached file sits in the app's files directory, and its HTML is what the WebView is
        // expected to show.
        File cached = new File(app.getFilesDir(), "userUseAgreement");
        Files.write(cached.toPath(), "<p>terms</p>".getBytes(StandardCharsets.UTF_8));
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getStartIntent(app, "localFile://" + cached.getPath(), "agreement")).setup().get();

        // Opening with the type agreement gives a title of appName followed by a fixed suffix.
        assertEquals(AppBuildConfig.appName + "手机平台用户许可协议", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("<p>terms</p>"));

        // onFinish is called by hand to act as the timer running out, so the test does not wait
        // for the real timeout.
        activity.timer.onFinish();
        assertEquals(WebActivity.HTML_FILE_WEB_ERROR, shadowOf(activity.webView).getLastLoadedUrl());
    }
}
