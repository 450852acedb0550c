/*
 * Turns the chosen pads into their instance codes and sends one reboot or one reset request for
 * all of them together. Each answer goes to the matching success or fault method on the view, and
 * only while the view is still attached.
 */
package presenter;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

import java.util.ArrayList;
import java.util.List;

import contract.BatchOpPresenterApi;

/**
 * Reboots or resets the chosen pads at the server.
 */
public class BatchOpSelectPadsPresenter extends BatchOpPresenterApi {

    @Override
    public void batchRebootPads(List<GroupPadDetailBean> pads) {
        // Reboot and reset build the same code list, so the server receives the pads in selection
        // order.
        addSubscribe(DataManager.instance().rebootDevice(codes(pads))
                .subscribeWith(new ObjectObserver<String>("rebootDevice", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) mView.batchOpRebootPadSuccess();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // The server's message is passed to the view unchanged.
                        if (mView != null) mView.batchOpRebootPadFault(msg);
                    }
                }));
    }

    @Override
    public void batchResetPads(List<GroupPadDetailBean> pads) {
        addSubscribe(DataManager.instance().resetDevice(codes(pads))
                .subscribeWith(new ObjectObserver<String>("resetDevice", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) mView.batchOpResetPadSuccess();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.batchOpResetPadFault(msg);
                    }
                }));
    }

    /**
     * Keeps input order and duplicates; an empty selection yields an empty list, which is still
     * sent.
     */
    private static List<String> codes(List<GroupPadDetailBean> pads) {
        List<String> codes = new ArrayList<>();
        for (GroupPadDetailBean pad : pads) {
            codes.add(pad.getInstanceCode());
        }
        return codes;
    }
}
