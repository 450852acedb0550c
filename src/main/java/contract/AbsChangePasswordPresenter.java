package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.user.activity.ChangePasswordActivity;

/**
 * What the change-password screen asks of its presenter.
 */
public abstract class AbsChangePasswordPresenter extends AbsPresenter<ChangePasswordActivity> {
    public abstract void changePassword(String password, String newPassword);
}
