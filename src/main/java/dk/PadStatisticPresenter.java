/*
 * Opens the pad statistics dialog on the home screen, handing it the statistics the host activity
 * already holds; nothing is fetched here.
 */
package dk;

import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.bcpoem.core.home.dialog.PadStatisticDialog;

/**
 * Shows the counts of the pads that need attention (disabled, maintained, expired, faulty).
 */
public class PadStatisticPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {

    public void load() {
        // Without a live host, or before any statistics are in, the call does nothing.
        if (!isHostSurvival() || mHostActivity.padStatusPresenter.statisticInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The dialog reads the bean back under its own key.
        bundle.putSerializable(PadStatisticDialog.PAD_STATISTIC_BEAN, mHostActivity.padStatusPresenter.statisticInfo);
        mHostActivity.openDialog(new PadStatisticDialog(), bundle);
    }
}
