/*
 * Tests multipart uploads through NetworkManager. One test sends a single postFile request with a
 * form field and a file part; the other sends a file in fixed-size blocks with postFileBlock,
 * steered by a callback. The local server splits each multipart body into parts with a regex,
 * records them in parts, and always replies code 0. setUp writes the 10-byte text "abcdefghij" so
 * sizes and block contents are known.
 */
package com.baidu.bcpoem.libnetwork.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.libnetwork.NetworkManager;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadCallback;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.UpProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.UploadInfo;
import com.baidu.bcpoem.libnetwork.response.HttpResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    private HttpServer server;
    /** The text of each form part the server was sent, "name=value" or "name[filename]=value". */
    private final List<String> parts = new ArrayList<>();
    private File file;

    @Before
    public void setUp() throws IOException {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Captures the part name, an optional filename, and the value. The value is the text
            // after the blank line that ends the part's headers, up to the CRLF before the next
            // "--" boundary. For example, the userId part gives "userId=42" and the file part
            // gives "file[app.png]=abcdefghij". This works because the values here are plain text
            // without CRLF.
            Matcher part = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]+)\")?\r\n[\\s\\S]*?\r\n\r\n([\\s\\S]*?)\r\n--")
                    .matcher(body.toString("UTF-8"));
            // The handler runs on the server's thread, so adds take the list's lock.
            synchronized (parts) {
                while (part.find()) {
                    parts.add(part.group(1) + (part.group(2) == null ? "" : "[" + part.group(2) + "]") + "=" + part.group(3));
                }
            }
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        Context context = ApplicationProvider.getApplicationContext();
        new NetworkManager.Config().appContext(context)
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .okClient(new OkHttpClient()).build();
        file = new File(context.getFilesDir(), "app.png");
        // Ten bytes, so progress should end at 10 and blocks of 4 split as 4, 4 and 2.
        Files.write(file.toPath(), "abcdefghij".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxAndroidPlugins.reset();
    }

    @Test
    public void aMultipartUploadSendsTheFileUnderItsFieldAndReportsProgress() {
        List<Long> progress = new ArrayList<>();
        // inputName becomes the name of the file's form part.
        UploadInfo uploadInfo = new UploadInfo.Builder().uploadUrl("client-api/user/upload-img-new")
                .inputName("file").file(file.getPath()).build();

        HttpResult<String> result = NetworkManager.getInstance().postFile().url("client-api/user/upload-img-new")
                .uploadInfo(uploadInfo).param("userId", "42")
                .progressListener(new UpProgressListener() {
                    @Override
                    public void onStart(UploadInfo info) {
                        // -1 marks the start in the same list as the lengths, so the first entry
                        // shows onStart came before any progress.
                        progress.add(-1L);
                    }

                    @Override
                    public void onProgress(UploadInfo info) {
                        progress.add(info.getAlreadyLength());
                    }
                }).execute().blockingFirst();
        // Idling runs progress callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("{\"code\":0}", result.getResponse());
        // The userId param part precedes the file part, which carries the file's name and full
        // text.
        assertEquals(Arrays.asList("userId=42", "file[app.png]=abcdefghij"), parts);
        assertEquals(-1L, (long) progress.get(0));
        assertEquals(10L, (long) progress.get(progress.size() - 1));
    }

    @Test
    public void blocksGoOneAfterAnotherAndARepeatedBlockIsSentAgain() throws InterruptedException {
        List<Integer> statuses = new ArrayList<>();
        BlockUploadCallback callback = new BlockUploadCallback() {
            // The flag limits the repeat to a single time.
            private boolean repeated;

            @Override
            public void onProgress(BlockUploadInfo info) {
            }

            @Override
            public void onUploadBlockStatus(BlockUploadInfo info, int status) {
                statuses.add(status);
            }

            @Override
            public int onHandleNextBlock(String response, Map<String, String> params, BlockUploadInfo info) {
                // After "abcd" and "efgh" the sent length is 8. The first time, REPEAT makes
                // "efgh" go again, and after that NEXT moves on to "ij".
                if (info.getFile().getAlreadyLength() == 8 && !repeated) {
                    repeated = true;
                    return ACTION_REPEAT;
                }
                return ACTION_NEXT;
            }
        };
        BlockUploadInfo info = new BlockUploadInfo.Builder().uploadUrl("upload/resumeUpload.html")
                .inputName("fileData").file(file.getPath()).blockSize(4).build();

        TestObserver<BlockUploadInfo> observer = NetworkManager.getInstance().postFileBlock()
                .url("upload/resumeUpload.html").uploadInfo(info).param("padCode", "P1").callback(callback)
                .execute().test();
        // Up to 200 rounds of idling and 20 ms sleeps, waiting for the single emitted result.
        for (int i = 0; i < 200 && observer.valueCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        observer.assertNoErrors();
        assertEquals(10, observer.values().get(0).getFile().getAlreadyLength());
        List<String> blocks = new ArrayList<>();
        // Each block request also carries padCode, so every part that is not a block must be that
        // param.
        for (String part : parts) {
            if (part.startsWith("fileData=")) {
                blocks.add(part.substring("fileData=".length()));
            } else {
                assertEquals("padCode=P1", part);
            }
        }
        // Four block requests: the repeat shows as a second "efgh", and the last block has only
        // the 2 remaining bytes.
        assertEquals(Arrays.asList("abcd", "efgh", "efgh", "ij"), blocks);
        // Each of the four block requests reports status 0 and then 1, including the repeated one.
        assertEquals(Arrays.asList(0, 1, 0, 1, 0, 1, 0, 1), statuses);
    }
}
