/*
 * Sends the new-device screen's two requests. The brand and model list goes straight to the view;
 * a failure is ignored, so the view keeps what it had. The renewal request sends all chosen pad
 * codes in one call and reports success or the server's refusal message for the batch as a whole.
 */
package presenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.BrandModelBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.device.activity.PadNewInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-device screen's requests: the brands and models a pad can take, and the renewal of the
 * chosen identifiers on the chosen pads (all of them, or none when the server refuses).
 */
public class PadNewInfoPresenter extends AbsPresenter<PadNewInfoActivity> {

    public void getBrandModelList() {
        addSubscribe(DataManager.instance().getMobileModelList()
                .subscribeWith(new ListObserver<BrandModelBean>("getMobileModelList", BrandModelBean.class) {
                    @Override
                    public void onSuccess(List<BrandModelBean> list) {
                        // On success the list is handed to the view as returned, with no
                        // filtering.
                        if (mView != null) mView.getBrandModelListSuccess(list);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                    }
                }));
    }

    public void renewPadInfo(List<String> padCodes, String infoCodes, String brand, String model) {
        // All pad codes go in a single request, so one answer covers every pad in the list.
        addSubscribe(DataManager.instance().batchOpRenewPadInfo(padCodes, infoCodes, brand, model, brand)
                .subscribeWith(new ObjectObserver<String>("batchOpRenewPadInfo", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        // Hands the view a new ArrayList copy of padCodes, so changes the view
                        // makes to it do not touch the caller's list.
                        if (mView != null) mView.renewPadInfoSuccess(new ArrayList<>(padCodes));
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // The server's message is passed on as-is for the view to display.
                        if (mView != null) mView.renewPadInfoFailed(msg);
                    }
                }));
    }
}
