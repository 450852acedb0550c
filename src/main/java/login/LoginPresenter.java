package login;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.core.user.view.impl.LoginNewUserFragment;

/**
 * What the login page asks of its presenter.
 */
public abstract class LoginPresenter extends AbsPresenter<LoginNewUserFragment> {
    public abstract void login(LoginRequestBean loginRequestBean);
}
