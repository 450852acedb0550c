package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.user.activity.ModifyActivity;

/**
 * What the nickname screen asks of its presenter.
 */
public abstract class BaseUpdateNickPresenter extends AbsPresenter<ModifyActivity> {
    public abstract void updateNickName(String nickName);
}
