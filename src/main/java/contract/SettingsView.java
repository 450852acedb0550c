/*
 * View contract for settings, which its presenter tells when logout succeeds.
 */
package contract;

import com.baidu.bcpoem.base.uibase.mvp.IBaseView;

public interface SettingsView extends IBaseView {
    void logoutSuccess();
}
