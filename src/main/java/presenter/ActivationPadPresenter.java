package presenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.transaction.fragment.AddActivationPadFragment;

/**
 * What the add-by-code screen asks of its presenter.
 */
public abstract class ActivationPadPresenter extends AbsPresenter<AddActivationPadFragment> {
    public abstract void activatePad(String activationCode);
}
