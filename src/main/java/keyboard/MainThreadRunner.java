package keyboard;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Task {
        void onTaskRun();
    }

    /** Runs the task now on the main thread, or posts it there from another thread. */
    public static void runOnMain(Task task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.onTaskRun();
        } else {
            MAIN.post(task::onTaskRun);
        }
    }
}
