/*
 * Keeps at most one pending reload per cell on the main-thread Handler. startRefresh drops
 * whatever is queued and posts one call to item.onPadIdChanged with the pad's id after
 * refreshInterval ms. stopRefresh and onDetach drop the queued call, so a detached cell gets no
 * late reload.
 */
package refresh;

import android.os.Handler;
import android.os.Looper;

import com.baidu.bcpoem.basic.bean.PadBean;

import deviceitem.BaseDeviceItem;
import deviceitem.ItemPresenter;

/**
 * Refreshes a pad cell's pad from the server every refreshInterval ms while the cell shows it.
 */
public class RefreshTimer extends ItemPresenter {
    /**
     * Static, so the interval is shared by every cell; 600000 ms is 10 minutes.
     */
    public static long refreshInterval = 600000L;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RefreshTimer(BaseDeviceItem item) {
        super(item);
    }

    public void startRefresh(PadBean padBean) {
        // Clearing first means that calling startRefresh again replaces the pending reload instead
        // of adding a second one.
        handler.removeCallbacksAndMessages(null);
        // The pad id is read when the delay ends, from the padBean passed to this call.
        handler.postDelayed(() -> item.onPadIdChanged(padBean.getUserPadId()), refreshInterval);
    }

    public void stopRefresh() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        stopRefresh();
    }
}
