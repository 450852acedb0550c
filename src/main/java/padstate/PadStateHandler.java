/*
 * Refreshes a single pad cell. A pad in maintenance gets the maintenance state at once. Any other
 * pad is fetched again from the server by the cell's instance code, and the cell is redrawn at its
 * position with the first pad returned.
 */
package padstate;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;

import java.util.Collections;
import java.util.List;

import devicehost.DeviceHost;
import deviceitem.BaseDeviceItem;
import deviceitem.ItemPresenter;

/**
 * Brings a pad cell up to date with the pad's state on the server.
 */
public class PadStateHandler extends ItemPresenter {

    public PadStateHandler(BaseDeviceItem item) {
        super(item);
    }

    public void handlePadAction(PadBean padBean, boolean waitingRemind, boolean isDeviceMaintain) {
        if (isDeviceMaintain) {
            item.showMaintainPad(padBean);
        } else {
            // updatePad asks about the cell's current pad, not about padBean.
            updatePad(padBean.getUserPadId());
        }
    }

    /** Asks the server for the cell's pad again and shows what it answers. */
    public void updatePad(String padId) {
        PadBean pad = item.currentPad;
        // A cell without a pad has nothing to ask about.
        if (pad == null) {
            return;
        }
        // A group id of -1 with a one-element instance code list narrows the query to this pad.
        DataManager.instance().getPadListByGroup(-1, Collections.singletonList(pad.getInstanceCode()), null, null)
                .subscribeWith(new ListObserver<PadBean>("getPadListByGroup", PadBean.class) {
                    @Override
                    public void onSuccess(List<PadBean> pads) {
                        // The cell is redrawn only if a pad came back, the item accepts it as
                        // valid and the host is alive; on error the cell stays as it was.
                        if (!pads.isEmpty() && item.isPadValid(pads.get(0)) && ((DeviceHost) item.host).isHostSurvival()) {
                            item.onUpdateViews(pads.get(0), item.position);
                        }
                    }

                    @Override
                    public void onErrorCode(String msg) {
                    }
                });
    }
}
