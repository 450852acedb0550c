package command;

import android.content.Intent;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

import action.ActionHandler;
import io.reactivex.Observable;
import padmanage.PadDevice;

/**
 * A management sheet action on the pad list's pad: a request with the list's spinner, or a screen.
 */
public abstract class PadCommand implements ActionHandler {
    public final PadDevice padDevice;

    public PadCommand(PadDevice padDevice) {
        this.padDevice = padDevice;
    }

    /** Sends the request; the list shows the result and reloads when it is done. */
    public void send(Observable<HttpResult<String>> request, String name, String doneText) {
        padDevice.startLoad();
        request.subscribeWith(new ObjectObserver<String>(name, String.class) {
            @Override
            public void onSuccess(String data) {
                if (!padDevice.isHostSurvival()) return;
                padDevice.endLoad();
                ToastHelper.show(doneText);
                padDevice.padRefresh();
            }

            @Override
            public void onErrorCode(String msg) {
                if (!padDevice.isHostSurvival()) return;
                padDevice.endLoad();
                ToastHelper.show(msg);
            }
        });
    }

    public void open(Intent intent) {
        padDevice.getFragment().startActivity(intent);
    }

    public static DataManager data() {
        return DataManager.instance();
    }
}
