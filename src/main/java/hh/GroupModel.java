/*
 * Loads the user's groups for GroupPresenter, registers the request with addSubscribe, and passes
 * the groups to setGroups only while the presenter and its host are alive. When the session is
 * rejected, the message is shown and ActivationHelper.handleLoginOut drops the stored user and
 * token and opens login. Any other error is only shown as a toast.
 */
package hh;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

import helper.ActivationHelper;

public class GroupModel extends BaseActBizModel<GroupPresenter> {

    public void getGroupList() {
        addSubscribe(DataManager.instance().getGroupList(null, null, null)
                .subscribeWith(new ListObserver<GroupBean>("getGroupList", GroupBean.class) {
                    @Override
                    public void onSuccess(List<GroupBean> groups) {
                        if (mPresenter != null && mPresenter.isHostSurvival()) {
                            mPresenter.setGroups(groups);
                        }
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        ToastHelper.show(msg);
                        ActivationHelper.handleLoginOut(mContext);
                    }

                    @Override
                    public void onErrorCode(String errorMessage) {
                        ToastHelper.show(errorMessage);
                    }
                }));
    }
}
