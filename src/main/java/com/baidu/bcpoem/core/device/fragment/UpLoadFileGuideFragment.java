/*
 * Fragment offering two entry points that open the upload file manager screen. Both clickable
 * layouts route to onViewClicked, which passes "AllFile" or "OneDayFile" to openFileManager.
 * openFileManager builds a FileMangePageBean from the host activity's "pads" extra and its upload
 * APK list, then launches the manager for a result with request code 3. The host activity is
 * cached in inflateView and must be an UploadManageActivity.
 */
package com.baidu.bcpoem.core.device.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.core.device.activity.UploadFileManageActivity;
import com.baidu.bcpoem.core.device.activity.UploadManageActivity;
import com.baidu.bcpoem.core.device.bean.FileMangePageBean;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;

import java.util.ArrayList;

/**
 * 上传文件文件夹选择
 */
public class UpLoadFileGuideFragment extends BaseFragment {

    @BindView(4168)
    public RelativeLayout rlLocalityFile;
    @BindView(4164)
    public RelativeLayout rlLatelyFile;
    @BindView(3837)
    public LinearLayout llLoadEmpty;
    @BindView(3810)
    public LinearLayout llFileGuide;
    public UploadManageActivity activity;

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_fragment_file_guide;
    }

    @Override
    public final void inflateView(View view) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (UploadManageActivity) getActivity();
    }

    @OnClick({4168, 4164})
    public void onViewClicked(View v) {
        // Rapid repeat taps are dropped silently, with no toast.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.rl_locality_file) {
            openFileManager("AllFile");
        } else if (v.getId() == R.id.rl_lately_file) {
            openFileManager("OneDayFile");
        }
    }

    public final void openFileManager(String type) {
        if (activity == null)
            return;
        // pads stays null when the launching intent has no "pads" extra, and the bean then
        // receives null.
        ArrayList pads = null;
        if (activity.getIntent().hasExtra("pads")) {
            pads = activity.getIntent().getParcelableArrayListExtra("pads");
        }
        FileMangePageBean pageBean = new FileMangePageBean(pads, type, activity.getUpApkList());
        // Request code 3 identifies this launch when its result returns to the fragment.
        launchActivityForResult(UploadFileManageActivity.getStartIntent(mContext , pageBean) , 3);
    }

}
