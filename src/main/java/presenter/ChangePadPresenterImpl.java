/*
 * Sends the requests of replacing pads: what the chosen pads may be replaced with, the replacement
 * itself, and connection details for a new instance. The first request is built from the pads'
 * instance codes; the other two pass their arguments straight to DataManager. Each answer goes to
 * a matching view method, guarded by an mView check since the view may be gone when the server
 * answers.
 */
package presenter;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.bean.RenewalConditionalBean;
import com.baidu.bcpoem.basic.bean.ReplaceResultBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

import java.util.ArrayList;
import java.util.List;

import contract.ChangePadPresenter;

/**
 * The change-pad screen's requests: what the chosen pads may become (ROMs, zones), the replacement,
 * and the connection to a new pad.
 */
public class ChangePadPresenterImpl extends ChangePadPresenter {

    @Override
    public void getConfigInfo(List<GroupPadDetailBean> pads) {
        // Instance codes are collected in list order; an empty selection still sends a request.
        List<String> codes = new ArrayList<>();
        for (GroupPadDetailBean pad : pads) {
            codes.add(pad.getInstanceCode());
        }
        addSubscribe(DataManager.instance().getReplaceConfig(codes)
                .subscribeWith(new ObjectObserver<RenewalConditionalBean>("getReplaceConfig", RenewalConditionalBean.class) {
                    @Override
                    public void onSuccess(RenewalConditionalBean data) {
                        if (mView != null) mView.getConfigInfoSuccess(data);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.getConfigInfoErrorCode(msg);
                    }
                }));
    }

    @Override
    public void normalInstanceReplace(int replaceMode, List<String> oldInstanceCodes, List<String> romVersions, List<Long> zoneIds) {
        // replaceMode and the three lists are forwarded unchanged; no length or pairing check
        // happens here.
        addSubscribe(DataManager.instance().normalInstanceReplace(replaceMode, oldInstanceCodes, romVersions, zoneIds)
                .subscribeWith(new ListObserver<ReplaceResultBean>("normalInstanceReplace", ReplaceResultBean.class) {
                    @Override
                    public void onSuccess(List<ReplaceResultBean> list) {
                        if (mView != null) mView.getNormalInstanceReplaceSuccess(list);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.getNormalInstanceReplaceErrorCode(msg);
                    }
                }));
    }

    @Override
    public void getConnectInfo(String newInstanceCode) {
        // Only the new instance code is sent; the old pads play no part in this request.
        addSubscribe(DataManager.instance().getRelConnectInfo(newInstanceCode)
                .subscribeWith(new ObjectObserver<PadBean>("getRelConnectInfo", PadBean.class) {
                    @Override
                    public void onSuccess(PadBean data) {
                        if (mView != null) mView.getConnectInfoSuccess(data);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // A failed connection lookup is reported through the same
                        // getConfigInfoErrorCode callback as a failed config fetch.
                        if (mView != null) mView.getConfigInfoErrorCode(msg);
                    }
                }));
    }
}
