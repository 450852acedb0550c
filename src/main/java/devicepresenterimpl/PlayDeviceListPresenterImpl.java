/*
 * Asks the backend for every pad of the given group. When the answer arrives, it wraps the list in
 * a new DeviceBean stamped with the arrival time and hands that to the view together with the
 * group it was asked for. An error goes to the view as its message.
 */
package devicepresenterimpl;

import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;

import java.util.List;

import devicepresenter.PlayDeviceListPresenter;

/**
 * The group's pads from the backend's pad list; the page cuts its own part out of them.
 */
public class PlayDeviceListPresenterImpl extends PlayDeviceListPresenter {
    @Override
    public void findAllDeviceList(GroupBean groupBean, int pageNum) {
        addSubscribe(DataManager.instance().getPadListByGroup(groupBean.getGroupId(), null, null, null)
                .subscribeWith(new ListObserver<PadBean>("getPadListByGroup", PadBean.class) {
                    @Override
                    public void onSuccess(List<PadBean> pads) {
                        // The view may have detached while the request ran; then the answer is
                        // dropped and nothing else happens.
                        if (mView == null) return;
                        DeviceBean deviceBean = new DeviceBean();
                        deviceBean.getPadList().addAll(pads);
                        // The stamp is the local time on this device when the answer came in.
                        deviceBean.setTimeStamp(System.currentTimeMillis());
                        mView.findAllDeviceListSuccess(deviceBean, groupBean);
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) mView.findAllDeviceListError(errorMsg);
                    }
                }));
    }
}
