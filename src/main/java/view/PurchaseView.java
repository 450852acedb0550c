package view;

import com.baidu.bcpoem.base.uibase.mvp.IBaseView;
import com.baidu.bcpoem.core.transaction.bean.BannerBean;

import java.util.List;

/**
 * What the buy/renew/activate chooser shows of its presenter's answers: the merchant's banners, and the renew button once the user's pad count is stored.
 */
public interface PurchaseView extends IBaseView {
    void showBanners(List<BannerBean> bannerBeans);

    void hideBanner();

    void refreshRenewState();
}
