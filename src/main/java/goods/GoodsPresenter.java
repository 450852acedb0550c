/*
 * Requests the goods for one price level and hands the list to the purchase activity's view
 * helper. Success and error both stop the loading indicator and the pull-to-refresh. Both
 * callbacks do nothing once the activity is gone. On a renewal, the purchase count the activity
 * was started with is applied after the data is shown.
 */
package goods;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.transaction.bean.PurchasePadBean;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

/**
 * Loads the grades on sale with their meals and shows them on the purchase screen.
 */
public class GoodsPresenter extends BaseActBizPresenter<PurchaseActivity, BaseActBizModel> {

    /**
     * The server picks the goods by grade alone; the pad type and system version stay on this side.
     */
    public void getGoodsList(String priceLevel, String isIos, String systemVersion) {
        DataManager.instance().getGoodsList(priceLevel)
                .subscribeWith(new ListObserver<PurchasePadBean>("getGoodsList", PurchasePadBean.class) {
                    @Override
                    public void onSuccess(List<PurchasePadBean> list) {
                        // The answer may arrive after the activity has closed; its views must not
                        // be touched then, so the list is dropped.
                        if (!isHostSurvival()) {
                            return;
                        }
                        mHostActivity.stopLoading();
                        mHostActivity.xRefreshView.stopRefresh();
                        mHostActivity.mPurchaseViewHelper.showPurchaseData(mHostActivity, list);
                        // Only a renewal presets the count, after the list is shown; a new
                        // purchase leaves the count as showPurchaseData set it.
                        if (mHostActivity.isRenewPay()) {
                            mHostActivity.mPurchaseViewHelper.setBatchRenewPurchaseNum(mHostActivity, mHostActivity.intentPurchaseNum);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        // An error clears the same two indicators as success, so a failed load
                        // does not leave the spinner running; the message is shown only while the
                        // activity lives.
                        if (isHostSurvival()) {
                            mHostActivity.stopLoading();
                            mHostActivity.xRefreshView.stopRefresh();
                            ToastHelper.show(errorMsg);
                        }
                    }
                });
    }
}
