package keyboard;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker threads that load screenshots off the main thread. */
public class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
