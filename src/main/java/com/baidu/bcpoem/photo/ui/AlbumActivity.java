/*
 * Hosts a photo picker. On creation it starts an image scan through ImageScannerPresenterImpl,
 * gets the folder list back through its AlbumViewListener methods, and shows an
 * AlbumFolderFragment of folders. Choosing a folder swaps in an AllPhotoFragment of that folder's
 * images, cached per folder, and retitles the screen. A crop result with request code 1 reads the
 * chosen path from the current AllPhotoFragment and finishes with result code 321, carrying the
 * path under "filePath".
 */
package com.baidu.bcpoem.photo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.photo.bean.AlbumFolderInfo;
import com.baidu.bcpoem.photo.bean.AlbumViewData;
import com.baidu.bcpoem.photo.presenter.AlbumViewListener;
import com.baidu.bcpoem.photo.presenter.ImageScannerPresenter;
import com.baidu.bcpoem.photo.presenter.ImageScannerPresenterImpl;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumActivity extends BaseLayoutActivity implements AlbumViewListener {

    private ImageScannerPresenter mImageScannerPresenter;
    private static final String TAG = AlbumActivity.class.getSimpleName();
    private TextView titleView;

    private List<AlbumFolderInfo> mAlbumFolderInfoList;
    private AlbumFolderFragment mAlbumFolderFragment;
    private AllPhotoFragment mAllPhotoFragment;
    /**
     * Holds one photo fragment per folder, looked up with AlbumFolderInfo's equals and hashCode,
     * so a revisited folder reuses the fragment already built for it.
     */
    private HashMap<AlbumFolderInfo, AllPhotoFragment> mAlbumDetailFragmentMap = new HashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Rlog.d("AlbumPhoto", "onActivityResult requestCode :" + requestCode + "  resultCode:" + resultCode);
        // Cancelled or failed results are dropped, and the activity stays open on its current
        // screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1 is the value AllPhotoFragment passes to CircleImageUtil.startActionCrop, so this
        // branch handles the crop started from a photo tap.
        if (requestCode == 1) {
            if (mAllPhotoFragment == null) {
                return;
            }
            // This is null when no tap produced a crop URI; then nothing is returned and the
            // activity stays open.
            String filePath = mAllPhotoFragment.getFilePath();
            if (filePath != null) {
                try {
                    Intent intent = getIntent();
                    intent.putExtra("filePath", filePath);
                    setResult(321, intent);
                    Rlog.d("AlbumPhoto", "AlbumActivity  finish");
                    finish();
                } catch (Exception e) {
                    SystemPrintUtil.out(e.getMessage());
                }
            }
        }
    }

    /**
     * Returns null until refreshAlbumData has run, which is why the back handler checks it first.
     */
    public static AlbumFolderFragment getAlbumFolderFragment(AlbumActivity activity) {
        return activity.mAlbumFolderFragment;
    }

    public static void updateFolderName(AlbumActivity activity, String folderName) {
        activity.refreshFolderName(folderName);
    }

    /**
     * A null or empty name keeps whatever title is already shown.
     */
    private void refreshFolderName(String folderName) {
        if (!TextUtils.isEmpty(folderName)) {
            titleView.setText(folderName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.title);
        titleView.setText("相册");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // With no folder list yet, or with the list already visible, back leaves the
                // activity. Otherwise it returns from a folder's photos to the list and restores
                // the default title.
                if (getAlbumFolderFragment(AlbumActivity.this) != null) {
                    if (getAlbumFolderFragment(AlbumActivity.this).isVisible()) {
                        if (!isFinishing()) {
                            onBackPressed();
                        }
                    } else {
                        updateFolderName(AlbumActivity.this, "相册");
                        updateFragment(getAlbumFolderFragment(AlbumActivity.this));
                    }
                } else {
                    if (!isFinishing()) {
                        onBackPressed();
                    }
                }

            }
        });
        Rlog.d("AlbumPhoto", TAG + "onCreate");
        // The presenter gets this activity as its AlbumViewListener, the interface that declares
        // refreshAlbumData and switchAlbumFolder.
        mImageScannerPresenter = new ImageScannerPresenterImpl(this);
        mImageScannerPresenter.startScanImage(getApplicationContext(), getSupportLoaderManager());
    }

    @Override
    public void refreshAlbumData(AlbumViewData viewData) {
        Rlog.d("AlbumPhoto", "refreshAlbumData");
        if (viewData != null) {
            // A null viewData is replaced by an empty list, so the folder fragment is still shown,
            // just without folders.
            mAlbumFolderInfoList = viewData.getAlbumFolderInfoList();
        } else {
            mAlbumFolderInfoList = new ArrayList<>();
        }
        Rlog.d("AlbumPhoto", "mAlbumFolderInfoList:" + mAlbumFolderInfoList.size());
        // 更新Fragment数据
        mAlbumFolderFragment = AlbumFolderFragment.newInstance(mAlbumFolderInfoList);
        setUpFragment(mAlbumFolderFragment);
        findViewById(R.id.fragmentContainer).setVisibility(View.VISIBLE);
    }

    @Override
    public void switchAlbumFolder(AlbumFolderInfo albumFolderInfo) {
        if (albumFolderInfo != null) {
            // 点击相册夹显示对应详情数据（对应相册夹下的具体图片信息）

            // 从缓存中读取二级目录
            mAllPhotoFragment = mAlbumDetailFragmentMap.get(albumFolderInfo);
            // Example: the first tap on a folder misses the cache, builds the fragment and stores
            // it. A second tap on the same folder gets that stored instance back.
            if (mAllPhotoFragment == null) {
                // 如果缓存中没有查到，重新加载添加到缓存进行保存，便于重复使用
                mAllPhotoFragment = AllPhotoFragment.newInstance(albumFolderInfo.getImageInfoList());
                mAlbumDetailFragmentMap.put(albumFolderInfo, mAllPhotoFragment);
            }

            // 更换UI为二级目录
            updateFragment(mAllPhotoFragment);
            refreshFolderName(albumFolderInfo.getFolderName());
        }
    }

}
