/*
 * Routes the avatar upload's answer to the view held by a PersonalInfoPresenter. The view is read
 * at each callback and may be null by then, in which case nothing is reported.
 */
package presenter;

import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

/**
 * Reports the avatar upload to the presenter's view, while it still has one.
 */
public class PhotoUploadObserver extends ObjectObserver<String> {
    public final PersonalInfoPresenter presenter;

    public PhotoUploadObserver(PersonalInfoPresenter presenter) {
        super("upLoadPhoto", String.class);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        if (presenter.view != null) {
            // A success reports the success constant inherited from ObjectObserver, along with a
            // fixed message.
            presenter.view.upLoadSuccess(success, "头像上传成功");
        }
    }

    @Override
    public void onErrorCode(int code, String errorMsg) {
        if (presenter.view == null) {
            return;
        }
        // Only NET_ERROR goes to upLoadFail. Any other code goes to upLoadSuccess with that code
        // and the server's message, so the view sorts server codes itself.
        if (code == NET_ERROR) {
            presenter.view.upLoadFail();
        } else {
            presenter.view.upLoadSuccess(code, errorMsg);
        }
    }

    @Override
    public void onErrorCode(String errorMsg) {
    }
}
