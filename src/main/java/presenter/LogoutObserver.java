package presenter;

import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * The answer to the deletion request: accepted moves the page to step two, refused is shown.
 */
public class LogoutObserver extends ObjectObserver<String> {
    public final LogoutPresenter presenter;

    public LogoutObserver(LogoutPresenter presenter) {
        super("requestLogout", String.class);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        presenter.onLogoutAccepted();
    }

    @Override
    public void onErrorCode(String errorMsg) {
        ToastHelper.show(errorMsg);
    }
}
