/*
 * Keeps the renewal screen's footer in step with the selection and launches the purchase screen
 * for the selected pads. updateCount sets the count text, whether submit is enabled and the
 * select-all icon. submit checks the count against 1..DEV_RENEW_MAX_NUMBER and only then starts
 * PurchaseActivity with the selected codes, names, count and grade.
 */
package renew;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * The selection count, and the submit that hands the selected pads (1 to DEV_RENEW_MAX_NUMBER) to the purchase
 * screen as a renewal.
 */
public class PadRenewSubmitPresenter extends BaseActBizPresenter<DevRenewActivity, BaseActBizModel> {

    public void updateCount() {
        int selected = mHostActivity.getSelectedPadCount();
        mHostActivity.tvSelectNum.setText(String.format("已选%d台", selected));
        // Submit is enabled only when at least one pad is selected.
        mHostActivity.tvSubmit.setEnabled(selected > 0);
        int total = mHostActivity.getTotalPadCount();
        // Select-all shows as checked once the selection reaches the smaller of total and limit.
        // For example, with a limit of 50 and 8 pads, selecting all 8 checks it; with 0 pads it
        // never does.
        mHostActivity.ivAllSelect.setImageResource(total > 0 && selected >= Math.min(total, DevRenewActivity.DEV_RENEW_MAX_NUMBER)
                ? com.baidu.packagesdk.R.drawable.basic_icon_choose : com.baidu.packagesdk.R.drawable.basic_icon_un_choose);
    }

    public void submit() {
        int selected = mHostActivity.getSelectedPadCount();
        // Zero selected gives a prompt and no launch.
        if (selected <= 0) {
            ToastHelper.show("请选择云手机");
            return;
        }
        if (selected > DevRenewActivity.DEV_RENEW_MAX_NUMBER) {
            // Over the limit, the tip is formatted with the limit itself and nothing is launched.
            ToastHelper.show(String.format(DevRenewActivity.MAX_NUMBER_TIP, DevRenewActivity.DEV_RENEW_MAX_NUMBER));
            return;
        }
        // padType is read from this screen's launching intent and passed on unchanged.
        String padType = mHostActivity.getIntent().getStringExtra("padType");
        mHostActivity.startActivity(PurchaseActivity.getRenewStartIntent(mHostActivity, mHostActivity.getSelectPadCodes(),
                mHostActivity.getSelectPadName(), selected, "DevRenewActivity", padType, mHostActivity.getSelectedPadGrade()));
    }
}
