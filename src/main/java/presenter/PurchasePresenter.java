package presenter;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.transaction.bean.BannerBean;

import java.util.List;

import contract.PurchaseContract;

/**
 * Loads the chooser's banners from the server; without them the banner hides.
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
                        if (mView != null) mView.hideBanner();
                    }
                }));
    }
}
