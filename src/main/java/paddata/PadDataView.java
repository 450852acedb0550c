package paddata;

import com.baidu.bcpoem.basic.bean.FreeDeviceInfo;

/**
 * The home's pad page (list or grid) as the pad data presenter fills it.
 */
public interface PadDataView {
    void showLoadFault(String message);

    void switchPadListOrNoPadLayout(boolean isShowPadList);

    void switchPadListOrNoGroupPadLayout(boolean isShowPadList);

    void onRequestPadListDone();

    void setLoadMoreStatus(int status);

    void setFreeDeviceInfo(FreeDeviceInfo freeDeviceInfo);
}
