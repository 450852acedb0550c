/*
 * Shows the personal info screen on a photo-picker base activity and uploads a picked or cropped
 * avatar. onCreate makes a PersonalInfoPresenter that gets this activity's CompositeDisposable and
 * this view, then attaches a PersonalInfoFragment. Both picker callbacks go through uploadPhoto,
 * which shows the fragment's progress bar, subscribes a PhotoUploadObserver to the DataManager
 * upload and hears back through upLoadSuccess or upLoadFail. onDestroy clears subscriptions and
 * detaches the presenter.
 */
package com.baidu.bcpoem.core.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import presenter.PhotoUploadObserver;
import presenter.PersonalInfoPresenter;
import upload.PhotoUploadView;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.user.view.impl.PersonalInfoFragment;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.bcpoem.photo.AbstractPhotoPickerActivity;
import com.baidu.packagesdk.R;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends AbstractPhotoPickerActivity implements PhotoUploadView {

    public PersonalInfoFragment infoFragment;
    public PersonalInfoPresenter presenter;
    /**
     * Holds the file Uri of the last upload, so upLoadSuccess can show that image once the server
     * returns code 0.
     */
    public Uri cropUri;

    // 页面回调使用的请求码和结果码
    public static final int RESULT_CODE_LOGOUT = 6666;
    public static final int RESULT_CODE_MODIFY_NICKNAME = 7777;
    public static final int PERSON_INFO_REQUEST_CODE_MODIFY = 8888;

    /**
     * Passed into the presenter's constructor; onDestroy clears it, which disposes anything still
     * added to it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public static Intent getStartIntent(Context context, Boolean goMain) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        return intent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passing null starts the base class with no restored state, so a fresh fragment is
        // attached even after recreation.
        super.onCreate(null);
        setUpToolBar(R.id.title, "个人信息");
        if (this.presenter == null) {
            this.presenter = new PersonalInfoPresenter(getApplicationContext(), disposables, this);
        }
        if (infoFragment == null) {
            infoFragment = new PersonalInfoFragment();
        }
        setUpFragment(infoFragment);

        StatisticsHelper.statisticsStatInfo("PersonalInfoActivity", null);
    }

    @Override
    public void onBackPressed() {
        InputMethodUtil.hideActivitySoftInput(this);
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 refresh the fragment whatever the result; RESULT_CODE_LOGOUT needs
        // RESULT_OK, PERSON_INFO_REQUEST_CODE_MODIFY needs RESULT_CODE_MODIFY_NICKNAME, and code 3
        // with RESULT_OK closes this screen too; any other request code is ignored.
        switch (requestCode) {
            case 2:
                infoFragment.setBindPhone();
                break;
            case RESULT_CODE_LOGOUT:
                if (resultCode == Activity.RESULT_OK) {
                    infoFragment.updateData();
                }
                break;
            case PERSON_INFO_REQUEST_CODE_MODIFY:
                if (resultCode == RESULT_CODE_MODIFY_NICKNAME) {
                    infoFragment.updateData();
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            case 1:
                infoFragment.getAccountBalance();
                break;
        }
    }

    @Override
    public final void onImageFromSDCard(String path) {
        uploadPhoto(path);
    }

    @Override
    public final void onImageCropped(String path) {
        uploadPhoto(path);
    }

    @Override
    public final String getImgFileSavePath() {
        return SingletonHolder.application.getFilesDir().getAbsolutePath() + "/Oem/image/";
    }

    public final void uploadPhoto(String path) {
        File file = new File(path);
        cropUri = Uri.fromFile(file);
        infoFragment.setProgressBarVisible();
        // A missing or zero-length file hides the progress bar again and uploads nothing; cropUri
        // has already been set by then.
        if (!file.exists() || file.length() <= 0) {
            infoFragment.setProgressBarGone();
            return;
        }

        // Once onDestroy has cleared the presenter's view, no upload is started here.
        if (presenter.view != null) {
            PhotoUploadObserver observer = new PhotoUploadObserver(presenter);
            DataManager.instance().upLoadPhoto(file).subscribe(observer);
            presenter.disposables.add(observer);
        }
    }

    @Override
    public void upLoadSuccess(int code, String msg) {
        if (infoFragment != null) {
            infoFragment.setProgressBarGone();
            // Only code 0 swaps in the new avatar, but the message is shown and RESULT_OK is set
            // for any code.
            if (code == 0) {
                // 请求成功
                infoFragment.setCircleImageView(cropUri);
            }
            ToastHelper.showLong(msg);
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void upLoadFail() {
        infoFragment.setProgressBarGone();
        ToastHelper.showLong("当前网络异常，请稍后再试");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Rlog.d("momInfo", "PersonalInfoActivity_onDestroy");
        disposables.clear();
        if (presenter != null) {
            // Clearing view makes any later uploadPhoto call skip the upload, per the check there.
            presenter.view = null;
            presenter.context = null;
        }
    }
}
