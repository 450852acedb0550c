/*
 * Requests for the upload list screen, each answer going to the view only while it is still
 * attached. requestUploadMode always hands the view a mode and falls back to 0. queryUpHistory
 * chains two requests: task states by id first, then the pads' upload history. Only a failure of
 * the first request reports an error. The second request is made only when pad ids are given.
 */
package z2;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.QueryTaskBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.device.activity.UploadingListActivity;
import com.baidu.bcpoem.core.device.bean.UpFileHistoryBean;

import java.util.List;

/**
 * The transfer list's requests: the upload mode the server asks for, and the state of the
 * finished uploads on the pads (the newer pads by task id, the older ones by pad).
 */
public class UploadingPresenter extends AbsPresenter<UploadingListActivity> {

    public void requestUploadMode() {
        addSubscribe(DataManager.instance().getUploadMode()
                .subscribeWith(new ObjectObserver<JSONObject>("getUploadMode", JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // A null payload counts as mode 0.
                        if (mView != null) mView.getUploadMode(data == null ? 0 : data.getIntValue("uploadMode"));
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // An error also gives mode 0, so the view is never left without a mode.
                        if (mView != null) mView.getUploadMode(0);
                    }
                }));
    }

    public void queryUpHistory(List<Long> taskIds, List<String> padIds) {
        addSubscribe(DataManager.instance().queryUploadTask(taskIds)
                .subscribeWith(new ListObserver<QueryTaskBean>("queryUploadTask", QueryTaskBean.class) {
                    @Override
                    public void onSuccess(List<QueryTaskBean> tasks) {
                        // With no pads to ask, the task states go out at once with no history.
                        if (padIds.isEmpty()) {
                            if (mView != null) mView.getUpHistoryDataSuccess(tasks, null);
                            return;
                        }
                        // The pad ids are sent as one comma-joined string, and "20" is passed as
                        // it stands.
                        addSubscribe(DataManager.instance().get39UploadList(String.join(",", padIds), "20")
                                .subscribeWith(new ObjectObserver<UpFileHistoryBean>("get39UploadList", UpFileHistoryBean.class) {
                                    @Override
                                    public void onSuccess(UpFileHistoryBean history) {
                                        if (mView != null) mView.getUpHistoryDataSuccess(tasks, history);
                                    }

                                    @Override
                                    public void onErrorCode(String msg) {
                                        // A failed history request still delivers the task states,
                                        // with a null history, rather than an error.
                                        if (mView != null) mView.getUpHistoryDataSuccess(tasks, null);
                                    }
                                }));
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // Only a failure of the task query reaches the view as an error.
                        if (mView != null) mView.getUpHistoryDataFail(msg);
                    }
                }));
    }
}
