package presenterimpl;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

import java.util.function.Consumer;

import presenter.ActivationPadPresenter;

/**
 * Binds an activation code at the server, which gives the user a new pad of the code's grade.
 */
public class ActivationPresenterImpl extends ActivationPadPresenter {

    @Override
    public void activatePad(String activationCode) {
        addSubscribe(DataManager.instance().addPhone(activationCode).subscribeWith(codeAnswer("addPhone",
                answer -> {
                    if (mView != null) mView.onActivateSuccess(answer);
                },
                msg -> {
                    if (mView != null) mView.onActivateFailed(msg);
                })));
    }

    /**
     * The server's answer to a code, added or renewed: the whole answer when it took the code, its
     * message when it refused it.
     */
    public static ObjectObserver<String> codeAnswer(String tag, Consumer<JSONObject> taken, Consumer<String> refused) {
        return new ObjectObserver<String>(tag, String.class) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onSuccessJson(JSONObject responseJson, boolean isNewPort) {
                taken.accept(responseJson);
            }

            @Override
            public void onErrorCode(String errorMsg) {
                refused.accept(errorMsg);
            }
        };
    }
}
