package presenter;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import upload.PhotoUploadView;

/**
 * Holds what the avatar upload needs; PersonalInfoActivity clears view and context when it is
 * destroyed.
 */
public class PersonalInfoPresenter {
    public Context context;
    public CompositeDisposable disposables;
    public PhotoUploadView view;

    public PersonalInfoPresenter(Context context, CompositeDisposable disposables, PhotoUploadView view) {
        this.context = context;
        this.disposables = disposables;
        this.view = view;
    }
}
