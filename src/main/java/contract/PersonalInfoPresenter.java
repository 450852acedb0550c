package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;

/**
 * What the personal info page asks of its presenter.
 */
public abstract class PersonalInfoPresenter extends AbsPresenter<PersonalInfoView> {
    public abstract void getUserInfo();

    public abstract void cancelLogout();
}
