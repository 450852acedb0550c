package expirecoupon;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.packagesdk.R;

import java.util.Set;

import devicehost.DeviceHost;
import deviceitem.BaseDeviceItem;
import deviceitem.ItemPresenter;

/**
 * The renewal notice on a pad cell whose time runs out: "立即续费" opens the renewal, the close
 * button keeps it closed for that pad.
 */
public class ExpireCouponPresenter extends ItemPresenter {

    public ExpireCouponPresenter(BaseDeviceItem item) {
        super(item);
    }

    /**
     * Shown for a pad of the user's own (not granted to them) that expires soon and whose notice
     * was not closed; with a gift on renewal the button says so.
     */
    public void showExpireNotice(PadBean pad, JSONObject noticeConfig, JSONObject couponConfig, JSONObject renewConfig,
                                 JSONObject giftConfig, Set<String> noticeRecords) {
        if (pad.getExpireStatus() == 1 && !"2".equals(pad.getPadGrantStatus()) && !noticeRecords.contains(pad.getInstanceCode())) {
            item.showRenewButton(giftConfig != null ? R.drawable.device_notice_btn_gift_bg : R.drawable.device_notice_btn_bg);
        } else {
            item.hideNoticeView();
        }
    }

    public void closeExpireNotice() {
        if (item.currentPad != null) {
            ((DeviceHost) item.host).getNoticeRecords().add(item.currentPad.getInstanceCode());
        }
        item.hideNoticeView();
    }

    public void onRenewNoticeClick() {
        item.openRenew(item.currentPad, true, "HomeExpireNoticeRenew");
    }
}
