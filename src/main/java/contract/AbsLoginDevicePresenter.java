package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.user.activity.LoginDeviceManagerActivity;

/**
 * What the login device screen asks of its presenter.
 */
public abstract class AbsLoginDevicePresenter extends AbsPresenter<LoginDeviceManagerActivity> {
    public abstract void loadLoginDevices();

    public abstract void deleteLoginDevice(String loginDeviceRecordId);
}
