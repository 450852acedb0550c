/*
 * Runs a photo-picking flow for subclasses. showSelectDialog opens a camera, album or cancel
 * chooser. Each choice first asks for runtime permissions through RxPermissions, then starts the
 * camera or AlbumActivity for a result. onActivityResult routes results by request code: a camera
 * shot goes to the crop step and onImageFromCamera, an album pick goes to onImageFromSDCard, and a
 * finished crop goes to onImageCropped. The Uri and path fields carry state between these steps.
 * showSelectDialog has to run before either permission method, because it sets the dialog and the
 * camera output Uri that those methods read.
 */
package com.baidu.bcpoem.photo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;
import com.baidu.bcpoem.base.uibase.dialog.BasicDialog;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.photo.ui.AlbumActivity;
import com.baidu.bcpoem.photo.utils.CircleImageUtil;
import com.baidu.packagesdk.R;

import io.reactivex.functions.Consumer;

/**
 * 图片选择
 */
public abstract class AbstractPhotoPickerActivity extends BaseLayoutActivity {
    /**
     * Request codes that tell onActivityResult which launched screen is returning; the three
     * values only need to differ from each other.
     */
    private static final int REQUEST_IMAGE_BY_CAMERA = 2049;
    private static final int REQUEST_IMAGE_BY_SDCARD = 2050;
    private static final int REQUEST_IMAGE_BY_CROP = 2051;

    /**
     * Filled from the freshly inflated layout on every showSelectDialog call.
     */
    private TextView mTvCamera;
    private TextView mTvAlbum;
    private TextView mTvCancel;

    private Dialog mSelectDialog;

    /**
     * mUriBeforeCrop is both the camera output location and the crop input; mUriAfterCrop is the
     * crop output returned by CircleImageUtil.startActionCrop; mCroppedImgPath is that output's
     * path, kept until the crop screen returns so it can be reported then.
     */
    private Uri mUriBeforeCrop;
    private Uri mUriAfterCrop;
    private String mCroppedImgPath;

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
    }

    /**
     * Receives the crop target path right after cropping is launched, before the crop result
     * arrives; it is empty here, so subclasses override it only if they need this early notice.
     */
    public void onImageFromCamera(String path) {
    }

    /**
     * Receives the path AlbumActivity sends back in the "filePath" extra.
     */
    public abstract void onImageFromSDCard(String path);

    /**
     * 调用系统裁剪图片后的回调方法
     */
    public abstract void onImageCropped(String path);

    /**
     * 裁剪过的图片文件最终存放的路径
     */
    public abstract String getImgFileSavePath();

    /**
     * 弹出相机相册选择框
     */
    public void showSelectDialog() {
        // A new Dialog and new views are built on each call and replace the fields, so dismiss
        // calls and permission callbacks act on the most recent dialog.
        mSelectDialog = new Dialog(this, R.style.PhotoPickerDialog);
        View contentView = getLayoutInflater().inflate(R.layout.photo_dialog_picture, null);
        mTvCamera = (TextView) contentView.findViewById(R.id.photo_tv);
        mTvAlbum = (TextView) contentView.findViewById(R.id.photo_album_tv);
        mTvCancel = (TextView) contentView.findViewById(R.id.cancel_tv);
        mSelectDialog.setContentView(contentView);
        mSelectDialog.show();
        setupDialogEvents();
    }

    private void setupDialogEvents() {
        // The Uri from CircleImageUtil.init is what the camera later writes into, so it is set
        // here, before the camera button can be tapped.
        mUriBeforeCrop = CircleImageUtil.init(getApplicationContext());
        //拍摄图片
        mTvCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //防抖
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Permission is requested first; the camera starts only in the granted branch.
                checkPermissionAndTakePhoto();
            }
        });
        //本地相册选取
        mTvAlbum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //防抖
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                Rlog.d("photo", "Click checkPermissionAndTakeStorage");
                // 申请SD卡存储权限
                checkPermissionAndTakeStorage();
            }
        });
        //关闭
        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only closes the chooser; the stored Uris are left as they are.
                mSelectDialog.dismiss();
            }
        });

    }

    /**
     * The grant flags let the camera app write the photo into the given Uri through EXTRA_OUTPUT,
     * so onActivityResult reads the image location from the stored Uri rather than from the result
     * data.
     */
    private void startActionCamera(Uri uri) {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mUriBeforeCrop = uri;
        startActivityForResult(intentFromCapture, REQUEST_IMAGE_BY_CAMERA);
    }

    /**
     * Opens the in-app album screen; its answer comes back under REQUEST_IMAGE_BY_SDCARD.
     */
    private void startPickFromSDCard() {
        Rlog.d("photo", "Click startPickFromSDCard");
        Intent intent = new Intent(mContext, AlbumActivity.class);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Rlog.d("photo", "Click startActivityForResult");
        startActivityForResult(intent, REQUEST_IMAGE_BY_SDCARD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_IMAGE_BY_CAMERA:
                if (Activity.RESULT_OK == resultCode) {
                    // Example: after a camera RESULT_OK, startActionCrop launches cropping of
                    // mUriBeforeCrop under REQUEST_IMAGE_BY_CROP and returns the crop output Uri.
                    // Its path is stored and passed to onImageFromCamera at once. The same path
                    // reaches onImageCropped later, when the crop screen returns RESULT_OK.
                    if (mUriBeforeCrop != null) {
                        mUriAfterCrop = CircleImageUtil.startActionCrop(mUriBeforeCrop, this, REQUEST_IMAGE_BY_CROP);
                    }

                    if (mUriAfterCrop != null) {
                        mCroppedImgPath = mUriAfterCrop.getPath();
                        onImageFromCamera(mCroppedImgPath);
                    }
                }
                break;
            case REQUEST_IMAGE_BY_SDCARD:
                // 321 is the only result code this branch treats as an album pick; any other code,
                // including a cancel, is ignored.
                if (resultCode == 321) {//如果是相册选择方式
                    String filePath = data.getStringExtra("filePath");
                    onImageFromSDCard(filePath);
                }
                break;
            // onImageCropped fires only when the crop screen returns RESULT_OK and a crop path has
            // been stored.
            case REQUEST_IMAGE_BY_CROP:
                //如果是自动裁剪方式
                if (Activity.RESULT_OK == resultCode && mCroppedImgPath != null) {
                    onImageCropped(mCroppedImgPath);
                }
                break;
        }

    }

    /**
     * 相机权限
     */
    public void checkPermissionAndTakePhoto() {
        try {
            // RxPermissions emits a Boolean that is true only when the camera permission is
            // granted. On true the camera starts and the chooser closes; on false an explanation
            // dialog offers to ask again.
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                startActionCamera(mUriBeforeCrop);
                                mSelectDialog.dismiss();
                            } else {
                                openNoPermissionDialog();
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while requesting are only printed; no camera, dialog or callback follows.
            SystemPrintUtil.out(e.getMessage());
        } catch (Error e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    /**
     * 相册权限读取/存取
     */
    public void checkPermissionAndTakeStorage() {
        try {
            // Both storage permissions are requested together, and the Boolean is true only if
            // both are granted.
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                startPickFromSDCard();
                                mSelectDialog.dismiss();
                            } else {
                                openNoStoragePermissionDialog();
                            }
                        }
                    });
        } catch (Exception e) {
            // As with the camera request, errors are printed and the flow simply stops.
            SystemPrintUtil.out(e.getMessage());
        } catch (Error e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    /**
     * The OK button re-runs checkPermissionAndTakePhoto, so each denial can lead to another
     * permission prompt.
     */
    private void openNoPermissionDialog() {
        BasicDialog basicDialog = new BasicDialog();
        basicDialog.setOkClickListener(new BasicDialog.OkClickListener() {
            @Override
            public void onOkClicked() {
                checkPermissionAndTakePhoto();
            }
        });
        String msg = "拍照必需要相机权限，否则无法为您拍摄";
        StringBuilder builder = new StringBuilder("获取权限");
        StringBuilder cancelText = new StringBuilder("不用了");
        openDialog(basicDialog, basicDialog.getArgumentsBundle(BasicDialog.REQUEST_TYPE, msg, null, null, null, builder.toString(), cancelText.toString()));
    }

    /**
     * Storage counterpart of openNoPermissionDialog; OK re-runs checkPermissionAndTakeStorage.
     */
    private void openNoStoragePermissionDialog() {
        BasicDialog basicDialog = new BasicDialog();
        basicDialog.setOkClickListener(new BasicDialog.OkClickListener() {
            @Override
            public void onOkClicked() {
                checkPermissionAndTakeStorage();
            }
        });
        String msg = "相册选择必需要存储权限，否则无法选择";
        StringBuilder builder = new StringBuilder("获取权限");
        StringBuilder cancelText = new StringBuilder("不用了");
        openDialog(basicDialog, basicDialog.getArgumentsBundle(BasicDialog.REQUEST_TYPE, msg, null, null, null, builder.toString(), cancelText.toString()));
    }

    /**
     * 查询当前是否显示
     */
    public boolean isSelectDialogShowing() {
        // The dialog is null until showSelectDialog has run, and that case counts as not showing.
        if (mSelectDialog != null) {
            return mSelectDialog.isShowing();
        }
        return false;
    }

}
