/*
 * Sends only the nickname to updateUser and routes the answer. Success gets a fixed message. A
 * network failure goes to updateNickFail with the raw message, and any other error code goes to
 * updateNickErrorCode wrapped in a JSON object.
 */
package presenter;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

import contract.BaseUpdateNickPresenter;

/**
 * Saves the nickname; a network failure and a server refusal reach the screen apart.
 */
public class UpdateNickPresenter extends BaseUpdateNickPresenter {

    @Override
    public void updateNickName(String nickName) {
        // Only the nickname argument is filled; the other two are passed as null.
        addSubscribe(DataManager.instance().updateUser(null, nickName, null)
                .subscribeWith(new ObjectObserver<String>("updateUser", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.updateNickSuccess("修改成功");
                        }
                    }

                    @Override
                    public void onErrorCode(int code, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        // NET_ERROR keeps the plain message. Every other code becomes {"msg":
                        // errorMsg} for the error-code path.
                        if (code == NET_ERROR) {
                            mView.updateNickFail(errorMsg);
                        } else {
                            mView.updateNickErrorCode(new JSONObject().fluentPut("msg", errorMsg));
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                    }
                }));
    }
}
