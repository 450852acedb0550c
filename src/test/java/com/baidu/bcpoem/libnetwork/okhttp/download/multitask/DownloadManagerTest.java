/*
 * Tests the multi-task download path: resuming a partly written file with a Range request, and a
 * limit on downloads running at once. A local HttpServer serves a fixed 100,000-byte array at
 * /files/app.apk and honors "bytes=N-" ranges. It also serves /files/slow, which holds every
 * request until the test releases a latch. A row saved through DownloadDaoImpl before the download
 * tells the manager how far a file already got.
 */
package com.baidu.bcpoem.libnetwork.okhttp.download.multitask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.libnetwork.NetworkManager;
import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.download.db.dao.DownloadDaoImpl;
import com.baidu.bcpoem.libnetwork.okhttp.download.listener.DownProgressListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * SIZE is 100,000 bytes, filled with (byte) (i * 31) so that a misplaced offset changes the
     * data. For example, i = 10 gives 310, which is stored as 54.
     */
    private static final int SIZE = 100_000;
    private final byte[] content = new byte[SIZE];
    /**
     * The Range header of each app.apk request, or null when none was sent.
     */
    private final List<String> ranges = new ArrayList<>();
    /**
     * The query of each slow request in arrival order, for example "n=1".
     */
    private final List<String> slowRequests = new ArrayList<>();
    /**
     * A single countdown releases every held slow request at once. The 5 s await bound keeps
     * server threads from waiting forever.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        for (int i = 0; i < SIZE; i++) {
            content[i] = (byte) (i * 31);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/app.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // Only the open-ended form is parsed, so "bytes=30000-" gives 30000. With no header
            // the reply starts at 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (SIZE - 1) + "/" + SIZE);
            // A full reply gets 200 and a partial one gets 206, each with Content-Range "bytes
            // from-99999/100000". From 30000 that is 70,000 bytes.
            exchange.sendResponseHeaders(from == 0 ? 200 : 206, SIZE - from);
            exchange.getResponseBody().write(content, from, SIZE - from);
            exchange.close();
        });
        server.createContext("/files/slow", exchange -> {
            synchronized (slowRequests) {
                slowRequests.add(exchange.getRequestURI().getQuery());
            }
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, 10);
            exchange.getResponseBody().write(content, 0, 10);
            exchange.close();
        });
        // Without an executor, HttpServer handles requests on the single thread made by start().
        // The pool lets several slow requests wait at the same time.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        context = ApplicationProvider.getApplicationContext();
        new NetworkManager.Config().appContext(context)
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .okClient(new OkHttpClient()).build();
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxAndroidPlugins.reset();
    }

    @Test
    public void anInterruptedDownloadGoesOnFromWhatIsOnDiskAndIsForgottenWhenDone() throws Exception {
        // The first 30,000 bytes are written to disk as if an earlier run had stopped there.
        File dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        File file = new File(dir, "app.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content, 0, 30_000);
        }
        // the file host differs from the API host, so the download client reports progress
        String url = "http://localhost:" + server.getAddress().getPort() + "/files/app.apk";
        // The saved row records 30,000 of 100,000 bytes for this URL and path.
        DownloadInfo saved = new DownloadInfo.Builder().fileUrl(url).fileLocalPath(file.getPath()).build();
        saved.setAlreadyLength(30_000);
        saved.setTotalLength(SIZE);
        DownloadDaoImpl.getInstance(context).updateOrInsert(saved);
        List<String> events = new ArrayList<>();

        // The new request has the same URL and path but no lengths. The single Range request
        // checked below shows the resume point came from the stored state.
        DownloadInfo done = NetworkManager.getInstance().download()
                .info(new DownloadInfo.Builder().fileUrl(url).fileLocalPath(file.getPath()).build())
                .progressListener(new DownProgressListener() {
                    @Override
                    public void onWaiting(DownloadInfo info) {
                        events.add("waiting");
                    }

                    @Override
                    public void onStart(DownloadInfo info) {
                        events.add("start");
                    }
                })
                .execute().blockingFirst();
        // Idling delivers listener callbacks posted to the main looper before the events are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one request was made, and it asked for the bytes from 30000 on.
        assertEquals(Arrays.asList("bytes=30000-"), ranges);
        assertEquals(SIZE, done.getAlreadyLength());
        assertEquals(SIZE, done.getTotalLength());
        // The file now equals the whole array, so the new bytes were appended after the existing
        // 30,000.
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        assertEquals(Arrays.asList("waiting", "start"), events);
        // The finished row may be deleted a little after completion, so this polls up to 50 times
        // at 100 ms before asserting.
        for (int i = 0; i < 50 && !DownloadDaoImpl.getInstance(context).queryAll(dir.getPath()).isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(DownloadDaoImpl.getInstance(context).queryAll(dir.getPath()).isEmpty());
    }

    @Test
    public void twoDownloadsRunAtOnceAndAThirdWaitsForAFreeSlot() throws Exception {
        List<DownloadInfo> finished = new ArrayList<>();
        // Three downloads are started in a row without waiting for any of them.
        for (int n = 1; n <= 3; n++) {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/slow?n=" + n;
            String path = new File(context.getFilesDir(), "slow" + n).getPath();
            NetworkManager.getInstance().download()
                    .info(new DownloadInfo.Builder().fileUrl(url).fileLocalPath(path).build())
                    .execute().subscribe(info -> {
                        synchronized (finished) {
                            finished.add(info);
                        }
                    });
        }
        // Waits until two slow requests arrive, then 300 ms more so that a third request would
        // show up if it were not held back.
        for (int i = 0; i < 50 && slowRequests.size() < 2; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        // Only two requests reached the server while both were held, so the third download was
        // waiting.
        assertEquals(2, slowRequests.size());

        // Releasing the held requests frees a slot, and the third download then runs and
        // completes.
        release.countDown();
        for (int i = 0; i < 100 && finished.size() < 3; i++) {
            Thread.sleep(20);
        }
        assertEquals(3, finished.size());
        assertEquals(3, slowRequests.size());
    }
}
