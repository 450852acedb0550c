/*
 * Starts two independent requests on refresh, and either one may finish first. The banner list
 * goes to the view, or the banner is hidden on failure. The pad-grade counts are summed, stored
 * under a key built from the stored userId, and then the renew state is redrawn so it reads the
 * new total. A failed count request changes nothing.
 */
package presenter;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.transaction.bean.BannerBean;
import com.baidu.bcpoem.core.transaction.bean.PadGradeBean;

import java.util.List;

import contract.PurchaseContract;

/**
 * Loads the chooser's banners from the server (without them the banner hides), and the user's count of pads,
 * which the chooser's renew button reads as "<userId>_user_all_vip_number".
 */
public class PurchasePresenter extends PurchaseContract {

    @Override
    public void refresh() {
        addSubscribe(DataManager.instance().getBannerList()
                .subscribeWith(new ListObserver<BannerBean>("getBannerList", BannerBean.class) {
                    @Override
                    public void onSuccess(List<BannerBean> list) {
                        if (mView != null) mView.showBanners(list);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // Any banner failure hides the banner, so no stale or empty banner is left
                        // showing.
                        if (mView != null) mView.hideBanner();
                    }
                }));
        addSubscribe(DataManager.instance().getPadGradeCount()
                .subscribeWith(new ListObserver<PadGradeBean>("getPadGradeCount", PadGradeBean.class) {
                    @Override
                    public void onSuccess(List<PadGradeBean> list) {
                        if (mView == null) return;
                        int count = 0;
                        // Adds up the counts of every grade; for example, grades with 2 and 3 pads
                        // store 5.
                        for (PadGradeBean grade : list) count += grade.getCount();
                        // userId defaults to 0L, so without a stored id the key becomes
                        // "0_user_all_vip_number".
                        CCSPUtil.put(mContext, CCSPUtil.get(mContext, "userId", 0L) + "_user_all_vip_number", count);
                        // Runs after the put, so refreshRenewState sees the count just stored.
                        mView.refreshRenewState();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                    }
                }));
    }
}
