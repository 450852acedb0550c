package paddata;

import com.baidu.bcpoem.basic.bean.FreeDeviceInfo;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;

import java.util.List;

/**
 * The home's pad page (list or grid) as the pad data and control presenters see it.
 */
public interface PadDataView {
    void showLoadFault(String message);

    void switchPadListOrNoPadLayout(boolean isShowPadList);

    void switchPadListOrNoGroupPadLayout(boolean isShowPadList);

    void onRequestPadListDone();

    void setLoadMoreStatus(int status);

    void setFreeDeviceInfo(FreeDeviceInfo freeDeviceInfo);

    List<PadBean> getPadData();

    GroupBean getGroupBean();
}
