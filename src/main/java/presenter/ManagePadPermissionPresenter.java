/*
 * Fetches the cloud-phone permission switches and stores each one in CCSPUtil as a string. Only
 * after storing does it tell the activity to redraw, so the views read the new values and not the
 * previous ones. A failed request leaves both the stored values and the views as they were.
 */
package presenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.ManagePadPermissionBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.common.activity.ManagePadPermissionActivity;

import java.util.List;

/**
 * Asks the server which cloud-phone permissions are available and keeps each as "1" or "0" under
 * permission_pad_&lt;key&gt;, which the overview then shows.
 */
public class ManagePadPermissionPresenter extends AbsPresenter<ManagePadPermissionActivity> implements contract.PadPermissionPresenter {

    @Override
    public void requestPadPermissions() {
        addSubscribe(DataManager.instance().cloudFuncPermSwitch().subscribeWith(
                new ListObserver<ManagePadPermissionBean>("cloudFuncPermSwitch", ManagePadPermissionBean.class) {
                    @Override
                    public void onSuccess(List<ManagePadPermissionBean> permissions) {
                        if (mView == null) {
                            return;
                        }
                        // A null list stores nothing, but updatePermissionViews still runs and
                        // redraws from whatever was stored earlier.
                        if (permissions != null) {
                            for (ManagePadPermissionBean permission : permissions) {
                                // Each key is the prefix plus the server key. A status of 1 is
                                // stored as the string "1", and when two entries share a key, the
                                // later one overwrites the earlier.
                                CCSPUtil.put(mContext, "permission_pad_" + permission.getKey(), String.valueOf(permission.getSwitchStatus()));
                            }
                        }
                        mView.updatePermissionViews();
                    }

                    // Left empty, so a failure neither changes stored switches nor refreshes the
                    // screen.
                    @Override
                    public void onErrorCode(String errorMessage) {
                    }
                }));
    }
}
