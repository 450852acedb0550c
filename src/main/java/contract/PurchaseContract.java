package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;

import view.PurchaseView;

/**
 * What the buy/renew/activate chooser asks of its presenter.
 */
public abstract class PurchaseContract extends AbsPresenter<PurchaseView> {
    public abstract void refresh();
}
