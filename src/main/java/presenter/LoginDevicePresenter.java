/*
 * Loads the list of machines signed in to the account and deletes one login record by its id. The
 * list answer fills the activity directly: showDevices hides the spinner, sets the empty state and
 * creates or refreshes the RecyclerView adapter. A logged-out answer from either request goes to
 * showErrorAndLogout, and every callback checks that the activity is still attached.
 */
package presenter;

import android.view.View;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.basic.bean.LoginMachineBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.user.activity.LoginDeviceManagerActivity;
import com.baidu.bcpoem.core.user.adapter.LoginMachineItem;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import contract.AbsLoginDevicePresenter;

/**
 * Lists the devices signed in to the account and removes one of them.
 */
public class LoginDevicePresenter extends AbsLoginDevicePresenter {

    @Override
    public void loadLoginDevices() {
        addSubscribe(DataManager.instance().getLoginMachine()
                .subscribeWith(new ListObserver<LoginMachineBean>("getLoginMachine", LoginMachineBean.class) {
                    @Override
                    public void onSuccess(List<LoginMachineBean> list) {
                        if (mView != null) {
                            // A null list is treated as empty, so showDevices never sees null and
                            // shows the empty state.
                            showDevices(mView, list == null ? new ArrayList<>() : list);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            mView.onLoadFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        if (mView != null) {
                            mView.showErrorAndLogout(msg);
                        }
                    }
                }));
    }

    private void showDevices(LoginDeviceManagerActivity activity, List<LoginMachineBean> list) {
        activity.avLoading.setVisibility(View.GONE);
        // The flag is true for zero devices and false otherwise.
        activity.showEmptyState(list.isEmpty());
        // The adapter is made once, with a LoginMachineItem for every view type; later loads only
        // swap its data.
        if (activity.adapter == null) {
            activity.adapter = new BaseRvAdapter<LoginMachineBean>(list) {
                @Override
                public AdapterItem<LoginMachineBean> onCreateItem(int viewType) {
                    return new LoginMachineItem(activity);
                }
            };
            activity.rvList.setAdapter(activity.adapter);
        } else {
            activity.adapter.setData(list);
        }
    }

    @Override
    public void deleteLoginDevice(String loginDeviceRecordId) {
        // The record id is sent as given; which row is selected is tracked by the activity.
        addSubscribe(DataManager.instance().delLoginMachine(loginDeviceRecordId)
                .subscribeWith(new ObjectObserver<String>("delLoginMachine", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            // The server confirmed the deletion, so the view removes its selected
                            // row; the list is not fetched again here.
                            mView.removeSelectedItem();
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            // Only the failure path hides the loading view in this presenter.
                            mView.avLoading.setVisibility(View.GONE);
                            ToastHelper.show(errorMsg);
                        }
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        if (mView != null) {
                            mView.showErrorAndLogout(msg);
                        }
                    }
                }));
    }
}
