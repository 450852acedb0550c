package authcontract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.device.activity.AuthorizationPadActivity;

/**
 * What one pad's authorization screen asks of its presenter.
 */
public abstract class AuthorizationPadPresenter extends AbsPresenter<AuthorizationPadActivity> {
    public abstract void getAuthorizationInfo(String instanceCode);

    /** type is CONTROL or WATCH; the grant lasts the given days. */
    public abstract void authorizeWithCode(String instanceCode, String type, int days);

    public abstract void authorizeAccount(String instanceCode, String type, int days, String phone);

    public abstract void cancelAuth(long authorizationId);
}
