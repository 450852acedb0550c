package playsupport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bcpoem.core.device.widget.PadSplashLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The start-up picture shown over the play screen while the pad boots; it goes once the pad reports it is up.
 */
public class PadSplashHelper {
    public final PadSplashLayout splashView;
    public ViewGroup parent;
    public boolean showing;
    public Timer timer;
    public final List<Runnable> pendingActions = new ArrayList<>();
    public Runnable callback;
    public final AtomicBoolean startupDone = new AtomicBoolean();

    public PadSplashHelper(Activity activity) {
        splashView = new PadSplashLayout(activity);
        splashView.setInterceptTouch(true);
    }

    public void attachTo(View container) {
        if (!(container instanceof ViewGroup) || parent == container) return;
        dismiss();
        parent = (ViewGroup) container;
        parent.addView(splashView, new ViewGroup.LayoutParams(-1, -1));
    }

    /** Shows the picture until the pad reports it is up (padStartupComplete), checked every half second. */
    public void show() {
        showing = true;
        splashView.setVisibility(View.VISIBLE);
        if (timer != null) return;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (startupDone.get()) splashView.post(PadSplashHelper.this::dismiss);
            }
        }, 500, 500);
    }

    public void dismiss() {
        showing = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (parent != null) {
            parent.removeView(splashView);
            parent = null;
        }
    }
}
