package dh;

import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.bean.PadStatisticInfoBean;
import com.baidu.bcpoem.basic.dialog.CommonListDialog;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.bcpoem.core.home.biz.main.deviceabnormal.DeviceAbnormalModel;
import com.baidu.packagesdk.R;

import java.util.Arrays;
import java.util.List;

/**
 * The home screen's device-status filter: all, expired, faulty, disabled, in maintenance or new
 * pads (modes 0 to 5), with the counts of the selected group; a tip marks abnormal and new pads.
 */
public class DeviceAbnormalView extends BaseActBizPresenter<HomeActivity, DeviceAbnormalModel> {
    public int statusMode;
    public PadStatisticInfoBean statisticInfo;

    @Override
    public DeviceAbnormalModel getBizModel() {
        return new DeviceAbnormalModel();
    }

    public void refreshStatistic() {
        if (mModel != null) {
            mModel.findPadStatisticInfo(mHostActivity.getSelectGroupBean());
        }
    }

    public void showPadStatisticInfo(PadStatisticInfoBean bean) {
        statisticInfo = bean;
        boolean abnormal = bean != null && (size(bean.getExpireInstances()) + size(bean.getFaultInstances())
                + size(bean.getDisablePadList()) + size(bean.getMaintInstances()) > 0);
        mHostActivity.ivStatusTip.setVisibility(abnormal ? View.VISIBLE : View.GONE);
        mHostActivity.ivNewPadTip.setVisibility(bean != null && size(bean.getNewInstances()) > 0 ? View.VISIBLE : View.GONE);
        mHostActivity.completionReadCoupon();
    }

    public void showList() {
        String[] modes = mHostActivity.getResources().getStringArray(R.array.home_pad_status_modes);
        CommonListDialog dialog = new CommonListDialog();
        dialog.setSelectPosition(statusMode);
        dialog.setLists(Arrays.asList(modes));
        dialog.setCommonListItemClickListener(position -> {
            statusMode = position;
            mHostActivity.tvPadStatus.setText(modes[position] + "(" + mHostActivity.getCountByStatusMode() + ")");
            mHostActivity.notifyDeviceRequest();
        });
        mHostActivity.openDialog(dialog, dialog.getArguments());
    }

    public void resetMode() {
        statusMode = 0;
        mHostActivity.tvPadStatus.setText(mHostActivity.getResources().getStringArray(R.array.home_pad_status_modes)[0]);
    }

    /**
     * The pads that the statistics list under a status mode (1 expired, 2 faulty, 3 disabled, 4 in maintenance,
     * 5 new), or null for all pads or before the statistics are in.
     */
    public List<String> getPadsOfMode(int mode) {
        PadStatisticInfoBean bean = statisticInfo;
        return bean == null || mode < 1 || mode > 5 ? null : Arrays.asList(bean.getTotalInstances(), bean.getExpireInstances(),
                bean.getFaultInstances(), bean.getDisablePadList(), bean.getMaintInstances(), bean.getNewInstances()).get(mode);
    }

    private static int size(List<String> list) {
        return list == null ? 0 : list.size();
    }
}
