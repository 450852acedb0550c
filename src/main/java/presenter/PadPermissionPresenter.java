/*
 * Fetches the pad list for the per-pad permission screen and gives it to the activity in one call.
 * There is no paging and no local state. Errors are shown as a toast.
 */
package presenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.common.activity.PermissionManagePadListActivity;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

import contract.PadListPresenter;

/**
 * Loads all of the user's pads for the per-pad permission switches.
 */
public class PadPermissionPresenter extends AbsPresenter<PermissionManagePadListActivity> implements PadListPresenter {

    @Override
    public void loadPadList() {
        // The arguments are fixed values; setPads receives whatever the server returns for them.
        addSubscribe(DataManager.instance().getPadListByGroup(-1, null, null, null).subscribeWith(
                new ListObserver<GroupPadDetailBean>("getPadListByGroup", GroupPadDetailBean.class) {
                    @Override
                    public void onSuccess(List<GroupPadDetailBean> pads) {
                        if (mView != null) {
                            // The list is passed on unchanged, null or empty included.
                            mView.setPads(pads);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMessage) {
                        // The toast is shown even when the view is gone, since it does not use
                        // mView.
                        ToastHelper.show(errorMessage);
                    }
                }));
    }
}
