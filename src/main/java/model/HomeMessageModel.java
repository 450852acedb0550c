/*
 * Model for the home message presenter. getMessageList requests one page of notices and hands it
 * to the presenter, and batchMsgRed sends ids to be marked read. Both register through
 * addSubscribe.
 */
package model;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.home.biz.main.HomeMessagePresenter;

import java.util.ArrayList;
import java.util.List;

import message.MessageBean;

/**
 * Fetches the unread messages shown on the home screen and marks them read.
 */
public class HomeMessageModel extends BaseActBizModel<HomeMessagePresenter> {

    public void getMessageList() {
        // Asks for page 1 with size 10, with the second argument fixed at 0 where the notice list
        // passes null.
        addSubscribe(DataManager.instance().getMsgList(null, 0, 1, 10)
                .subscribeWith(new ListObserver<MessageBean>("getMsgList", MessageBean.class) {
                    @Override
                    public void onSuccess(List<MessageBean> messages) {
                        // Results reach the presenter only while it is set and its host is alive;
                        // errors are dropped silently.
                        if (mPresenter != null && mPresenter.isHostSurvival()) {
                            mPresenter.getMessageListSuccess(messages);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMessage) {
                    }
                }));
    }

    public void batchMsgRed(ArrayList<Long> ids) {
        // Neither outcome is reported back, so the caller gets no sign of success or failure.
        addSubscribe(DataManager.instance().batchMsgRed(ids)
                .subscribeWith(new ObjectObserver<String>("batchMsgRed") {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onErrorCode(String errorMessage) {
                    }
                }));
    }
}
