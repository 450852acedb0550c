package contract;

import com.baidu.bcpoem.base.uibase.mvp.IBaseView;
import com.baidu.bcpoem.basic.bean.UserInfo;

/**
 * What the personal info presenter reports to its page.
 */
public interface PersonalInfoView extends IBaseView {
    void getUserInfoSuccess(UserInfo userInfo);

    void getUserInfoFail(String msg);

    void getUserInfoLoginOut(String msg);

    void cancleLogoutSuccess(String msg);

    void cancleLogoutFail(String msg);
}
