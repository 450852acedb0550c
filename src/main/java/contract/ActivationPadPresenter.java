/*
 * Presenter contract for the renew-by-code fragment: list the user's devices, then renew one pad
 * with an activation code, its instance code and its user pad id.
 */
package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.transaction.fragment.ActivationPadContinueFragment;

/**
 * What the renew-by-code screen asks of its presenter.
 */
public abstract class ActivationPadPresenter extends AbsPresenter<ActivationPadContinueFragment> {
    public abstract void loadDevices();

    public abstract void renewPad(String activationCode, String instanceCode, String userPadId);
}
