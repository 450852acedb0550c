/*
 * Loads pad statistics for a device group and hands them to the presenter for display.
 * findPadStatisticInfo picks the path by union type: type 1 goes straight to
 * find39PadStatisticInfo, and any other type first calls findOemPadStatisticInfo. For type 2, that
 * first result is passed on to find39PadStatisticInfo, which folds it into its own result. Every
 * subscription is registered through addSubscribe, and results reach the presenter only while
 * mPresenter is set and reports its host alive.
 */
package com.baidu.bcpoem.core.home.biz.main.deviceabnormal;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadStatisticInfoBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import dh.DeviceAbnormalView;

import helper.ActivationHelper;

public class DeviceAbnormalModel extends BaseActBizModel<DeviceAbnormalView> {

    /**
     * A null group is ignored. For example, union type 1 skips the group-id request entirely and
     * calls find39PadStatisticInfo with no earlier result to merge.
     */
    public void findPadStatisticInfo(GroupBean groupBean) {
        Rlog.d("DeviceAbnormalPresenter", "findPadStatisticInfo");
        if (groupBean == null) {
            return;
        }
        if (groupBean.getUnionType() == 1) {
            find39PadStatisticInfo(groupBean, null);
        } else {
            findOemPadStatisticInfo(groupBean);
        }
    }

    public void findOemPadStatisticInfo(GroupBean groupBean) {
        Rlog.d("DeviceAbnormalPresenter", "findPadStatisticInfo");
        if (groupBean == null) {
            return;
        }
        // The observer captures groupBean. On success, union type 2 chains into the second request
        // and carries this result along so both are combined. Any other type shows this result
        // directly.
        ObjectObserver groupObserver = new ObjectObserver("findPadStatisticInfo", PadStatisticInfoBean.class) {
            @Override
            public void onSuccess(Object object) {
                PadStatisticInfoBean padStatisticInfoBean = (PadStatisticInfoBean) object;
                if (mPresenter != null && mPresenter.isHostSurvival()) {
                    if (groupBean.getUnionType() == 2) {
                        find39PadStatisticInfo(groupBean, padStatisticInfoBean);
                    } else {
                        mPresenter.showPadStatisticInfo(padStatisticInfoBean);
                    }
                }
            }

            @Override
            public void onLoginOut(String msg) {
                // On a logout response the message is shown and ActivationHelper handles the
                // logout with the base model's context.
                ToastHelper.show(msg);
                ActivationHelper.handleLoginOut(mContext);
            }

            @Override
            public void onErrorCode(String msg) {
                // For union type 2 a failed first request still runs the second request, but with
                // nothing to merge, so only its own result can be shown.
                if (mPresenter != null && mPresenter.isHostSurvival() && groupBean.getUnionType() == 2) {
                    find39PadStatisticInfo(groupBean, null);
                }
            }
        };
        ObjectObserver groupDisposable = DataManager.instance().findPadStatisticInfo(String.valueOf(groupBean.getGroupId()))
                .subscribeWith(groupObserver);
        addSubscribe(groupDisposable);
    }


    /**
     * bean is the earlier result to merge, or null. On success it is passed to
     * addPadStatisticInfoBean on the new result before display. A null result is shown as is,
     * without merging. On error, bean is shown if present; otherwise nothing is shown.
     */
    public void find39PadStatisticInfo(GroupBean groupBean, PadStatisticInfoBean bean) {
        ObjectObserver objectObserver = new ObjectObserver("find39PadStatisticInfo", PadStatisticInfoBean.class) {
            @Override
            public void onSuccess(Object object) {
                PadStatisticInfoBean padStatisticInfoBean = (PadStatisticInfoBean) object;
                if (mPresenter != null && mPresenter.isHostSurvival()) {
                    if (padStatisticInfoBean != null) {
                        padStatisticInfoBean.addPadStatisticInfoBean(bean);
                    }
                    mPresenter.showPadStatisticInfo(padStatisticInfoBean);
                }
            }

            @Override
            public void onLoginOut(String msg) {
            }

            @Override
            public void onErrorCode(String msg) {
                if (mPresenter != null && mPresenter.isHostSurvival() && bean != null) {
                    mPresenter.showPadStatisticInfo(bean);
                }
            }
        };
        // This request is keyed by getGroupSjId, while the other one uses getGroupId.
        ObjectObserver disposable = DataManager.instance().find39PadStatisticInfo(String.valueOf(groupBean.getGroupSjId()))
                .subscribeWith(objectObserver);
        addSubscribe(disposable);
    }
}
