package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.user.bean.UserDataBean;
import com.baidu.bcpoem.core.user.view.impl.PersonalDataFragment;

/**
 * What the personal data page asks of its presenter.
 */
public abstract class BuilderMarker extends AbsPresenter<PersonalDataFragment> {
    public abstract void loadUserData();

    public abstract void requestLocationData();

    public abstract void updateUserData(UserDataBean userData);
}
